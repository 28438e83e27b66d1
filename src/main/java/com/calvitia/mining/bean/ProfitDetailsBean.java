/*
 * Holds one reply whose result carries an amount and a list of wallet history entries. Each entry
 * has an amount, a creation time, a txno and a type. All values are Strings and all fields start
 * null, so parsing and null checks fall to the caller. As in the other reply holders, the top
 * level also keeps err_msg and errno.
 */
package com.calvitia.mining.bean;

import java.util.List;

public class ProfitDetailsBean {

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

        private String amount;
        /**
         * Null until set, so callers iterating it must check for null first.
         */
        private List<WalletHistoryBean> WalletHistory;

        public String getAmount() {
            return amount;
        }

        public List<WalletHistoryBean> getWalletHistory() {
            return WalletHistory;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setWalletHistory(List<WalletHistoryBean> WalletHistory) {
            this.WalletHistory = WalletHistory;
        }

        /**
         * One wallet entry; type is a free string, and no set of allowed values is checked here.
         */
        public static class WalletHistoryBean {
            private String amount;
            private String createTime;
            private String txno;
            private String type;

            public String getAmount() {
                return amount;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getTxno() {
                return txno;
            }

            public String getType() {
                return type;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setTxno(String txno) {
                this.txno = txno;
            }

            public void setType(String type) {
                this.type = type;
            }
        }
    }
}
