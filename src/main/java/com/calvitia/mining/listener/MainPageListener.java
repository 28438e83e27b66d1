/*
 * Callback pair that reports either success or error with a message string.
 */
package com.calvitia.mining.listener;

public interface MainPageListener {
    void success(String msg);
    void error(String msg);
}
