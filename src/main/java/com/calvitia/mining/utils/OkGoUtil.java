/*
 * Posts a form through OkhttpUtils, tagged with the calling activity's simple class name, and
 * hands the outcome to a MainPageListener. When showLoading is true, an untitled progress dialog
 * opens before the request and is dismissed in either callback before the listener runs.
 */
package com.calvitia.mining.utils;

import android.app.Activity;
import android.app.ProgressDialog;

import com.calvitia.mining.listener.MainPageListener;
import com.calvitia.mining.net.OkhttpUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class OkGoUtil {
    //加密签名后提交, showLoading 时请求期间显示加载框
    public static void doTokenPost(Activity activity, String url, Map<String, String> map, boolean showLoading,
                                   final MainPageListener listener) {
        final ProgressDialog loading = showLoading ? ProgressDialog.show(activity, "", "") : null;
        // A new HashMap<String, Object> carries the entries, since in Java generics a Map<String,
        // String> is not a Map<String, Object>.
        OkhttpUtils.postFromDate(activity.getClass().getSimpleName(), url, new HashMap<String, Object>(map),
                new OkhttpUtils.RequestCallBack() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        if (loading != null) {
                            loading.dismiss();
                        }
                        // A null exception gives an empty string; an exception with no message
                        // still passes null.
                        listener.error(e == null ? "" : e.getMessage());
                    }

                    @Override
                    public void onResponse(String response) {
                        if (loading != null) {
                            loading.dismiss();
                        }
                        listener.success(response);
                    }
                });
    }
}
