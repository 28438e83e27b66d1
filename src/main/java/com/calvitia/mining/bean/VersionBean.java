/*
 * Holds a reply whose result carries code, url, state and type strings. All fields start null and
 * nothing is validated. A caller comparing versions or opening the url must check for null and
 * parse code itself.
 */
package com.calvitia.mining.bean;

public class VersionBean {

    private String err_msg;
    private String errno;
    private ResultBean result;

    public String getErr_msg() {
        return err_msg;
    }

    public String getErrno() {
        return errno;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setErr_msg(String err_msg) {
        this.err_msg = err_msg;
    }

    public void setErrno(String errno) {
        this.errno = errno;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * Kept as a String, so compare it as a number only after parsing; string order puts "10"
         * before "9".
         */
        private String code;
        private String url;
        private String state;
        private String type;

        public String getCode() {
            return code;
        }

        public String getUrl() {
            return url;
        }

        public String getState() {
            return state;
        }

        public String getType() {
            return type;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setState(String state) {
            this.state = state;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
