/*
 * Stand-in for the SDK's account server, which is not to be had here: JDK only, on 127.0.0.1,
 * accounts in memory. java stubs/AccountServer.java PORT UID:PHONE:EMAIL ... (empty: none bound).
 * Each endpoint takes a form POST and answers {"code": int, "msg": string}:
 *   /unbind_phone_code  uid               sends a code to the account's phone
 *   /unbind_phone       uid, code         clears the account's phone
 *   /unbind_email       uid               clears the account's email
 *   /bind_phone_code    uid, phone        sends a code to that phone
 *   /bind_phone         uid, phone, code  sets the account's phone, replacing any
 * A code is 6 random digits, printed as "SMS to PHONE: CODE" on a line of its own in place of the
 * text message. Codes: 0 done; -2 an empty or missing field, or an unknown account; -11 no phone
 * bound (unbind phone), or no email bound (unbind email); -1 a wrong code, or none requested;
 * -404 no such endpoint.
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public final class AccountServer {
    /** uid to {phone, email}; "" is none. */
    private final Map<String, String[]> accounts = new HashMap<>();
    /** uid to "phone:code" of the last code sent. */
    private final Map<String, String> codes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final PrintStream sms;
    private final HttpServer server;

    public AccountServer(int port, PrintStream sms, String... accounts) throws IOException {
        for (String account : accounts) {
            String[] parts = account.split(":", -1);
            this.accounts.put(parts[0], new String[]{parts[1], parts[2]});
        }
        this.sms = sms;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            String[] nameValue = pair.split("=", 2);
            if (nameValue.length == 2) {
                form.put(nameValue[0], URLDecoder.decode(nameValue[1], StandardCharsets.UTF_8));
            }
        }
        int code = answer(exchange.getRequestURI().getPath(), form);
        byte[] reply = ("{\"code\":" + code + ",\"msg\":\"" + (code == 0 ? "ok" : "refused") + "\"}")
                .getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }

    private synchronized int answer(String path, Map<String, String> form) {
        String uid = form.get("uid");
        String phone = form.getOrDefault("phone", "");
        String code = form.getOrDefault("code", "");
        String[] account = accounts.get(uid);
        if (account == null || path.startsWith("/bind") && phone.isEmpty()
                || path.matches("/(un)?bind_phone") && code.isEmpty()) {
            return -2;
        }
        switch (path) {
            case "/unbind_email":
                if (account[1].isEmpty()) {
                    return -11;
                }
                account[1] = "";
                return 0;
            case "/bind_phone_code":
                return send(uid, phone);
            case "/unbind_phone_code":
                return account[0].isEmpty() ? -11 : send(uid, account[0]);
            case "/bind_phone":
                return check(uid, phone, code, account, phone);
            case "/unbind_phone":
                return account[0].isEmpty() ? -11 : check(uid, account[0], code, account, "");
            default:
                return -404;
        }
    }

    /** Sets the account's phone to newPhone when code is the one last sent to phone. */
    private int check(String uid, String phone, String code, String[] account, String newPhone) {
        if (!(phone + ":" + code).equals(codes.get(uid))) {
            return -1;
        }
        codes.remove(uid);
        account[0] = newPhone;
        return 0;
    }

    private int send(String uid, String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(uid, phone + ":" + code);
        sms.println("SMS to " + phone + ": " + code);
        return 0;
    }

    public static void main(String[] args) throws IOException {
        AccountServer server = new AccountServer(Integer.parseInt(args[0]), System.out,
                Arrays.copyOfRange(args, 1, args.length));
        System.out.println("AccountServer on 127.0.0.1:" + server.port());
    }
}
