/*
 * Static helpers with no shared state. startActivity builds an explicit intent, and
 * getParamCnfValuebyKey scans an asset file line by line. The device getters read telephony,
 * Wi-Fi, build and package data, turning a SecurityException or an unknown package into null.
 */
package qs921.deepsea.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Activity start, asset settings and device reads; a read that Android refuses gives null.
 */
public final class Utils {

    public static void startActivity(Context context, Class<?> cls, Bundle bundle, int flags) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Flags are added after the extras; passing 0 leaves the intent's flags unchanged.
        intent.addFlags(flags);
        context.startActivity(intent);
    }

    /** Reads fileName from the assets as KEY=VALUE lines; null when the file or the key is absent. */
    public static String getParamCnfValuebyKey(Context context, String fileName, String key) {
        // try-with-resources closes the asset stream on every exit, the early return included.
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(context.getAssets().open(fileName), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                int split = line.indexOf('=');
                // split > 0 skips lines with no '=' or an empty key. Both sides are trimmed, so "
                // NTO_SHOW_LOGO = 0 " gives 0, and the first matching line wins over later
                // duplicates.
                if (split > 0 && line.substring(0, split).trim().equals(key)) {
                    return line.substring(split + 1).trim();
                }
            }
        } catch (IOException e) {
            // A missing asset or read error is treated like an absent key.
            return null;
        }
        return null;
    }

    private static TelephonyManager telephony(Context context) {
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    public static String getImei(Context context) {
        try {
            // Without the phone-state permission Android throws SecurityException, which becomes
            // null here; the two getters below work the same way.
            return telephony(context).getDeviceId();
        } catch (SecurityException e) {
            return null;
        }
    }

    public static String getImsi(Context context) {
        try {
            return telephony(context).getSubscriberId();
        } catch (SecurityException e) {
            return null;
        }
    }

    public static String getIccid(Context context) {
        try {
            return telephony(context).getSimSerialNumber();
        } catch (SecurityException e) {
            return null;
        }
    }

    public static String getLocalMacAddress(Context context) {
        try {
            // Looked up on the application context rather than the given one.
            WifiManager wifi = (WifiManager) context.getApplicationContext()
                    .getSystemService(Context.WIFI_SERVICE);
            return wifi.getConnectionInfo().getMacAddress();
        } catch (SecurityException e) {
            return null;
        }
    }

    public static String getDeviceVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getVersionName(Context context) {
        try {
            // Flags 0 asks for no extra package data; only versionName is read.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
