/*
 * One shared instance builds the named View class through its single-Context constructor and shows
 * it in a dialog styled nto_sh_dialog.
 */
package qs921.deepsea.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import qs921.deepsea.SecondUi.LogUtil;
import qs921.deepsea.util.ResourceUtil;

/**
 * Opens an SDK view, named by its class, in a dialog.
 */
public final class DialogViewManager {
    private static final DialogViewManager instance = new DialogViewManager();

    public static DialogViewManager getInstance() {
        return instance;
    }

    public void startDialogViewWithViewName(Context context, String viewName) {
        View view;
        try {
            view = Class.forName(viewName).asSubclass(View.class).getConstructor(Context.class).newInstance(context);
        } catch (ReflectiveOperationException | ClassCastException e) {
            LogUtil.d("no view " + viewName + ": " + e);
            return;
        }
        Dialog dialog = new Dialog(context, ResourceUtil.getStyleId(context, "nto_sh_dialog"));
        dialog.setContentView(view);
        dialog.show();
    }
}
