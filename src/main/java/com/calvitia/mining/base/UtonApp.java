/*
 * Keeps the application Context in a static field, which getContext returns as null until onCreate
 * has run, together with the list of open activities that BaseActivity maintains.
 */
package com.calvitia.mining.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class UtonApp extends Application {
    private static Context context;
    //打开着的页面, 由 BaseActivity 登记
    static final List<Activity> activities = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    //关闭所有打开着的页面
    public static void finishAll() {
        // Loops over a copy so the list can change meanwhile; activities already finishing are
        // skipped.
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
