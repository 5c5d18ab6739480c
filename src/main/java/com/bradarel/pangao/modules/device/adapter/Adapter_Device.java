/*
 * Turns a list of DeviceInfo into rows inflated from item_device and fills each row's image and
 * two text views from one element. getView reuses a recycled row when the ListView offers one, and
 * reaches that row's views through the ViewHolder stored in its tag instead of searching the tree
 * again. The list is kept by reference, so a caller that changes it must call notifyDataSetChanged
 * for the rows to follow.
 */
package com.bradarel.pangao.modules.device.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradarel.pangao.R;
import com.bradarel.pangao.modules.device.bean.DeviceInfo;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Rows of the device tab: picture, name and state. A null list (the parser's answer to a bad body) shows no rows.
 */
public class Adapter_Device extends BaseAdapter {
    private Context context;
    private List<DeviceInfo> list;

    public Adapter_Device(Context context, List<DeviceInfo> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        // Indexes straight into the list; the ListView only asks for positions below getCount.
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
            convertView = View.inflate(context, R.layout.item_device, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        DeviceInfo info = list.get(position);
        vh.tv_name.setText(info.getDeviceName());
        vh.tv_state.setText(info.getDeviceState());
        // Glide loads pictureName into the row's image and shows icon_small while it loads and
        // when it fails; loading into a reused row's view replaces that row's earlier request.
        Glide.with(context).load(info.getPictureName()).placeholder(R.drawable.icon_small)
                .error(R.drawable.icon_small).into(vh.iv_picture);
        return convertView;
    }

    class ViewHolder {
        ImageView iv_picture;
        TextView tv_name;
        TextView tv_state;

        public ViewHolder(View view) {
            iv_picture = (ImageView) view.findViewById(R.id.iv_picture_device);
            tv_name = (TextView) view.findViewById(R.id.tv_name_device);
            tv_state = (TextView) view.findViewById(R.id.tv_state_device);
        }
    }
}
