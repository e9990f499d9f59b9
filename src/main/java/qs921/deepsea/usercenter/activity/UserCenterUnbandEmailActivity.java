/*
 * Shows the bound email and account from DeviceInfo's static fields as they are when init runs.
 * When commit is tapped, it asks UnbandEmailPresenter to unbind that email for DeviceInfo.uid. The
 * presenter answers through receiveUserUnBandEmail, where only a result of 0 is acted on, with a
 * toast and a return to the user center.
 */
package qs921.deepsea.usercenter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import qs921.deepsea.base.BaseActivity;
import qs921.deepsea.base.BasePresenter;
import qs921.deepsea.sdk.ToastHelper;
import qs921.deepsea.usercenter.UnbandEmailPresenter;
import qs921.deepsea.usercenter.UnbandEmailView;
import qs921.deepsea.util.DeviceInfo;
import qs921.deepsea.util.ResourceUtil;
import qs921.deepsea.util.Utils;

public class UserCenterUnbandEmailActivity extends BaseActivity implements View.OnClickListener, UnbandEmailView {
    private TextView emailView;
    private TextView accountNumberView;
    private TextView commitView;

    @Override
    protected final BasePresenter CreatePresenter() {
        return new UnbandEmailPresenter();
    }

    @Override
    protected final int getLayoutResId() {
        return ResourceUtil.getLayoutId(this, "nto_sh_user_unbind_email");
    }

    @Override
    protected final void init() {
        baseSetContentView(null);
        getRightButton().setVisibility(View.INVISIBLE);
        emailView = findViewById(ResourceUtil.getId(this, "tv_unband_phone_number"));
        accountNumberView = findViewById(ResourceUtil.getId(this, "tv_unband_account_number"));
        commitView = findViewById(ResourceUtil.getId(this, "usercenter_unband_email_commit"));
        emailView.setText(DeviceInfo.email);
        // The account line is the localized label with the account number appended directly. No
        // separator is added here.
        accountNumberView.setText(getString(ResourceUtil.getStringId(this,
                "nto_sh_your_account_number")) + DeviceInfo.accountNumber);
        commitView.setOnClickListener(this);
        getTitleView().setText(getString(ResourceUtil.getStringId(this, "nto_shsdk_sure_unband_email")));
    }

    @Override
    public void receiveUserUnBandEmail(int result, String msg) {
        // Any non-zero result is ignored, so a failed request leaves the screen unchanged and
        // shows no message.
        if (result == 0) {
            ToastHelper.show(this, getString(ResourceUtil.getStringId(this, "nto_sh_unband_email_tip")));
            Bundle bundle = new Bundle();
            bundle.putString("status", "usercenter");
            // FLAG_ACTIVITY_CLEAR_TOP brings back an existing user-center activity and closes the
            // ones above it, including this one. The bundle carries status set to usercenter.
            Utils.startActivity(this, UserCenterActivity.class, bundle, Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == ResourceUtil.getId(this, "ib_center_back")) {
            finish();
        } else if (id == ResourceUtil.getId(this, "usercenter_unband_email_commit")) {
            ((UnbandEmailPresenter) presenter).userUnBandEmail(this, DeviceInfo.uid);
        }
    }
}
