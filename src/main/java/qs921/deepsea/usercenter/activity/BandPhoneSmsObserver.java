/*
 * On any content change under SMS_URI it re-queries the inbox newest first and reads only the top
 * body. It looks for a standalone run of 4 to 6 digits. The handler is both the thread onChange is
 * delivered on and the receiver of the found code.
 */
package qs921.deepsea.usercenter.activity;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Watches the phone's messages and sends the code in the newest inbox message to the handler as
 * message 10000.
 */
final class BandPhoneSmsObserver extends ContentObserver {
    static final Uri SMS_URI = Uri.parse("content://sms/");
    /**
     * Lookarounds reject digits inside longer numbers: "code 123456" matches 123456, while
     * "1234567" matches nothing.
     */
    private static final Pattern CODE = Pattern.compile("(?<!\\d)\\d{4,6}(?!\\d)");
    private Context context;
    private Handler handler;

    BandPhoneSmsObserver(Context context, Handler handler) {
        super(handler);
        this.context = context;
        this.handler = handler;
    }

    @Override
    public final void onChange(boolean selfChange) {
        Cursor cursor = context.getContentResolver().query(Uri.withAppendedPath(SMS_URI, "inbox"),
                new String[]{"body"}, null, null, "date desc");
        if (cursor == null) {
            return;
        }
        try {
            if (cursor.moveToFirst()) {
                // String.valueOf turns a null body into the text null, which has no digits, so no
                // message is sent.
                Matcher matcher = CODE.matcher(String.valueOf(cursor.getString(0)));
                if (matcher.find()) {
                    handler.obtainMessage(10000, matcher.group()).sendToTarget();
                }
            }
        } finally {
            cursor.close();
        }
    }
}
