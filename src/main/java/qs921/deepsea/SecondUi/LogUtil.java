/*
 * Writes debug messages to the Android log under the tag deepsea.
 */
package qs921.deepsea.SecondUi;

import android.util.Log;

public final class LogUtil {

    public static void d(String msg) {
        Log.d("deepsea", msg);
    }
}
