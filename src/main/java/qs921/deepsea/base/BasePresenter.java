/*
 * Subclasses call request with a path and a listener. A new thread builds the urlencoded body,
 * POSTs it, parses the reply as JSON and posts the listener call to the main looper. Any
 * IOException or JSONException becomes REQUEST_FAILED, with the exception text as msg. Each call
 * gets its own thread and connection. DeviceInfo.serverUrl is read when that thread runs, not when
 * request is called.
 */
package qs921.deepsea.base;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import qs921.deepsea.util.DeviceInfo;

/**
 * The request that all presenters share: form fields POSTed to DeviceInfo.serverUrl plus a path on
 * a background thread, the JSON reply's code and msg handed back on the main thread.
 */
public class BasePresenter {
    /** Handed back when the request fails (no server, a bad reply); no screen names it. */
    public static final int REQUEST_FAILED = -100;

    protected interface ResultListener {
        void onResult(int code, String msg);
    }

    /** fields are name, value pairs. */
    protected final void request(String path, ResultListener listener, String... fields) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                JSONObject reply = new JSONObject(post(DeviceInfo.serverUrl + path, fields));
                // getInt throws JSONException when code is absent or not a number, so such a reply
                // comes back as REQUEST_FAILED; optString gives an empty msg when msg is absent.
                int code = reply.getInt("code");
                String msg = reply.optString("msg");
                mainHandler.post(() -> listener.onResult(code, msg));
            } catch (IOException | JSONException e) {
                mainHandler.post(() -> listener.onResult(REQUEST_FAILED, e.toString()));
            }
        }).start();
    }

    private static String post(String url, String... fields) throws IOException {
        StringBuilder body = new StringBuilder();
        // Walks name, value pairs; an odd trailing name is dropped, so fields a, 1, b give a=1.
        // Names are not encoded, and null values become empty.
        for (int i = 0; i + 1 < fields.length; i += 2) {
            String value = fields[i + 1] == null ? "" : fields[i + 1];
            body.append(i == 0 ? "" : "&").append(fields[i]).append('=').append(URLEncoder.encode(value, "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            // Connecting and reading each fail after 10 s, and the IOException then ends as
            // REQUEST_FAILED.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes("UTF-8"));
            }
            StringBuilder reply = new StringBuilder();
            try (BufferedReader reader = new BufferedReader(
                    new InputStreamReader(connection.getInputStream(), "UTF-8"))) {
                for (String line; (line = reader.readLine()) != null; ) {
                    reply.append(line);
                }
            }
            return reply.toString();
        } finally {
            // Runs on success and on every exception, after the reader and writer have closed.
            connection.disconnect();
        }
    }
}
