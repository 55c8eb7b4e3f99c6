/*
 * Text input field that blocks selection, cut, copy and paste and turns off spelling suggestions.
 * Both constructors finish by calling configureActionModes. The two overrides refuse suggestion
 * pop-ups and context-menu text actions.
 */
package com.talletor.common.customviews;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import com.google.android.material.textfield.TextInputEditText;

public class CustomEditText extends TextInputEditText {

    public CustomEditText(Context context) {
        super(context);
        configureActionModes();
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        configureActionModes();
    }

    /*This method disables drag & text selection options (Cut, copy etc) in the field*/
    public final void configureActionModes(){
        // Turning off long-click also stops the long-press that normally begins a text selection.
        setLongClickable(false);
        setTextIsSelectable(false);
        // Insertion action-mode callbacks are only available from API 23 (M), so older devices get
        // just the selection callback below.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            setCustomInsertionActionModeCallback(new ActionMode.Callback(){
                // Returning false from onCreateActionMode stops the action mode, so the floating
                // toolbar never appears.
                public boolean onCreateActionMode(ActionMode mode, Menu menu){
                    return false;
                }
                public boolean onPrepareActionMode(ActionMode mode, Menu menu){
                    return false;
                }
                public boolean onActionItemClicked(ActionMode mode, MenuItem item){
                    return false;
                }
                public void onDestroyActionMode(ActionMode mode){
                    //Do nothing
                }
            });
        }
        // Applied on every API level, so the selection toolbar is blocked even where the insertion
        // one cannot be.
        setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            public boolean onCreateActionMode(ActionMode mode, Menu menu){
                return false;
            }
            public boolean onPrepareActionMode(ActionMode mode, Menu menu){
                return false;
            }
            public boolean onActionItemClicked(ActionMode mode, MenuItem item){
                return false;
            }
            public void onDestroyActionMode(ActionMode mode){
                //Do nothing
            }
        });
    }

    /**
     * Returning false stops the spell-check suggestion pop-up for misspelled words.
     */
    @Override
    public final boolean isSuggestionsEnabled()
    {
        return false;
    }

    @Override
    public final boolean onTextContextMenuItem(int id) {
        //overriden to stop copy paste from keyboard
        return false;
    }
}
