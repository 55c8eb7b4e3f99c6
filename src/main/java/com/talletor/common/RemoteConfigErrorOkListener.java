/*
 * Dismisses the remote config error dialog on OK and finishes every activity in the owner
 * activity's task affinity.
 */
package com.talletor.common;

import android.content.DialogInterface;

class RemoteConfigErrorOkListener implements DialogInterface.OnClickListener {
    public final FirebaseRemoteConfig owner;

    public RemoteConfigErrorOkListener(FirebaseRemoteConfig owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.owner.activity.finishAffinity();
    }
}
