/*
 * Feeds an ExpandableListView from a list of HelpCenterBeen: each item's title becomes a group row
 * and each string in its child list becomes a child row. Counts, items and rows are all read from
 * mDataList at call time. setmDataList swaps the list and calls notifyDataSetChanged, so the view
 * asks for everything again. Rows use the platform's stock one-line layouts and are reused through
 * convertView.
 */
package com.bradarel.pangao.modules.me.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.bradarel.pangao.modules.me.activity.been.HelpCenterBeen;

import java.util.ArrayList;
import java.util.List;

/**
 * Help questions for an ExpandableListView: each group is a question title, its children are the
 * answers. It keeps the given list itself.
 */
public class ExpandedAdapter extends BaseExpandableListAdapter {

    private Context mContext;
    /**
     * Starts empty, so the list shows no groups before setmDataList is called; passing null there
     * makes getGroupCount throw.
     */
    private List<HelpCenterBeen> mDataList = new ArrayList<>();

    public ExpandedAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setmDataList(List<HelpCenterBeen> mDataList) {
        this.mDataList = mDataList;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return mDataList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose child list is null throws here; an empty child list gives a group that
        // expands to nothing.
        return mDataList.get(groupPosition).getChildLIst().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mDataList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mDataList.get(groupPosition).getChildLIst().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids repeat across groups (the first answer of every group is 0), which
        // hasStableIds returning false allows.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Both stock layouts hold their text in android.R.id.text1, which the next line fills.
            convertView = LayoutInflater.from(mContext).inflate(android.R.layout.simple_expandable_list_item_1, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(mDataList.get(groupPosition).getTitle());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(mDataList.get(groupPosition).getChildLIst().get(childPosition));
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Answers are only shown; a tap on a child row selects nothing.
        return false;
    }
}
