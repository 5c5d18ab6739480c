/*
 * Pages a ViewPager through ready-made ImageViews. instantiateItem adds the view for a position to
 * the container and returns that same view as the page key, isViewFromObject matches by identity,
 * and destroyItem removes the view.
 */
package com.bradarel.pangao.modules.me.activity.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of full-size pictures; each page is one of the given ImageViews.
 */
public class ZoomPagerAdapter extends PagerAdapter {

    private Context mContext;
    private List<ImageView> imageViewList = new ArrayList<>();

    public ZoomPagerAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setImageViewList(List<ImageView> imageViewList) {
        this.imageViewList = imageViewList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return imageViewList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A view can have only one parent, so it must not already be attached elsewhere;
        // destroyItem detaching it lets the page be added again later.
        ImageView imageView = imageViewList.get(position);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
