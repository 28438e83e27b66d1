/*
 * Holds the server base address and builds the pay history and withdraw URLs from it.
 */
package com.calvitia.mining.base;

public class Ini {
    //后台地址: 本机上的后台替身 (stubs/server)
    public static final String SERVER = "http://127.0.0.1:8080";
    public static String upppayhistory = SERVER + "/upppayhistory";
    public static String uppWithDraw = SERVER + "/uppwithdraw";
}
