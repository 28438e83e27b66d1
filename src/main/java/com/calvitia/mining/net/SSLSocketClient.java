/*
 * Hands out HttpsURLConnection's current default SSL socket factory and hostname verifier, so a
 * client set up with them uses the same TLS settings as HttpsURLConnection.
 */
package com.calvitia.mining.net;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

public class SSLSocketClient {
    public static SSLSocketFactory getSSLSocketFactory() {
        return HttpsURLConnection.getDefaultSSLSocketFactory();
    }

    public static HostnameVerifier getHostnameVerifier() {
        return HttpsURLConnection.getDefaultHostnameVerifier();
    }
}
