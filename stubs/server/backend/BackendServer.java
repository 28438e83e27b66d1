// Stand-in for the app's backend server, which can't be had here: JDK only, on a loopback port.
// It decrypts `para` with Des3Util's key, checks `parasign`, keeps a wallet per mac (its history,
// whose sum is the balance) seeded from a text file, and answers the pay-history pages and the
// withdrawals as the app's beans read them. Run: java stubs/server/backend/BackendServer.java PORT SEED
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class BackendServer {
    private static final String KEY = "calvitiaminingwallet2018";
    private static final String IV = "01234567";
    private static final int PAGE = 20;

    /** mac -> history, oldest first; an entry is {amount, createTime, txno, type}. */
    private final Map<String, List<String[]>> wallets = new HashMap<>();
    private final HttpServer http;

    /** Seed lines: mac,amount,createTime,txno,type (oldest first; '#' starts a comment). */
    public BackendServer(int port, Path seed) throws IOException {
        for (String line : Files.readAllLines(seed, StandardCharsets.UTF_8)) {
            if (!line.isBlank() && !line.startsWith("#")) {
                String[] f = line.split(",");
                wallet(f[0]).add(new String[]{f[1], f[2], f[3], f[4]});
            }
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/upppayhistory", exchange -> answer(exchange, this::payHistory));
        http.createContext("/uppwithdraw", exchange -> answer(exchange, this::withdraw));
        http.start();
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = new BackendServer(Integer.parseInt(args[0]), Paths.get(args[1]));
        System.out.println("backend listening on http://127.0.0.1:" + server.port());
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public synchronized BigDecimal balance(String mac) {
        BigDecimal sum = BigDecimal.ZERO;
        for (String[] entry : wallet(mac)) {
            sum = sum.add(new BigDecimal(entry[0]));
        }
        return sum;
    }

    private List<String[]> wallet(String mac) {
        return wallets.computeIfAbsent(mac, k -> new ArrayList<>());
    }

    /** The index-th page of 20, newest first, with the balance. */
    private String payHistory(Map<String, String> params) {
        List<String[]> history = wallet(params.get("mac"));
        int newest = history.size() - 1 - Integer.parseInt(params.get("index")) * PAGE;
        StringBuilder page = new StringBuilder();
        for (int i = newest; i >= 0 && i > newest - PAGE; i--) {
            String[] e = history.get(i);
            page.append(page.length() == 0 ? "" : ",").append(String.format(
                    "{\"amount\":\"%s\",\"createTime\":\"%s\",\"txno\":\"%s\",\"type\":\"%s\"}", e[0], e[1], e[2], e[3]));
        }
        return "{\"errno\":\"0\",\"err_msg\":\"\",\"result\":{\"amount\":\"" + balance(params.get("mac"))
                + "\",\"WalletHistory\":[" + page + "]}}";
    }

    /** Deducts an amount above 0 and up to the balance, and records it in the history. */
    private String withdraw(Map<String, String> params) {
        BigDecimal amount = new BigDecimal(params.get("amount"));
        String mac = params.get("mac");
        if (amount.signum() <= 0 || amount.compareTo(balance(mac)) > 0) {
            return error("1", "not enough balance");
        }
        List<String[]> history = wallet(mac);
        history.add(new String[]{amount.negate().toPlainString(),
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()), "W" + history.size(), "withdraw"});
        return error("0", "");
    }

    private static String error(String errno, String msg) {
        return "{\"errno\":\"" + errno + "\",\"err_msg\":\"" + msg + "\"}";
    }

    /** Reads the form para/parasign, decrypts and checks it, and sends the call's JSON. */
    private synchronized void answer(HttpExchange exchange, Function<Map<String, String>, String> call) throws IOException {
        String json;
        try {
            Map<String, String> form = split(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), true);
            String plain = decrypt(URLDecoder.decode(form.get("para"), "UTF-8"));
            json = md5(plain).equals(form.get("parasign")) ? call.apply(split(plain, false)) : error("2", "bad sign");
        } catch (Exception e) {
            json = error("3", "bad request");
        }
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> split(String text, boolean urlEncoded) throws IOException {
        Map<String, String> map = new HashMap<>();
        for (String pair : text.split("&")) {
            String[] kv = pair.split("=", 2);
            map.put(kv[0], urlEncoded ? URLDecoder.decode(kv[1], "UTF-8") : kv[1]);
        }
        return map;
    }

    private static String decrypt(String base64) throws Exception {
        Cipher cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("DESede").generateSecret(
                new DESedeKeySpec(KEY.getBytes(StandardCharsets.UTF_8))), new IvParameterSpec(IV.getBytes(StandardCharsets.UTF_8)));
        return new String(cipher.doFinal(Base64.getDecoder().decode(base64)), StandardCharsets.UTF_8);
    }

    private static String md5(String text) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }
}
