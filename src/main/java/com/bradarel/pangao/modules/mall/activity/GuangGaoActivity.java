/*
 * Shows a web page in a WebView, loading the address passed in the launching intent's "url" extra
 * when initEvent runs; init and loadData do nothing.
 */
package com.bradarel.pangao.modules.mall.activity;

import android.content.Intent;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradarel.pangao.R;
import com.bradarel.pangao.activity.BaseActivity;

public class GuangGaoActivity extends BaseActivity {



    /**
     * The field shares its name with the WebView class, so WebView.loadUrl below calls the method
     * on this field.
     */
    @BindView(R.id.WebView)
    WebView WebView;

    @Override
    protected int setLayout() {
        return R.layout.activity_guang_gao;
    }

    @Override
    protected void findViews() {
          ButterKnife.bind(this);
    }

    @Override
    protected void initEvent() {
        Intent intent=getIntent();
        String url=intent.getStringExtra("url");
        // If the extra is absent, url is null and is passed as it is to loadUrl.
        WebView.loadUrl(url);
    }

    @Override
    protected void init() {

    }

    @Override
    protected void loadData() {

    }


}
