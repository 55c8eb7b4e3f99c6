package com.talletor.common;

import android.content.DialogInterface;

/**
 * OK button of the error dialog. It dismisses the dialog and then finishes every activity in the
 * task.
 */
class RemoteConfigErrorOkListener implements DialogInterface.OnClickListener {
    public final FirebaseRemoteConfig this$0;

    public RemoteConfigErrorOkListener(FirebaseRemoteConfig this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onClick(DialogInterface dialog, int arg1) {
        dialog.dismiss();
        this.this$0.activity.finishAffinity();
    }
}
