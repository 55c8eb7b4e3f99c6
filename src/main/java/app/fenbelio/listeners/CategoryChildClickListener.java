/*
 * Turns a click on a child row of an expandable category list into a sub-category object: the
 * adapter's data is indexed by group and child position, and the resulting item is handed to the
 * callback stored on that same adapter.
 */
package app.fenbelio.listeners;

import android.view.View;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;

import com.talletor.fenbelio.adapters.CategoryListAdapter;
import com.talletor.fenbelio.fragments.CategoryChildClickHandler;
import com.talletor.fenbelio.models.Group;

/**
 * Serves two adapter types: caseIndex 0 expects the fenbelio CategoryListAdapter and any other
 * value the merchandise one. A mismatched adapter throws ClassCastException on the first click.
 */
public final class CategoryChildClickListener implements ExpandableListView.OnChildClickListener {

    public final int caseIndex;
    public final BaseExpandableListAdapter adapter;
    /**
     * Fixed at construction and used in place of the clickedGroupPosition argument, so each
     * listener instance serves exactly one group.
     */
    public final int groupPosition;

    public CategoryChildClickListener(BaseExpandableListAdapter adapter, int groupPosition, int caseIndex) {
        this.caseIndex = caseIndex;
        this.adapter = adapter;
        this.groupPosition = groupPosition;
    }

    @Override
    public final boolean onChildClick(ExpandableListView parent, View view, int clickedGroupPosition, int childPosition, long id) {
        switch (caseIndex) {
            case 0:
                CategoryListAdapter adapter = (CategoryListAdapter) this.adapter;
                // Two-level lookup: first the group's sub-category entry, then the child at
                // childPosition within that entry's own list.
                Group group = adapter.subCategories.get(groupPosition).getSubCategories().get(childPosition);
                ((CategoryChildClickHandler) adapter.listener).openProductList(group);
                // Returning false reports the click as unhandled to ExpandableListView, which may
                // then apply its default child-click behaviour.
                return false;
            default:
                com.talletor.merchandise.adapters.CategoryListAdapter merchandiseAdapter = (com.talletor.merchandise.adapters.CategoryListAdapter) this.adapter;
                com.talletor.merchandise.models.Group merchandiseGroup = merchandiseAdapter.subCategories.get(groupPosition).getSubCategories().get(childPosition);
                ((com.talletor.merchandise.fragments.SubCategoryClickListener) merchandiseAdapter.childClickListener).onSubCategoryClick(merchandiseGroup);
                return false;
        }
    }
}
