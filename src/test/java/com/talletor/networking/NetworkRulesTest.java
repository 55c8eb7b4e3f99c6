/*
 * Drives NetworkService from a Robolectric activity against a local test server, and checks the
 * request pipeline's handling of expired tokens, request and reply signatures, undecryptable
 * replies, lost connectivity and query parameters. Each test builds a Request with echo(), submits
 * it, then waits until the shared Listener's data or error field is filled. Between sends, tests
 * set data back to null so the next await waits for a new reply. Static values a test changes
 * (client secret, encryption key, module configs, active network) are restored in finally blocks
 * or before the test ends, because they outlive one test. Call counts come from the server's
 * request log, filtered by path suffix.
 */
package com.talletor.networking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talletor.common.CommonController;
import com.talletor.common.ModuleHeaderGenerator;
import com.talletor.common.model.ApplicationDataModel;
import com.talletor.common.model.ProgramConfiguration;
import com.talletor.common.fragments.NoConnectionDialogFragment;
import com.talletor.networking.interfaces.RetrofitListener;
import com.talletor.networking.model.CommonJsonObjModel;
import com.talletor.networking.request.Request;
import com.talletor.networking.service.NetworkService;
import com.talletor.networking.utility.RetrofitException;
import com.talletor.member.SessionManager;
import com.talletor.testing.ServerTest;
import com.talletor.testing.SignedInMember;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Map;

import stubserver.Reply;

/** The pipeline's rules: token renewal on 401 (guest and member), HMAC mismatch (request and reply), undecryptable reply, offline dialog. */
public class NetworkRulesTest extends ServerTest {
    /**
     * Built afresh in openScreen; it is the context every Request carries, and the no-connection
     * dialog is looked up in its fragment manager.
     */
    private AppCompatActivity activity;
    /**
     * One listener serves every send in a test, so each field holds only the latest callback;
     * tests clear data before a second send so await sees the new reply rather than the old one.
     */
    private final Listener listener = new Listener();

