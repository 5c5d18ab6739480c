/*
 * Shows one blood-pressure measurement passed in Intent extras. Two space-separated number strings
 * become the two lines of a pulse-wave chart. The systolic, diastolic and heart-rate strings are
 * shown and graded into a level from 1 to 6, and a timestamp is split into separate date and time
 * texts. init parses the extras into the fields that getLineData, showChart and loadData later
 * read, so it has to run before them. loadData sends the values, with the derived level and pulse
 * code, through Dao_Upload and toasts the reply, while the right title icon opens a bottom sheet
 * whose icons each call share with one ShareSDK platform name.
 */
package com.bradarel.pangao.modules.device.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.bradarel.pangao.R;
import com.bradarel.pangao.activity.BaseActivity;
import com.bradarel.pangao.i.BaseCallBack;
import com.bradarel.pangao.modules.device.adapter.Adapter_Table;
import com.bradarel.pangao.modules.device.dao.Dao_Upload;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives the ShareSDK callbacks for shares started in share, because share registers it with
 * setPlatformActionListener(this).
 */
public class RestultMeasureActivity extends BaseActivity implements PlatformActionListener {
    private TextView text_view_center;
    private ImageView image_view_left;
    private ImageView image_view_right;
    private TextView tv_high_mesureresult;//收缩压
    private TextView tv_low_mesureresult;//舒张压
    private TextView tv_heart_mesureresult;//心率
    private TextView tv_time1_measureresult;//时间
    private TextView tv_time2_measureresult;//时间

    private TextView tv_result1_measureresult;
    private TextView tv_result2_measureresult;
    private TextView tv_result3_measureresult;
    private TextView tv_result4_measureresult;
    private TextView tv_result5_measureresult;
    private TextView tv_result6_measureresult;

    private ImageView iv_press1_result;
    private ImageView iv_press2_result;
    private ImageView iv_press3_result;
    private ImageView iv_press4_result;
    private ImageView iv_press5_result;
    private ImageView iv_press6_result;
    private TextView tv_plusewave_nok;
    private TextView tv_plusewave_ok;
    private ImageView iv_plusewave_nok;
    private ImageView iv_plusewave_ok;
    private String lowTension;//低压
    private String highPressure;//高压
    private String heartRate;//心率
    private LineChart linechart_result_heart;
    private String state4;
    /**
     * Holds the heart-rate, diastolic and systolic TextViews, so the grading step in init can
     * recolor all three in one loop.
     */
    private List<TextView> textViewList;//文本控件集合
    /**
     * Pieces of mrUrl after splitting on single spaces; each piece must parse as a float.
     */
    private String[] split_mUrl;
    private String[] split_state4;
    private LineData lineData;

    private ArrayList<LineDataSet> lineDataSets;

    /**
     * Holds "1" when the pulseWave extra is "0" and "2" for any other value; this code, not the
     * raw extra, is what gets uploaded.
     */
    private String pulseWave;//脉象
    private int state_length;
    /**
     * Set to a level from "1" to "6" by the grading in init, where a higher number is a higher
     * pressure band; it stays null when no band matches.
     */
    private String standard;//血压等级
    private String mrDate;//测量时间
    /**
     * Chart entries built from y_Hlist in getLineData; init creates a fresh list just before that
     * call.
     */
    private ArrayList<Entry> y;

    /**
     * Values of the state4 extra, plotted as the second chart line at the same x positions as
     * y_Hlist.
     */
    List<Float> y_Hlist2 = new ArrayList<Float>();
    /**
     * Values of the mrUrl extra, plotted as the pulse-wave line; its size sets how many points
     * both lines get.
     */
    List<Float> y_Hlist = new ArrayList<Float>();
    /**
     * X-axis labels, one for each mrUrl value, spaced 64 ms apart.
     */
    public ArrayList<String> x = new ArrayList<String>();

    /**
     * Fixed title, link and text used by share; every platform receives shareTitle as its title.
     */
    private String shareTitle = "哈哈哈";
    private String shareImage = "";
    private String shareUrl = "http://baobab.wdjcdn.com/1451897812703c.mp4";
    private String shareContent = "这个是分享!";
    /**
     * Copy of the "time" extra; loadData uploads only when it is non-null. init has a local
     * variable of the same name, so formatting the date there leaves this field untouched.
     */
    private String time;

    @Override
    protected int setLayout() {
        return R.layout.activity_restult_measure;
    }

