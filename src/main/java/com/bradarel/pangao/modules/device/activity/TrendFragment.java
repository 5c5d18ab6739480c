/*
 * Hosts four trend views (recent, week, month, year) as child fragments switched by a radio group,
 * plus a share dialog that posts a fixed title, text and link through ShareSDK. mList,
 * radioButtonList and mIndex share one index order, 0 to 3, so a checked id maps to one index that
 * picks both the fragment to show and the button to style. Tab fragments are hidden and shown
 * rather than replaced, so each keeps its state once added. The right header icon opens dialog(),
 * whose five icons each call share() with a platform name and close the dialog; share results
 * reach empty PlatformActionListener methods and are ignored.
 */
package com.bradarel.pangao.modules.device.activity;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bradarel.pangao.R;
import com.bradarel.pangao.activity.BaseFragment;
import com.bradarel.pangao.modules.device.activity.Dates.MonthFrag;
import com.bradarel.pangao.modules.device.activity.Dates.RecerecentlyFrag;
import com.bradarel.pangao.modules.device.activity.Dates.WeekFrag;
import com.bradarel.pangao.modules.device.activity.Dates.YearFrag;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TrendFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener, PlatformActionListener
{
    private TextView mText_view_center;
    private ImageView mImage_view_left;
    private ImageView mImage_view_right;
    private RadioButton rb_rec_trend,rb_year_trend,rb_week_trend,rb_month_trend;
    private RadioGroup rg_select_trend;
    private FragmentManager mFragmentManager;
    /**
     * Index of the selected tab in mList and radioButtonList; starts at 0, the recent tab that
     * init shows.
     */
    private int mIndex = 0;
    private MonthFrag monthFrag;
    private RecerecentlyFrag recerecentlyFrag;
    private WeekFrag weekFrag;
    private YearFrag yearFrag;
    /**
     * Tab fragments in index order: recent, week, month, year.
     */
    private List<Fragment> mList;
    /**
     * Buttons in the same order as mList, which differs from the order the fields are declared in.
     */
    private List<RadioButton> radioButtonList;
    /**
     * Fragment currently visible in R.id.fragment2; it is hidden on the next switch.
     */
    private Fragment mLastFragment;
    /**
     * Share content used by share() for every platform; shareImage is passed as the image URL.
     */
    private String shareTitle = "哈哈哈";
    private String shareImage = "";
    private String shareUrl = "http://baobab.wdjcdn.com/1451897812703c.mp4";
    private String shareContent = "这个是分享!";

    protected int setLayout()
    {
        return R.layout.fragment_trend;
    }

    protected void findViews(View view)
    {
        mText_view_center = (TextView) view.findViewById(R.id.text_view_center);
        mImage_view_left = (ImageView) view.findViewById(R.id.image_view_left);
        mImage_view_right = (ImageView) view.findViewById(R.id.image_view_right);
        rb_rec_trend = (RadioButton) view.findViewById(R.id.rb_rec_trend);
        rb_year_trend = (RadioButton) view.findViewById(R.id.rb_year_trend);
        rb_week_trend = (RadioButton) view.findViewById(R.id.rb_week_trend);
        rb_month_trend = (RadioButton) view.findViewById(R.id.rb_month_trend);
        rg_select_trend = (RadioGroup) view.findViewById(R.id.rg_select_trend);
        // The tab fragments belong to this fragment (its child manager), in the R.id.fragment2
        // container of its own view.
        mFragmentManager = getChildFragmentManager();
    }

    protected void initEvent()
    {
        mImage_view_left.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                getActivity().finish();
            }
        });
        mImage_view_right.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dialog();
            }
        });
    }

    protected void init()
    {
        // Makes the right header icon visible; its click opens the share dialog.
        mImage_view_right.setVisibility(View.VISIBLE);
        mText_view_center.setText(R.string.trand3);
        // Both lists below must be filled before any check reaches selectedFragment, which indexes
        // them.
        rg_select_trend.setOnCheckedChangeListener(this);
        monthFrag = new MonthFrag();
        recerecentlyFrag = new RecerecentlyFrag();
        weekFrag = new WeekFrag();
        yearFrag = new YearFrag();
        mList = new ArrayList<>();
        mList.add(recerecentlyFrag);
        mList.add(weekFrag);
        mList.add(monthFrag);
        mList.add(yearFrag);

        radioButtonList = new ArrayList<>();
        radioButtonList.add(rb_rec_trend);
        radioButtonList.add(rb_week_trend);
        radioButtonList.add(rb_month_trend);
        radioButtonList.add(rb_year_trend);


        // Only the recent fragment is added up front. Each of the others is added the first time
        // its tab is selected. replace drops the tabs that the child manager still holds when this
        // view is rebuilt.
        FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fragment2,mList.get(0));
        fragmentTransaction.commit();
        mLastFragment = mList.get(0);
        // Gives the recent tab its selected look directly, since no check event runs for it here.
        rb_rec_trend.setBackgroundResource(R.drawable.recent1);
        rb_rec_trend.setTextColor(Color.parseColor("#ffffff"));




    }

    protected void loadData()
    {

    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id)
    {

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId)
    {
        // An id not listed leaves mIndex as it was, so the current tab is shown again.
        switch (checkedId)
        {
            case R.id.rb_rec_trend:
                mIndex = 0;
                break;
            case R.id.rb_week_trend:
                mIndex = 1;
                break;
            case R.id.rb_month_trend:
                mIndex = 2;
                break;
            case R.id.rb_year_trend:
                mIndex = 3;
                break;
        }
        selectedFragment(mIndex);
    }

    private void selectedFragment(int index)
    {
        // Works from mIndex, set just before the call, and restyles all four buttons: the selected
        // one gets its on drawable and white text, the others their off drawable and dark grey
        // text.
        for (int i = 0; i < mList.size(); i++)
        {
            if(mIndex ==i){
                radioButtonList.get(mIndex).setChecked(true);
                // Recent and year have their own drawables; week and month (indexes 1 and 2) share
                // the week ones.
                if(i==0){
                    radioButtonList.get(i).setBackgroundResource(R.drawable.recent1);
                }else if(i == 3){
                    radioButtonList.get(i).setBackgroundResource(R.drawable.year2);
                }else{
                    radioButtonList.get(i).setBackgroundResource(R.drawable.week2);
                }
                radioButtonList.get(i).setTextColor(Color.parseColor("#ffffff"));
            }else{
                radioButtonList.get(i).setChecked(false);
                if(i==0){
                    radioButtonList.get(i).setBackgroundResource(R.drawable.recent2);
                }else if(i == 3){
                    radioButtonList.get(i).setBackgroundResource(R.drawable.year1);
                }else{
                    radioButtonList.get(i).setBackgroundResource(R.drawable.week1);
                }
                radioButtonList.get(i).setTextColor(Color.parseColor("#444444"));
            }
        }
        FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
        // A tab fragment is added once, on first selection, and only shown after that; either way
        // the previous one is just hidden, so its view and data survive. Reselecting the current
        // tab hides and shows the same fragment, leaving it visible.
        if(mList.get(mIndex).isAdded()){
            fragmentTransaction.hide(mLastFragment);
            fragmentTransaction.show(mList.get(mIndex));
            mLastFragment = mList.get(mIndex);
        }else{
            fragmentTransaction.hide(mLastFragment);
            fragmentTransaction.add(R.id.fragment2,mList.get(mIndex));
            mLastFragment = mList.get(mIndex);
        }
        // commitAllowingStateLoss lets the switch go through even after the fragment state was
        // saved, at the cost that this change can be lost when the state is restored.
        fragmentTransaction.commitAllowingStateLoss();

    }


    public void dialog() {
        // Builds a new dialog on each click of the header icon, sized to the full display width,
        // pinned to the bottom and closed by a touch outside it.
        final Dialog dialog =new Dialog(getActivity(),R.style.MyDialog);
        dialog.setContentView(R.layout.news_dialog);
        // 获得dialog的window窗口
        final Window dialogWindow = dialog.getWindow();
        // 设置window的大小，位置
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        WindowManager m = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        Display d = m.getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        p.width = (int) (d.getWidth() * 1); // 宽度设置为屏幕宽度
        dialogWindow.setAttributes(p);
        // 将属性设置给窗体
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialog.show(); // 显示对话框
        dialogWindow.setAttributes(lp);
        dialog.setCanceledOnTouchOutside(true);
        ImageView friendIv = (ImageView) dialogWindow.findViewById(R.id.pengyou);
        ImageView wechatIv = (ImageView) dialogWindow.findViewById(R.id.weixin);
        ImageView qqIv = (ImageView) dialogWindow.findViewById(R.id.qq);
        ImageView wbIv = (ImageView) dialogWindow.findViewById(R.id.weibo);
        ImageView zoomIv = (ImageView) dialogWindow.findViewById(R.id.kongjian);

        // Each icon shares to one platform and then dismisses the dialog.
        friendIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(WechatMoments.NAME);
                dialog.dismiss();
            }
        });
        wechatIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(Wechat.NAME);
                dialog.dismiss();
            }
        });
        qqIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(QQ.NAME);
                dialog.dismiss();
            }
        });
        wbIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(SinaWeibo.NAME);
                dialog.dismiss();
            }
        });
        zoomIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(QZone.NAME);
                dialog.dismiss();
            }
        });

    }

    public void share(String type) {
        // The SDK is initialised on every share, before a platform is looked up.
        ShareSDK.initSDK(getActivity());
        Platform.ShareParams params = null;
        // WeChat and Moments get text and link; Weibo gets title and link joined into its text
        // with no separate URL; QQ and the final branch also set the title link. The else branch
        // takes any name not matched above, QZone included.
        if (Wechat.NAME.equals(type)) {
            params = new Wechat.ShareParams();
            params.setText(shareContent);
            params.setUrl(shareUrl);
        } else if (WechatMoments.NAME.equals(type)) {
            params = new WechatMoments.ShareParams();
            params.setText(shareContent);
            params.setUrl(shareUrl);
        } else if (SinaWeibo.NAME.equals(type)) {
            params = new SinaWeibo.ShareParams();
            params.setText(shareTitle + shareUrl);
        } else if (QQ.NAME.equals(type)) {
            params = new QQ.ShareParams();
            params.setText(shareContent);
            params.setUrl(shareUrl);
            params.setTitleUrl(shareUrl);
        } else {
            params = new QZone.ShareParams();
            params.setText(shareContent);
            params.setUrl(shareUrl);
            params.setTitleUrl(shareUrl);
        }
        // Settings common to all platforms: shared as a web page, with the same title and image
        // URL.
        params.setShareType(Platform.SHARE_WEBPAGE);
        params.setShareType(Platform.SHARE_WEBPAGE);
        params.setTitle(shareTitle);
        params.setImageUrl(shareImage);
        // Results come back through this fragment's PlatformActionListener methods.
        Platform p = ShareSDK.getPlatform(type);
        p.setPlatformActionListener(this);
        p.SSOSetting(true);
        p.share(params);
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {}

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {}

    @Override
    public void onCancel(Platform platform, int i) {}
}