    /**
     * Registered before each test so every send has an Echo handler; the reply carries the
     * caller's member id under "member", which the member-token test compares with
     * SignedInMember.ID.
     */
    @Before
    public void openScreen() {
        // a fixture endpoint that answers the signed-in party and counts the calls
        server.on("GET", "api.example/V2/Echo", call -> Reply.ok(Map.of("member", String.valueOf(call.memberIdOrNull()))));
        // setup() takes the activity through create, start and resume, so it can show alert
        // dialogs and dialog fragments during the tests.
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    private void send() {
        send(null);
    }

    private void send(java.util.HashMap<String, String> headers) {
        // Headers of null mean no module headers; the boolean is passed through unchanged to
        // performSubmit.
        NetworkService.getInstance().performSubmit(listener, echo(headers), false);
    }

    /** A request to the stand-in's Echo from this activity. */
    private Request<Object> echo(java.util.HashMap<String, String> headers) {
        // The base URL plus the relative "Echo" form the path the GET handler above was registered
        // for.
        Request<Object> request = new Request<>();
        request.setHeaders(headers);
        request.setmActivityContext(activity);
        request.setBaseUrl("https://api.example/V2/");
        request.setUrl("Echo");
        // The anonymous TypeToken subclass keeps the full generic type at runtime, so the reply
        // can be read into the CommonJsonObjModel of a string map that Listener receives.
        request.setResponseType(new TypeToken<CommonJsonObjModel<Map<String, String>>>() {
        });
        return request;
    }

    /** The offers module asks for signed replies, as the program's module configuration sets it. */
    private static void signOfferReplies() {
        // Replaces the whole module config list with one parsed entry; every test that calls this
        // sets the list back to null in finally so later tests run without it.
        ProgramConfiguration.getInstance().ProgramModuleConfigs = new Gson().fromJson("[{\"ModuleId\":\"" + ModuleHeaderGenerator.OFFERS
                + "\",\"ConfigKey\":\"IsResponseHmacEnabled\",\"ConfigValue\":\"True\"}]", new TypeToken<ArrayList<ProgramConfiguration.ProgramModuleConfigs>>() {
        }.getType());
    }

    private long calls(String pathSuffix) {
        // Counts every logged call whose path ends with the suffix, whatever its method or status.
        return server.requests().stream().filter(c -> c.path().endsWith(pathSuffix)).count();
    }

    /**
     * Trace: the first send fetches a token (GenerateToken count 1) and Echo answers 200; after
     * that token is expired, the second Echo gets 401, a new token is fetched (count 2) and the
     * retry gets 200, giving the status sequence [200, 401, 200].
     */
    @Test
    public void expiredTokenIsRenewedAndTheRequestRetried() {
        send();
        await(() -> listener.data != null);
        assertEquals(1, calls("GenerateToken"));
        // Expiring the exact token the last Echo carried makes the next call with it fail.
        server.tokens().expire(server.lastRequest("Echo").token());
        listener.data = null;

        send();
        await(() -> listener.data != null);
        assertTrue(listener.data.isSuccess());
        assertEquals(2, calls("GenerateToken"));
        assertEquals("[200, 401, 200]", server.requests().stream().filter(c -> c.path().endsWith("Echo"))
                .map(c -> c.status()).collect(java.util.stream.Collectors.toList()).toString());
    }

    @Test
    public void expiredMemberTokenIsRefreshedAndTheRequestRetried() {
        // With a member token and a session marked logged in, renewal must go through
        // RefreshToken; the asserts require one RefreshToken call, no GenerateToken call, and a
        // retried reply that still names the member.
        SignedInMember.token(server);
        ApplicationDataModel session = new ApplicationDataModel();
        session.setLogedin(true);
        SessionManager.getInstance().saveApplicationData(session);
        send();
        await(() -> listener.data != null);
        server.tokens().expire(server.lastRequest("Echo").token());
        listener.data = null;

        send();
        await(() -> listener.data != null);
        assertEquals(SignedInMember.ID, listener.data.getData().get("member"));
        assertEquals(1, calls("RefreshToken"));
        assertEquals(0, calls("GenerateToken"));
    }

    @Test
    public void wronglySignedRequestIsRefusedAndRetryOffered() {
        // The real secret is kept so finally can put it back even if await times out.
        String secret = CommonController.getClientSecret();
        CommonController.clientSecret = "not-the-shared-secret";
        try {
            send();
            // The failure shows as an alert dialog rather than a listener callback, so the test
            // waits on the dialog.
            await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        } finally {
            CommonController.clientSecret = secret;
        }
        // The token request itself is refused, so Echo is never called and the listener gets
        // neither data nor error.
        assertEquals(401, server.lastRequest("GenerateToken").status());
        assertEquals(0, calls("Echo"));
        assertNull(listener.data);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void replySignatureIsCheckedWhereTheModuleAsksForIt() {
        signOfferReplies();
        try {
            // The first signed round runs with the right secret and must succeed, which proves the
            // module config alone does not block replies.
            send(ModuleHeaderGenerator.getOfferHeaders());
            await(() -> listener.data != null);
            listener.data = null;

            send(ModuleHeaderGenerator.getOfferHeaders());
            // The secret is swapped only after the second send is submitted and before settle()
            // runs the queued work, so the reply arrives while the wrong secret is set; the server
            // still answers 200, yet no data reaches the listener and a new activity is started.
            String secret = CommonController.clientSecret;
            CommonController.clientSecret = "not-the-shared-secret";
            try {
                settle();
            } finally {
                CommonController.clientSecret = secret;
            }
            assertEquals(200, server.lastRequest("Echo").status());
            assertNull(listener.data);
            assertNotNull(shadowOf(activity).getNextStartedActivity());
        } finally {
            ProgramConfiguration.getInstance().ProgramModuleConfigs = null;
        }
    }

    @Test
    public void undecryptableReplyReachesOnError() {
        // A first round with the right key gets the token in place, so the swapped key below
        // affects only the Echo reply.
        send();
        await(() -> listener.data != null);
        listener.data = null;
        String key = CommonController.clientEncryptionKey;
        // A different 32-character key; the reply cannot be decrypted with it, and the test
        // expects onError while data stays null.
        CommonController.clientEncryptionKey = "AnotherKeyOfThirtyTwoCharacters!";
        try {
            send();
            await(() -> listener.error != null);
        } finally {
            CommonController.clientEncryptionKey = key;
        }
        assertNull(listener.data);
    }

    @Test
    public void offlineShowsTheDialogAndSendsNothingUntilRetry() {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is kept so it can be put back before retrying.
        android.net.NetworkInfo online = cm.getActiveNetworkInfo();
        // A null active network makes the app see no connection; the request must not reach the
        // server, and the dialog fragment must appear instead.
        shadowOf(cm).setActiveNetworkInfo(null);
        send();
        settle();
        NoConnectionDialogFragment dialog = (NoConnectionDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("");
        assertNotNull(dialog);
        assertEquals(0, calls("Echo"));

        shadowOf(cm).setActiveNetworkInfo(online);
        // Retry runs after the network is restored, and the asserts require exactly one Echo call
        // from it.
        dialog.onClickRetry();
        await(() -> listener.data != null);
        assertEquals(1, calls("Echo"));
    }

    /**
     * Combines token renewal with signed replies: the renewal must succeed with two GenerateToken
     * calls, and no activity may be started, unlike the mismatch case above.
     */
    @Test
    public void expiredTokenIsRenewedWhereRepliesAreSigned() {
        signOfferReplies();
        try {
            send(ModuleHeaderGenerator.getOfferHeaders());
            await(() -> listener.data != null);
            server.tokens().expire(server.lastRequest("Echo").token());
            listener.data = null;

            send(ModuleHeaderGenerator.getOfferHeaders());
            await(() -> listener.data != null);
            assertTrue(listener.data.isSuccess());
            assertEquals(2, calls("GenerateToken"));
            assertNull(shadowOf(activity).getNextStartedActivity());
        } finally {
            ProgramConfiguration.getInstance().ProgramModuleConfigs = null;
        }
    }

    @Test
    public void getCarriesItsQueryParameters() {
        Request<Object> request = echo(null);
        java.util.HashMap<String, Object> params = new java.util.HashMap<>();
        // An Integer value must reach the server as the query text "2".
        params.put("page", 2);
        request.setParams(params);
        NetworkService.getInstance().performSubmit(listener, request, false);
        await(() -> server.lastRequest("Echo") != null);
        assertEquals("2", server.lastRequest("Echo").query("page"));
    }

    @Test
    public void offlineDeleteIsSentOnlyOnRetry() {
        // A DELETE handler at the same path, so the calls the test counts can be answered.
        server.on("DELETE", "api.example/V2/Echo", call -> Reply.ok(Map.of("member", String.valueOf(call.memberIdOrNull()))));
        // An online round first, so a token exists before going offline.
        send();
        await(() -> listener.data != null);
        listener.data = null;
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        NetworkService.getInstance().performRequest(listener, echo(null), false);
        settle();
        // While offline no DELETE may be logged; after the retry, exactly one.
        assertEquals(0, server.requests().stream().filter(c -> c.method().equals("DELETE")).count());

        shadowOf(cm).setActiveNetworkInfo(online);
        ((NoConnectionDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("")).onClickRetry();
        await(() -> listener.data != null);
        // settle() after the reply lets any further queued calls reach the log before the final
        // count.
        settle();
        assertEquals(1, server.requests().stream().filter(c -> c.method().equals("DELETE")).count());
    }

    /**
     * Records the parsed reply in data and the failure in error; onResponse is ignored, so tests
     * observe only those two fields.
     */
    static class Listener implements RetrofitListener<CommonJsonObjModel<Map<String, String>>> {
        CommonJsonObjModel<Map<String, String>> data;
        RetrofitException error;

        @Override
        public void onData(CommonJsonObjModel<Map<String, String>> data) {
            this.data = data;
        }

        @Override
        public void onResponse(CommonJsonObjModel commonJsonObjModel) {
        }

        @Override
        public void onError(RetrofitException failureReason) {
            this.error = failureReason;
        }
    }
}
