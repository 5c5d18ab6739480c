/*
 * Holds the profile response as Gson builds it: a status code, a message and one DataBean with the
 * profile fields. Among the profile fields only accountNumber has a setter; the rest are filled
 * from JSON and read through getters. toString prints everything for logging.
 */
package com.bradarel.pangao.modules.me.activity.been;

/**
 * The user's profile from finUser.do, read by Gson. sex is "1" male or "2" female; birthday is
 * epoch milliseconds.
 */
public class UserBeen {

    /**
     * Read only by toString; there is no getter.
     */
    private String statusCode;
    private String msg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "UserBeen{" +
                "statusCode='" + statusCode + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    public static class DataBean {
        private String accountNumber;
        private String nickname;
        private String headPortrait;
        /**
         * Compare with "1".equals(sex) so that a null from a missing key does not throw.
         */
        private String sex;
        /**
         * Height and weight stay strings as sent, so any number parsing is up to the caller.
         */
        private String height;
        private String weight;
        private String userArea;
        /**
         * A long so that epoch milliseconds fit; a missing key leaves 0, which reads as the epoch
         * itself, not as a missing value.
         */
        private long birthday;

        public String getAccountNumber() {
            return accountNumber;
        }

        public void setAccountNumber(String accountNumber) {
            this.accountNumber = accountNumber;
        }

        public String getNickname() {
            return nickname;
        }

        public String getHeadPortrait() {
            return headPortrait;
        }

        public String getSex() {
            return sex;
        }

        public String getHeight() {
            return height;
        }

        public String getWeight() {
            return weight;
        }

        public String getUserArea() {
            return userArea;
        }

        public long getBirthday() {
            return birthday;
        }

        @Override
        public String toString() {
            return "DataBean{" +
                    "accountNumber='" + accountNumber + '\'' +
                    ", nickname='" + nickname + '\'' +
                    ", headPortrait='" + headPortrait + '\'' +
                    ", sex='" + sex + '\'' +
                    ", height='" + height + '\'' +
                    ", weight='" + weight + '\'' +
                    ", userArea='" + userArea + '\'' +
                    ", birthday=" + birthday +
                    '}';
        }
    }
}
