/*
 * Typed getters and setters for a few user settings. Each one goes through the SpUtils instance
 * built from the application context, so a value written here is read back by the next get.
 */
package com.calvitia.mining.data;

public class UserCache {
    public static int getDensity() {
        // Returns 3 when no density has been stored.
        return SpUtils.getInstance(SpUtils.getContext()).getInt(AppConst.User.density, 3);
    }
    public static void setDensity(int density) {
        SpUtils.getInstance(SpUtils.getContext()).putInt(AppConst.User.density, density);
    }

    public static String getLang() {
        // Defaults to "zh" when unset; getCurrentLang in LangUtils maps this value to a locale.
        return SpUtils.getInstance(SpUtils.getContext()).getString(AppConst.User.LANG, "zh");
    }

    public static void setLang(String lang) {
        SpUtils.getInstance(SpUtils.getContext()).putString(AppConst.User.LANG, lang);
    }

    public static String getUpdateTime() {
        return SpUtils.getInstance(SpUtils.getContext()).getString(AppConst.User.updatetime, "");
    }

    public static void setUpdateTime(String updatetime) {
        SpUtils.getInstance(SpUtils.getContext()).putString(AppConst.User.updatetime, updatetime);
    }

    /**
     * Removes only the mac id key; language, density and update time are kept.
     */
    public static void clear() {
        SpUtils.getInstance(SpUtils.getContext()).remove(AppConst.User.macid);
    }
    public static void save(String macid,String updatetime,String udid,String density) {
       SpUtils.getInstance(SpUtils.getContext()).putString(AppConst.User.macid,macid);
    }

    public static void setMacId(String macId) {
        SpUtils.getInstance(SpUtils.getContext()).putString(AppConst.User.macid,macId);
    }

    public static String getMacId() {
        return SpUtils.getInstance(SpUtils.getContext()).getString(AppConst.User.macid,"");

    }
}
