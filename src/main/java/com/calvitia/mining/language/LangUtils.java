/*
 * Applies the language saved in UserCache to a context's resources, for use when wrapping a base
 * context. On API 24 and above it returns a new context built from an updated configuration. Below
 * that it changes the existing Resources in place and returns the same context.
 */
package com.calvitia.mining.language;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.support.annotation.RequiresApi;

import com.calvitia.mining.data.UserCache;

import java.util.Locale;

/**
 * 切换语言工具类
 */
public class LangUtils {
    public static Context getAttachBaseContext(Context context) {
        // Callers must use the returned context, because on newer APIs the original one keeps its
        // old locale.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return updateResources(context);
        } else {
            changeResLanguage(context);
            return context;
        }
    }

    /**
     * 直接更新当前Resources的语言配置
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    private static void changeResLanguage(Context context) {
        Resources resources = context.getResources();
        Configuration conf = resources.getConfiguration();
        Locale localeLang = getCurrentLang();
        conf.setLocale(localeLang);
        resources.updateConfiguration(conf, resources.getDisplayMetrics());
    }

    @TargetApi(Build.VERSION_CODES.N)
    private static Context updateResources(Context context) {
        Resources resources = context.getResources();
        Locale locale = getCurrentLang();
        Configuration config = resources.getConfiguration();
        config.setLocale(locale);
        return context.createConfigurationContext(config);
    }

    private static Locale getCurrentLang(){

        Locale locale = null;
        // Any stored value other than "en" or "zh" falls through to Traditional Chinese, for
        // example "tw" or an empty string.
        if (UserCache.getLang().equals("en")) {
            locale = Locale.ENGLISH;
        } else if (UserCache.getLang().equals("zh")) {
            locale = Locale.SIMPLIFIED_CHINESE;
        } else {
            locale = Locale.TRADITIONAL_CHINESE;
        }
        return locale;
    }

}
