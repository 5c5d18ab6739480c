/*
 * Runs as a BaseActivity, so the views are found, the button is wired and an empty pager adapter
 * is set before loadData asks for the pictures. The adapter and the response callback share the
 * imageViews list. The callback appends one ImageView per picture and tells the adapter that its
 * count changed, and the adapter hands those same views to the ViewPager as pages.
 */
package com.bradarel.pangao.modules.login.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.bradarel.pangao.R;
import com.bradarel.pangao.activity.BaseActivity;
import com.bradarel.pangao.i.BaseCallBack;
import com.bradarel.pangao.modules.login.dao.Dao_FristPic;
import com.bumptech.glide.Glide;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导页: the first-run pictures (posterPicture/list.do, pictureType "1") in a ViewPager. The button records that
 * the first run is over (what SplashActivity reads) and goes on to log-in.
 */
public class WelcomeActivity extends BaseActivity {

    private ViewPager vp_welcome;
    private Button btn_go_welcome;
    /**
     * Only the load callback fills this list, and each page object the adapter returns is one of
     * these views.
     */
    private List<ImageView> imageViews = new ArrayList<>();

    @Override
    protected int setLayout() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void findViews() {
        vp_welcome = (ViewPager) findViewById(R.id.vp_welcome);
        btn_go_welcome = (Button) findViewById(R.id.btn_go_welcome);
    }

    @Override
    protected void initEvent() {
        btn_go_welcome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // apply writes the flag in the background; calling finish after starting log-in
                // keeps the back key from returning here.
                getSharedPreferences("Welcome", Context.MODE_PRIVATE).edit().putBoolean("isFirstLogin", false).apply();
                startActivity(new Intent(WelcomeActivity.this, LoginActivity.class));
                finish();
            }
        });
    }

    @Override
    protected void init() {
        vp_welcome.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // The count is 0 until the pictures arrive; a response with three entries makes
                // three pages.
                return imageViews.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the view itself as the page key, so identity is the
                // test.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(imageViews.get(position));
                return imageViews.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }

    @Override
    protected void loadData() {
        Dao_FristPic.getdata("1", "1", this, new BaseCallBack() {
            @Override
            public void success(Object data) {
                try {
                    // The data must be a JSON string with a "data" array whose entries carry
                    // pictureUrl; bad JSON or a missing key goes to the catch, which prints the
                    // stack trace.
                    JSONArray array = new JSONObject((String) data).getJSONArray("data");
                    for (int i = 0; i < array.length(); i++) {
                        ImageView imageView = new ImageView(WelcomeActivity.this);
                        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        // Glide gets the application context, so these loads are not tied to this
                        // activity's lifecycle.
                        Glide.with(getApplicationContext()).load(array.getJSONObject(i).getString("pictureUrl")).into(imageView);
                        imageViews.add(imageView);
                    }
                    // This call is needed because the count changed from 0; without it the pager
                    // would not build the new pages.
                    vp_welcome.getAdapter().notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failed(int errorCode, Object data) {
                Toast.makeText(WelcomeActivity.this, R.string.netWorkErr, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
