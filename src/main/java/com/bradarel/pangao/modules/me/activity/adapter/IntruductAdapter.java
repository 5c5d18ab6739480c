/*
 * Shows a list of local image files followed by one extra cell for adding an image, and reports
 * taps on either kind of cell to a PickClickListener. The cell at position imagesUrl.size() shows
 * the upload drawable, and every other cell loads the file at its path with Glide. A tap calls
 * listener.click with 1 and an empty path for the extra cell, or with 2 and the file path for an
 * image cell. upDate replaces the paths and redraws.
 */
package com.bradarel.pangao.modules.me.activity.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bradarel.pangao.R;
import com.bradarel.pangao.modules.me.activity.listener.PickClickListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

public class IntruductAdapter extends BaseAdapter {

    private List<String> imagesUrl = new ArrayList<>();
    private Context mContext;
    private int maxCount = 9;
    private String image;
    private PickClickListener listener;

    public IntruductAdapter(Context mContext, PickClickListener listener) {
        this.mContext = mContext;
        this.listener = listener;
    }


    /**
     * Keeps the caller's list itself, so upDate clears and refills that same list.
     */
    public IntruductAdapter(Context mContext, List<String> mDataList, PickClickListener listener) {
        this.mContext = mContext;
        this.imagesUrl = mDataList;
        this.listener = listener;
        this.imagesUrl = mDataList;
    }

    /**
     * Copies urls into the current list. The size check only skips clearing a list that is already
     * empty.
     */
    public void upDate(List<String> urls) {

        if (imagesUrl.size() > 0) {
            imagesUrl.clear();
        }
        imagesUrl.addAll(urls);
        Log.d("upDate", "upDate: " + imagesUrl.toString() + "==========================" + urls.toString() + "              " + imagesUrl.size());
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // 最后一项为添加按钮
        return imagesUrl.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        // Valid only for positions below imagesUrl.size(); the extra last position has no entry in
        // the list.
        return imagesUrl.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        InvitruductHolder mHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_intruduct, null);
            mHolder = new InvitruductHolder();
            mHolder.iv = (ImageView) convertView.findViewById(R.id.intruduct_iv);
            convertView.setTag(mHolder);
        } else
            mHolder = (InvitruductHolder) convertView.getTag();

        // With 3 paths, getCount gives 4. Positions 0 to 2 load files, and position 3, which
        // equals the size, shows the upload image.
        if (position != imagesUrl.size()) {
            Log.d("upDate", position + "    upDate:   " + imagesUrl.size());

            // Each path is loaded as a local File and scaled to 100x100. tackwhere is shown while
            // loading or if the file cannot be read.
            Glide.with(mContext)
                    .load(new File(imagesUrl.get(position)))
                    .placeholder(R.drawable.tackwhere)
                    .error(R.drawable.tackwhere)
                    .override(100, 100)
                    .into(mHolder.iv);

        } else {
            Glide.with(mContext).load(R.drawable.upload).into(mHolder.iv);

            Log.d("upDate", position + "    upDate:  else" + imagesUrl.size());
        }


        mHolder.iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The size is checked at click time, while position was captured when the row was
                // bound.
                if (imagesUrl.size() == position) {
                    listener.click(1, "");
                } else {
                    listener.click(2, imagesUrl.get(position));
                }

            }
        });

        return convertView;
    }

    /**
     * 加载图片具体方法
     */
    public void setImage(ImageView iv, String path) {
        // Decodes the whole file into a bitmap on the calling thread, with no scaling. getView
        // does not use this method.
        FileInputStream inStream = null;
        try {
            inStream = new FileInputStream(path);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        //生成位图
        Bitmap bitmap = BitmapFactory.decodeStream(inStream);
        iv.setImageBitmap(bitmap);
    }

    /**
     * Caches the cell's ImageView so that reused cells skip findViewById.
     */
    static class InvitruductHolder {
        private ImageView iv;
    }
}
