/*
 * Binds the text views, buttons and CityGridView of activity_rechangedetial to the activity's
 * fields through ButterKnife. The back bar, viewCourier and btnCancle share one click handler,
 * which tells them apart by view id.
 */
package com.bradarel.pangao.modules.me.activity.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradarel.pangao.R;
import com.bradarel.pangao.activity.BaseActivity;
import com.bradarel.pangao.widget.CityGridView;

public class RefoundsDetActivity extends BaseActivity {

    @BindView(R.id.acBarBackClick) LinearLayout acBarBackClick;
    @BindView(R.id.acBarTitle)
    TextView acBarTitle;
    @BindView(R.id.acBarSubmit)
    TextView acBarSubmit;
    @BindView(R.id.yiTuiKuan) TextView yiTuiKuan;
    @BindView(R.id.yiTuiKuanTack) TextView yiTuiKuanTack;
    @BindView(R.id.faPiao) TextView faPiao;
    @BindView(R.id.shiFuKuan) TextView shiFuKuan;
    @BindView(R.id.pingLun) TextView pingLun;
    @BindView(R.id.liuYanTack) TextView liuYanTack;
    @BindView(R.id.userName_order) TextView userNameOrder;
    @BindView(R.id.addressGv) CityGridView addressGv;
    @BindView(R.id.phoneNum_order) TextView phoneNumOrder;
    @BindView(R.id.yunFei) TextView yunFei;
    @BindView(R.id.orderStatus) TextView orderStatus;
    @BindView(R.id.orderNum) TextView orderNum;
    @BindView(R.id.viewCourier) Button viewCourier;
    @BindView(R.id.productPrices) TextView productPrices;
    @BindView(R.id.vip_youHui) TextView vipYouHui;
    @BindView(R.id.kuiDi) TextView kuiDi;
    @BindView(R.id.btnCancle) Button btnCancle;

    @Override
    protected int setLayout() {
        // The layout must contain every id bound below, or binding fails on the missing one.
        return R.layout.activity_rechangedetial;
    }

    @Override
    protected void findViews() {
        // Must run after the layout is set, because each @BindView field is looked up in the
        // activity's window.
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

    /**
     * One method covers three ids: ButterKnife attaches a listener to each view and passes the
     * clicked view in, so the switch on its id picks the branch.
     */
    @OnClick({R.id.acBarBackClick, R.id.viewCourier, R.id.btnCancle})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.acBarBackClick:
                break;
            case R.id.viewCourier:
                break;
            case R.id.btnCancle:
                break;
        }
    }
}
