package milestonedetail;

import android.view.View;

import com.talletor.common.customviews.CustomImageView;

/**
 * Title row of a section in the product-details sheet: a tap opens that section and closes the
 * other one, or closes it when it is open. The arrows turn with their sections. Both modes act
 * the same.
 */
public final class ToggleDetailsListener implements View.OnClickListener {
    public final View section;
    public final CustomImageView arrow;
    public final View otherSection;
    public final CustomImageView otherArrow;
    public final int mode;

    public ToggleDetailsListener(View section, CustomImageView arrow, View otherSection, CustomImageView otherArrow, int mode) {
        this.section = section;
        this.arrow = arrow;
        this.otherSection = otherSection;
        this.otherArrow = otherArrow;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        boolean open = section.getVisibility() != View.VISIBLE;
        section.setVisibility(open ? View.VISIBLE : View.GONE);
        arrow.setRotation(open ? 180 : 0);
        if (open) {
            otherSection.setVisibility(View.GONE);
            otherArrow.setRotation(0);
        }
    }
}
