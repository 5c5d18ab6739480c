package com.bradarel.pangao.modules.information.activity.adapter;

import android.content.Context;

import com.bradarel.pangao.R;
import com.bradarel.pangao.modules.information.activity.dean.Zixun;

import java.util.List;

/**
 * Rows of the video list: as the news rows, with a play mark over the picture (item_video).
 */
public class VideoAdapter extends Adapter {

    public VideoAdapter(Context context, List<Zixun.DataBean> list) {
        super(context, list, R.layout.item_video);
    }
}
