/*
 * Binding takes two round trips through BandPhonePresenter. The get-code click sends uid and the
 * typed phone; a 0 reply disables that button, shows 60s, starts the timer and turns on auto-fill.
 * The commit click ends the countdown and sends uid, phone and the code field. Success returns to
 * the user center with CLEAR_TOP and status usercenter. From init until onDestroy an observer
 * watches messages and passes found codes to BandPhoneHandler.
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
import qs921.deepsea.usercenter.BandPhonePresenter;
import qs921.deepsea.usercenter.BandPhoneView;
import qs921.deepsea.util.DeviceInfo;
import qs921.deepsea.util.ResourceUtil;
import qs921.deepsea.util.Utils;

/**
 * Screen that sends a verification code to the entered phone and binds it; a received code is
 * filled in by BandPhoneSmsObserver and BandPhoneHandler.
 */
public class UserCenterBandPhoneActivity extends BaseActivity
        implements View.OnClickListener, BandPhoneView {
    private EditText phoneInputView;

    /**
     * Package-private so BandPhoneCountDownTimer and BandPhoneHandler can update them.
     */
    TextView getCodeView;
    TextView codeInputView;
    boolean autoFillCode;

    /**
     * Runs 60000 ms in 1000 ms ticks; one timer, created with the activity, serves every code
     * request on this screen.
     */
    private CountDownTimer countDownTimer = new BandPhoneCountDownTimer(this, 60000L, 1000L);
    private BandPhoneSmsObserver smsObserver;

    void setAutoFillCode(boolean autoFillCode) {
        this.autoFillCode = autoFillCode;
    }

    @Override
    protected final BasePresenter CreatePresenter() {
        return new BandPhonePresenter();
    }

    @Override
    protected final int getLayoutResId() {
        return ResourceUtil.getLayoutId(this, "nto_sh_user_bind_phone");
    }

    @Override
    protected final void init() {
        getRightButton().setVisibility(View.INVISIBLE);
        getTitleView().setText(getString(ResourceUtil.getStringId(this, "nto_sh_bind_phone")));
        baseSetContentView(null);
        phoneInputView = findViewById(ResourceUtil.getId(this, "et_band_phone_input"));
        getCodeView = findViewById(ResourceUtil.getId(this, "tv_band_get_code"));
        codeInputView = findViewById(ResourceUtil.getId(this, "et_band_code_input"));
        getCodeView.setOnClickListener(this);
        findViewById(ResourceUtil.getId(this, "usercenter_band_commit")).setOnClickListener(this);
        smsObserver = new BandPhoneSmsObserver(this, new BandPhoneHandler(this));
        getContentResolver().registerContentObserver(BandPhoneSmsObserver.SMS_URI, true, smsObserver);
    }

    private void showToast(String name) {
        ToastHelper.show(this, getString(ResourceUtil.getStringId(this, name)));
    }

    @Override
    public void receiveUserBandPhoneGetCode(int result, String msg) {
        // 0 starts the countdown, and -2 and -1 show their toasts; any other result,
        // REQUEST_FAILED included, shows nothing for a get-code reply.
        if (result == 0) {
            getCodeView.setEnabled(false);
            getCodeView.setText("60s");
            countDownTimer.start();
            // Turned on only after the server has accepted a get-code request.
            setAutoFillCode(true);
        } else if (result == -2) {
            showToast("nto_shsdk_find_pwd_param_error");
        } else if (result == -1) {
            showToast("nto_sh_your_send_code_error");
        }
    }

    @Override
    public void receiveUserBandPhone(int result, String msg) {
        if (result == 0) {
            showToast("nto_sh_band_phone_success");
            Bundle bundle = new Bundle();
            bundle.putString("status", "usercenter");
            // CLEAR_TOP brings back a user center already in the task and closes the screens above
            // it, instead of stacking another.
            Utils.startActivity(this, UserCenterActivity.class, bundle, Intent.FLAG_ACTIVITY_CLEAR_TOP);
        } else if (result == -2) {
            showToast("nto_shsdk_find_pwd_param_error");
        } else if (result == -1) {
            showToast("nto_sh_your_send_code_error");
        } else {
            showToast("nto_shsdk_request_time_out_tip");
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        // Read on every click, back included; an empty field is sent as it is and left to the
        // server.
        String phone = phoneInputView.getText().toString();
        if (id == ResourceUtil.getId(this, "ib_center_back")) {
            finish();
        } else if (id == ResourceUtil.getId(this, "tv_band_get_code")) {
            ((BandPhonePresenter) presenter).userBandPhoneGetCode(this, DeviceInfo.uid, phone);
        } else if (id == ResourceUtil.getId(this, "usercenter_band_commit")) {
            // Calls the timer's onFinish directly, then cancels it, so the countdown ends before
            // the bind request goes out.
            countDownTimer.onFinish();
            countDownTimer.cancel();
            ((BandPhonePresenter) presenter).userBandPhone(this, DeviceInfo.uid, phone,
                    codeInputView.getText().toString());
        }
    }

    @Override
    protected void onDestroy() {
        // Stopping the timer and the observer here keeps ticks and message queries from reaching a
        // closed screen's views.
        countDownTimer.cancel();
        getContentResolver().unregisterContentObserver(smsObserver);
        super.onDestroy();
    }
}
