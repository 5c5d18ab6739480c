/*
 * Shows one video item. BaseActivity runs findViews, initEvent and init before loadData, and
 * loadData posts a list request. The response handler copies the matching item's title and text
 * into the two text views and loads its infomationUrl into the WebView. The back image finishes
 * the activity.
 */
package com.bradarel.pangao.modules.information.activity;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradarel.pangao.R;
import com.bradarel.pangao.activity.BaseActivity;
import com.bradarel.pangao.modules.information.activity.dean.Zixun;
import com.bradarel.pangao.net.HttpUtil;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;

/**
 * 视频资讯: the item of the video list whose infomationId is the extra "giId". Only the id is passed, so the list
 * Infor_video shows is requested again; the page shows the item's title and text and opens its infomationUrl.
 */
public class rideoActivity extends BaseActivity {

    private ImageView rideo_back;
    private TextView rideo_title;
    private TextView rideo_content;
    private WebView rideo_web;

    @Override
    protected int setLayout() {
        return R.layout.activity_rideo;
    }

    @Override
    protected void findViews() {
        rideo_back = (ImageView) findViewById(R.id.rideo_back);
        rideo_title = (TextView) findViewById(R.id.rideo_title);
        rideo_content = (TextView) findViewById(R.id.rideo_content);
        rideo_web = (WebView) findViewById(R.id.rideo_web);
    }

    @Override
    protected void initEvent() {
        rideo_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // A plain WebViewClient keeps pages that the loaded page navigates to inside this WebView
        // instead of handing them to another app.
        rideo_web.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void init() {
        // Set in init, which runs before loadData, so scripts are on before any page loads.
        rideo_web.getSettings().setJavaScriptEnabled(true);
    }

    @Override
    protected void loadData() {
        // With no extra, giId is 0, and only an item whose id is 0 would match.
        final int giId = getIntent().getIntExtra("giId", 0);
        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        // Only page 1 of type 1 is requested, so an item on a later page is never found and the
        // views stay as laid out.
        params.put("indexPage", "1");
        params.put("infomationType", "1");
        client.post(HttpUtil.url("http://203.0.113.1:8080/msa/information/listInformation.do"), params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                Zixun zixun = new Gson().fromJson(new String(responseBody), Zixun.class);
                for (Zixun.DataBean bean : zixun.data) {
                    // Every match writes the views, so if the id occurs twice the last match wins;
                    // for example ids [3, 7, 7] with giId 7 end on the third item.
                    if (bean.infomationId == giId) {
                        rideo_title.setText(bean.infomationTitle);
                        rideo_content.setText(bean.infomationContent);
                        rideo_web.loadUrl(bean.infomationUrl);
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

            }
        });
    }
}
