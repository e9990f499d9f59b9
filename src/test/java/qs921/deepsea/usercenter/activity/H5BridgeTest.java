/*
 * Drives H5Bridge against bare Robolectric activities and checks what each call does to the page.
 * Closing finishes the page. Switching to a view finishes it with result code 102 and the view's
 * class name in the "anyView" extra. The two-argument switch and copying text leave the page open.
 */
package qs921.deepsea.usercenter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import qs921.deepsea.util.widget.TrapezoidView;

@RunWith(RobolectricTestRunner.class)
public class H5BridgeTest {

    private static Activity page() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Shared check for the switch calls: the page must be finishing, with result code 102 and the
     * target class name in the anyView extra.
     */
    private static void assertSwitchedTo(Activity page, String view) {
        assertTrue(page.isFinishing());
        assertEquals(102, shadowOf(page).getResultCode());
        assertEquals(view, shadowOf(page).getResultIntent().getStringExtra("anyView"));
    }

    @Test
    public void closeAndSwitchFinishTheActivity() {
        Activity page = page();
        new H5Bridge(page).closeFloatH5Activity();
        assertTrue(page.isFinishing());
        // Each call gets a fresh activity, because a page that is already finishing could not show
        // whether the next call finishes it.
        page = page();
        new H5Bridge(page).switchSHLoginView();
        assertSwitchedTo(page, "qs921.deepsea.login.LoginView");
        page = page();
        new H5Bridge(page).switchSHAnyView("qs921.deepsea.login.RegisterView");
        assertSwitchedTo(page, "qs921.deepsea.login.RegisterView");
    }

    @Test
    public void dialogViewAndClipboardKeepThePageOpen() {
        Activity page = page();
        H5Bridge bridge = new H5Bridge(page);
        // A class that is not a View brings up no dialog, so the latest shadow dialog is still
        // null afterwards.
        bridge.switchSHAnyView("java.lang.String", "1");
        assertNull(ShadowDialog.getLatestDialog());
        // For a View class, the view is shown in a dialog as the content's first child instead of
        // finishing the page.
        bridge.switchSHAnyView(TrapezoidView.class.getName(), "1");
        assertFalse(page.isFinishing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0) instanceof TrapezoidView);

        bridge.copyTextToClipboard("invite-code");
        // Copying an empty string must not replace the clip, so the clipboard still holds the
        // earlier text.
        bridge.copyTextToClipboard("");
        ClipboardManager clipboard = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("invite-code", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
