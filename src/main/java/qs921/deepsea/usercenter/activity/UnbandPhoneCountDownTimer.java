/*
 * Drives the unbind-phone screen's get-code button while the resend wait runs. Ticks show the
 * whole seconds left after the wait label, and the finish re-enables the button with the get-code
 * label. When the activity's getCodeView is null, the update is skipped; any exception is printed
 * and swallowed.
 */
package qs921.deepsea.usercenter.activity;

import android.os.CountDownTimer;

import qs921.deepsea.util.ResourceUtil;

final class UnbandPhoneCountDownTimer extends CountDownTimer {
	private UserCenterUnbandPhoneActivity activity;
	
	UnbandPhoneCountDownTimer(UserCenterUnbandPhoneActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
		this.activity = activity;
    }
    
    @Override
    public final void onTick(long millisUntilFinished) {
    	try {
    		if (this.activity.getCodeView != null) {
        		this.activity.getCodeView.setText(this.activity.getString(ResourceUtil.getStringId(
        				this.activity, "nto_sh_get_code_time")) + millisUntilFinished / 1000 + "s");
        	}
		} catch (Exception e) {
			e.printStackTrace();
		}
    }

    @Override
    public final void onFinish() {
    	try {
    		if (this.activity.getCodeView != null) {
        		this.activity.getCodeView.setEnabled(true);
        		this.activity.getCodeView.setText(ResourceUtil.getStringId(this.activity, "nto_sh_get_code"));
        	}
		} catch (Exception e) {
			e.printStackTrace();
		}
    }
    
}
