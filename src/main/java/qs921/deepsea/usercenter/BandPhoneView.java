/*
 * Receives binding replies: the server code or REQUEST_FAILED, plus msg.
 */
package qs921.deepsea.usercenter;

public interface BandPhoneView {
    void receiveUserBandPhoneGetCode(int result, String msg);

    void receiveUserBandPhone(int result, String msg);
}
