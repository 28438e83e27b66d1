/*
 * Returns the MAC address cached in UserCache, asking WifiManager for it and caching the answer
 * only while the cached value is an empty string.
 */
package com.calvitia.mining.utils;

import android.content.Context;
import android.net.wifi.WifiManager;

import com.calvitia.mining.data.UserCache;

public class MacUtil {
    //本机 mac, 首次取后存入 UserCache
    public static String getMac(Context context) {
        String mac = UserCache.getMacId();
        if (mac.equals("")) {
            WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            mac = wifi.getConnectionInfo().getMacAddress();
            UserCache.setMacId(mac);
        }
        return mac;
    }
}
