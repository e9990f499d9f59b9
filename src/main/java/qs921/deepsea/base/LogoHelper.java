/*
 * Lets an asset setting hide a dialog's logo. A missing view, file or key, or any value other than
 * 0, leaves the logo shown; the literal-first equals accepts a null setting.
 */
package qs921.deepsea.base;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import qs921.deepsea.util.ResourceUtil;
import qs921.deepsea.util.Utils;

public final class LogoHelper {

    /**
     * Hides the dialog's iv_logo when 921sdk.cnf sets NTO_SHOW_LOGO to 0.
     */
    public static void isShowLogo(Dialog dialog, Context context) {
        View logo = dialog.findViewById(ResourceUtil.getId(context, "iv_logo"));
        if (logo != null && "0".equals(Utils.getParamCnfValuebyKey(context, "921sdk.cnf", "NTO_SHOW_LOGO"))) {
            logo.setVisibility(View.GONE);
        }
    }
}
