/*
 * Receives the two unbind replies, code request first, on the main thread.
 */
package qs921.deepsea.usercenter;

public interface UnbandPhoneView {
    void receiveUserUnBandPhoneGetCode(int result, String msg);

    void receiveUserUnBandPhone(int result, String msg);
}
