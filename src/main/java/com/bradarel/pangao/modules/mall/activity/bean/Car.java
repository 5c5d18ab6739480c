/*
 * Response envelope holding a message, a status code kept as text, and a list of DataBean goods
 * rows in public fields.
 */
package com.bradarel.pangao.modules.mall.activity.bean;

import java.util.List;

public class Car {

    public String msg;
    public String statusCode;
    public List<DataBean> data;

    public static class DataBean {

        public int bgNum;
        public String giUrl;
        public String giId;
        public double giPrice;
        public String giName;
    }
}
