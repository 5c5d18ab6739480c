/*
 * Maps Zixun.DataBean elements to rows inflated from a layout chosen at construction, puts
 * infomationTitle and infomationContent in two text views and loads infomationUrl into the image
 * through Glide. The public constructor uses item_news, and the package-private one lets a
 * subclass supply another layout. Rows are recycled with a ViewHolder kept in each row's tag, and
 * the list is kept by reference, so changes show after notifyDataSetChanged.
 */
package com.bradarel.pangao.modules.information.activity.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradarel.pangao.R;
import com.bradarel.pangao.modules.information.activity.dean.Zixun;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Rows of the news list: the item's picture (infomationUrl), title and the start of its text.
 */
public class Adapter extends BaseAdapter {
    private Context context;
    private List<Zixun.DataBean> list;
    /**
     * Any layout given here must contain iv_picture_news, tv_title_news and tv_content_news, since
     * ViewHolder looks the views up by these ids.
     */
    private int layout;

    public Adapter(Context context, List<Zixun.DataBean> list) {
        this(context, list, R.layout.item_news);
    }

    Adapter(Context context, List<Zixun.DataBean> list, int layout) {
        this.context = context;
        this.list = list;
        this.layout = layout;
    }

    @Override
    public int getCount() {
        // The list is read on every call and must not be null.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        if (convertView == null) {
            convertView = View.inflate(context, layout, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        Zixun.DataBean bean = list.get(position);
        vh.tv_title.setText(bean.infomationTitle);
        vh.tv_content.setText(bean.infomationContent);
        // icon_small shows while the picture loads and when it fails; a reused row's earlier
        // request is replaced.
        Glide.with(context).load(bean.infomationUrl).placeholder(R.drawable.icon_small)
                .error(R.drawable.icon_small).into(vh.iv_picture);
        return convertView;
    }

    class ViewHolder {
        ImageView iv_picture;
        TextView tv_title;
        TextView tv_content;

        public ViewHolder(View view) {
            iv_picture = (ImageView) view.findViewById(R.id.iv_picture_news);
            tv_title = (TextView) view.findViewById(R.id.tv_title_news);
            tv_content = (TextView) view.findViewById(R.id.tv_content_news);
        }
    }
}
