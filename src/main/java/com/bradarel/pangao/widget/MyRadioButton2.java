/*
 * Works the same way as MyRadioButton, but inflates my_radio_button_layout2 and finds the views
 * with ids iv_icon2 and tv_text2. It reads the same MyRadioButton attributes and toggles icon and
 * text colour between normal and pressed states on selectButton and unSelectButton. It can also
 * hold a Fragment reference for whoever switches tabs.
 */
package com.bradarel.pangao.widget;

import android.app.Fragment;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradarel.pangao.R;

public class MyRadioButton2 extends LinearLayout {

    /**
     * State icon ids and colours, taken from the attributes in initView.
     */
    private int mNormal_id,mPress_id,mColor_normal,mColor_press;

    /**
     * 文本
     */
    private String mString;

    private ImageView mIv_icon;

    private TextView mTv_text;

    private Fragment fragment;

    public MyRadioButton2(Context context) {
        super(context);
    }

    public MyRadioButton2(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context,attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        View view = View.inflate(context, R.layout.my_radio_button_layout2, this);
       mIv_icon = (ImageView) view.findViewById(R.id.iv_icon2);
        mTv_text = (TextView) view.findViewById(R.id.tv_text2);
        // Uses the MyRadioButton styleable and its indexes. 0 and 1 are the pressed and normal
        // icons, 2 and 3 the pressed and normal colours, and 4 the label. Colours fall back to
        // black.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MyRadioButton);
        mNormal_id = typedArray.getResourceId(1, 0);
        mPress_id = typedArray.getResourceId(0, 0);
        mString = typedArray.getString(4);
        mColor_normal = typedArray.getColor(3, Color.BLACK);
        mColor_press = typedArray.getColor(2, Color.BLACK);
        mIv_icon.setImageResource(mNormal_id);
        mTv_text.setTextColor(mColor_normal);
        mTv_text.setText(mString);
    }

    /**
     * 选中按钮
     */
    public void selectButton(){
        mIv_icon.setImageResource(mPress_id);
        mTv_text.setTextColor(mColor_press);
    }

    /**
     * 取消选中按钮
     */
    public void unSelectButton(){
        mIv_icon.setImageResource(mNormal_id);
        mTv_text.setTextColor(mColor_normal);
    }

    /**
     * Just keeps the reference for getFragment. No fragment transaction happens here.
     */
    public void setFragment(Fragment fragment) {
        this.fragment = fragment;

    }

    public Fragment getFragment() {
        return fragment;
    }
}
