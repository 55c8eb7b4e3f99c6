/*
 * Bundles many unrelated callback interfaces into one class, each backed by a stored object. Each
 * instance holds a fixed kind number and a target object. Each interface method casts the target
 * to the type it expects and works on it. Methods that switch use the kind to pick a branch, and
 * the others ignore it. The class keeps no state of its own. Its effect is on the targets: it sets
 * fields on a test-device helper, a sign-in fragment and a recharge fragment, completes tasks and
 * writes to stores. A caller must pair each kind and target with the interface method that will
 * actually be invoked.
 */
package androidx.core.view.inputmethod;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;

import callables.IndexedCallable;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.inappmessaging.CommonTypesProto$TriggeringCondition;
import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay;
import com.google.firebase.inappmessaging.internal.AnalyticsEventsManager;
import com.google.firebase.inappmessaging.internal.CampaignCacheClient;
import com.google.firebase.inappmessaging.internal.DisplayCallbacksFactory;
import com.google.firebase.inappmessaging.internal.DisplayCallbacksImpl;
import com.google.firebase.inappmessaging.internal.MetricsLoggerClient;
import com.google.firebase.inappmessaging.internal.ProtoStorageClient;
import com.google.firebase.inappmessaging.internal.ProxyAnalyticsConnector;
import com.google.firebase.inappmessaging.internal.RateLimitProto$RateLimit;
import com.google.firebase.inappmessaging.internal.RateLimiterClient;
import com.google.firebase.inappmessaging.internal.TestDeviceHelper;
import com.google.firebase.inappmessaging.internal.injection.modules.ProgrammaticContextualTriggerFlowableModule;
import com.google.firebase.inappmessaging.model.InAppMessage;
import com.google.firebase.inappmessaging.model.TriggeredInAppMessage;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.internal.firebase.inappmessaging.v1.CampaignProto$ThickContent;
import com.google.internal.firebase.inappmessaging.v1.sdkserving.FetchEligibleCampaignsResponse;
import com.google.protobuf.Internal;
import com.talletor.billpayment.adapters.BillerAdapter;
import com.talletor.billpayment.fragments.BillPaymentBillerFragment;
import com.talletor.billpayment.fragments.BillPaymentHomeFragment;
import com.talletor.billpayment.interfaces.OnBillPayCategorySelectedListener;
import com.talletor.billpayment.models.BillerDetails;
import com.talletor.merchandise.activities.MerchandiseActivity;
import com.talletor.merchandise.commonapi.CartProductPresenter;
import com.talletor.merchandise.models.CartModel;
import com.talletor.mgmmember.fragments.MgmSignInFragment;
import com.talletor.recharge.RechargeUtils;
import com.talletor.recharge.fragment.DTHRechargeFragment;
import com.talletor.recharge.interfaces.OperatorClickListener;
import com.talletor.recharge.model.OperatorListModel;
import com.talletor.recharge.model.RegionListModel;
import com.talletor.utility.Utils;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.operators.completable.CompletableFromCallable;

import java.io.File;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Implements many callback interfaces at once; {@code kind} selects which behaviour runs and
 * {@code target} is the object the callback works on.
 */
public final class MultiCallback implements OnCompleteListener, InputConnectionCompat.OnCommitContentListener, SynchronizationGuard.CriticalSection, Deferred.DeferredHandler, Continuation, Predicate, Action, Function, FlowableOnSubscribe, MetricsLoggerClient.EngagementMetricsLoggerInterface, SuccessContinuation, BillerAdapter.InBillerSelectedListener, OnBillPayCategorySelectedListener, OperatorClickListener, CartProductPresenter.CartCountListener, Consumer, ComponentFactory {

    /**
     * Picks the branch only inside methods that switch on it, and the same number means different
     * things in different methods. For example, 1 resolves a TaskCompletionSource in accept but
     * reads the event store in execute. Methods with no switch ignore it.
     */
    public final int kind;
    /**
     * Cast without any check to whatever type the invoked method and kind expect, so a mismatched
     * pairing throws ClassCastException only when the callback fires, not at construction.
     */
    public final Object target;

