/*
 * Drives the account screens under Robolectric against a local AccountServer seeded with two
 * account records, capturing its SMS output in sms. Each test gets a fresh server and uid u1
 * unless it changes it. Requests finish on a real background thread, so await idles the main
 * looper in 20 ms steps until the expected toast or state appears. The tests cover the entry
 * buttons, email unbind, phone unbind, phone bind and one-time auto-fill of a received code.
 */
package qs921.deepsea.usercenter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import qs921.deepsea.usercenter.UnbandEmailPresenter;
import qs921.deepsea.util.DeviceInfo;
import qs921.deepsea.util.ResourceUtil;
import stubs.AccountServer;

@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {
    /**
     * The server writes each sent SMS here, as the bind test's startsWith check shows; autoflush
     * keeps the text current for sentCode.
     */
    private final ByteArrayOutputStream sms = new ByteArrayOutputStream();
    private AccountServer server;

    @Before
    public void startServer() throws IOException {
        server = new AccountServer(0, new PrintStream(sms, true), "u1:13800000000:a@example.com", "u2::");
        DeviceInfo.serverUrl = "http://127.0.0.1:" + server.port();
        // DeviceInfo is static, so each test resets serverUrl and uid before opening any screen.
        DeviceInfo.uid = "u1";
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the reply has shown, for 10 s at most. */
    private static void await(BooleanSupplier shown) throws InterruptedException {
        // 500 rounds of 20 ms give the 10 s limit; a time-out returns quietly and leaves the
        // failure to the assertion that follows.
        for (int i = 0; i < 500 && !shown.getAsBoolean(); i++) {
            // Runs the listener calls that BasePresenter posts from its worker thread.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    private static TextView view(Activity activity, String id) {
        return activity.findViewById(ResourceUtil.getId(activity, id));
    }

    private static void click(Activity activity, String id) {
        // Resetting first keeps a toast from an earlier step from satisfying assertToast.
        ShadowToast.reset();
        view(activity, id).performClick();
    }

    private String sentCode() {
        String sent = sms.toString().trim();
        // Takes the last six characters, so it expects the newest SMS to end with a six-digit
        // code.
        return sent.substring(sent.length() - 6);
    }

    private static void assertToast(Activity activity, String name) throws InterruptedException {
        String text = activity.getString(ResourceUtil.getStringId(activity, name));
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    private static void assertBackToUserCenter(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so each call checks exactly one
        // start.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserCenterActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertEquals("usercenter", intent.getStringExtra("status"));
    }

    private static void assertCountingDown(TextView getCode) throws InterruptedException {
        await(() -> !getCode.isEnabled());
        assertFalse(getCode.isEnabled());
        assertEquals("60s", getCode.getText().toString());
        // Advances the looper clock by one second to see a single tick, 60s to 59s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("59s", getCode.getText().toString());
    }

    @Test
    public void userCenterEntriesOpenTheScreens() {
        Activity center = open(UserCenterActivity.class);
        String[] entries = {"btn_bind_phone", "btn_unbind_phone", "btn_unbind_email"};
        Class<?>[] screens = {UserCenterBandPhoneActivity.class, UserCenterUnbandPhoneActivity.class,
                UserCenterUnbandEmailActivity.class};
        for (int i = 0; i < entries.length; i++) {
            // The same center is reused; each click records one start, which the next line
            // consumes.
            view(center, entries[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(center).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void unbindEmail() throws InterruptedException {
        UserCenterUnbandEmailActivity screen = open(UserCenterUnbandEmailActivity.class);
        // The first unbind of u1's email is expected to show the tip and return to the center.
        click(screen, "usercenter_unband_email_commit");
        assertToast(screen, "nto_sh_unband_email_tip");
        assertBackToUserCenter(screen);

        ShadowToast.reset();
        List<Integer> replies = new ArrayList<>();
        // A second request goes straight through the presenter to a recording view, checking that
        // reply -11 reaches the screen yet shows no toast and starts nothing.
        new UnbandEmailPresenter().userUnBandEmail((result, msg) -> {
            replies.add(result);
            screen.receiveUserUnBandEmail(result, msg);
        }, DeviceInfo.uid);
        await(() -> !replies.isEmpty());
        assertEquals(List.of(-11), replies);
        assertNull(ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());

        // The back button must finish the screen.
        view(screen, "ib_center_back").performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void unbindPhone() throws InterruptedException {
        UserCenterUnbandPhoneActivity screen = open(UserCenterUnbandPhoneActivity.class);
        // Commit with an empty code field, before any code was requested.
        click(screen, "usercenter_unband_commit");
        assertToast(screen, "nto_shsdk_find_pwd_param_error");

        click(screen, "tv_unband_get_code");
        assertCountingDown(screen.getCodeView);
        // A wrong one-digit code must not unbind.
        view(screen, "et_unband_code_input").setText("1");
        click(screen, "usercenter_unband_commit");
        assertToast(screen, "nto_sh_your_send_code_error");

        // The code the server just sent completes the unbind.
        view(screen, "et_unband_code_input").setText(sentCode());
        click(screen, "usercenter_unband_commit");
        assertToast(screen, "nto_sh_unband_success_tip");
        assertBackToUserCenter(screen);

        // Once the phone is unbound, a new code request gets a different toast.
        click(screen, "tv_unband_get_code");
        assertToast(screen, "nto_sh_your_account_unbind_phone");

        // With the server stopped the POST fails, and the test expects the time-out toast.
        server.stop();
        click(screen, "usercenter_unband_commit");
        assertToast(screen, "nto_shsdk_request_time_out_tip");
    }

    @Test
    public void bindPhone() throws InterruptedException {
        // onClick reads DeviceInfo.uid at click time, so this switch covers every request below.
        DeviceInfo.uid = "u2";
        UserCenterBandPhoneActivity screen = open(UserCenterBandPhoneActivity.class);
        // The phone field is still empty here.
        click(screen, "tv_band_get_code");
        assertToast(screen, "nto_shsdk_find_pwd_param_error");

        view(screen, "et_band_phone_input").setText("13900000000");
        click(screen, "tv_band_get_code");
        assertCountingDown(screen.getCodeView);
        // The captured output shows the code went to the typed number.
        assertTrue(sms.toString().startsWith("SMS to 13900000000: "));
        screen.codeInputView.setText(sentCode());
        click(screen, "usercenter_band_commit");
        assertToast(screen, "nto_sh_band_phone_success");
        assertBackToUserCenter(screen);

        // The new phone can then be unbound: the unbind screen's code request succeeds and counts
        // down.
        UserCenterUnbandPhoneActivity unbind = open(UserCenterUnbandPhoneActivity.class);
        click(unbind, "tv_unband_get_code");
        assertCountingDown(unbind.getCodeView);
    }

    @Test
    public void receivedCodeIsFilledInOnce() throws InterruptedException {
        Robolectric.setupContentProvider(SmsProvider.class, "sms");
        UserCenterBandPhoneActivity screen = open(UserCenterBandPhoneActivity.class);
        view(screen, "et_band_phone_input").setText("13900000000");
        click(screen, "tv_band_get_code");
        // Waits for the get-code reply so auto-fill is on before any message arrives.
        await(() -> screen.autoFillCode);
        for (String body : new String[]{"Your code is 123456", "Your code is 654321"}) {
            ContentValues message = new ContentValues();
            message.put("body", body);
            screen.getContentResolver().insert(Uri.parse("content://sms/inbox"), message);
            // Runs the queued observer callback and the code message it sends.
            shadowOf(Looper.getMainLooper()).idle();
            // Checked after each message, so the second code must not replace the first.
            assertEquals("123456", screen.codeInputView.getText().toString());
        }
    }

    /** Stands in for the phone's messages: a query gives the newest body. */
    public static class SmsProvider extends ContentProvider {
        /**
         * Holds only the latest inserted body; query ignores its arguments and returns that body
         * as one row.
         */
        private String body;

        @Override public boolean onCreate() { return true; }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"body"});
            // Before any insert the row holds null, which the observer reads as the text null.
            cursor.addRow(new Object[]{body});
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            body = values.getAsString("body");
            getContext().getContentResolver().notifyChange(uri, null);
            return uri;
        }

        @Override public String getType(Uri uri) { return null; }

        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }

        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }
}