    @Override
    protected void findViews() {
        text_view_center = (TextView) findViewById(R.id.text_view_center);
        image_view_left = (ImageView) findViewById(R.id.image_view_left);
        image_view_right = (ImageView) findViewById(R.id.image_view_right);

        tv_high_mesureresult = (TextView) findViewById(R.id.tv_high_mesureresult);
        tv_low_mesureresult = (TextView) findViewById(R.id.tv_low_mesureresult);
        tv_heart_mesureresult = (TextView) findViewById(R.id.tv_heart_mesureresult);
        tv_time1_measureresult = (TextView) findViewById(R.id.tv_time1_measureresult);
        tv_time2_measureresult = (TextView) findViewById(R.id.tv_time2_measureresult);

        tv_result1_measureresult = (TextView) findViewById(R.id.tv_result1_measureresult);
        tv_result2_measureresult = (TextView) findViewById(R.id.tv_result2_measureresult);
        tv_result3_measureresult = (TextView) findViewById(R.id.tv_result3_measureresult);
        tv_result4_measureresult = (TextView) findViewById(R.id.tv_result4_measureresult);
        tv_result5_measureresult = (TextView) findViewById(R.id.tv_result5_measureresult);
        tv_result6_measureresult = (TextView) findViewById(R.id.tv_result6_measureresult);

        iv_press1_result = (ImageView) findViewById(R.id.iv_press1_result);
        iv_press2_result = (ImageView) findViewById(R.id.iv_press2_result);
        iv_press3_result = (ImageView) findViewById(R.id.iv_press3_result);
        iv_press4_result = (ImageView) findViewById(R.id.iv_press4_result);
        iv_press5_result = (ImageView) findViewById(R.id.iv_press5_result);
        iv_press6_result = (ImageView) findViewById(R.id.iv_press6_result);
        tv_plusewave_nok = (TextView) findViewById(R.id.tv_plusewave_nok);
        tv_plusewave_ok = (TextView) findViewById(R.id.tv_plusewave_ok);
        iv_plusewave_nok = (ImageView) findViewById(R.id.iv_plusewave_nok);
        iv_plusewave_ok = (ImageView) findViewById(R.id.iv_plusewave_ok);
        linechart_result_heart = (LineChart) findViewById(R.id.linechart_result_heart);


    }

