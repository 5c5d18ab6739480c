/*
 * Lists cities and shows a letter header above the first city of each initial, which groups
 * correctly when the list is ordered by initial. A row's section is the character code of the
 * first character of its city's first name. Its header shows only when it is the first row whose
 * uppercased initial has that code. Rows are recycled through a ViewHolder kept in the view's tag.
 */
package com.bradarel.pangao.modules.me.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.bradarel.pangao.R;
import com.bradarel.pangao.modules.me.activity.been.CityModle;

import java.util.List;

public class SortAdapter extends BaseAdapter implements SectionIndexer {

    private List<CityModle> mDataList;
    private Context mContext;


    public SortAdapter(List<CityModle> list, Context mContext) {
        this.mDataList = list;
        this.mContext = mContext;
    }


    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        CityModle mContent = mDataList.get(position);
        ViewHolder mHolder;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_city_selecter, null);
            mHolder = new ViewHolder();
            mHolder.cityName = (TextView) view.findViewById(R.id.mCity);
            mHolder.mTitle = (TextView) view.findViewById(R.id.mTitle);
            view.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) view.getTag();
        }

        int section = getSectionForPosition(position);
        // For first names starting "A", "A", "B", rows 0 and 2 show headers; row 1 finds row 0 as
        // the first 'A' and hides its own. GONE also removes the header's space in recycled rows.
        if (position == getPositionForSection(section)) {
            mHolder.mTitle.setVisibility(View.VISIBLE);
            mHolder.mTitle.setText(mContent.getFirstName());
        } else {
            mHolder.mTitle.setVisibility(View.GONE);
        }


        mHolder.cityName.setText(this.mDataList.get(position).getName());
        return view;
    }

    class ViewHolder {
        private TextView cityName;
        private TextView mTitle;
    }


    @Override
    public Object[] getSections() {
        return null;
    }

    @Override
    public int getSectionForPosition(int position) {
        // Returns the character's code, e.g. 'B' gives 66, which getPositionForSection compares
        // with uppercased initials.
        return mDataList.get(position).getFirstName().charAt(0);
    }
    /**
     * Empties the list held so far, which after the constructor is the caller's own list, then
     * holds dataList itself rather than a copy.
     */
    public  void upLoadData(List<CityModle> dataList){
        mDataList.clear();
        mDataList=dataList;
    }
    @Override
    public int getPositionForSection(int section) {
        // Linear scan, and getView calls it for every row, so binding a row can cost one pass over
        // the whole list; -1 when no initial matches.
        for (int i = 0; i < getCount(); i++) {
            String sortStr = mDataList.get(i).getFirstName();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }

        return -1;
    }

}
