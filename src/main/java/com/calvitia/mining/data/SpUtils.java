/*
 * Wraps one SharedPreferences file named share_data behind a single process-wide instance. Reads
 * go straight to the preferences. Each put writes through one shared editor and calls commit, so
 * the value is on disk when the call returns.
 */
package com.calvitia.mining.data;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.calvitia.mining.base.UtonApp;

import java.util.Map;

public class SpUtils {
    private static SpUtils mSpUtils = null;
    public static final String SP_NAME = "share_data";
    private SharedPreferences sp;
    private Context context;
    private SharedPreferences.Editor editor;

    @SuppressLint("WrongConstant")
    private SpUtils(Context context) {
        this.context = context;
        sp = this.context.getSharedPreferences(SP_NAME, Context.MODE_APPEND);
        editor = sp.edit();
    }

    public static Context getContext() {
        return UtonApp.getContext();
    }

    /**
     * Only the context given on the first call is kept; later arguments are ignored.
     */
    public static SpUtils getInstance(Context context) {
        if (mSpUtils == null) {
            synchronized (SpUtils.class) {
                if (mSpUtils == null) {
                    mSpUtils = new SpUtils(context);
                }
            }
        }
        return mSpUtils;
    }

    public Map<String, ?> getAll() {

        return sp.getAll();
    }

    /**
     * con is unboxed, so a null default throws NullPointerException; the same holds for
     * putBoolean's param.
     */
    public boolean getBoolean(String name, Boolean con) {

        return sp.getBoolean(name, con);
    }

    public int getInt(String name, int con) {

        return sp.getInt(name, con);
    }

    public String getString(String name, String con) {

        return sp.getString(name, con);
    }

    public void putBoolean(String name, Boolean param) {
        editor.putBoolean(name, param);
        editor.commit();

    }

    public void putInt(String name, int param) {
        editor.putInt(name, param);
        editor.commit();
    }

    /**
     * A null key is dropped silently instead of being stored.
     */
    public void putString(String name, String param) {
        if (name == null) {
            return;
        }
        editor.putString(name, param);
        editor.commit();
    }

    /**
     * Uses a fresh editor rather than the shared one, and commits only this removal.
     */
    public void remove(String name) {
        sp.edit().remove(name).commit();
    }

}
