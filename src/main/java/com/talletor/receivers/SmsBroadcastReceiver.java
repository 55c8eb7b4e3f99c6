/*
 * Handles the SMS consent broadcast from Google Play services: when the intent carries
 * SMS_RETRIEVED_ACTION, onReceive reads the Status extra and routes a success to the listener with
 * the consent intent, or a timeout to onTimeout. Any other action or status code is ignored.
 */
package com.talletor.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

public class SmsBroadcastReceiver extends BroadcastReceiver {

    /**
     * Must be assigned before the receiver gets a retrieved-SMS broadcast, since onReceive calls
     * it without a null check.
     */
    public SmsBroadcastReceiverListener smsBroadcastReceiverListener;

    public interface SmsBroadcastReceiverListener {
        void onConsentIntent(Intent consentIntent);

        void onTimeout();
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
            Bundle extras = intent.getExtras();
            Status smsRetrieverStatus = (Status) extras.get(SmsRetriever.EXTRA_STATUS);

            switch (smsRetrieverStatus.getStatusCode()) {
                case CommonStatusCodes.SUCCESS:
                    // Get consent intent
                    Intent consentIntent = extras.getParcelable(SmsRetriever.EXTRA_CONSENT_INTENT);
                    smsBroadcastReceiverListener.onConsentIntent(consentIntent);
                    break;

                case CommonStatusCodes.TIMEOUT:
                    // Time out occurred, handle the error.
                    smsBroadcastReceiverListener.onTimeout();
                    break;
            }
        }
    }
}
