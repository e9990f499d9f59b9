/*
 * Receives the email-unbind reply as code and message on the main thread.
 */
package qs921.deepsea.usercenter;

public interface UnbandEmailView {
    void receiveUserUnBandEmail(int result, String msg);
}
