/*
 * Gson target for the carousel reply: status, message, page count, and items carrying an image URL
 * (icUrl) and a tap target URL (skipUrl).
 */
package com.bradarel.pangao.modules.information.activity.dean;

import java.util.List;

public class Lunbo {

    public String statusCode;
    public String msg;
    public String countPage;
    public List<DataBean> data;

    public static class DataBean {

        public int icId;
        public String icUrl;
        public String skipUrl;
        public String infomationType;
    }
}
