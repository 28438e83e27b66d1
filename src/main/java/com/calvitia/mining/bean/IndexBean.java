/*
 * Holds one reply made of an error message, an error code and a result. The result carries total
 * pay, today's pay, a pad name, a pay history list and a pay list. Every value, amounts and times
 * included, is kept as a String, so callers parse numbers themselves. Nothing here sets a default,
 * so any field can be null.
 */
package com.calvitia.mining.bean;

import java.util.List;

public class IndexBean {

    private String err_msg;
    private String errno;
    /**
     * Null until setResult is called, so check it before reading any nested value.
     */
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

        private String totalPay;
        private String todayPay;
        private String padname;
        /**
         * Either list may be null or empty because nothing here creates them, so check before
         * iterating.
         */
        private List<PayHistoryBean> payHistory;
        private List<PayBean> pay;

        public String getTotalPay() {
            return totalPay;
        }

        public String getTodayPay() {
            return todayPay;
        }

        public String getPadname() {
            return padname;
        }

        public List<PayHistoryBean> getPayHistory() {
            return payHistory;
        }

        public List<PayBean> getPay() {
            return pay;
        }

        public void setTotalPay(String totalPay) {
            this.totalPay = totalPay;
        }

        public void setTodayPay(String todayPay) {
            this.todayPay = todayPay;
        }

        public void setPadname(String padname) {
            this.padname = padname;
        }

        public void setPayHistory(List<PayHistoryBean> payHistory) {
            this.payHistory = payHistory;
        }

        public void setPay(List<PayBean> pay) {
            this.pay = pay;
        }

        /**
         * One history entry holding a creation time, an amount and a symbol, all as unparsed
         * strings.
         */
        public static class PayHistoryBean {

            private String createTime;
            private String amount;
            private String symbol;

            public String getCreateTime() {
                return createTime;
            }

            public String getAmount() {
                return amount;
            }

            public String getSymbol() {
                return symbol;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public void setSymbol(String symbol) {
                this.symbol = symbol;
            }
        }

        /**
         * Holds a single amount; a list of these sits beside the history list in the result.
         */
        public static class PayBean {

            private String amount;

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }
        }
    }
}
