/*
 * Requests removal of account uid's email; the reply reaches receiveUserUnBandEmail.
 */
package qs921.deepsea.usercenter;

import qs921.deepsea.base.BasePresenter;

public final class UnbandEmailPresenter extends BasePresenter {

    public void userUnBandEmail(UnbandEmailView view, String uid) {
        request("/unbind_email", view::receiveUserUnBandEmail, "uid", uid);
    }
}
