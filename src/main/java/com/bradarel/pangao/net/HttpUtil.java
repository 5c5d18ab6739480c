/*
 * Sends form-encoded requests through one shared OkHttpClient and hands the result back on the
 * main thread. url() first rewrites the address when the server property is set. doHttpReqeust
 * then builds the form body, enqueues the call on OkHttp's threads, reads the body there, and
 * posts success or failed to a Handler on the main looper. Callers see only strings and a status
 * code, never OkHttp types.
 */
package com.bradarel.pangao.net;

import android.os.Handler;
import android.os.Looper;

import com.bradarel.pangao.i.BaseCallBack;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HttpUtil {

    /**
     * The server's address. By default each request goes to the address its caller names; the system property
     * "pangao.server" (e.g. http://127.0.0.1:8080) points every request of the app at another server.
     */
    public static final String SERVER_PROPERTY = "pangao.server";

    /**
     * One client for all calls, so connections and threads are pooled and shared.
     */
    private static final OkHttpClient client = new OkHttpClient();

    public static String url(String address) {
        String server = System.getProperty(SERVER_PROPERTY);
        // Only a matching server prefix at the very start is swapped, and other addresses pass
        // through unchanged; the property value is a regex replacement string, so a $ or backslash
        // in it is read as a group reference or escape.
        return server == null ? address : address.replaceFirst("^http://203\\.0\\.113\\.10?:8080", server);
    }

    /** Form POST of params; the body reaches success(String) and any failure failed(code, String), on the main thread. */
    public static void doHttpReqeust(String method, String url, HashMap<String, String> params, final BaseCallBack callBack) {
        FormBody.Builder body = new FormBody.Builder();
        // Entries with null values are skipped, so their keys are not sent at all; params itself
        // must not be null.
        for (Map.Entry<String, String> param : params.entrySet()) {
            if (param.getValue() != null) {
                body.add(param.getKey(), param.getValue());
            }
        }
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // The method must allow a body, as POST does; OkHttp's Request.Builder rejects a body with
        // GET.
        Request request = new Request.Builder().url(url(url)).method(method, body.build()).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Network errors have no HTTP code, so -1 marks them; String.valueOf turns
                        // a null message into "null".
                        callBack.failed(-1, String.valueOf(e.getMessage()));
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final int code = response.code();
                // string() blocks while it reads the whole body, so it runs here on OkHttp's
                // thread; it also closes the response.
                final String data = response.body().string();
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Only exactly 200 counts as success; 201 or 204 go to failed with their
                        // code and body.
                        if (code == 200) {
                            callBack.success(data);
                        } else {
                            callBack.failed(code, data);
                        }
                    }
                });
            }
        });
    }
}
