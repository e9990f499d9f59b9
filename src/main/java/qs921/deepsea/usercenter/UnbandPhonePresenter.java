/*
 * Mirrors the binding flow for removal: one request asks for a code, and a second unbinds with uid
 * and code. Neither request sends a phone number.
 */
package qs921.deepsea.usercenter;

import qs921.deepsea.base.BasePresenter;

public final class UnbandPhonePresenter extends BasePresenter {

    public void userUnBandPhoneGetCode(UnbandPhoneView view, String uid) {
        request("/unbind_phone_code", view::receiveUserUnBandPhoneGetCode, "uid", uid);
    }

    public void userUnBandPhone(UnbandPhoneView view, String uid, String code) {
        request("/unbind_phone", view::receiveUserUnBandPhone, "uid", uid, "code", code);
    }
}
