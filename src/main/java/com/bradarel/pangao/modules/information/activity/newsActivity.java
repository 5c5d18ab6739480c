/*
 * Shows an information page with a back button and a share button, and the share button opens a
 * bottom dialog of five platform icons. Tapping an icon builds platform-specific ShareSDK
 * parameters from the fixed title, content, image and URL fields, then sends the share. Results
 * are reported back to this activity's listener methods. ButterKnife binding in findViews connects
 * both the view fields and the click handler.
 */
package com.bradarel.pangao.modules.information.activity;

import android.app.Dialog;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bradarel.pangao.R;
import com.bradarel.pangao.activity.BaseActivity;

import java.util.HashMap;

/**
 * 信息资讯
 */

public class newsActivity extends BaseActivity implements PlatformActionListener{
    /**
     * Filled by ButterKnife.bind in findViews and null until then.
     */
    @BindView(R.id.new_fengxiang)
    ImageView newFengxiang;
    @BindView(R.id.news_back)
    ImageView newsBack;
    /**
     * Fixed share payload reused for every platform; share reads these fields at call time.
     */
    private String shareTitle = "哈哈哈";
    private String shareImage = "";// 网络图片rul
    private String shareUrl = "http://baobab.wdjcdn.com/1451897812703c.mp4";// 网络视频rul
    private String shareContent = "这个是分享!";
    @Override
    protected int setLayout() {
        return R.layout.activity_news;
    }

    @Override
    protected void findViews() {
        // Wires the @BindView fields and the @OnClick handler below; without this call neither
        // button responds.
        ButterKnife.bind(this);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void init() {

    }

    @Override
    protected void loadData() {

    }

    @OnClick({R.id.news_back, R.id.new_fengxiang})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.news_back:
                finish();
                break;
            case R.id.new_fengxiang:
                dialog();
                break;
        }
    }

    public void dialog() {
        // Built anew on each tap of the share button; declared final so the icon listeners below
        // can dismiss it.
        final Dialog dialog = new Dialog(this, R.style.MyDialog);
        dialog.setContentView(R.layout.news_dialog);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        // Stretches the dialog to the full display width, and with BOTTOM gravity it sits as a
        // sheet along the bottom edge.
        params.width = (int) (display.getWidth() * 1); // 宽度
        dialogWindow.setAttributes(params);
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialog.show();
        // lp was taken from the same window before the width change and is applied again after
        // show().
        dialogWindow.setAttributes(lp);
        dialog.setCanceledOnTouchOutside(true);
        // The icons are looked up in the window after setContentView, so these ids must exist in
        // news_dialog; otherwise findViewById returns null and setting a listener below throws.
        ImageView friendIv = (ImageView) dialogWindow.findViewById(R.id.pengyou);
        ImageView wechatIv = (ImageView) dialogWindow.findViewById(R.id.weixin);
        ImageView qqIv = (ImageView) dialogWindow.findViewById(R.id.qq);
        ImageView wbIv = (ImageView) dialogWindow.findViewById(R.id.weibo);
        ImageView zoomIv = (ImageView) dialogWindow.findViewById(R.id.kongjian);
        friendIv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Each icon starts the share and closes the dialog at once; the share result
                // arrives later through the listener methods.
                share(WechatMoments.NAME);
                dialog.dismiss();
            }
        });
        wechatIv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                share(Wechat.NAME);
                dialog.dismiss();
            }
        });
        qqIv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                share(QQ.NAME);
                dialog.dismiss();
            }
        });
        wbIv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                share(SinaWeibo.NAME);
                dialog.dismiss();
            }
        });
        zoomIv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                share(QZone.NAME);
                dialog.dismiss();
            }
        });
    }

    /**
     * @param shareToPlatform 分享到
     */
    private void share(String shareToPlatform) {
        ShareSDK.initSDK(this);
        Platform.ShareParams sp = null;
        // Picks the ShareParams subclass by platform name; any name other than the four checked
        // falls through to the QZone branch.
        if (Wechat.NAME.equals(shareToPlatform)) { //微信好友
            sp = new Wechat.ShareParams();
            sp.setText(shareContent);
            sp.setUrl(shareUrl);
        } else if (WechatMoments.NAME.equals(shareToPlatform)) {//微信朋友圈
            sp = new WechatMoments.ShareParams();
            sp.setText(shareContent);
            sp.setUrl(shareUrl);

        } else if (SinaWeibo.NAME.equals(shareToPlatform)) {//微博
            sp = new SinaWeibo.ShareParams();
            // Weibo gets the URL appended to the title as its text and no separate URL field,
            // unlike the other branches.
            sp.setText(shareTitle + shareUrl);

        } else if (QQ.NAME.equals(shareToPlatform)) {//QQ好友
            sp = new QQ.ShareParams();
            sp.setText(shareContent);
            sp.setUrl(shareUrl);
            sp.setTitleUrl(shareUrl);

        } else {//QQ空间
            sp = new QZone.ShareParams();
            sp.setText(shareContent);
            sp.setUrl(shareUrl);
            sp.setTitleUrl(shareUrl);

        }

        // Every platform shares as a web page, with the same title and image URL added on top of
        // the branch-specific fields.
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setTitle(shareTitle);
        sp.setImageUrl(shareImage);

        Platform platform = ShareSDK.getPlatform(shareToPlatform);
        // Results come back to onComplete, onError and onCancel of this activity.
        platform.setPlatformActionListener(this); //监听操作结果

        platform.SSOSetting(true);
        platform.share(sp);
    }


    /**
     * All three result callbacks have empty bodies, so completion, error and cancel each leave the
     * page as it is.
     */
    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {

    }

    @Override
    public void onCancel(Platform platform, int i) {

    }
}
