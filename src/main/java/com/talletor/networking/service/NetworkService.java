/*
 * Gates every outgoing HTTP call behind three checks and then hands it to a freshly reset
 * RetrofitNetworkService singleton. First, each entry point checks that
 * RetrofitService.cachedStrings is loaded; if it is not, the point fetches remote config and calls
 * itself again once the config is ready. Next it drops requests with no base URL. Then it checks
 * connectivity, showing a retry dialog that replays the same entry point. Finally it clears
 * RetrofitNetworkService.instance, rebuilds it from the request's base URL and sends the call.
 * This class itself is shared through a lazily created static instance.
 */
package com.talletor.networking.service;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.talletor.common.FirebaseRemoteConfig;
import com.talletor.common.fragments.NoConnectionDialogFragment;
import com.talletor.networking.interfaces.NetworkResponse;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.request.Request;
import com.talletor.networking.utility.NetworkUtil;

public class NetworkService implements DialogInterface.OnClickListener {

    /**
     * Created on the first getInstance call; public and non-final, so other code can read or
     * replace it directly.
     */
    public static NetworkService instance;
    /**
     * Guards the lazy creation in getInstance so that only one instance is built.
     */
    public static final Object lock = new Object();

    /**
     * Holds both the class monitor and lock while checking, so concurrent first calls build a
     * single NetworkService and every later call returns that same object.
     */
    public static synchronized NetworkService getInstance() {
        synchronized (lock) {
            if (instance == null)
                instance = new NetworkService();
        }
        return instance;
    }

    /**
     * Sends the request through RetrofitNetworkService.delete. Any path that defers, through
     * config loading or the offline dialog, returns at once and sends later, so callers must rely
     * on the listener, not on return timing.
     */
    public final void performRequest(final RetrofitListener listener, final Request request, final boolean hasToShowProgressDialog) {
        // Null cachedStrings means remote config has not been loaded yet; the request is postponed
        // until the fetch reports ready.
        if (RetrofitService.cachedStrings == null) {
            FirebaseRemoteConfig firebaseRemoteConfig = new FirebaseRemoteConfig();
            firebaseRemoteConfig.fetchRemoteConfig(request.getmActivityContext(), new FirebaseRemoteConfig.OnFirebaseRemoteConfigResult() {
                @Override
                public void onConfigReady() {
                    // Re-entry repeats every check, so if cachedStrings is still null after the
                    // callback, another fetch is started.
                    performRequest(listener, request, hasToShowProgressDialog);
                }
            });
        } else if (request != null && !TextUtils.isEmpty(request.getBaseUrl())) {
            // With a null activity context the connectivity check is skipped and the request goes
            // straight out, since no dialog could be shown.
            if (request.getmActivityContext() != null && !NetworkUtil.isNetworkAvailable(request.getmActivityContext())) {
                // Captures the original arguments so a retry replays the whole path, including the
                // config and connectivity checks.
                NoConnectionDialogFragment.RetryRequest retryRequest = new NoConnectionDialogFragment.RetryRequest() {
                    @Override
                    public void onRetry() {
                        performRequest(listener, request, hasToShowProgressDialog);
                    }
                };
                NoConnectionDialogFragment noConnectionDialogFragment = new NoConnectionDialogFragment();
                noConnectionDialogFragment.retryRequest = retryRequest;
                noConnectionDialogFragment.show(request.getmActivityContext().getSupportFragmentManager(), "");
                // Without this return the request would still be sent while offline, behind the
                // dialog.
                return;
            }

            // Resets the shared instance before getInstance, so each call obtains a
            // RetrofitNetworkService built with this request's base URL rather than one left from
            // an earlier call.
            RetrofitNetworkService.instance = null;
            RetrofitNetworkService retrofitNetworkService = RetrofitNetworkService.getInstance(request.getBaseUrl());
            // The listener and progress flag pass through unchanged to the delete call.
            retrofitNetworkService.delete(listener, request, hasToShowProgressDialog);
        }
    }

    /**
     * Follows the same gating as performRequest, but the request goes out through
     * RetrofitNetworkService.get with a listener.
     */
    public final void performSubmit(final RetrofitListener listener, final Request request, final boolean hasToShowProgressDialog) {
        if (RetrofitService.cachedStrings == null) {
            FirebaseRemoteConfig firebaseRemoteConfig = new FirebaseRemoteConfig();
            firebaseRemoteConfig.fetchRemoteConfig(request.getmActivityContext(), new FirebaseRemoteConfig.OnFirebaseRemoteConfigResult() {

                @Override
                public void onConfigReady() {
                    performSubmit(listener, request, hasToShowProgressDialog);
                }
            });
        } else if (request != null && !TextUtils.isEmpty(request.getBaseUrl())) {
            if (request.getmActivityContext() != null && !NetworkUtil.isNetworkAvailable(request.getmActivityContext())) {
                NoConnectionDialogFragment.RetryRequest retryRequest = new NoConnectionDialogFragment.RetryRequest() {
                    @Override
                    public void onRetry() {
                        performSubmit(listener, request, hasToShowProgressDialog);
                    }
                };
                NoConnectionDialogFragment noConnectionDialogFragment = new NoConnectionDialogFragment();
                noConnectionDialogFragment.retryRequest = retryRequest;
                noConnectionDialogFragment.show(request.getmActivityContext().getSupportFragmentManager(), "");
                return;
            }

            RetrofitNetworkService.instance = null;
            RetrofitNetworkService retrofitNetworkService = RetrofitNetworkService.getInstance(request.getBaseUrl());
            // This get overload takes the listener first; executeGet uses a different two-argument
            // overload.
            retrofitNetworkService.get(listener, request, hasToShowProgressDialog);
        }
    }

