/*
 * Keeps one static OkHttpClient, which tablePost replaces with a newly created client on each
 * call.
 */
package com.bradarel.pangao.util;

import java.util.HashMap;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;

public class OkHttpUtils {

    private static OkHttpClient mClient;

    public static void tablePost(HashMap<String, String> body, final OkHttpResponseListener listener) {
        mClient = new OkHttpClient() ;
        FormBody.Builder builder = new FormBody.Builder();
    }

}
