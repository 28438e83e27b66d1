/*
 * Preference keys used by UserCache; changing a value loses data saved under the old key.
 */
package com.calvitia.mining.data;

public class AppConst {
    public static final class User {
        public static final String macid = "macid";
        public static final String LANG = "langauge";
        public static final String density = "density";
        public static final String updatetime = "updatetime";
    }
}
