/*
 * Plain response holder: a status code and message string plus one nested DataBean of invoice
 * fields, all public and unchecked; toString prints the envelope, with data shown through
 * DataBean's inherited default toString.
 */
package com.bradarel.pangao.modules.me.activity.been;

public class Fapiao {

    public DataBean data;
    public String msg;
    public String statusCode;

    @Override
    public String toString() {
        return "Fapiao{" +
                "data=" + data +
                ", msg='" + msg + '\'' +
                ", statusCode='" + statusCode + '\'' +
                '}';
    }

    public static class DataBean {

        public String accountNumber;
        public String companyName;
        public String invoiceContent;
        public int invoiceId;
        public String invoiceRise;
        public int invoiceState;
        public String invoiceType;
    }
}
