/*
 * Holds a reply of only err_msg and errno, kept as strings that start null; no result part.
 */
package com.calvitia.mining.bean;

public class WithDrawBean {

    private String err_msg;
    private String errno;

    public String getErr_msg() {
        return err_msg;
    }

    public String getErrno() {
        return errno;
    }

    public void setErr_msg(String err_msg) {
        this.err_msg = err_msg;
    }

    public void setErrno(String errno) {
        this.errno = errno;
    }
}
