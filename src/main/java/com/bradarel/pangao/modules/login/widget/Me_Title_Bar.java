/*
 * A compound title bar that inflates titlebar_layout into itself, with a centre text, a right text
 * and a left image. Setters let the host change text and the image, and register listeners for
 * clicks on the left image and the right text. Both constructors run initview, so the child views
 * and their click handlers exist before any setter can be called. Clicks that arrive before a
 * listener is registered are ignored, because each handler checks its listener field for null.
 */
package com.bradarel.pangao.modules.login.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradarel.pangao.R;

public class Me_Title_Bar extends LinearLayout{
    /**
     * Null until setOnLeftImageClickListener is called; read on every click, so it can be replaced
     * at any time.
     */
    private OnLeftImageClickListener leftImageClickListener;
    private OnRightTextClickListener RightTextClickListener;

    /**
     * Constructor used for XML inflation; it passes attrs on to initview.
     */
    public Me_Title_Bar(Context context, AttributeSet attrs) {
        super(context,attrs);
        initview(context,attrs);
    }

    public Me_Title_Bar(Context context) {

        super(context);
        initview(context,null);
    }

    /**
     * Assigned in initview during construction, so the setters below never see them unset.
     */
    private TextView mText_view_center;
    private TextView mText_view_right;
    private ImageView mImage_view_left;

    /**
     * 初始化控件
     * @param context
     */
    private void initview(Context context,AttributeSet attrs) {
        // Passing this as the root attaches the layout's children directly under this
        // LinearLayout, so findViewById on the returned view finds them.
        View view=View.inflate(context,R.layout.titlebar_layout,this);
        mText_view_center = (TextView) view.findViewById(R.id.text_view_center);
        mText_view_right = (TextView) view.findViewById(R.id.text_view_right);


        mImage_view_left = (ImageView) view.findViewById(R.id.image_view_left);


        mImage_view_left.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener registered, the click is dropped silently.
                if (leftImageClickListener!=null){
                    leftImageClickListener.OnLeftImageClick(v);
                }
            }
        });
        mText_view_right.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (RightTextClickListener!=null){
                    RightTextClickListener.OnRightTextClick(v);
                }
            }
        });


    }

    //暴露给外界用的方法，用于修改mText_view_center的显示效果
    public void setCenterText(String text){
        // The text is made visible before it is set, in case it was hidden.
        mText_view_center.setVisibility(VISIBLE);
        mText_view_center.setText(text);
    }

    //暴露给外界用的方法，用于修改mText_view_right的显示效果
    public void setRightText(String text){
        mText_view_right.setVisibility(VISIBLE);
        mText_view_right.setText(text);
    }


    //暴露给外界用的方法，用于修改mImage_view_left的显示效果
    public void setLeftImage(int resId){
        mText_view_center.setVisibility(VISIBLE);
        mImage_view_left.setImageResource(resId);
    }

    //暴露给外界用的方法，让外界可以为mImage_view_left设置点击事件
    public void setOnLeftImageClickListener(OnLeftImageClickListener listener){
        // Passing null clears the listener, and later left-image clicks then do nothing.
        leftImageClickListener=listener;
    }

    //暴露给外界用的方法，让外界可以为mText_view_right设置点击事件
    public void setOnRightTextClickListener(OnRightTextClickListener listener){
        // The same rule applies to the right text: null turns its clicks into no-ops.
        RightTextClickListener=listener;
    }


    public interface OnLeftImageClickListener{
        void OnLeftImageClick(View view);
    }

    public interface OnRightTextClickListener{
        void OnRightTextClick(View view);
    }

}
