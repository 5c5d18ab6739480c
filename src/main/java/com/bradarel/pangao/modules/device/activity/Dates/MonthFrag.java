/*
 * Loads trend readings for the month view and draws them as three charts: a line chart of high and
 * low pressure, a scatter chart of the same two series, and a line chart of heart rate. The
 * Dao_Trend success callback parses the reply and fills three parallel value lists and a list of
 * time labels. It then posts the labels to the handler, which builds each chart's data and then
 * configures that chart. The fields filled by the callback are shared with onClick, which copies
 * them into intents for the enlarged chart screens.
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

public class MonthFrag extends BaseFragment implements View.OnClickListener {

    private ArrayList<String> timelist;
    /**
     * Scatter sets for scatterChart2; init() empties the list and getLineData2 adds the low and
     * high sets to it.
     */
    private ArrayList<ScatterDataSet> scatterDataSets=new ArrayList<ScatterDataSet>();
    /**
     * Time labels used by all three chart data objects and by both detail screens; the handler
     * replaces this list with the label list the callback built.
     */
    private ArrayList<String> x_list = new ArrayList<>();
    private List<ResultInfo> resultInfoList;
    private LineData lineData;
    private ScatterData scatterData;
    private LineData lineData3;
    private ArrayList<String> x;
    private ArrayList<Entry> y; //lineDataSet每个点的值
    private ArrayList<LineDataSet> lineDataSets; //这是y轴集合
    private ArrayList<LineDataSet> lineDataSets3;
    public LineChart lineChart;
    public LineChart lineChart3;
    private ScatterChart scatterChart2;
    private ImageView iv_scale1_mon;
    private ImageView iv_scale2_mon;
    private ImageView iv_scale3_mon;
    /**
     * Index i of y_Hlist, y_Llist and y_Heartlist holds the values of reading i, so all three
     * lists grow together and stay the same length as timelist.
     */
    List<Float> y_Hlist = new ArrayList<>();
    List<Float> y_Llist = new ArrayList<>();
    List<Float> y_Heartlist = new ArrayList<>();

    /**
     * A Handler made with no arguments runs handleMessage on the looper of the thread that created
     * the fragment, so the callback hands its results here and chart building happens on that
     * thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    x_list = (ArrayList<String>) msg.obj;
                    // Each getLineData call must come before its showChart call, because showChart
                    // only reads the lineData, lineData3 or scatterData field that the matching
                    // getLineData call sets; count is timelist.size(), which equals the number of
                    // parsed readings.
                    getLineData(timelist.size());
                    showChart();
                    getLineData3(timelist.size());
                    showChart3();
                    getLineData2(timelist.size());
                    showChart2();
                    break;
            }
        }
    };

    @Override
    protected int setLayout() {
        return R.layout.fragment_month;
    }

    @Override
    protected void findViews(View view) {
        lineChart = (LineChart) view.findViewById(R.id.line1_chart_mon);
        lineChart3 = (LineChart) view.findViewById(R.id.line3_chart_mon);
        scatterChart2 = (ScatterChart) view.findViewById(R.id.line2_chart_mon);
        iv_scale1_mon = (ImageView) view.findViewById(R.id.iv_scale1_mon);
        iv_scale2_mon = (ImageView) view.findViewById(R.id.iv_scale2_mon);
        iv_scale3_mon = (ImageView) view.findViewById(R.id.iv_scale3_mon);
        String countType = "3";
        // Count type "3" is sent with the request; the failure callback is empty, so on failure
        // the charts keep whatever data they already had.
        Dao_Trend.getdata(countType, getActivity(), new BaseCallBack() {
            @Override
            public void success(Object data) {
                // A new label list per reply, so labels from one reply never mix with another; the
                // value lists are emptied only in init().
                timelist = new ArrayList<>();
                resultInfoList = ParserResult.parser(data.toString());
                // ParserResult leaves out readings whose values are not numbers, so every
                // Float.parseFloat below succeeds.
                for (int i = 0; i < resultInfoList.size(); i++) {
                    String heartRate = resultInfoList.get(i).getHeartRate();
                    float heart_rate = Float.parseFloat(heartRate);
                    y_Heartlist.add(heart_rate);
                    String lowTension = resultInfoList.get(i).getLowTension();
                    Float low = Float.parseFloat(lowTension);
                    y_Llist.add(low);
                    String highPressure = resultInfoList.get(i).getHighPressure();
                    float high = Float.parseFloat(highPressure);
                    y_Hlist.add(high);
                    String mrDate = resultInfoList.get(i).getMrDate();
                    // Date.toString() has the form "EEE MMM dd HH:mm:ss zzz yyyy", so after
                    // splitting on spaces, index 1 is the month abbreviation, index 2 the day and
                    // index 3 the time of day.
                    Date date = stampToDate(mrDate);
                    String time = date.toString();
                    String[] splittime = time.split(" ");
                    String hms = splittime[3];
                    String[] total = hms.split(":");
                    // The label is month and day joined without a space, then a line break, then
                    // hours and minutes; for a time of day "14:30:12" the second line is "14:30".
                    String x_time = splittime[1] + splittime[2] + "\n\r" + total[0] + ":" + total[1];
                    timelist.add(x_time);
                }
                // The label list travels in msg.obj, and what = 1 is the only case handleMessage
                // acts on.
                Message massage = Message.obtain();
                massage.obj = timelist;
                massage.what = 1;
                handler.sendMessage(massage);
            }

            @Override
            public void failed(int errorCode, Object data) {

            }
        });

    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void init() {
        // All three scale images share this fragment as their listener; onClick tells them apart
        // by view id.
        iv_scale1_mon.setOnClickListener(this);
        iv_scale2_mon.setOnClickListener(this);
        iv_scale3_mon.setOnClickListener(this);
        // y and lineDataSets are only created here, so getLineData adds to them from the state
        // this method leaves.
        x = new ArrayList<String>();
        y = new ArrayList<Entry>();
        lineDataSets = new ArrayList<LineDataSet>();
        lineDataSets3 = new ArrayList<LineDataSet>();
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
     * Turns the first count high and low readings into Entry objects whose x index is the
     * reading's position, so entry i lines up with label i in x_list. count must not be more than
     * the size of y_Hlist or y_Llist.
     */
    public LineData getLineData(int count) {
        for (int j = 0; j < count; j++) {
            Float result = y_Hlist.get(j);
            y.add(new Entry(result, j));
        }

        ArrayList<Entry> yValue1 = new ArrayList<Entry>();
        for (int i = 0; i < count; i++) {
            float result = y_Llist.get(i);
            yValue1.add(new Entry(result, i));
        }

        // Each series uses one color for its line, circle and circle hole; the high series uses
        // the same color here as in the scatter chart.
        LineDataSet lineDataSet = new LineDataSet(y, "highPressure");
        lineDataSet.setLineWidth(0.5f);
        lineDataSet.setCircleColor(Color.parseColor("#ff7300"));
        lineDataSet.setCircleColorHole(Color.parseColor("#ff7300"));
        lineDataSet.setColor(Color.parseColor("#ff7300"));
        lineDataSet.setDrawValues(false);
        LineDataSet lineDataSet1 = new LineDataSet(yValue1, "lowTension");
        lineDataSet1.setLineWidth(0.5f);
        lineDataSet1.setCircleColor(Color.parseColor("#56abe4"));
        lineDataSet1.setCircleColorHole(Color.parseColor("#56abe4"));
        lineDataSet1.setColor(Color.parseColor("#56abe4"));
        lineDataSet1.setDrawValues(false);
        lineDataSets.add(lineDataSet);
        lineDataSets.add(lineDataSet1);
        // The LineData pairs x_list labels with the entries' x indexes and is also stored in
        // lineData for showChart.
        lineData = new LineData(x_list, lineDataSets);
        return lineData;

    }

    /**
     * Configures lineChart and gives it the data in lineData, so getLineData must run first; the
     * right Y axis is turned off, so only the left axis shows values.
     */
    public void showChart() {
        lineChart.setDrawBorders(false);  //是否在折线图上添加边框
        lineChart.setDescription("最近7次血压");// 数据描述
        lineChart.setDrawGridBackground(false); // 是否显示表格颜色
        lineChart.setBackgroundColor(Color.WHITE);  // 设置背景
        lineChart.setData(lineData); // 设置数据
        Legend mLegend = lineChart.getLegend(); // 设置比例图标示
        mLegend.setForm(Legend.LegendForm.CIRCLE);// 样式
        mLegend.setFormSize(6f);
        mLegend.setTextColor(Color.parseColor("#444444"));// 颜色
        lineChart.animateX(2000); // 立即执行的动画,x轴
        lineChart.setDrawGridBackground(false);
        lineChart.setTouchEnabled(true); // 设置是否可以触摸
        /***X坐标轴样式***/
        XAxis xl = lineChart.getXAxis();
        xl.setEnabled(true);
        xl.setPosition(XAxis.XAxisPosition.BOTTOM);// X坐标轴放在底部
        xl.setDrawGridLines(false);
        xl.setDrawLabels(true);
        xl.setLabelRotationAngle(0f);
        xl.setDrawLabels(true);
        xl.setTextSize(9f);
        xl.setTextColor(Color.parseColor("#444444"));
        xl.setSpaceBetweenLabels(4); // 设置横轴显示间隔的值
        xl.setAxisLineWidth(2.0f);
        /***左侧Y坐标轴样式***/
        YAxis y0 = lineChart.getAxisLeft();
        y0.setDrawLabels(true);//是否显示Y坐标轴数据
        y0.setTextColor(Color.parseColor("#444444"));
        y0.setTextSize(12f);
        y0.setAxisLineWidth(2.0f);
        /***右侧Y坐标轴样式***/
        YAxis y1 = lineChart.getAxisRight();
        y1.setEnabled(false);
    }

    /**
     * Turns a string of epoch milliseconds into a Date. Long.valueOf throws NumberFormatException
     * on a string that is not a whole number.
     */
    private Date stampToDate(String s) {

        Date date = null;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        //将时间戳转化为Date类型
        Long lt = Long.valueOf(s);
        Long newlt = new Long(lt);
        // Formatting with the "yyyy-MM-dd HH:mm:ss" pattern and parsing the text back gives a Date
        // with the milliseconds dropped, both steps using the default time zone.
        String timestr = simpleDateFormat.format(newlt);
        try {
            // If parsing fails, the stack trace is printed and the method returns null.
            date = simpleDateFormat.parse(timestr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;

    }

    /**
     * Builds the same high and low entries as getLineData, as new lists, for the scatter chart,
     * and stores the result in scatterData for showChart2.
     */
    public ScatterData getLineData2(int count) {
        ArrayList<Entry> yValue2 = new ArrayList<Entry>();
        for (int j = 0; j < count; j++) {
            Float result = y_Hlist.get(j);
            yValue2.add(new Entry(result, j));
        }

        ArrayList<Entry> yValue1 = new ArrayList<Entry>();
        for (int i = 0; i < count; i++) {
            float result = y_Llist.get(i);
            yValue1.add(new Entry(result, i));
        }

        ScatterDataSet scatterDataSet2 = new ScatterDataSet(yValue2, "highPressure");
        scatterDataSet2.setScatterShape(ScatterChart.ScatterShape.CIRCLE);
        scatterDataSet2.setColor(Color.parseColor("#ff7300"));
        scatterDataSet2.setDrawValues(false);
        ScatterDataSet scatterDataSet1 = new ScatterDataSet(yValue1, "lowTension");
        scatterDataSet1.setScatterShape(ScatterChart.ScatterShape.CIRCLE);
        scatterDataSet1.setColor(Color.parseColor("#56abe4"));
        scatterDataSet1.setDrawValues(false);
        // The low set is added before the high set, so the low series comes first in
        // scatterDataSets and in the legend.
        scatterDataSets.add(scatterDataSet1);
        scatterDataSets.add(scatterDataSet2);
        scatterData = new ScatterData(x_list, scatterDataSets);
        return scatterData;

    }

    /**
     * Applies the same description, legend and axis settings as showChart to scatterChart2,
     * reading scatterData, so getLineData2 must run first.
     */
    public void showChart2() {
        scatterChart2.setDrawBorders(false);  //是否在折线图上添加边框
        scatterChart2.setDescription("最近7次血压");// 数据描述
        scatterChart2.setDrawGridBackground(false); // 是否显示表格颜色
        scatterChart2.setBackgroundColor(Color.WHITE);  // 设置背景
        scatterChart2.setData(scatterData); // 设置数据
        Legend mLegend = scatterChart2.getLegend(); // 设置比例图标示
        mLegend.setForm(Legend.LegendForm.CIRCLE);// 样式
        mLegend.setFormSize(6f);
        mLegend.setTextColor(Color.parseColor("#444444"));// 颜色
        scatterChart2.animateX(2000); // 立即执行的动画,x轴
        scatterChart2.setDrawGridBackground(false);
        scatterChart2.setTouchEnabled(true); // 设置是否可以触摸
        /***X坐标轴样式***/
        XAxis xl = scatterChart2.getXAxis();
        xl.setEnabled(true);
        xl.setPosition(XAxis.XAxisPosition.BOTTOM);// X坐标轴放在底部
        xl.setDrawGridLines(false);
        xl.setDrawLabels(true);
        xl.setLabelRotationAngle(0f);
        xl.setDrawLabels(true);
        xl.setTextSize(9f);
        xl.setTextColor(Color.parseColor("#444444"));
        xl.setSpaceBetweenLabels(4); // 设置横轴显示间隔的值
        xl.setAxisLineWidth(2.0f);
        /***左侧Y坐标轴样式***/
        YAxis y0 = scatterChart2.getAxisLeft();
        y0.setDrawLabels(true);//是否显示Y坐标轴数据
        y0.setTextColor(Color.parseColor("#444444"));
        y0.setTextSize(12f);
        y0.setAxisLineWidth(2.0f);
        /***右侧Y坐标轴样式***/
        YAxis y1 = scatterChart2.getAxisRight();
        y1.setEnabled(false);

    }

    /**
     * Builds one heart rate series from the first count values of y_Heartlist, adds it to
     * lineDataSets3 and stores the LineData in lineData3 for showChart3.
     */
    public LineData getLineData3(int count) {


        ArrayList<Entry> yValue3 = new ArrayList<Entry>();
        for (int i = 0; i < count; i++) {
            float result = y_Heartlist.get(i);
            yValue3.add(new Entry(result, i));
        }

        LineDataSet lineDataSet3 = new LineDataSet(yValue3, "heartRate");
        lineDataSet3.setLineWidth(0.5f);
        lineDataSet3.setCircleColor(Color.parseColor("#a3d801"));
        lineDataSet3.setCircleColorHole(Color.parseColor("#a3d801"));
        lineDataSet3.setColor(Color.parseColor("#a3d801"));
        lineDataSet3.setDrawValues(false);
        lineDataSets3.add(lineDataSet3);
        lineData3 = new LineData(x_list, lineDataSets3);

        return lineData3;

    }

    /**
     * Configures lineChart3 like the blood pressure chart but with the heart rate data in
     * lineData3.
     */
    public void showChart3() {
        lineChart3.setDrawBorders(false);  //是否在折线图上添加边框
        lineChart3.setDescription("最近7次心率");// 数据描述
        lineChart3.setDrawGridBackground(false); // 是否显示表格颜色
        lineChart3.setBackgroundColor(Color.WHITE);  // 设置背景
        lineChart3.setData(lineData3); // 设置数据
        Legend mLegend = lineChart3.getLegend(); // 设置比例图标示
        mLegend.setForm(Legend.LegendForm.CIRCLE);// 样式
        mLegend.setFormSize(6f);
        mLegend.setTextColor(Color.parseColor("#444444"));// 颜色
        lineChart3.animateX(2000); // 立即执行的动画,x轴
        lineChart3.setDrawGridBackground(false);
        lineChart3.setTouchEnabled(true); // 设置是否可以触摸
        /***X坐标轴样式***/
        XAxis xl = lineChart3.getXAxis();
        xl.setEnabled(true);
        xl.setPosition(XAxis.XAxisPosition.BOTTOM);// X坐标轴放在底部
        xl.setDrawGridLines(false);
        xl.setDrawLabels(true);
        xl.setLabelRotationAngle(0f);
        xl.setDrawLabels(true);
        xl.setTextSize(9f);
        xl.setTextColor(Color.parseColor("#444444"));
        xl.setSpaceBetweenLabels(4); // 设置横轴显示间隔的值
        xl.setAxisLineWidth(2.0f);
        /***左侧Y坐标轴样式***/
        YAxis y0 = lineChart3.getAxisLeft();
        y0.setDrawLabels(true);//是否显示Y坐标轴数据
        // The left axis top is set to 120, so heart rates above 120 are drawn past the top of the
        // axis range.
        y0.setAxisMaxValue(120);
        y0.setTextColor(Color.parseColor("#444444"));
        y0.setTextSize(12f);
        y0.setAxisLineWidth(2.0f);
        y0.setAxisMaxValue(120);
        /***右侧Y坐标轴样式***/
        YAxis y1 = lineChart3.getAxisRight();
        y1.setEnabled(false);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_scale1_mon:
                Intent intent = new Intent(getActivity(), BigScaleActivity.class);
                // Before the first successful load, x_list and the value lists are empty, and so is
                // the detail screen.
                intent.putStringArrayListExtra("x_list", x_list);//将arraylist传到 BigScaleActivity
                String s;
                ArrayList<String> highList = new ArrayList<String>();
                // The loop bound is the size of y_Hlist; since all value lists grow together, it
                // equals the number of high readings.
                for (int i = 0; i < y_Hlist.size(); i++) {
                    s = String.valueOf(y_Hlist.get(i));
                    highList.add(s);
                }
                intent.putStringArrayListExtra("highList", highList);

                ArrayList<String> lowList = new ArrayList<String>();
                for (int i = 0; i < y_Hlist.size(); i++) {
                    s = String.valueOf(y_Llist.get(i));
                    lowList.add(s);
                }
                intent.putStringArrayListExtra("lowList", lowList);

                startActivity(intent);

                break;
            case R.id.iv_scale3_mon:
                // Heart rate readings go to BigScale2Activity under "heartList", with the same
                // labels under "x_list".
                Intent intent1 = new Intent(getActivity(), BigScale2Activity.class);
                intent1.putStringArrayListExtra("x_list", x_list);
                String h;
                ArrayList<String> heartList = new ArrayList<String>();
                for (int i = 0; i < y_Hlist.size(); i++) {
                    h = String.valueOf(y_Heartlist.get(i));
                    heartList.add(h);
                }
                intent1.putStringArrayListExtra("heartList", heartList);

                startActivity(intent1);

                break;


        }
    }
}