    /**
     * Both fields are final, so an instance's behaviour is fixed here and every later callback on
     * it uses this pairing.
     */
    public MultiCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * RxJava Consumer entry point. Kinds 0 to 3 handle in-app-messaging values, and any other kind
     * logs nothing and only inspects a campaign's payload case.
     */
    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0 :
                // Kind 0 shows a triggered message only when a display is registered on the
                // target. With no display the message is dropped without error.
                FirebaseInAppMessaging firebaseInAppMessaging = (FirebaseInAppMessaging) this.target;
                TriggeredInAppMessage triggeredInAppMessage = (TriggeredInAppMessage) obj;
                FirebaseInAppMessagingDisplay firebaseInAppMessagingDisplay = firebaseInAppMessaging.display;
                if (firebaseInAppMessagingDisplay != null) {
                    InAppMessage inAppMessage = triggeredInAppMessage.inAppMessage;
                    DisplayCallbacksFactory displayCallbacksFactory = firebaseInAppMessaging.displayCallbacksFactory;
                    String str = triggeredInAppMessage.b;
                    // Builds a fresh DisplayCallbacksImpl for every message from the factory's
                    // seven fields plus this message and its b string, so callbacks are never
                    // shared between displayed messages.
                    firebaseInAppMessagingDisplay.displayMessage(inAppMessage, new DisplayCallbacksImpl(displayCallbacksFactory.a, displayCallbacksFactory.b, displayCallbacksFactory.c, displayCallbacksFactory.d, displayCallbacksFactory.e, displayCallbacksFactory.f, displayCallbacksFactory.g, inAppMessage, str));
                    return;
                }
                return;
            case 1 :
                ((TaskCompletionSource) this.target).setResult(obj);
                return;
            case 2 :
                AnalyticsEventsManager analyticsEventsManager = (AnalyticsEventsManager) this.target;
                FetchEligibleCampaignsResponse fetchEligibleCampaignsResponse = (FetchEligibleCampaignsResponse) obj;
                analyticsEventsManager.getClass();
                // Collects the distinct non-empty values of condition.getEvent().getName() across all
                // campaigns. Empty values are skipped and duplicates merge in the set.
                HashSet hashSet = new HashSet();
                Iterator it = fetchEligibleCampaignsResponse.getMessagesList().iterator();
                while (it.hasNext()) {
                    for (CommonTypesProto$TriggeringCondition condition : (Internal.ProtobufList<CommonTypesProto$TriggeringCondition>) ((CampaignProto$ThickContent) it.next()).getTriggeringConditionsList()) {
                        if (!TextUtils.isEmpty(condition.getEvent().getName())) {
                            hashSet.add(condition.getEvent().getName());
                        }
                    }
                }
                // Example: campaign conditions named "buy", "" and "buy", "open" register {"buy",
                // "open"}. A response with no campaigns still registers an empty set.
                analyticsEventsManager.handle.registerEventNames(hashSet);
                return;
            case 3 :
                TestDeviceHelper testDeviceHelper = (TestDeviceHelper) this.target;
                FetchEligibleCampaignsResponse fetchEligibleCampaignsResponse2 = (FetchEligibleCampaignsResponse) obj;
                // Once isTestDevice is set, every later response returns here untouched, so both the counting
                // and the scan below stop for good.
                if (!testDeviceHelper.isTestDevice) {
                    if (testDeviceHelper.isFreshInstall) {
                        // While isFreshInstall is set, fetchCount counts responses. On reaching 5 (fetchCount going from 4 to 5),
                        // isFreshInstall is cleared and "fresh_install" is stored as false.
                        testDeviceHelper.fetchCount++;
                        // Because the test is >= rather than ==, a count that is already past 5
                        // also clears the flag on its next pass.
                        if (testDeviceHelper.fetchCount >= 5) {
                            testDeviceHelper.isFreshInstall = false;
                            testDeviceHelper.preferences.setBooleanPreference("fresh_install", false);
                        }
                    }
                    // The test-campaign scan runs on every response while the device is not yet
                    // marked, whether or not the install is still fresh.
                    Iterator it2 = fetchEligibleCampaignsResponse2.getMessagesList().iterator();
                    while (true) {
                        if (it2.hasNext()) {
                            // Only the first campaign whose getIsTestCampaign() holds sets isTestDevice and stores
                            // "test_device" as true. The scan stops there and no later campaign is
                            // checked.
                            if (((CampaignProto$ThickContent) it2.next()).getIsTestCampaign() && !testDeviceHelper.isTestDevice) {
                                testDeviceHelper.isTestDevice = true;
                                testDeviceHelper.preferences.setBooleanPreference("test_device", true);
                                return;
                            }
                        } else {
                            // Ending the list without a test campaign leaves isTestDevice false,
                            // so the next response scans again.
                            return;
                        }
                    }
                } else {
                    return;
                }
            // Any other kind expects the campaign as the target and a Boolean impression flag as
            // the value. Only vanilla and experimental payloads are told apart, and any other
            // payload case returns at once.
            default :
                CampaignProto$ThickContent thickContent = (CampaignProto$ThickContent) this.target;
                Boolean bool = (Boolean) obj;
                if (thickContent.getPayloadCase().equals(CampaignProto$ThickContent.PayloadCase.VANILLA_PAYLOAD)) {
                    String.format("Already impressed campaign %s ? : %s", new Object[]{thickContent.getVanillaPayload().getCampaignId(), bool});
                    return;
                } else if (thickContent.getPayloadCase().equals(CampaignProto$ThickContent.PayloadCase.EXPERIMENTAL_PAYLOAD)) {
                    String.format("Already impressed experiment %s ? : %s", new Object[]{thickContent.getExperimentalPayload().getCampaignId(), bool});
                    return;
                } else {
                    return;
                }
        }
    }

    /**
     * RxJava Function for a rate limit, and it ignores kind. It returns a Completable, and nothing
     * is written until that Completable is subscribed. It then runs the storage client's callable,
     * built with this limit and index 1, followed by the completion action bound to the client and
     * the limit.
     */
    @Override
    public final Object apply(Object obj) {
        RateLimiterClient rateLimiterClient = (RateLimiterClient) this.target;
        RateLimitProto$RateLimit rateLimit = (RateLimitProto$RateLimit) obj;
        ProtoStorageClient protoStorageClient = rateLimiterClient.storageClient;
        protoStorageClient.getClass();
        // doOnComplete fires only if the callable finishes without throwing, so a failed storage
        // call skips the follow-up action and the error reaches the subscriber.
        return new CompletableFromCallable(new IndexedCallable(protoStorageClient, rateLimit, 1)).doOnComplete(new com.google.firebase.inappmessaging.internal.RateLimiterCompletionAction(9, rateLimiterClient, rateLimit));
    }

    /**
     * Runs when a deferred dependency becomes available. Kind 5 hands the native component to the
     * proxy's availableNativeComponent. Any other kind stores the provided value in the analytics
     * proxy's field a.
     */
    @Override
    public final void handle(Provider provider) {
        switch (this.kind) {
            case 5 :
                ((CrashlyticsNativeComponentDeferredProxy) this.target).availableNativeComponent.set((CrashlyticsNativeComponent) provider.get());
                return;
            default :
                ProxyAnalyticsConnector proxyAnalyticsConnector = (ProxyAnalyticsConnector) this.target;
                proxyAnalyticsConnector.getClass();
                // The provider is read once, at the moment of handling, and the resulting object
                // is kept rather than the provider itself.
                proxyAnalyticsConnector.a = provider.get();
                return;
        }
    }

    /**
     * Accepts content committed by a keyboard. It first requests read permission on the URI if the
     * flags ask for it, and any exception there rejects the content by returning false. It then
     * wraps the URI and description in a ClipData sourced from the input method, carrying the
     * extras bundle, and offers it to the target view.
     */
    @Override
    public final boolean onCommitContent(InputContentInfoCompat inputContentInfoCompat, int i, Bundle bundle) {
        if ((i & InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
            try {
                inputContentInfoCompat.requestPermission();
            } catch (Exception e) {
                return false;
            }
        }
        // performReceiveContent returns whatever part the view did not consume, so true means the
        // whole payload was taken and false means some of it was left over.
        return ViewCompat.performReceiveContent((View) this.target, new ContentInfoCompat.Builder(new ClipData(inputContentInfoCompat.getDescription(), new ClipData.Item(inputContentInfoCompat.getContentUri())), ContentInfoCompat.SOURCE_INPUT_METHOD).setExtras(bundle).build()) == null;
    }

    /**
     * Kind 20 forwards a choice to the wrapped listener after closing the shared picker dialog. A
     * non-null operator wins over a region, and the other argument is passed as null. When both
     * are null, nothing happens and the dialog stays open.
     */
    @Override
    public final void onOperatorRegionSelected(OperatorListModel operatorListModel, RegionListModel regionListModel) {
        switch (this.kind) {
            case 20 :
                OperatorClickListener operatorClickListener = (OperatorClickListener) this.target;
                if (operatorListModel != null) {
                    // Reads the static RechargeUtils.dialog, so the picker must already have been
                    // shown and stored there before this callback fires.
                    RechargeUtils.dialog.dismiss();
                    operatorClickListener.onOperatorRegionSelected(operatorListModel, null);
                    return;
                } else if (regionListModel != null) {
                    RechargeUtils.dialog.dismiss();
                    operatorClickListener.onOperatorRegionSelected(null, regionListModel);
                    return;
                } else {
                    return;
                }
            default :
                // Any other kind fills the DTH fragment's form. It reads the operator's name at
                // once, so this branch needs a non-null operator, and it clears any earlier
                // operator error.
                DTHRechargeFragment dthRechargeFragment = (DTHRechargeFragment) this.target;
                dthRechargeFragment.selectedOperator = operatorListModel;
                dthRechargeFragment.etDthOperator.setText(operatorListModel.getName());
                dthRechargeFragment.tilDthOperator.setErrorEnabled(false);
                dthRechargeFragment.tilDthOperator.setError(null);
                // Letters in the validation pattern allow a visible-password (alphanumeric) input, else numbers only
                if (dthRechargeFragment.selectedOperator.getValidation() == null || (!dthRechargeFragment.selectedOperator.getValidation().contains("A-Z") && !dthRechargeFragment.selectedOperator.getValidation().contains("a-z"))) {
                    // Only the literal substrings "A-Z" or "a-z" count, so a null pattern or one
                    // without them gives numbers only.
                    dthRechargeFragment.etDthSubscriber.setInputType(InputType.TYPE_CLASS_NUMBER);
                    return;
                } else {
                    dthRechargeFragment.etDthSubscriber.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    return;
                }
        }
    }

    /**
     * Ignores the boolean argument. It saves the cart products and stores the count they yield in
     * the static MerchandiseActivity.cartCount, which every screen reading it shares. It then
     * shows a short toast and opens MerchandiseActivity flagged as the home cart.
     */
    @Override
    public final void onCartCountChanged(CartModel cartModel, boolean z) {
        Context context = (Context) this.target;
        MerchandiseActivity.cartCount = Utils.storeCartProducts(cartModel.getCartProducts());
        Utils.showToast(context, Toast.LENGTH_SHORT, context.getResources().getString(com.centrewardz.R.string.add_cart_msg));
        Intent intent = new Intent(context, MerchandiseActivity.class);
        intent.putExtra("isHomeCart", true);
        context.startActivity(intent);
    }

    /**
     * Play services Continuation. Kind 6 settles a sent crash report, and any other kind releases
     * a latch.
     */
    @Override
    public final Object then(Task task) {
        switch (this.kind) {
            case 6 :
                ((SessionReportingCoordinator) this.target).getClass();
                // When the task succeeded, the report file is deleted and TRUE is returned whether or
                // not delete succeeded. Otherwise FALSE is returned and nothing is deleted.
                if (task.isSuccessful()) {
                    CrashlyticsReportWithSessionId crashlyticsReportWithSessionId = (CrashlyticsReportWithSessionId) task.getResult();
                    crashlyticsReportWithSessionId.getSessionId();
                    File file = crashlyticsReportWithSessionId.getReportFile();
                    if (file.delete()) {
                        file.getPath();
                    } else {
                        file.getPath();
                    }
                    return Boolean.TRUE;
                }
                task.getException();
                return Boolean.FALSE;
            default :
                CountDownLatch countDownLatch = (CountDownLatch) this.target;
                // The latch is released by one step whatever the task's outcome, so a waiter wakes
                // on failure too. A latch created with count n needs n such completions.
                countDownLatch.countDown();
                return null;
        }
    }

    /**
     * SuccessContinuation, so it runs only after the preceding task succeeded. It ignores the
     * fetched ConfigContainer and returns an already completed task holding the stored fetch
     * response.
     */
    @Override
    public final Task then(Object obj) {
        ConfigFetchHandler.FetchResponse fetchResponse = (ConfigFetchHandler.FetchResponse) this.target;
        ConfigContainer configContainer = (ConfigContainer) obj;
        return Tasks.forResult(fetchResponse);
    }

    /**
     * Both branches return the same target and the container is never read, so every request for
     * this component yields that one instance.
     */
    @Override
    public final Object create(ComponentContainer componentContainer) {
        switch (this.kind) {
            case 0 :
                return this.target;
            default:
                return this.target;
        }
    }

    /**
     * Passes the chosen category straight to the home fragment, with no filtering or null check
     * here.
     */
    @Override
    public final void onCategorySelected(String categoryValue) {
        BillPaymentHomeFragment fragment = (BillPaymentHomeFragment) this.target;
        fragment.onCategorySelected(categoryValue);
    }

    @Override
    public final void subscribe(FlowableEmitter flowableEmitter) {
        ((ProgrammaticContextualTriggerFlowableModule) this.target).a.getClass();
    }

    /**
     * Returns true while the cached campaign response is still fresh. Example: with an expiration
     * of 1000, a clock reading of 999 gives true and 1000 gives false. An expiration of 0 means
     * none was set, and the file age decides instead.
     */
    @Override
    public final boolean test(Object obj) {
        CampaignCacheClient campaignCacheClient = (CampaignCacheClient) this.target;
        FetchEligibleCampaignsResponse fetchEligibleCampaignsResponse = (FetchEligibleCampaignsResponse) obj;
        campaignCacheClient.getClass();
        long expirationTimestamp = fetchEligibleCampaignsResponse.getExpirationEpochTimestampMillis();
        long currentTimeMillis = campaignCacheClient.clock.now();
        File file = new File(campaignCacheClient.application.getApplicationContext().getFilesDir(), "fiam_eligible_campaigns_cache_file");
        // Without an expiration timestamp the cache file is treated as valid for one day after it was written
        if (expirationTimestamp != 0) {
            if (currentTimeMillis < expirationTimestamp) {
                return true;
            }
        } else if (!file.exists()) {
            return true;
        } else {
            // Example: a file last modified at time T stays fresh until T + 86,400,000 ms.
            if (currentTimeMillis < file.lastModified() + TimeUnit.DAYS.toMillis(1)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Passes the selected biller straight to the biller fragment unchanged.
     */
    @Override
    public final void onBillerSelected(BillerDetails details) {
        BillPaymentBillerFragment fragment = (BillPaymentBillerFragment) this.target;
        fragment.onBillerSelected(details);
    }

    /**
     * Receives a completed task whose result is cast to String and kept as the fragment's
     * fcmToken.
     */
    @Override
    public final void onComplete(Task task) {
        MgmSignInFragment mgmSignInFragment = (MgmSignInFragment) this.target;
        mgmSignInFragment.getClass();
        // fcmToken changes only when the task succeeded; otherwise the earlier value is kept.
        if (task.isSuccessful()) {
            mgmSignInFragment.fcmToken = (String) task.getResult();
        }
    }

    /**
     * RxJava Action that runs the static a on the stored callbacks object each time it is invoked.
     */
    @Override
    public final void run() {
        DisplayCallbacksImpl.a((DisplayCallbacksImpl) this.target);
    }

    /**
     * Body run under a SynchronizationGuard. Kinds 1 and 3 return what the event store's k or the
     * metrics store's p yields. Kind 2 runs g on the uploader's metrics store and returns null.
     * Any other kind reschedules work.
     */
    @Override
    public final Object execute() {
        switch (this.kind) {
            case 1 :
                return ((EventStore) this.target).k();
            case 2 :
                Uploader uploader = (Uploader) this.target;
                uploader.clientHealthMetricsStore.g();
                return null;
            case 3 :
                return ((ClientHealthMetricsStore) this.target).p();
            default :
                WorkInitializer workInitializer = (WorkInitializer) this.target;
                // Each active context loaded from the store is scheduled once, with 1 as the
                // second argument. An empty store schedules nothing.
                for (TransportContext next : workInitializer.store.loadActiveContexts()) {
                    workInitializer.scheduler.schedule(next, 1);
                }
                return null;
        }
    }
}
