/*
 * Drives HttpHelper calls against the backend that BackendTest provides and checks what comes
 * back: parsed user info, help articles, a paged notice list and the server time, the login
 * envelope with its token or message, the common parameters a request carries, and the ErrorInfo
 * built from failures. Failures are read by running a blocking call, catching the RuntimeException
 * it throws and wrapping its cause in ErrorInfo. One test subscribes this instance to the default
 * EventBus to see the string event a forbidden reply posts.
 */
package com.gs.ic7.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.gs.ic7.BackendTest;
import com.gs.ic7.MainActivity;
import com.gs.ic7.backend.StandInBackend;
import com.gs.ic7.network.base.ErrorInfo;
import com.gs.ic7.network.base.ListBaseEntity;
import com.gs.ic7.network.entity.HelpArticleEntity;
import com.gs.ic7.network.entity.LoginEntity;
import com.gs.ic7.network.entity.PublicInfoEntity;
import com.gs.ic7.network.entity.UserInfoEntity;
import com.gs.ic7.util.PhoneUtil;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HttpHelperTest extends BackendTest {

    @Test
    public void eachResultKindComesBackParsed() {
        // Logging in first gives the following getUserInfo call a session for alice01.
        logIn("alice01");
        UserInfoEntity info = HttpHelper.getInstance().getUserInfo().blockingFirst();
        assertEquals("alice01", info.getUserInfo().getUserAccount());

        List<HelpArticleEntity> articles = HttpHelper.getInstance().getQuestions().blockingFirst();
        assertEquals("How to deposit", articles.get(0).getName());

        ListBaseEntity<PublicInfoEntity> notices = HttpHelper.getInstance().getNoticeList().blockingFirst();
        assertEquals(2, notices.getTotal());
        assertFalse(notices.isHasNextPage());
        assertTrue(notices.getList().get(0).getContent().startsWith("Welcome"));

        // The time comes back as a string of milliseconds, accepted if within 60 seconds of the
        // local clock.
        long serverTime = Long.parseLong(HttpHelper.getInstance().getTime().blockingFirst());
        assertTrue(Math.abs(serverTime - System.currentTimeMillis()) < 60000);
    }

    @Test
    public void loginReturnsTheTokenOrTheServersMessage() {
        backend.createAccount("bob123", "pass1234");
        String stamp = "1700000001234";
        // The captcha code sent is the one captchaCode gives for the same stamp that goes with it.
        LoginEntity ok = HttpHelper.getInstance().login("bob123", "pass1234", StandInBackend.captchaCode(stamp), stamp).blockingFirst();
        assertEquals(200, ok.getCode());
        // A code of 200 means the login was accepted, and the returned UUID must be a key the
        // backend holds in its tokens map.
        assertNotNull(backend.tokens.get(ok.getUUID()));

        LoginEntity wrong = HttpHelper.getInstance().login("bob123", "nope9999", StandInBackend.captchaCode(stamp), stamp).blockingFirst();
        // A wrong password is not an error here: login still yields a LoginEntity, carrying code
        // 201 and the server's message.
        assertEquals(201, wrong.getCode());
        assertEquals("Wrong account or password", wrong.getMsg());
    }

    @Test
    public void theCommonParamsReachTheServer() {
        HttpHelper.getInstance().getQuestions().blockingFirst();
        // lastRequest gives the parameters of the latest call made to that path.
        Map<String, String> request = backend.lastRequest("api/guest/articleType");
        assertEquals("android", request.get("appType"));
        assertEquals("1.0", request.get("appVersion"));
        assertEquals(MainActivity.toLocaleTag("en"), request.get("lang"));
        assertEquals(PhoneUtil.getInstance().getDeviceID(), request.get("deviceId"));
    }

    /**
     * Filled by onEvent; JUnit 4 builds a new instance for each test, so the list starts empty
     * every time.
     */
    private final List<String> events = new ArrayList<>();

    /**
     * ThreadMode.MAIN has EventBus deliver each String event on the main thread before it is
     * recorded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String event) {
        events.add(event);
    }

    @Test
    public void aForbiddenReplyPostsLoginTimeOut() throws Exception {
        // Unregistering in the finally block keeps this instance off the process-wide bus even
        // when an assertion fails.
        EventBus.getDefault().register(this);
        try {
            // A token the server never issued makes it refuse the request, which gives error code
            // 0 and posts login_time_out.
            app.core.AppState.loginToken.setValue("not-issued");
            ErrorInfo info = errorOf(() -> HttpHelper.getInstance().getUserInfo().blockingFirst());
            assertEquals(0, info.getErrorCode());
            waitFor(() -> events.contains("login_time_out"));
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }

    @Test
    public void aFailedEnvelopeGivesItsCodeAndMessage() {
        // With no login the reply envelope fails, and ErrorInfo takes its code 401 and message.
        ErrorInfo info = errorOf(() -> HttpHelper.getInstance().getUserInfo().blockingFirst());
        assertEquals(401, info.getErrorCode());
        assertEquals("Please log in", info.getErrorMsg());
    }

    @Test
    public void aTimeoutGivesMessageCode3() {
        // ErrorInfo built from a SocketTimeoutException carries message "3" and code 0.
        ErrorInfo info = new ErrorInfo(new java.net.SocketTimeoutException("timeout"));
        assertEquals("3", info.getErrorMsg());
        assertEquals(0, info.getErrorCode());
    }

    /**
     * blockingFirst rethrows failures as RuntimeException, so the cause is unwrapped when present;
     * the null after fail is never reached.
     */
    private static ErrorInfo errorOf(Runnable call) {
        try {
            call.run();
        } catch (RuntimeException e) {
            return new ErrorInfo(e.getCause() != null ? e.getCause() : e);
        }
        fail("no error");
        return null;
    }
}
