/*
 * Process-wide static store of SDK settings and device details, filled by initSetting from two
 * config files and device queries and read directly by other classes, such as the colored widgets
 * that take their preset colors from here. The fields have no synchronization or accessors. Most
 * start as null, false or 0 until something assigns them, so a reader that runs before initSetting
 * sees those defaults.
 */
package qs921.deepsea.util;

import android.content.Context;

import qs921.deepsea.SecondUi.LogUtil;

public final class DeviceInfo {

    public static String channelId;
    public static String imei;
    public static String deviceModel;
    public static String accountNumber;
    public static String sdkVersion;
    public static String version;
    public static String gameId;
    public static String packageCode;
    public static String appTag;
    public static String appName;
    public static String appSecret;
    public static String appKey;
    public static String serverUrl;
    public static String loginUrl;
    public static String phoneNumber;
    public static String email;
    public static String extraE;
    public static String uid;
    public static boolean debugMode = false;
    public static String platformName = "Android";
    public static String sdkVersionDefault = "1.6.2";
    public static int loginState = 0;
    private static String macAddress;
    private static String imsi;
    private static String iccid;
    public static boolean soundEnabled = false;
    public static boolean vibrateEnabled = false;
    public static boolean showLogo = false;
    public static boolean updateChecked = false;
    public static boolean payReady = false;
    public static boolean floatShown = false;
    public static boolean exitShown = false;
    public static boolean logEnabled = false;
    public static int screenOrientation = 0;
    /**
     * TrapezoidView passes colorRed to Color.parseColor, so these presets must stay in a form that
     * method accepts, such as #RRGGBB.
     */
    public static String colorRed = "#e60012";
    public static String colorOrange = "#FFA800";
    public static int loginType = 1;

    /**
     * Needs a valid Context and must run before the game, channel or device fields are read. The
     * ids come from 921sdk.cnf, the package code from param.cnf, and the rest from device queries.
     */
    public static void initSetting(Context context) {
        gameId = Utils.getParamCnfValuebyKey(context, "921sdk.cnf", "NTO_GAME_ID");
        channelId = Utils.getParamCnfValuebyKey(context, "921sdk.cnf", "NTO_CHANNEL_ID");
        packageCode = Utils.getParamCnfValuebyKey(context, "param.cnf", "PACKAGE_CODE");
        imei = Utils.getImei(context);
        macAddress = Utils.getLocalMacAddress(context);
        version = Utils.getDeviceVersion();
        deviceModel = Utils.getDeviceModel();
        imsi = Utils.getImsi(context);
        iccid = Utils.getIccid(context);
        Utils.getVersionName(context);
        // macAddress, imsi and iccid are private, so this log line is the only place their values
        // reach outside this class.
        LogUtil.d("imei:" + imei + "mac:" + macAddress + "imsi:" + imsi + "iccid:" + iccid + "model:" + deviceModel);
    }

}
