package callbacks;

import android.content.DialogInterface;

/**
 * Button handler of a plain message dialog (Utils POPUP action): closes the dialog.
 */
public class DialogClickHandler implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
