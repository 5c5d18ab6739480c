/*
 * Callback pair: onFail receives an error string, and onSuccessful receives a message string.
 */
package com.bradarel.pangao.util;

public interface OkHttpResponseListener {
    void onFail(String err);

    void onSuccessful(String msg);
}
