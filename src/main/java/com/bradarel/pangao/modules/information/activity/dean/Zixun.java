/*
 * Gson target for the information list reply: status, message, page count, and items whose
 * infomationId is passed to detail screens under the key giId.
 */
package com.bradarel.pangao.modules.information.activity.dean;

import java.util.List;

public class Zixun {

    public String statusCode;
    public String msg;
    public String countPage;
    public List<DataBean> data;

    public static class DataBean {

        public int infomationId;
        public String infomationTitle;
        public String infomationContent;
        public String infomationUrl;
        public String infomationType;
        public List<?> informationCarousels;
    }
}
