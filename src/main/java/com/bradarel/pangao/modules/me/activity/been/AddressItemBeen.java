package com.bradarel.pangao.modules.me.activity.been;

/**
 * One consignee address from findConsig.do, read by Gson; the address is an AddressBeen.DataBean.
 */
public class AddressItemBeen {

    private String statusCode;
    private String msg;
    private AddressBeen.DataBean data;

    public AddressBeen.DataBean getData() {
        return data;
    }

    @Override
    public String toString() {
        return "AddressItemBeen{" +
                "statusCode='" + statusCode + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }
}
