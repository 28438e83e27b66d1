/*
 * Sends HTTP requests with OkHttp and hands the results back through RequestCallBack on the thread
 * that owns the static Handler. getJson issues a plain GET. postFromDate checks connectivity,
 * sorts the parameters by key and joins them as key=value pairs. It encodes that string with
 * Des3Util and URL-encodes it as para, and signs the plain joined string with MD5Util as parasign.
 * Each request builds a new client; failures go to onFailure, and any response body, whatever its
 * status code, goes to onResponse as a string.
 */
package com.calvitia.mining.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;

import com.calvitia.mining.base.UtonApp;
import com.calvitia.mining.utils.Des3Util;
import com.calvitia.mining.utils.MD5Util;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OkhttpUtils {
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static OkhttpUtils okHttpUtils = new OkhttpUtils();
    public OkHttpClient okHttpClient;
    /**
     * Seconds used for the read, write and connect timeouts in postFromDate.
     */
    private static long outTime = 60;   //超时时间
    /**
     * new Handler() binds to the Looper of the thread that first loads this class. That must be
     * the main thread or another Looper thread; otherwise class initialisation fails.
     */
    private static Handler handler = new Handler();

    private OkhttpUtils() {
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient();
        }
    }

    public static OkhttpUtils getInstance() {
        return okHttpUtils;
    }


    /**
     * GET with fixed 20-second timeouts and no connectivity check; only the resulting body string
     * is posted back to the handler.
     */
    public static void getJson(final String activityTag, String url, final RequestCallBack requestCallBack) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.readTimeout(20, TimeUnit.SECONDS);
        // 写超时。20s
        builder.writeTimeout(20, TimeUnit.SECONDS);
        // 连接超时。20s
        builder.connectTimeout(20, TimeUnit.SECONDS);
        //创建
        OkHttpClient okHttpClient = builder.build();
        Request.Builder requestBuilder = new Request.Builder();
        //请求路径
        requestBuilder.url(url);
        //创建请求
        Request mRequest = requestBuilder.build();
        Call mCall = okHttpClient.newCall(mRequest);
        //执行
        mCall.enqueue(new Callback() {

            @Override
            public void onFailure(final Call call, final IOException e) {
                //该方法会在子线程执行 执行失败
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        requestCallBack.onFailure(call, e);
                    }
                });

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read here, on OkHttp's worker thread, because string() blocks on
                // I/O.
                final String result = response.body().string();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Exceptions from the caller's handler are printed and swallowed rather
                        // than escaping the posted Runnable; onFailure has no such guard.
                        try {
                            requestCallBack.onResponse(result);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

        });
    }

    // 通过系统提供的管理类 判断当前是否有可用的网络
    public static boolean isWifiConnected(Context context) {

        // Checks whether any active network is connected, whatever its type; a null context skips
        // the check and reports true.
        if (context != null) {

            ConnectivityManager connectivityManager = (ConnectivityManager)
                    context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // 得到系统提供的链接管理器，用于对网络进行管理
            NetworkInfo info = connectivityManager.getActiveNetworkInfo();
            if (info == null || !info.isConnected()) {
                return false;
            }

        }
        return true;

    }

    //把map拼接成 key=value&key=value 形式
    public static String mapStr(Map<String, Object> map) {
        // Example: a sorted map {a=1, b=x} yields "a=1&b=x" once the trailing & is cut. A null or
        // empty map yields "". Each value must be non-null because toString is called on it, and
        // keys and values are not escaped.
        String mapStr = "";
        if (map != null) {
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                mapStr = mapStr + entry.getKey() + "=" + entry.getValue().toString() + "&";
            }
        }
        return mapStr.endsWith("&") ? mapStr.substring(0, mapStr.length() - 1) : mapStr;
    }

    //参数按key排序、加密并签名后以表单提交
    public static void postFromDate(final String activityTag, String url, Map<String, Object> map, final RequestCallBack requestCallBack) {

        // When offline, onFailure is still posted rather than called directly, and it gets null
        // for both the call and the exception, so callbacks must accept nulls.
        if (!isWifiConnected(UtonApp.getContext())) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    requestCallBack.onFailure(null, null);
                }
            });

            return;
        }

        //创建okHttpClient对象
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.readTimeout(outTime, TimeUnit.SECONDS);
        // 写超时
        builder.writeTimeout(outTime, TimeUnit.SECONDS);
        // 连接超时
        builder.connectTimeout(outTime, TimeUnit.SECONDS);
        // Installs the socket factory and hostname verifier from SSLSocketClient; the client in
        // getJson has no such settings.
        builder.sslSocketFactory(SSLSocketClient.getSSLSocketFactory());
        builder.hostnameVerifier(SSLSocketClient.getHostnameVerifier());

        OkHttpClient okHttpClient = builder.build();

        FormBody.Builder formBuilder = new FormBody.Builder();
        // Sorting first keeps the joined string, and so its signature, independent of the caller's
        // map order.
        String params = mapStr(sortMapByKey(map));
        String para = "";
        // If encoding throws, para stays empty, toURLEncoded returns "", and the request is still
        // sent with an empty para.
        try {
            para = Des3Util.encode(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
        para = toURLEncoded(para);
        // The signature is taken over the plain joined string, not over the encoded para.
        String parasign = MD5Util.md5(params);
        formBuilder.add("para", para);
        formBuilder.add("parasign", parasign);
        FormBody body = formBuilder.build();
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(url).post(body);
        Request mRequest = requestBuilder.build();
        Call call = okHttpClient.newCall(mRequest);
        //执行
        call.enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                //该方法会在子线程执行 执行失败
                e.printStackTrace();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        requestCallBack.onFailure(call, e);
                    }
                });


            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                //该方法会在子线程执行
                final String result = response.body().string();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            requestCallBack.onResponse(result);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });


    }

    //按key排序
    public static Map<String, Object> sortMapByKey(Map<String, Object> map) {
        // Returns null for null or empty input, which mapStr turns into an empty string.
        if (map == null || map.isEmpty()) {
            return null;
        }

        // A TreeMap with the key comparator orders entries ascending; for example, keys "b", "a",
        // "A" come out as "A", "a", "b".
        Map<String, Object> sortMap = new TreeMap<String, Object>(new MapKeyComparator());
        sortMap.putAll(map);

        return sortMap;
    }

    //URL编码
    public static String toURLEncoded(String paramString) {
        // Null and empty input both give ""; any exception during encoding also gives "".
        if (paramString == null || paramString.equals(""))
            return "";

        try {
            String str = new String(paramString.getBytes(),
                    "UTF-8");
            // URLEncoder turns spaces into + and other reserved bytes into %XX escapes.
            str = URLEncoder.encode(str, "UTF-8");

            return str;
        } catch (Exception localException) {
        }
        return "";
    }

    /**
     * Both methods run on the Handler's thread; onResponse receives the raw body even for error
     * status codes.
     */
    public interface RequestCallBack {
         void onFailure(Call call, IOException e);
         void onResponse(String response);
    }
}
