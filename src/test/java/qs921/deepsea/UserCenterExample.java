/*
 * Starts a local AccountServer with one account record and fills DeviceInfo the way a host game
 * would. It then builds the user center under Robolectric and prints the text of every TextView in
 * its window, depth first.
 */
package qs921.deepsea;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import qs921.deepsea.usercenter.activity.UserCenterActivity;
import qs921.deepsea.util.DeviceInfo;
import stubs.AccountServer;

/** The start: does the host game's part, opens the user center and prints what it shows. */
@RunWith(RobolectricTestRunner.class)
public class UserCenterExample {

    @Test
    public void start() throws Exception {
        AccountServer server = new AccountServer(0, System.out, "10001:13800000000:player@example.com");
        // Set before the screen opens so any request goes to this local server.
        DeviceInfo.serverUrl = "http://127.0.0.1:" + server.port();
        DeviceInfo.uid = "10001";
        DeviceInfo.accountNumber = "player10001";
        DeviceInfo.phoneNumber = "13800000000";
        DeviceInfo.email = "player@example.com";
        DeviceInfo.initSetting(RuntimeEnvironment.getApplication());
        // setup drives create, start and resume, so init has filled the account line before
        // printing.
        print(Robolectric.buildActivity(UserCenterActivity.class).setup().get().getWindow().getDecorView());
        server.stop();
    }

    private static void print(View view) {
        if (view instanceof TextView) {
            System.out.println("| " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
