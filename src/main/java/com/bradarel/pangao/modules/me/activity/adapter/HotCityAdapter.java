/*
 * Shows city names as rows with a single TextView, one row per string in the list given to the
 * constructor. The list is kept as given, so the caller's changes to it appear after the adapter
 * is told to redraw. getView reuses rows through a holder stored as the view tag.
 */
package com.bradarel.pangao.modules.me.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bradarel.pangao.R;

import java.util.List;

public class HotCityAdapter extends BaseAdapter {

    private List<String> hotCityList;

    private Context mContext;

    public HotCityAdapter(Context mContext, List<String> hotCityList) {
        this.mContext = mContext;
        this.hotCityList = hotCityList;
    }

    @Override
    public int getCount() {
        return hotCityList.size();
    }

    @Override
    public Object getItem(int position) {
        return hotCityList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        HotCityHolder mHolder;
        // Only a new row pays for the findViewById lookup; reused rows read their holder from the
        // tag.
        if (convertView == null) {

            mHolder = new HotCityHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_hot_city, null);

            mHolder.mHotCity = (TextView) convertView.findViewById(R.id.cityname);


            convertView.setTag(mHolder);
        } else {
            mHolder = (HotCityHolder) convertView.getTag();
        }
        mHolder.mHotCity.setText(hotCityList.get(position));
        return convertView;
    }

    /**
     * This is a non-static inner class, so each holder also holds a reference to its adapter.
     */
    class HotCityHolder {
        private TextView mHotCity;

    }

}
