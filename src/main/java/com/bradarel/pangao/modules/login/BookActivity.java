/*
 * Shows the registration protocol screen: a title bar whose left image closes the activity, and a
 * WebView that loads a fixed page with JavaScript enabled. Links tapped in that page are loaded in
 * the same WebView by the client installed in loadData.
 */
package com.bradarel.pangao.modules.login;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradarel.pangao.R;
import com.bradarel.pangao.activity.BaseActivity;

public class BookActivity extends BaseActivity {


    private TextView text_view_center;
    private ImageView image_view_left;
    private WebView web_book_register;

    @Override
    protected int setLayout() {
        return R.layout.activity_book;
    }

    @Override
    protected void findViews() {
        text_view_center = (TextView)findViewById(R.id.text_view_center);
        image_view_left = (ImageView)findViewById(R.id.image_view_left);
        //获取组件
        web_book_register = (WebView)findViewById(R.id.web_book_register);

    }

    @Override
    protected void initEvent() {
        image_view_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

// 使用setWebViewClient
        web_book_register.setWebViewClient(new WebViewClient());

    }

    @Override
    protected void init() {
        text_view_center.setText(R.string.regist_protocol);


        String url = new String("https://m.hupu.com/");

        // JavaScript is enabled on the settings before loadUrl, so the first page can already run
        // scripts.
        WebSettings webSettings = web_book_register.getSettings();
        // 支持JavaScript
        webSettings.setJavaScriptEnabled(true);

        web_book_register.loadUrl(url);
    }

    @Override
    protected void loadData() {
        // A WebView keeps only the last client set, so this one replaces the plain WebViewClient
        // from initEvent whenever it is set later.
        web_book_register.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(
                    WebView view, String url) {
                // Loading the URL here and returning true tells the WebView the navigation is
                // handled, which keeps every followed link inside this view.
                web_book_register.loadUrl(url);
                return true;
            }
        });


    }
}
