/*
 * Puts the code text from what-10000 messages into the bind-phone screen's code input.
 */
package qs921.deepsea.usercenter.activity;

import android.os.Handler;
import android.os.Message;

final class BandPhoneHandler extends Handler {
	private UserCenterBandPhoneActivity activity;
	
	BandPhoneHandler(UserCenterBandPhoneActivity activity) {
		this.activity = activity;
	}

	@Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
        case 10000:
            // put the received code text into the input view
            if (this.activity.autoFillCode) {
                activity.codeInputView.setText(msg.obj.toString());
                // Clearing the flag lets only the first such message fill the field, until
                // autoFillCode is set again.
                activity.setAutoFillCode(false);
            }
            break;
        }
    }
	
}
