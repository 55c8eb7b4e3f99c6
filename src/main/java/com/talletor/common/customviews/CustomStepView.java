/*
 * Three-step progress indicator inflated from stepper_layout. Each step has a number text, a name
 * text, and a divider between steps. The constructor finds all the child views and then calls
 * setStepCount(0), so the views must exist in that layout. setStepCount shows a given stage by
 * setting the enabled and pressed flags, the number text and the name colour of each step.
 */
package com.talletor.common.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.centrewardz.R;

public class CustomStepView extends RelativeLayout {

    public TextView stepOneText;
    public TextView stepTwoText;
    public TextView stepThreeText;
    public TextView stepOneNameText;
    public TextView stepTwoNameText;
    public TextView stepThreeNameText;
    public View dividerOne;
    public View dividerTwo;
    /**
     * Kept for colour lookups in setStepCount.
     */
    public Context context;

    public CustomStepView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context=context;

        // Passing this as the root attaches the inflated layout directly to this RelativeLayout,
        // so findViewById on rootView finds the children.
        View rootView = LayoutInflater.from(context).inflate(R.layout.stepper_layout,this);

        stepOneText=rootView.findViewById(R.id.tvStepOne);
        stepTwoText=rootView.findViewById(R.id.tvStepTwo);
        stepThreeText=rootView.findViewById(R.id.tvStepThree);

        stepOneNameText=rootView.findViewById(R.id.tvStepOneName);
        stepTwoNameText=rootView.findViewById(R.id.tvStepTwoName);
        stepThreeNameText=rootView.findViewById(R.id.tvStepThreeName);

        dividerOne=rootView.findViewById(R.id.viewOne);
        dividerTwo=rootView.findViewById(R.id.viewTwo);

        // Starts in stage 0, which shows all three steps as neither enabled nor pressed.
        setStepCount(0);
    }

    /**
     * Accepts stages 0 to 3. Any other value matches no case and leaves every view as it was. Up
     * to the stage number, steps become enabled. Steps before the stage are also pressed, with
     * their number cleared and their name in gray_medium. For stage 2, step one is enabled,
     * pressed and blank, and step two is enabled and shows "2". Stage 3 presses all three steps.
     */
    public void setStepCount(int stepCount){

        switch (stepCount) {
            case 0:

                stepOneText.setEnabled(false);
                stepOneText.setPressed(false);
                stepOneNameText.setTextColor(ContextCompat.getColor(context, R.color.app_color));

                stepTwoText.setPressed(false);
                stepTwoText.setEnabled(false);
                stepTwoNameText.setTextColor(ContextCompat.getColor(context, R.color.app_color));

                stepThreeText.setEnabled(false);
                stepThreeText.setPressed(false);
                stepThreeNameText.setTextColor(ContextCompat.getColor(context, R.color.app_color));


                stepOneText.setText("1");
                stepTwoText.setText("2");
                stepThreeText.setText("3");


                break;

            case 1:

                stepOneText.setPressed(false);
                stepOneText.setEnabled(true);
                stepOneNameText.setTextColor(ContextCompat.getColor(context, R.color.app_color));

                stepTwoText.setPressed(false);
                stepTwoText.setEnabled(false);
                stepTwoNameText.setTextColor(ContextCompat.getColor(context, R.color.app_color));

                stepThreeText.setPressed(false);
                stepThreeText.setEnabled(false);
                stepThreeNameText.setTextColor(ContextCompat.getColor(context, R.color.app_color));


                stepOneText.setText("1");
                stepTwoText.setText("2");
                stepThreeText.setText("3");

                // Only stage 1 sets the divider colours. The other stages keep whatever colours
                // the dividers had before.
                dividerOne.setBackgroundColor(ContextCompat.getColor(context, R.color.gray_medium));
                dividerTwo.setBackgroundColor(ContextCompat.getColor(context, R.color.gray_medium));

                break;

            case 2:

                stepOneText.setEnabled(true);
                stepOneText.setPressed(true);
                stepOneNameText.setTextColor(ContextCompat.getColor(context, R.color.gray_medium));

                stepTwoText.setPressed(false);
                stepTwoText.setEnabled(true);
                stepTwoNameText.setTextColor(ContextCompat.getColor(context, R.color.app_color));

                stepThreeText.setEnabled(false);
                stepThreeText.setPressed(false);
                stepThreeNameText.setTextColor(ContextCompat.getColor(context, R.color.app_color));


                // A cleared number marks step one as completed, together with its pressed flag and
                // gray name.
                stepOneText.setText("");
                stepTwoText.setText("2");
                stepThreeText.setText("3");


                break;

            case 3:

                stepOneText.setPressed(true);
                stepOneText.setEnabled(true);
                stepOneNameText.setTextColor(ContextCompat.getColor(context, R.color.gray_medium));

                stepTwoText.setPressed(true);
                stepTwoText.setEnabled(true);
                stepTwoNameText.setTextColor(ContextCompat.getColor(context, R.color.gray_medium));

                stepThreeText.setPressed(true);
                stepThreeText.setEnabled(true);
                stepThreeNameText.setTextColor(ContextCompat.getColor(context, R.color.gray_medium));


                // At the final stage all three numbers are cleared and every name turns
                // gray_medium.
                stepOneText.setText("");
                stepTwoText.setText("");
                stepThreeText.setText("");

                break;
        }
    }
}
