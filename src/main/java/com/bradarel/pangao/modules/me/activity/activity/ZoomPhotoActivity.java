/*
 * Full-screen pager of local images whose file paths arrive in the "images" extra. Each path is
 * loaded through Glide as a File into a new ImageView, with icon_small as both placeholder and
 * error image, and the views are handed to ZoomPagerAdapter. If the extra is missing or empty, no
 * adapter is set and the pager stays blank. The back button just finishes.
 */
package com.bradarel.pangao.modules.me.activity.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bradarel.pangao.R;
import com.bradarel.pangao.activity.BaseActivity;
import com.bradarel.pangao.modules.me.activity.adapter.ZoomPagerAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ZoomPhotoActivity extends BaseActivity {
    @BindView(R.id.acBarBackClick)
    LinearLayout acBarBackClick;
    @BindView(R.id.acBarTitle)
    TextView acBarTitle;
    @BindView(R.id.acBarImageClick)
    LinearLayout acBarImageClick;
    @BindView(R.id.acBarSubmit)
    TextView acBarSubmit;
    @BindView(R.id.zoomViewPager)
    ViewPager zoomViewPager;
    private ZoomPagerAdapter mAdapter;
    /**
     * Replaced in init by the intent's list, which can be null when the extra is absent.
     */
    private List<String> imageUrls = new ArrayList<>();
    /**
     * Holds one ImageView per path, in the same order, so page i shows imageUrls.get(i); for three
     * paths the pager has three pages.
     */
    private List<ImageView> imageViewList = new ArrayList<>();

    @Override
    protected int setLayout() {
        return R.layout.activity_zoom;
    }

    @Override
    protected void findViews() {
        ButterKnife.bind(this);
    }

    @Override
    protected void initEvent() {
    }

    @Override
    protected void init() {
        acBarTitle.setText("浏览大图");
        acBarSubmit.setVisibility(View.GONE);
        mAdapter = new ZoomPagerAdapter(this);
        imageUrls = getIntent().getStringArrayListExtra("images");
        if (imageUrls != null && imageUrls.size() > 0) {
            for (String url : imageUrls) {
                ImageView imageView = new ImageView(this);
                Glide
                        .with(this)
                        .load(new File(url))
                        .placeholder(R.drawable.icon_small)
                        .error(R.drawable.icon_small)
                        .into(imageView);
                imageViewList.add(imageView);
            }
            // The adapter is attached only after every view has been added, so the pager sees the
            // whole list at once.
            mAdapter.setImageViewList(imageViewList);
            zoomViewPager.setAdapter(mAdapter);
        }


    }

    @Override
    protected void loadData() {

    }

    @OnClick(R.id.acBarBackClick)
    public void onClick() {
        finish();
    }
}
