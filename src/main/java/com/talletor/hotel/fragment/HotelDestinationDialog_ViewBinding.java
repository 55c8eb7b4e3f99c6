/*
 * Binds views from the dialog's layout to a HotelDestinationDialog and routes its clicks and
 * search typing to the dialog's handler methods, using ButterKnife's Unbinder contract. The
 * constructor looks up each view by id, assigns the ones the dialog keeps and attaches listeners,
 * remembering every listened-to view in a field. unbind() must come after the constructor and only
 * once: it nulls the dialog's view fields and detaches those same listeners.
 */
package com.talletor.hotel.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.centrewardz.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.talletor.common.customviews.CustomImageView;
import com.talletor.common.customviews.CustomTextView;

public class HotelDestinationDialog_ViewBinding implements Unbinder {
    /**
     * Also serves as the bound/unbound flag: it is non-null from construction until unbind()
     * clears it.
     */
    private HotelDestinationDialog target;

    /**
     * The views holding listeners are kept here only so unbind() can detach them; the field names
     * come from the view ids.
     */
    private View view7f0a02f3;
    private View view7f0a01b8;
    /**
     * Held so unbind() can remove this exact watcher instance, since removal works by identity.
     */
    private TextWatcher view7f0a01b8TextWatcher;
    private View view7f0a02fe;
    private View view7f0a00c2;
    private View view7f0a00b2;

    @UiThread
    public HotelDestinationDialog_ViewBinding(final HotelDestinationDialog target, View source) {
        this.target = target;

        // The findRequired helpers throw when the id is missing from the layout or the view has
        // the wrong class, so a layout change fails here rather than later with a null field.
        target.recyclerViewHotelLocation = Utils.findRequiredViewAsType(source, R.id.recyclerViewHotelDestinations, "field 'recyclerViewHotelLocation'", RecyclerView.class);
        // The quoted description only shapes the error message; this one view supplies both a
        // field and a click handler, so it is looked up once and cast separately.
        View view = Utils.findRequiredView(source, R.id.ivClose, "field 'ivClose' and method 'onClickClose'");
        target.ivClose = Utils.castView(view, R.id.ivClose, "field 'ivClose'", CustomImageView.class);
        view7f0a02fe = view;
        // DebouncingOnClickListener ignores a click that arrives before the previous click's post
        // has run, so a quick double tap calls onClickClose once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                target.onClickClose();
            }
        });
        view = Utils.findRequiredView(source, R.id.editTextSearch, "field 'editTextSearch' and method 'onTextChange'");
        target.editTextSearch = Utils.castView(view, R.id.editTextSearch, "field 'editTextSearch'", EditText.class);
        view7f0a01b8 = view;
        // Only onTextChanged forwards; the other two callbacks are required by the interface and
        // deliberately empty.
        view7f0a01b8TextWatcher = new TextWatcher() {
            @Override
            public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // An EditText's text is an Editable, so the cast to the handler's parameter type
                // holds here; castParam throws with the method names if it does not.
                target.onTextChange(Utils.castParam(charSequence, "onTextChanged", 0, "onTextChange", 0, Editable.class));
            }

            @Override
            public final void afterTextChanged(Editable editable) {

            }
        };
        ((TextView) view).addTextChangedListener(view7f0a01b8TextWatcher);
        target.shimmerHotelDestinationList = Utils.findRequiredViewAsType(source, R.id.shimmerHotelDestinationList, "field 'shimmerHotelDestinationList'", ShimmerFrameLayout.class);
        // These views are required to exist but are not kept on the target
        Utils.findRequiredViewAsType(source, R.id.searchBar, "field 'searchBarLayout'", RelativeLayout.class);
        Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", CustomTextView.class);
        Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", Toolbar.class);
        Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", RelativeLayout.class);
        // The empty-state views (container, message, button row) are kept so the dialog can show
        // or hide them.
        target.layoutEmptyView = Utils.findRequiredViewAsType(source, R.id.layoutEmptyView, "field 'layoutEmptyView'", LinearLayout.class);
        target.tvErrorMsg = Utils.findRequiredViewAsType(source, R.id.tvErrorMsg, "field 'tvErrorMsg'", CustomTextView.class);
        Utils.findRequiredViewAsType(source, R.id.ivErrorPic, "field 'ivErrorPic'", CustomImageView.class);
        target.llBtnLayout = Utils.findRequiredViewAsType(source, R.id.llBtnLayout, "field 'llBtnLayout'", LinearLayout.class);
        // ivBack, btnRetry and btnCancel are bound for their click handlers only, with no field on
        // the dialog.
        view = Utils.findRequiredView(source, R.id.ivBack, "method 'onClickBack'");
        view7f0a02f3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                target.onClickBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnRetry, "method 'onClickRetry'");
        view7f0a00c2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                target.onClickRetry();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnCancel, "method 'onClickCancel'");
        view7f0a00b2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view) {
                target.onClickCancel();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Read into a local so the field can be cleared before the dialog's fields are nulled.
        HotelDestinationDialog target = this.target;
        if (target == null) {
            // A second unbind() lands here, because the first set target to null.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.recyclerViewHotelLocation = null;
            target.ivClose = null;
            target.editTextSearch = null;
            target.shimmerHotelDestinationList = null;
            target.layoutEmptyView = null;
            target.tvErrorMsg = null;
            target.llBtnLayout = null;
            // Detaching listeners stops the views, which may outlive this binding, from holding
            // the anonymous listeners and through them the dialog.
            view7f0a02fe.setOnClickListener(null);
            view7f0a02fe = null;
            ((TextView) view7f0a01b8).removeTextChangedListener(view7f0a01b8TextWatcher);
            view7f0a01b8TextWatcher = null;
            view7f0a01b8 = null;
            view7f0a02f3.setOnClickListener(null);
            view7f0a02f3 = null;
            view7f0a00c2.setOnClickListener(null);
            view7f0a00c2 = null;
            view7f0a00b2.setOnClickListener(null);
            view7f0a00b2 = null;
        }
    }
}