    /**
     * Follows the same gating, but sends through RetrofitNetworkService.post, whose argument order
     * is flag, request, listener.
     */
    public final void performFetch(final RetrofitListener listener, final Request request, final boolean hasToShowProgressDialog) {
        if (RetrofitService.cachedStrings == null) {
            FirebaseRemoteConfig firebaseRemoteConfig = new FirebaseRemoteConfig();
            firebaseRemoteConfig.fetchRemoteConfig(request.getmActivityContext(), new FirebaseRemoteConfig.OnFirebaseRemoteConfigResult() {
                @Override
                public void onConfigReady() {
                    performFetch(listener, request, hasToShowProgressDialog);
                }
            });
        } else if (request != null && !TextUtils.isEmpty(request.getBaseUrl())) {
            if ((request.getmActivityContext() != null && !NetworkUtil.isNetworkAvailable(request.getmActivityContext()))) {
                NoConnectionDialogFragment.RetryRequest retryRequest = new NoConnectionDialogFragment.RetryRequest() {
                    @Override
                    public void onRetry() {
                        performFetch(listener, request, hasToShowProgressDialog);
                    }
                };
                NoConnectionDialogFragment noConnectionDialogFragment = new NoConnectionDialogFragment();
                noConnectionDialogFragment.retryRequest = retryRequest;
                noConnectionDialogFragment.show(request.getmActivityContext().getSupportFragmentManager(), "");
                return;
            }

            RetrofitNetworkService.instance = null;
            RetrofitNetworkService retrofitNetworkService = RetrofitNetworkService.getInstance(request.getBaseUrl() != null ? request.getBaseUrl() : "");
            retrofitNetworkService.post(hasToShowProgressDialog, request, listener);
        }
    }

    /**
     * Follows the same gating and sends through RetrofitNetworkService.put, using the same
     * argument order as post.
     */
    public final void performUpdate(final RetrofitListener listener, final Request request, final boolean hasToShowProgressDialog) {
        if (RetrofitService.cachedStrings == null) {
            FirebaseRemoteConfig firebaseRemoteConfig = new FirebaseRemoteConfig();
            firebaseRemoteConfig.fetchRemoteConfig(request.getmActivityContext(), new FirebaseRemoteConfig.OnFirebaseRemoteConfigResult() {
                @Override
                public void onConfigReady() {
                    performUpdate(listener, request, hasToShowProgressDialog);
                }
            });
        } else if (request != null && !TextUtils.isEmpty(request.getBaseUrl())) {
            if (request.getmActivityContext() != null && !NetworkUtil.isNetworkAvailable(request.getmActivityContext())) {
                NoConnectionDialogFragment.RetryRequest retryRequest = new NoConnectionDialogFragment.RetryRequest() {
                    @Override
                    public void onRetry() {
                        performUpdate(listener, request, hasToShowProgressDialog);
                    }
                };
                NoConnectionDialogFragment noConnectionDialogFragment = new NoConnectionDialogFragment();
                noConnectionDialogFragment.retryRequest = retryRequest;
                noConnectionDialogFragment.show(request.getmActivityContext().getSupportFragmentManager(), "");
                return;
            }

            RetrofitNetworkService.instance = null;
            RetrofitNetworkService retrofitNetworkService = RetrofitNetworkService.getInstance(request.getBaseUrl());
            retrofitNetworkService.put(hasToShowProgressDialog, request, listener);
        }
    }


    /**
     * Variant that reports through a NetworkResponse instead of a RetrofitListener and has no
     * progress-dialog flag. When offline it neither shows a dialog nor retries.
     */
    public final <T> void executeGet(final Request request, final NetworkResponse response) {
        if (RetrofitService.cachedStrings == null) {
            FirebaseRemoteConfig firebaseRemoteConfig = new FirebaseRemoteConfig();
            firebaseRemoteConfig.fetchRemoteConfig(request.getmActivityContext(), new FirebaseRemoteConfig.OnFirebaseRemoteConfigResult() {
                @Override
                public void onConfigReady() {
                    executeGet(request, response);
                }
            });
        } else if (request != null && !TextUtils.isEmpty(request.getBaseUrl())) {
            if (!NetworkUtil.isNetworkAvailable(request.getmActivityContext())) {
                return; // offline: skipped silently, no dialog shown
            }

            RetrofitNetworkService.instance = null;
            RetrofitNetworkService retrofitNetworkService = RetrofitNetworkService.getInstance(request.getBaseUrl() != null ? request.getBaseUrl() : "");
            // Two-argument get overload that delivers the result to the NetworkResponse.
            retrofitNetworkService.get(request, response);
        }
    }

    /**
     * Dialog button handler. Every button, whatever its which value, only dismisses the dialog.
     */
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
