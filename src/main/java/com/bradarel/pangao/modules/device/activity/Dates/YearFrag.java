/*
 * Fetches trend readings with count type "4" through Dao_Trend and turns each reading into a
 * systolic value, a diastolic value, a heart-rate value and a time label. It shows them in three
 * MPAndroidChart views: a blood-pressure line chart, a blood-pressure scatter chart and a
 * heart-rate line chart. The network callback only fills the shared parallel lists and posts the
 * labels to handler. handleMessage then builds each chart's data and applies it, calling each
 * getLineData method before its showChart method, because showChart reads the field that the
 * builder sets. init empties the shared lists, and the image buttons open enlarged views that
 * receive the same values as strings.
 */
package com.bradarel.pangao.modules.device.activity.Dates;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.ScatterChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.ScatterData;
import com.github.mikephil.charting.data.ScatterDataSet;
import com.bradarel.pangao.R;
import com.bradarel.pangao.activity.BaseFragment;
import com.bradarel.pangao.i.BaseCallBack;
import com.bradarel.pangao.modules.device.activity.BigScale2Activity;
import com.bradarel.pangao.modules.device.activity.BigScaleActivity;
import com.bradarel.pangao.modules.device.bean.ResultInfo;
import com.bradarel.pangao.modules.device.dao.Dao_Trend;
import com.bradarel.pangao.modules.device.util.ParserResult;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class YearFrag extends BaseFragment implements View.OnClickListener {
    public LineChart lineChart;
    public LineChart lineChart3;
    private LineData lineData3;
    private ArrayList<String> timelist;
    private List<ResultInfo> resultInfoList;
    private ScatterChart scatterChart2;
    private ScatterData scatterData;
    private LineData lineData;
    private ArrayList<Entry> y;
    private ArrayList<String> x;
    /**
     * Starts empty, so a click before any load sends an empty label list to the enlarged view.
     */
    private ArrayList<String> x_list = new ArrayList<>();
    private ArrayList<LineDataSet> lineDataSets;
    private ArrayList<LineDataSet> lineDataSets3;// 折线集合
    private ArrayList<ScatterDataSet> scatterDataSets = new ArrayList<>();
    /**
     * These three lists run parallel to timelist: index i in each holds reading i, and that index
     * is also the Entry x index in every chart.
     */
    List<Float> y_Hlist = new ArrayList<>();
    List<Float> y_Llist = new ArrayList<>();
    List<Float> y_Heartlist = new ArrayList<>();
    private ImageView iv_scale1_yea;
    private ImageView iv_scale2_yea;
    private ImageView iv_scale3_yea;

    @Override
    protected int setLayout() {
        return R.layout.fragment_year;
    }

    @Override
    protected void findViews(View view) {
        lineChart = view.findViewById(R.id.line1_chart_yea);
        lineChart3 = view.findViewById(R.id.line3_chart_yea);
        scatterChart2 = view.findViewById(R.id.line2_chart_yea);
        iv_scale1_yea = (ImageView) view.findViewById(R.id.iv_scale1_yea);
        iv_scale2_yea = (ImageView) view.findViewById(R.id.iv_scale2_yea);
        iv_scale3_yea = (ImageView) view.findViewById(R.id.iv_scale3_yea);

        String countType = "4";
        // The callback only collects values; the charts are drawn later, once handler receives the
        // posted message.
        Dao_Trend.getdata(countType, getActivity(), new BaseCallBack() {
            @Override
            public void success(Object data) {

                // A new list is made on each success, and the message hands this same object to
                // x_list.
                timelist = new ArrayList<>();
                resultInfoList = ParserResult.parser(data.toString());
                for (int i = 0; i < resultInfoList.size(); i++) {
                    //心率
                    String heartRate = resultInfoList.get(i).getHeartRate();
                    // ParserResult leaves out readings whose values are not numbers, so every
                    // Float.parseFloat here succeeds.
                    float heart_rate = Float.parseFloat(heartRate);
                    y_Heartlist.add(heart_rate);
                    //舒张压
                    String lowTension = resultInfoList.get(i).getLowTension();
                    Float low = Float.parseFloat(lowTension);
                    y_Llist.add(low);
                    //收缩压
                    String highPressure = resultInfoList.get(i).getHighPressure();
                    float high = Float.parseFloat(highPressure);
                    y_Hlist.add(high);
                    String mrDate = resultInfoList.get(i).getMrDate();
                    // stampToDate gives a Date whose toString has the well-known form "EEE MMM dd
                    // HH:mm:ss zzz yyyy", so after splitting on spaces, index 1 is the month,
                    // index 2 the day and index 3 the clock time.
                    Date date = stampToDate(mrDate);
                    String time = date.toString();
                    String[] splittime = time.split(" ");
                    String hms = splittime[3];
                    String[] total = hms.split(":");
                    // The label is the month abbreviation joined to the day, then a line break,
                    // then hours and minutes; a time of 14:07:30 ends the label with "14:07",
                    // dropping the seconds.
                    String x_time = splittime[1] + splittime[2] + "\n\r" + total[0] + ":" + total[1];
                    timelist.add(x_time);
                }
                // The chart work is handed to handler so that it runs in handleMessage on the
                // handler's looper rather than inside the callback.
                Message massage = Message.obtain();
                massage.obj = timelist;
                massage.what = 1;
                handler.sendMessage(massage);
            }

            // On failure nothing is posted, so the charts and x_list stay empty.
            @Override
            public void failed(int errorCode, Object data) {

            }
        });
    }

    @Override
    protected void initEvent() {

    }

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment, and
     * handleMessage runs there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 1:
                    // msg.obj is timelist itself, not a copy, so x_list and timelist are one
                    // object.
                    x_list = (ArrayList<String>) msg.obj;

                    // count is the label count; the value lists hold the same number of items only
                    // if they were empty when this load started, which init arranges.
                    getLineData(
                            timelist.size());

                    showChart();

                    getLineData3(timelist.size());

                    showChart3();
                    getLineData2(
                            timelist.size());

                    showChart2();
                    break;

            }
        }
    };

    @Override
    protected void init() {
        iv_scale1_yea.setOnClickListener(this);
        iv_scale2_yea.setOnClickListener(this);
        iv_scale3_yea.setOnClickListener(this);
        // getLineData appends to y and lineDataSets without clearing them, so these resets are the
        // only thing that keeps a chart from getting its sets twice.
        x = new ArrayList<>();
        y = new ArrayList<>();
        lineDataSets = new ArrayList<>();
        lineDataSets3 = new ArrayList<>();
        lineData = null;
        // A rebuilt view loads again: the readings and scatter sets of the last load go.
        y_Hlist.clear();
        y_Llist.clear();
        y_Heartlist.clear();
        scatterDataSets.clear();

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {

    }

    /**
     * 生成一个数据
     *
     * @param count 表示图表中有多少个坐标点
     * @return 折线图
     */
    public LineData getLineData(int count) {


        // Entry(value, index) places the value at x index j, which matches the label
        // x_list.get(j).
        for (int j = 0; j < count; j++) {

            Float result = y_Hlist.get(j);

            y.add(new Entry(result, j));
        }

        //设置list添加数据
        ArrayList<Entry> yValue1 = new ArrayList<>();
        for (int i = 0; i < count; i++) {

            float result = y_Llist.get(i);
            yValue1.add(new Entry(result, i));
        }

        // Built on the shared field y, so this set holds every entry that y has gathered since
        // init.
        LineDataSet lineDataSet = new LineDataSet(y, "highPressure");

        //设置折线宽度
        lineDataSet.setLineWidth(0.5f);
        //设置圆点的颜色
        lineDataSet.setCircleColor(Color.parseColor("#ff7300"));
        lineDataSet.setCircleColorHole(Color.parseColor("#ff7300"));
        //设置折线的颜色
        lineDataSet.setColor(Color.parseColor("#ff7300"));

        lineDataSet.setDrawValues(false);


        LineDataSet lineDataSet1 = new LineDataSet(yValue1, "lowTension");


        //设置折线宽度
        lineDataSet1.setLineWidth(0.5f);
        //设置圆点的颜色
        lineDataSet1.setCircleColor(Color.parseColor("#56abe4"));
        lineDataSet1.setCircleColorHole(Color.parseColor("#56abe4"));
        //设置折线的颜色
        lineDataSet1.setColor(Color.parseColor("#56abe4"));
        lineDataSet1.setDrawValues(false);

        lineDataSets.add(lineDataSet);
        lineDataSets.add(lineDataSet1);
        // The labels and both sets go into the field lineData, which showChart then hands to the
        // chart; calling showChart first would apply the previous value or null.
        lineData = new LineData(x_list, lineDataSets);
        return lineData;
    }

    public void showChart() {

        //隐藏边框线
        lineChart.setDrawBorders(false);
        //设置描述文本
        lineChart.setDescription("最近7次血压");

        //不显示网格
        lineChart.setDrawGridBackground(false);
        //设置背景色
        lineChart.setBackgroundColor(Color.WHITE);

        //设置数据
        lineChart.setData(lineData);

        Legend legend = lineChart.getLegend();
        legend.setForm(Legend.LegendForm.CIRCLE);//样式
        legend.setFormSize(6f);//图例大小
        legend.setTextColor(Color.parseColor("#444444"));//颜色
        // Animates along the x axis over 2000 milliseconds each time showChart runs.
        lineChart.animateX(2000); // 立即执行的动画,x轴

        //设置x轴
        lineChart.setDrawGridBackground(false);
        lineChart.setTouchEnabled(true);
        XAxis xl = lineChart.getXAxis();
        xl.setEnabled(true);
        //设置x轴数据的位置
        xl.setPosition(XAxis.XAxisPosition.BOTTOM);
        //是否绘制X轴上的网格线（背景里面的竖线）
        xl.setDrawGridLines(false);
        //设置是否显示X轴上的数据
        xl.setDrawLabels(true);
        xl.setLabelRotationAngle(0);
        xl.setDrawLabels(true);
        //设置标签字体大小
        xl.setTextSize(9.0f);
        //设置颜色
        xl.setTextColor(Color.parseColor("#444444"));
        //设置标签间隔
        xl.setSpaceBetweenLabels(4);

        //设置x轴坐标线宽度
        xl.setAxisLineWidth(2.0f);

        //设置y轴
        YAxis y0 = lineChart.getAxisLeft();
        //是否显示Y轴上的数据
        y0.setDrawLabels(true);
        //设置字体颜色
        y0.setTextColor(Color.parseColor("#444444"));
        //设置显示在图标上的Y轴字体大小
        y0.setTextSize(12.0f);
        //设置坐标轴的线宽
        y0.setAxisLineWidth(2.0f);

        // Only the left axis carries values; hiding the right axis keeps the scale from being
        // drawn twice.
        YAxis y1 = lineChart.getAxisRight();
        //将右边的y轴设置为不可用
        y1.setEnabled(false);

    }

    /**
     * Reads mrDate as epoch milliseconds in decimal; Long.valueOf throws NumberFormatException for
     * text that is not a whole number.
     */
    private Date stampToDate(String mrDate) {
        Date date = null;
        String res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Long longtime = Long.valueOf(mrDate);
        Long time = new Long(longtime);
        // DateFormat.format accepts a Number as milliseconds. Going through the "yyyy-MM-dd
        // HH:mm:ss" text and back drops the milliseconds, so 1500 ms comes back as 1000 ms.
        res = simpleDateFormat.format(time);
        try {
            // If the text fails to parse, the stack trace is printed and null is returned.
            date = simpleDateFormat.parse(res);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }


    /**
     * Builds new entry lists on each call, but both sets go into scatterDataSets, which only init
     * clears.
     */
    public ScatterData getLineData2(int count) {


        ArrayList<Entry> yValue2 = new ArrayList<>();
        for (int j = 0; j < count; j++) {

            Float result = y_Hlist.get(j);

            yValue2.add(new Entry(result, j));
        }

        //设置list添加数据
        ArrayList<Entry> yValue1 = new ArrayList<>();
        for (int i = 0; i < count; i++) {

            float result = y_Llist.get(i);
            yValue1.add(new Entry(result, i));
        }

        ScatterDataSet scatterDataSet2 = new ScatterDataSet(yValue2, "highPressure");

        scatterDataSet2.setScatterShape(ScatterChart.ScatterShape.CIRCLE);

        //设置点的颜色
        scatterDataSet2.setColor(Color.parseColor("#ff7300"));
        scatterDataSet2.setDrawValues(false);


        ScatterDataSet scatterDataSet1 = new ScatterDataSet(yValue1, "lowTension");

        //设置形状
        scatterDataSet1.setScatterShape(ScatterChart.ScatterShape.CIRCLE);

        //设置点的颜色
        scatterDataSet1.setColor(Color.parseColor("#56abe4"));
        scatterDataSet1.setDrawValues(false);

        // The low set is added before the high set, so the scatter legend lists lowTension first,
        // unlike the line chart.
        scatterDataSets.add(scatterDataSet1);
        scatterDataSets.add(scatterDataSet2);
        // The result is stored in scatterData, which showChart2 reads, so this method must run
        // first.
        scatterData = new ScatterData(x_list, scatterDataSets);
        return scatterData;
    }

    public void showChart2() {

        //隐藏边框线
        scatterChart2.setDrawBorders(false);
        //设置描述文本
        scatterChart2.setDescription("最近7次血压");

        //不显示网格
        scatterChart2.setDrawGridBackground(false);
        //设置背景色
        scatterChart2.setBackgroundColor(Color.WHITE);

        //设置数据
        scatterChart2.setData(scatterData);

        Legend legend = scatterChart2.getLegend();
        legend.setForm(Legend.LegendForm.CIRCLE);//样式
        legend.setFormSize(6f);//图例大小
        legend.setTextColor(Color.parseColor("#444444"));//颜色
        scatterChart2.animateX(2000); // 立即执行的动画,x轴

        //设置x轴
        scatterChart2.setDrawGridBackground(false);
        scatterChart2.setTouchEnabled(true);
        XAxis xl = scatterChart2.getXAxis();
        xl.setEnabled(true);
        //设置x轴数据的位置
        xl.setPosition(XAxis.XAxisPosition.BOTTOM);
        //是否绘制X轴上的网格线（背景里面的竖线）
        xl.setDrawGridLines(false);
        //设置是否显示X轴上的数据
        xl.setDrawLabels(true);
        xl.setLabelRotationAngle(0);
        xl.setDrawLabels(true);
        //设置标签字体大小
        xl.setTextSize(9.0f);
        //设置颜色
        xl.setTextColor(Color.parseColor("#444444"));
        //设置标签间隔
        xl.setSpaceBetweenLabels(4);

        //设置x轴坐标线宽度
        xl.setAxisLineWidth(2.0f);

        //设置y轴
        YAxis y0 = scatterChart2.getAxisLeft();
        //是否显示Y轴上的数据
        y0.setDrawLabels(true);
        //设置字体颜色
        y0.setTextColor(Color.parseColor("#444444"));
        //设置显示在图标上的Y轴字体大小
        y0.setTextSize(12.0f);
        //设置坐标轴的线宽
        y0.setAxisLineWidth(2.0f);

        YAxis y1 = scatterChart2.getAxisRight();
        //将右边的y轴设置为不可用
        y1.setEnabled(false);
    }

    /**
     * Builds the heart-rate series from y_Heartlist, index for index with x_list, and appends it
     * to lineDataSets3, which only init resets.
     */
    public LineData getLineData3(int count) {

        ArrayList<Entry> yValue3 = new ArrayList<Entry>();
        for (int i = 0; i < count; i++) {

            float result = y_Heartlist.get(i);
            yValue3.add(new Entry(result, i));
        }

        //linedataset相当于一条线
        LineDataSet lineDataSet3 = new LineDataSet(yValue3, "heartRate");

        //设置折线宽度
        lineDataSet3.setLineWidth(0.5f);
        //设置圆点的颜色
        lineDataSet3.setCircleColor(Color.parseColor("#a3d801"));
        lineDataSet3.setCircleColorHole(Color.parseColor("#a3d801"));

        //设置折线的颜色
        lineDataSet3.setColor(Color.parseColor("#a3d801"));
        //不显示数据
        lineDataSet3.setDrawValues(false);

        lineDataSets3.add(lineDataSet3);

        // Stored in lineData3, which showChart3 applies, so this method must run first.
        lineData3 = new LineData(x_list, lineDataSets3);
        return lineData3;
    }

    public void showChart3() {

        //隐藏边框线
        lineChart3.setDrawBorders(false);
        //设置描述文本
        lineChart3.setDescription("最近7次心率");

        //不显示网格
        lineChart3.setDrawGridBackground(false);
        //设置背景色
        lineChart3.setBackgroundColor(Color.WHITE);

        //设置数据
        lineChart3.setData(lineData3);

        Legend legend = lineChart3.getLegend();
        legend.setForm(Legend.LegendForm.CIRCLE);//样式
        legend.setFormSize(6f);//图例大小
        legend.setTextColor(Color.parseColor("#444444"));//颜色
        lineChart3.animateX(2000); // 立即执行的动画,x轴

        //设置x轴
        lineChart3.setDrawGridBackground(false);
        lineChart3.setTouchEnabled(true);
        XAxis xl = lineChart3.getXAxis();
        xl.setEnabled(true);
        //设置x轴数据的位置
        xl.setPosition(XAxis.XAxisPosition.BOTTOM);
        //是否绘制X轴上的网格线（背景里面的竖线）
        xl.setDrawGridLines(false);
        //设置是否显示X轴上的数据
        xl.setDrawLabels(true);
        xl.setLabelRotationAngle(0);
        xl.setDrawLabels(true);
        //设置标签字体大小
        xl.setTextSize(9.0f);
        //设置颜色
        xl.setTextColor(Color.parseColor("#444444"));
        //设置标签间隔
        xl.setSpaceBetweenLabels(4);

        //设置x轴坐标线宽度
        xl.setAxisLineWidth(2.0f);

        //设置y轴
        YAxis y0 = lineChart3.getAxisLeft();
        //是否显示Y轴上的数据
        y0.setDrawLabels(true);
        // Fixes the top of the heart-rate axis at 120, so the scale stays the same from one load
        // to the next instead of following the data.
        y0.setAxisMaxValue(120f);
        //设置字体颜色
        y0.setTextColor(Color.parseColor("#444444"));
        //设置显示在图标上的Y轴字体大小
        y0.setTextSize(12.0f);
        //设置坐标轴的线宽
        y0.setAxisLineWidth(2.0f);
        y0.setAxisMaxValue(120f);

        YAxis y1 = lineChart3.getAxisRight();
        //将右边的y轴设置为不可用
        y1.setEnabled(false);


    }

    @Override
    public void onClick(View v) {
        // Only the first and third image buttons have cases here; any other id falls through and
        // does nothing.
        switch (v.getId()) {
            case R.id.iv_scale1_yea:
                Intent intent = new Intent(getActivity(), BigScaleActivity.class);
                // The enlarged screens get the label list and the values as string lists under
                // fixed extra keys, which the receiving activities must read by the same names.
                intent.putStringArrayListExtra("x_list", x_list);
                ArrayList<String> highList = new ArrayList<>();
                for (int i = 0; i < y_Hlist.size(); i++) {
                    // String.valueOf on a Float gives decimal text such as "118.0" for 118f.
                    String s = String.valueOf(y_Hlist.get(i));
                    highList.add(s);
                }
                intent.putStringArrayListExtra("highList", highList);
                ArrayList<String> lowList = new ArrayList<>();
                // All three loops are bounded by y_Hlist.size(), which is valid because the
                // success callback adds to the three lists together, one item per reading.
                for (int i = 0; i < y_Hlist.size(); i++) {
                    String s = String.valueOf(y_Llist.get(i));
                    lowList.add(s);
                }
                intent.putStringArrayListExtra("lowList", lowList);
                startActivity(intent);
                break;
            case R.id.iv_scale3_yea:
                Intent intent1 = new Intent(getActivity(), BigScale2Activity.class);
                intent1.putStringArrayListExtra("x_list", x_list);
                ArrayList<String> heartList = new ArrayList<>();
                // Heart-rate strings are sent with the same label list, so the enlarged view can
                // pair index i of heartList with label i.
                for (int i = 0; i < y_Hlist.size(); i++) {
                    String s = String.valueOf(y_Heartlist.get(i));
                    heartList.add(s);
                }
                intent1.putStringArrayListExtra("heartList", heartList);

                startActivity(intent1);
                break;
        }
    }
}
