package qs921.deepsea.usercenter.activity;

import android.content.DialogInterface;
import android.view.View;

/**
 * Confirm click of the bind-tip dialog: tells the builder's positive listener, then dismisses.
 */
final class BindTipConfirmListener implements View.OnClickListener {
    private BindTipDialog.Builder builder;

    BindTipConfirmListener(BindTipDialog.Builder builder) {
        this.builder = builder;
    }

    @Override
    public final void onClick(View v) {
        // The positive listener is optional; the dialog is dismissed either way.
        if (builder.positiveListener != null) {
            builder.positiveListener.onClick(builder.dialog, DialogInterface.BUTTON_POSITIVE);
        }
        builder.dialogDismiss();
    }
}