    @Override
    protected void initEvent() {
        // The back arrow closes the activity.
        image_view_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The share icon, made visible in init, opens the share sheet.
        image_view_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog();
            }
        });
    }

    /**
     * Raw mrUrl extra after trimming; kept whole so loadData can upload the original string.
     */
    private String mrUrl;

    @Override
    protected void init() {
        text_view_center.setText("测量结果");
        image_view_right.setVisibility(View.VISIBLE);
        textViewList = new ArrayList<TextView>();
        textViewList.add(tv_heart_mesureresult);
        textViewList.add(tv_low_mesureresult);
        textViewList.add(tv_high_mesureresult);
        Intent intent = getIntent();
        time=intent.getStringExtra("time");
        // The extra must be present and hold numbers separated by single spaces. Two spaces in a
        // row give an empty piece, and Float.parseFloat throws NumberFormatException on it.
        mrUrl = intent.getStringExtra("mrUrl").trim();//mr_url
        split_mUrl = mrUrl.split(" ");//将mr_url按空格拆分
        int heart_length = split_mUrl.length;
        for (int i = 0; i < heart_length; i++) {
            float heart_beat = Float.parseFloat(split_mUrl[i]);
            y_Hlist.add(heart_beat);
        }

        // Labels assume 64 ms between samples, so index 0 is "0ms" and index 3 is "192ms".
        for (int i = 0; i < heart_length; i++) {
            x.add(i * 64 + "ms");
        }

        // state4 is parsed the same way as mrUrl. It must hold at least as many values as mrUrl,
        // because getLineData reads it with mrUrl's count; any values beyond that count are not
        // drawn.
        state4 = intent.getStringExtra("state4").trim();//state4
        split_state4 = state4.split(" ");//将state4按空格拆分
        state_length = split_state4.length;
        for (int i = 0; i < state_length; i++) {
            float state = Float.parseFloat(split_state4[i]);
            y_Hlist2.add(state);
        }
        heartRate = intent.getStringExtra("heartRate");//获取心率
        tv_heart_mesureresult.setText(heartRate);
        // The parsed value is discarded, so this line only checks the heart rate: a non-integer
        // throws here, before the pressures are read.
        Integer.parseInt(heartRate);
        lowTension = intent.getStringExtra("lowTension");//舒张压
        tv_low_mesureresult.setText(lowTension);
        // Diastolic and systolic are parsed to ints only for grading; the original strings are
        // kept for display and upload.
        int dias_val = Integer.parseInt(lowTension);
        highPressure = intent.getStringExtra("highPressure");//收缩压
        tv_high_mesureresult.setText(highPressure);
        int sys_val = Integer.parseInt(highPressure);
        String pulse = intent.getStringExtra("pulseWave");//脉象
        // The extra must be present. "0" leads to the normal-pulse views, and every other value
        // leads to the abnormal ones.
        if(pulse.equals("0")){
            pulseWave="1";
        }else{
            pulseWave="2";
        }
        if (pulseWave.equals("1")) {
            iv_plusewave_ok.setVisibility(View.VISIBLE);
            tv_plusewave_ok.setVisibility(View.VISIBLE);
        } else if (pulseWave.equals("2")) {
            iv_plusewave_nok.setVisibility(View.VISIBLE);
            tv_plusewave_nok.setVisibility(View.VISIBLE);
        }
        mrDate = intent.getStringExtra("mrDate");//时间
        Adapter_Table adapter_table = new Adapter_Table();

        mrDate.trim();
        // The Date from stampToDate is read back through Date.toString. Its layout "EEE MMM dd
        // HH:mm:ss zzz yyyy" always uses English names, so after splitting on spaces index 1 is
        // the month abbreviation, 2 the day, 3 the clock and 5 the year.
        Date date = adapter_table.stampToDate(mrDate);
        String time = date.toString();
        String[] splittime = time.split(" ");
        String year = splittime[5];
        String month = splittime[1];
        String day = splittime[2];
        String total = splittime[3];
        String[] strings = total.split(":");
        // Keeps hours and minutes only, so a clock of "14:07:33" shows as "14:07".
        String time_use = strings[0] + ":" + strings[1];
        // The month abbreviation goes through Adapter_Table.monthFromEntoNum, and its result is
        // placed before 月 in the date text.
        String mon = adapter_table.monthFromEntoNum(month);
        tv_time1_measureresult.setText(year + "年" + mon + "月" + day + "日");
        tv_time2_measureresult.setText(time_use);

        // Bands are tested from most to least severe, and either reading alone is enough, so the
        // worse of the two decides. For systolic 135 and diastolic 92, the 180/110 and 160/100
        // tests fail and the diastolic 90–99 test matches, giving level 4 before level 3 is ever
        // checked. Each band shows its own result text and icon and recolors the three numbers. If
        // both readings are negative, no band matches and no result view appears.
        if (sys_val >= 180 || dias_val >= 110) {
            tv_result6_measureresult.setVisibility(View.VISIBLE);
            iv_press6_result.setVisibility(View.VISIBLE);
            standard = "6";
            for (int i = 0; i < textViewList.size(); i++) {
                textViewList.get(i).setTextColor(Color.parseColor("#ee3c38"));
            }
        } else if ((sys_val >= 160 && sys_val < 180)||(dias_val>=100&&dias_val<110)) {
            //5
            standard = "5";
            tv_result5_measureresult.setVisibility(View.VISIBLE);
            iv_press5_result.setVisibility(View.VISIBLE);
            for (int i = 0; i < textViewList.size(); i++) {
                textViewList.get(i).setTextColor(Color.parseColor("#ff7300"));
            }
        } else if ((sys_val >= 140 && sys_val < 160) || (dias_val >=90 && dias_val <100)) {
            //4
            standard = "4";
            tv_result4_measureresult.setVisibility(View.VISIBLE);
            iv_press4_result.setVisibility(View.VISIBLE);
            for (int i = 0; i < textViewList.size(); i++) {
                textViewList.get(i).setTextColor(Color.parseColor("#fdbf46"));
            }
        } else if ((sys_val >= 130 && sys_val < 140)||(dias_val>=85&&dias_val<90)) {
            //3
            standard = "3";
            tv_result3_measureresult.setVisibility(View.VISIBLE);
            iv_press3_result.setVisibility(View.VISIBLE);
            for (int i = 0; i < textViewList.size(); i++) {
                textViewList.get(i).setTextColor(Color.parseColor("#d3e249"));
            }
        } else if ((sys_val >= 120 && sys_val < 130)||(dias_val>=80&&dias_val<85)) {
                //2
            standard = "2";
            tv_result2_measureresult.setVisibility(View.VISIBLE);
            iv_press2_result.setVisibility(View.VISIBLE);
            for (int i = 0; i < textViewList.size(); i++) {
                textViewList.get(i).setTextColor(Color.parseColor("#8cd854"));
            }
        }else if((sys_val>=0&&sys_val<120)||(dias_val>=0&&dias_val<80)){
            //1
            standard = "1";
            tv_result1_measureresult.setVisibility(View.VISIBLE);
            iv_press1_result.setVisibility(View.VISIBLE);
            for (int i = 0; i < textViewList.size(); i++) {
                textViewList.get(i).setTextColor(Color.parseColor("#5ea67e"));
            }
        }

        // y and lineDataSets are created here because getLineData appends to them rather than
        // creating them.
        y = new ArrayList<>();
        lineDataSets = new ArrayList<LineDataSet>();

        lineData = null;
        // getLineData stores its result in the lineData field, which showChart then hands to the
        // chart; the return value is not used here.
        getLineData(heart_length);
        showChart();

    }

    @Override
    protected void loadData() {
        // Opened from history (no "time" extra): the record is already saved.
        if (time == null) {
            return;
        }
        // The device id is a fixed label sent with every upload.
        String deviceId="攀高心率仪器";
        // Sends the raw extra strings together with the derived standard and pulseWave codes, so
        // init must have run first.
        Dao_Upload.getdata(time,highPressure, lowTension, heartRate, standard, pulseWave,deviceId,mrUrl,state4, this, new BaseCallBack() {
            @Override
            public void success(Object data) {
                try {
                    // The reply must be JSON with a "msg" string. If parsing fails or msg is
                    // missing, the exception is printed and no toast appears.
                    JSONObject object = new JSONObject(data.toString());
                    String msg = object.getString("msg");
                    Toast.makeText(RestultMeasureActivity.this, msg, Toast.LENGTH_SHORT).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failed(int errorCode, Object data) {
                // Every failure shows the same network-error string, whatever errorCode is.
                Toast.makeText(RestultMeasureActivity.this, R.string.netWorkErr, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Builds two data sets over the same count of x positions. Entry j takes the value y_Hlist[j]
     * or y_Hlist2[j] at x index j, matched to label x[j], so count must not exceed either list's
     * size. It appends to y and lineDataSets, so a second call would duplicate entries and data
     * sets.
     */
    public LineData getLineData(int count) {

        for (int j = 0; j < count; j++) {
            Float result = y_Hlist.get(j);
            y.add(new Entry(result, j));
        }
        ArrayList<Entry> yValue1 = new ArrayList<Entry>();
        for (int i = 0; i < count; i++) {
            Float result1 = y_Hlist2.get(i);
            yValue1.add(new Entry(result1, i));
        }


        // The mrUrl line is drawn in orange and the state4 line in gray; point values are not
        // drawn as text.
        LineDataSet lineDataSet = new LineDataSet(y, "脉搏波");
        lineDataSet.setLineWidth(0.5f);
        lineDataSet.setCircleColor(Color.BLUE);
        lineDataSet.setColor(Color.parseColor("#ff7300"));
        lineDataSet.setDrawValues(false);

        LineDataSet lineDataSet1 = new LineDataSet(yValue1, "state4");
        lineDataSet1.setLineWidth(0.5f);
        lineDataSet1.setCircleColor(Color.BLUE);
        lineDataSet1.setColor(Color.parseColor("#444444"));
        lineDataSet1.setDrawValues(false);

        lineDataSets.add(lineDataSet);
        lineDataSets.add(lineDataSet1);

        // The labels in x must cover every entry's x index; here both come from mrUrl's length.
        lineData = new LineData(x, lineDataSets);

        return lineData;
    }

    /**
     * Styles the chart and gives it lineData. It needs getLineData to have run first, otherwise
     * the field is still null.
     */
    public void showChart() {
        linechart_result_heart.setDrawBorders(false);
        linechart_result_heart.setDescription("脉搏波");
        linechart_result_heart.setDrawGridBackground(false);
        linechart_result_heart.setBackgroundColor(Color.WHITE);
        linechart_result_heart.setData(lineData);
        Legend legend = linechart_result_heart.getLegend();
        legend.setForm(Legend.LegendForm.CIRCLE);//样式
        legend.setFormSize(6f);//图例形状大小
        legend.setTextColor(Color.parseColor("#444444"));//颜色

        // Draws the lines from left to right over 2000 ms.
        linechart_result_heart.animateX(2000);
        linechart_result_heart.setDrawGridBackground(false);

        linechart_result_heart.setTouchEnabled(true);

        XAxis xl = linechart_result_heart.getXAxis();
        xl.setEnabled(true);
        xl.setPosition(XAxis.XAxisPosition.BOTTOM);// 设置x轴位置(顶部或底部)
        xl.setDrawGridLines(false);//设置是否显示网格线
        xl.setDrawLabels(true);// 设置是否显示标签
        xl.setLabelRotationAngle(0f);// 设置标签倾斜的角度
        xl.setDrawLabels(true);// 设置是否显示标签
        xl.setTextSize(9f);//字体大小
        xl.setTextColor(Color.parseColor("#444444"));// 颜色
        xl.setSpaceBetweenLabels(4);// 标签间的空隙
        xl.setAxisLineWidth(2f);//设置轴线宽度

        YAxis y0 = linechart_result_heart.getAxisLeft();
        y0.setDrawLabels(true);//设置是否显示坐标数
        y0.setTextColor(Color.parseColor("#444444"));
        y0.setTextSize(12f);
        y0.setAxisLineWidth(2f);//设置轴线宽度

        // Only the left Y axis is shown, because the right one is disabled.
        YAxis y1 = linechart_result_heart.getAxisRight();
        y1.setEnabled(false);
    }

    /**
     * 分享方式
     */
    public void dialog() {
        // Builds a share sheet as wide as the screen and pinned to the bottom; its icons are
        // looked up only after the dialog is shown.
        final Dialog dialog = new Dialog(this, R.style.MyDialog);
        dialog.setContentView(R.layout.news_dialog);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        WindowManager m = (WindowManager) RestultMeasureActivity.this.getSystemService(Context.WINDOW_SERVICE); // 获取窗口管理器
        Display d = m.getDefaultDisplay(); // 获取屏幕宽、高度

        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // The width is set to the display width, since the factor 1 keeps it at 100%.
        p.width = (int) (d.getWidth() * 1); // 宽度设置为屏幕宽度
        dialogWindow.setAttributes(p);

        dialogWindow.setGravity(Gravity.BOTTOM);
        dialog.show();
        dialogWindow.setAttributes(lp);
        // Tapping outside the sheet closes it without sharing.
        dialog.setCanceledOnTouchOutside(true);

        // Each icon shares to one platform and then dismisses the sheet.
        ImageView friendIv = (ImageView) dialogWindow.findViewById(R.id.pengyou);
        ImageView wechatIv = (ImageView) dialogWindow.findViewById(R.id.weixin);
        ImageView qqIv = (ImageView) dialogWindow.findViewById(R.id.qq);
        ImageView wbIv = (ImageView) dialogWindow.findViewById(R.id.weibo);
        ImageView zoomIv = (ImageView) dialogWindow.findViewById(R.id.kongjian);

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

    /**
     * Builds platform-specific ShareParams for the given ShareSDK platform name, then applies the
     * common webpage type, title and image URL and shares through that platform. Any name other
     * than the four it tests falls into the QZone branch, which is the name the dialog passes for
     * its fifth icon.
     */
    public void share(String type) {
        // ShareSDK is initialised again on every call to share.
        ShareSDK.initSDK(this);
        Platform.ShareParams sp;
        //微信
        if (Wechat.NAME.equals(type)) {
            sp = new Wechat.ShareParams();
            sp.setText(shareContent);//设置分享文本
            sp.setUrl(shareUrl);
        }
        //朋友圈
        else if (WechatMoments.NAME.equals(type)) {
            sp = new WechatMoments.ShareParams();
            sp.setText(shareContent);//设置分享文本
            sp.setUrl(shareUrl);
            //微博
        } else if (SinaWeibo.NAME.equals(type)) {
            // Weibo gets no separate URL, so the link is appended to the title inside the text.
            sp = new SinaWeibo.ShareParams();
            sp.setText(shareTitle + shareUrl);
            //qq
        } else if (QQ.NAME.equals(type)) {
            sp = new QQ.ShareParams();
            sp.setText(shareContent);
            sp.setUrl(shareUrl);
            sp.setTitleUrl(shareUrl);//网友点击信息后跳转到的网址
        } else {
            sp = new QZone.ShareParams();
            sp.setText(shareContent);
            sp.setUrl(shareUrl);
            sp.setTitleUrl(shareUrl);//网友点击信息后跳转到的网址
        }
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setTitle(shareTitle);
        sp.setImageUrl(shareImage);
        // The platform is looked up by the same name, so type must be a platform name that
        // ShareSDK knows.
        Platform p = ShareSDK.getPlatform(type);
        p.setPlatformActionListener(this); // 设置分享事件回调
        // 执行图文分享
        p.SSOSetting(true);
        p.share(sp);
    }

    /**
     * Left empty, so a finished share gives no feedback on screen.
     */
    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

    }

    /**
     * Left empty, so a failed share shows no message.
     */
    @Override
    public void onError(Platform platform, int i, Throwable throwable) {

    }

    /**
     * Left empty, so a cancelled share shows no message.
     */
    @Override
    public void onCancel(Platform platform, int i) {
    }
}
