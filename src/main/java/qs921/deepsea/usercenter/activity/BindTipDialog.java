/*
 * Builds the bind prompt dialog through a Builder. Create inflates the prompt layout into a new
 * styled dialog, applies the logo settings, and hands the Builder itself to the confirm button's
 * listener. The Builder keeps the latest dialog so dialogDismiss can close it, which means Create
 * must run before dialogDismiss is called.
 */
package qs921.deepsea.usercenter.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import qs921.deepsea.base.LogoHelper;
import qs921.deepsea.util.DeviceInfo;
import qs921.deepsea.util.ResourceUtil;
import qs921.deepsea.util.widget.ColorButton;

/**
 * 绑定弹窗dialog
 */
public final class BindTipDialog extends Dialog {

    public BindTipDialog(Context context, int theme) {
        super(context, theme);
    }

    public final static class Builder {

        private Context context;

        /**
         * The dialog that Create made last; dialogDismiss acts on it.
         */
        BindTipDialog dialog;

        /**
         * Only stored here. Create does not read it, but the confirm listener receives the whole
         * Builder.
         */
        DialogInterface.OnClickListener positiveListener;

        public Builder(Context context) {
            this.context = context;
        }

        public final Builder setPositiveButton(DialogInterface.OnClickListener listener) {
            this.positiveListener = listener;
            return this;
        }

        public final void dialogDismiss() {
            dialog.dismiss();
        }

        /**
         * 创建绑定提示对话框
         */
        public final BindTipDialog Create() {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            dialog = new BindTipDialog(context, ResourceUtil.getStyleId(context, "nto_sh_dialog"));
            // Inflating with a null parent drops the root's own layout params. addContentView then
            // sizes the layout as wrap-content in both directions.
            View layout = inflater.inflate(ResourceUtil.getLayoutId(context, "nto_sh_bind_tip_dialog"), null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ColorButton confirmButton = layout.findViewById(ResourceUtil.getId(context, "bind_confirm_btn"));
            ImageView logo = layout.findViewById(ResourceUtil.getId(context, "iv_logo"));
            // The logo is hidden whenever showLogo is false.
            if (logo != null && !DeviceInfo.showLogo) {
                // INVISIBLE keeps the logo's space in the layout, so the dialog keeps the same
                // size.
                logo.setVisibility(View.INVISIBLE);
            }
            LogoHelper.isShowLogo(dialog, context);
            // Lookups by resource name can return null, so both views are checked before use.
            if (confirmButton != null) {
                confirmButton.setOnClickListener(new BindTipConfirmListener(this));
            }
            return dialog;
        }

    }

}
