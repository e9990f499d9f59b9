/*
 * Sends the two phone-binding requests: first one asks the server for a code, then one binds with
 * it. Each reply goes to the matching BandPhoneView method on the main thread.
 */
package qs921.deepsea.usercenter;

import qs921.deepsea.base.BasePresenter;

public final class BandPhonePresenter extends BasePresenter {

    public void userBandPhoneGetCode(BandPhoneView view, String uid, String phone) {
        request("/bind_phone_code", view::receiveUserBandPhoneGetCode, "uid", uid, "phone", phone);
    }

    public void userBandPhone(BandPhoneView view, String uid, String phone, String code) {
        request("/bind_phone", view::receiveUserBandPhone, "uid", uid, "phone", phone, "code", code);
    }
}
