/*
 * Checks under Robolectric that a BindTipDialog built with a positive listener shows with its logo
 * invisible. It also checks that tapping the confirm button hands BUTTON_POSITIVE to that listener
 * and closes the dialog.
 */
package qs921.deepsea.usercenter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import qs921.deepsea.R;

@RunWith(RobolectricTestRunner.class)
public class BindTipDialogTest {

    @Test
    public void confirmCallsThePositiveListenerAndDismisses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A one-slot array lets the lambda record its which argument, since a lambda can only
        // capture effectively final locals; the 0 left there means the listener never ran.
        int[] clicked = {0};
        BindTipDialog dialog = new BindTipDialog.Builder(activity)
                .setPositiveButton((d, which) -> clicked[0] = which).Create();
        dialog.show();
        assertTrue(dialog.isShowing());
        assertEquals(View.INVISIBLE, dialog.findViewById(R.id.iv_logo).getVisibility());
        dialog.findViewById(R.id.bind_confirm_btn).performClick();
        assertEquals(DialogInterface.BUTTON_POSITIVE, clicked[0]);
        assertFalse(dialog.isShowing());
    }
}
