/*
 * Lets the signed-in user unbind their phone in two steps: request a code for DeviceInfo.uid, then
 * submit the typed code. Both requests go through UnbandPhonePresenter, which answers through
 * receiveUserUnBandPhoneGetCode and receiveUserUnBandPhone with integer result codes that map to
 * toasts. A successful code request disables the get-code button and starts a 60-second
 * UnbandPhoneCountDownTimer. That timer updates the button through the package-visible getCodeView
 * field. Submitting the code or destroying the screen ends the countdown early.
 */
package qs921.deepsea.usercenter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import qs921.deepsea.base.BaseActivity;
import qs921.deepsea.base.BasePresenter;
import qs921.deepsea.sdk.ToastHelper;
import qs921.deepsea.usercenter.UnbandPhonePresenter;
import qs921.deepsea.usercenter.UnbandPhoneView;
import qs921.deepsea.util.DeviceInfo;
import qs921.deepsea.util.ResourceUtil;
import qs921.deepsea.util.Utils;

public class UserCenterUnbandPhoneActivity extends BaseActivity
        implements View.OnClickListener, UnbandPhoneView {
    private TextView phoneNumberView;
    private TextView accountNumberView;

    /**
     * Package-visible so that UnbandPhoneCountDownTimer can update it.
     */
    TextView getCodeView;
    private EditText codeInputView;

    private TextView commitView;

    /**
     * These two fields sit above countDownTimer because field initializers run in textual order.
     * 60000 ms with a 1000 ms interval gives roughly one tick per second for a minute.
     */
    private long countdownMillis = 60000L;
    private long countdownInterval = 1000L;
    private CountDownTimer countDownTimer = new UnbandPhoneCountDownTimer(this,
            countdownMillis, countdownInterval);

    @Override
    protected final BasePresenter CreatePresenter() {
        return new UnbandPhonePresenter();
    }

    @Override
    protected final int getLayoutResId() {
        return ResourceUtil.getLayoutId(this, "nto_sh_user_unbind_phone");
    }

    @Override
    protected final void init() {
        getRightButton().setVisibility(View.INVISIBLE);
        getTitleView().setText(getString(ResourceUtil.getStringId(this, "nto_shsdk_sure_unband_phone")));
        baseSetContentView(null);
        phoneNumberView = findViewById(ResourceUtil.getId(this, "tv_unband_phone_number"));
        accountNumberView = findViewById(ResourceUtil.getId(this, "tv_unband_account_number"));
        getCodeView = findViewById(ResourceUtil.getId(this, "tv_unband_get_code"));
        codeInputView = findViewById(ResourceUtil.getId(this, "et_unband_code_input"));
        commitView = findViewById(ResourceUtil.getId(this, "usercenter_unband_commit"));
        commitView.setOnClickListener(this);
        getCodeView.setOnClickListener(this);
        phoneNumberView.setText(DeviceInfo.phoneNumber);
        accountNumberView.setText(DeviceInfo.accountNumber);
    }

    @Override
    public void receiveUserUnBandPhoneGetCode(int result, String msg) {
        if (result == 0) {
            // The button stays disabled until the timer's onFinish re-enables it, which blocks
            // repeat requests during the wait.
            getCodeView.setEnabled(false);
            // Shows the full wait at once instead of leaving the normal label until the first
            // tick.
            getCodeView.setText("60s");
            countDownTimer.start();
        } else if (result == -11) {
            ToastHelper.show(this, getString(ResourceUtil.getStringId(this,
                    "nto_sh_your_account_unbind_phone")));
        } else if (result == -2) {
            ToastHelper.show(this, getString(ResourceUtil.getStringId(this,
                    "nto_shsdk_find_pwd_param_error")));
        } else if (result == -1) {
            ToastHelper.show(this, getString(ResourceUtil.getStringId(this,
                    "nto_sh_your_send_code_error")));
        }
    }

    @Override
    public void receiveUserUnBandPhone(int result, String msg) {
        if (result == 0) {
            ToastHelper.show(this, getString(ResourceUtil.getStringId(this, "nto_sh_unband_success_tip")));
            Bundle bundle = new Bundle();
            bundle.putString("status", "usercenter");
            Utils.startActivity(this, UserCenterActivity.class, bundle, Intent.FLAG_ACTIVITY_CLEAR_TOP);
        } else if (result == -11) {
            ToastHelper.show(this, getString(ResourceUtil.getStringId(this,
                    "nto_sh_your_account_unbind_phone")));
        } else if (result == -2) {
            ToastHelper.show(this, getString(ResourceUtil.getStringId(this,
                    "nto_shsdk_find_pwd_param_error")));
        } else if (result == -1) {
            ToastHelper.show(this, getString(ResourceUtil.getStringId(this,
                    "nto_sh_your_send_code_error")));
        } else {
            // Unlike the code request, every unmatched result here gets the request-timeout
            // message, not just real timeouts.
            ToastHelper.show(this, getString(ResourceUtil.getStringId(this,
                    "nto_shsdk_request_time_out_tip")));
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == ResourceUtil.getId(this, "ib_center_back")) {
            finish();
        } else if (id == ResourceUtil.getId(this, "tv_unband_get_code")) {
            ((UnbandPhonePresenter) presenter).userUnBandPhoneGetCode(this, DeviceInfo.uid);
        } else if (id == ResourceUtil.getId(this, "usercenter_unband_commit")) {
            // reset the get-code button before submitting
            if (countDownTimer != null) {
                // Calling onFinish directly restores the enabled get-code button at once. cancel
                // then stops further ticks from overwriting it. The typed code is sent as-is, even
                // if empty.
                countDownTimer.onFinish();
                countDownTimer.cancel();
            }
            ((UnbandPhonePresenter) presenter).userUnBandPhone(this, DeviceInfo.uid,
                    codeInputView.getEditableText().toString());
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops ticks from reaching this activity's views after it is destroyed.
        if (countDownTimer != null) {
            countDownTimer.onFinish();
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
