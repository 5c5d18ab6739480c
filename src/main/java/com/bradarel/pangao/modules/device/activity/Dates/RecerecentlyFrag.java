/*
 * Loads recent blood-pressure and heart-rate readings and draws them in three charts. findViews
 * binds the views and asks Dao_Trend for the data. Its callback turns the reply into ResultInfo
 * records, fills three parallel float lists and a list of time labels, then posts the labels to
 * the handler. The handler builds each chart's data from those shared lists and draws it: high and
 * low pressure as lines, heart rate as a line, and the two pressures again as scatter points. init
 * empties the lists and data-set containers for a fresh view. onClick sends the same lists as
 * string extras to BigScaleActivity or BigScale2Activity.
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

public class RecerecentlyFrag extends BaseFragment implements View.OnClickListener {


    /**
     * lineChart shows the high and low pressure lines and lineChart3 the heart-rate line;
     * scatterChart2 shows the pressures as points.
     */
    public LineChart lineChart,lineChart3;
    private ScatterChart scatterChart2;
    private LineData lineData,lineData3;
    private ScatterData scatterData;
    /**
     * getLineData2 only appends to this list, so init clears it before a new load.
     */
    private ArrayList<ScatterDataSet> scatterDataSets = new ArrayList<>();
    private List<ResultInfo> resultInfoList;

    /**
     * getLineData and getLineData3 append to these lists, and init replaces both with empty lists.
     */
    private ArrayList<LineDataSet> lineDataSets,lineDataSets3;
    /**
     * getLineData adds the high-pressure entries to this field rather than to a local list, so
     * they stay here until init replaces it.
     */
    private ArrayList<Entry> y;
    private ArrayList<String> x;
    private ArrayList<String> timelist;
    /**
     * The lists hold high pressure, low pressure and heart rate per reading, in the order the
     * readings arrive. Each chart reads them by index up to timelist.size().
     */
    List<Float> y_Hlist = new ArrayList<>();
    List<Float> y_Llist = new ArrayList<>();
    List<Float> y_Heartlist = new ArrayList<>();//心率集合

    private ImageView iv_scale1_rec,iv_scale2_rec,iv_scale3_rec;
    /**
     * These are the axis labels for all three charts and the labels sent with the click intents.
     * The handler points this at the callback's timelist, so it stays the empty list until data
     * arrives.
     */
    private ArrayList<String> x_list = new ArrayList<>();


    @Override
    protected int setLayout() {
        return R.layout.fragment_recerecently;
    }

    @Override
    protected void findViews(View view) {
        lineChart = view.findViewById(R.id.line1_chart_rec);
        lineChart3 = view.findViewById(R.id.line3_chart_rec);
        scatterChart2 = view.findViewById(R.id.line2_chart_rec);
        iv_scale1_rec = view.findViewById(R.id.iv_scale1_rec);
        iv_scale2_rec = view.findViewById(R.id.iv_scale2_rec);
        iv_scale3_rec = view.findViewById(R.id.iv_scale3_rec);

        String countType = "1";
        // The callback never touches a view itself; it hands its result to handler, which does all
        // chart work.
        Dao_Trend.getdata(countType, getActivity(), new BaseCallBack() {
            @Override
            public void success(Object data) {
                // A new list is made for each reply, so the message below carries only this
                // reply's labels.
                timelist = new ArrayList<>();
                resultInfoList = ParserResult.parser(data.toString());

                // Each pass adds one value to each of the three value lists and one label to
                // timelist, so index i in all four belongs to the same reading. The chart and
                // click code rely on that. ParserResult leaves out readings whose values are not
                // numbers, so every Float.parseFloat below succeeds.
                for (int i=0; i<resultInfoList.size(); i++){
                    String heartRate = resultInfoList.get(i).getHeartRate();
                    float heart_rate = Float.parseFloat(heartRate);
                    y_Heartlist.add(heart_rate);//心率集合

                    String lowTension = resultInfoList.get(i).getLowTension();
                    Float low = Float.parseFloat(lowTension);
                    y_Llist.add(low);
                    //血压算法
                    String highPressure = resultInfoList.get(i).getHighPressure();
                    float high = Float.parseFloat(highPressure);
                    y_Hlist.add(high);

                    //时间算法
                    String mrDate = resultInfoList.get(i).getMrDate();
                    // The stamp is read as milliseconds since the epoch, and stampToDate drops any
                    // part below one second.
                    Date date=stampToDate(mrDate);
                    String time = date.toString();
                    // Date.toString separates weekday, month abbreviation, day, HH:mm:ss, zone and
                    // year with spaces, so token 1 is the month, token 2 the day and token 3 the
                    // time. The label runs month and day together, then "\n\r", then hours and
                    // minutes, so a time of 14:07:09 ends the label with "14:07".
                    String[] splittime =time.split(" ");
                    String hms = splittime[3];
                    String[] total = hms.split(":");
                    String x_time = splittime[1]+splittime[2]+"\n\r"+total[0]+":"+total[1];
                    timelist.add(x_time);
                }
                // Message.obtain reuses a pooled message; what 1 is the only case the handler acts
                // on.
                Message massage=Message.obtain();
                massage.obj=timelist;
                massage.what =1;
                handler.sendMessage(massage);
            }

            // On failure nothing is posted, so no chart gets data and the lists keep whatever init
            // left in them.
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
        iv_scale1_rec.setOnClickListener(this);
        iv_scale2_rec.setOnClickListener(this);
        iv_scale3_rec.setOnClickListener(this);

        // The chart builders append to y and to the data-set lists without clearing them, which is
        // why they start fresh here.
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
        Float[] fs = y_Hlist.toArray(new Float[y_Hlist.size()]);
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {

    }

    /**
     * The no-argument constructor binds this handler to the Looper of the thread that creates the
     * fragment. Chart work therefore runs on that thread, whichever thread delivered the Dao
     * callback.
     */
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 1:
                    // msg.obj is the callback's timelist itself, so x_list and timelist now share
                    // one list.
                    x_list = (ArrayList) msg.obj;
                    // Each builder must run before its showChart call, because each showChart
                    // passes its chart the lineData, lineData3 or scatterData field that the
                    // builder has just set.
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

    /**
     * Entry j takes y_Hlist[j] or y_Llist[j] as its value and j as its x index, which ties it to
     * label j of x_list. count must not exceed the length of either list. The result is also kept
     * in lineData, which showChart reads.
     */
    public LineData getLineData(int count) {

        for (int j = 0; j< count; j++) {//高血压
            Float result = y_Hlist.get(j);
            // Entry takes the value first and the x index second.
            y.add(new Entry(result,j));
        }

        ArrayList<Entry> yValue1 = new ArrayList<>();
        for (int i = 0; i< count; i++) {///低血压
            float result = y_Llist.get(i);
            yValue1.add(new Entry(result, i));
        }

        LineDataSet lineDataSet =new LineDataSet(y,"highPressure");
        lineDataSet.setLineWidth(0.5f);
        lineDataSet.setCircleColor(Color.parseColor("#ff7300"));
        lineDataSet.setCircleColorHole(Color.parseColor("#ff7300"));
        lineDataSet.setColor(Color.parseColor("#ff7300"));
        lineDataSet.setDrawValues(false);

        LineDataSet lineDataSet1 =new LineDataSet(yValue1,"lowTension");
        lineDataSet1.setLineWidth(0.5f);
        lineDataSet1.setCircleColor(Color.parseColor("#56abe4"));
        lineDataSet1.setCircleColorHole(Color.parseColor("#56abe4"));
        lineDataSet1.setColor(Color.parseColor("#56abe4"));
        lineDataSet1.setDrawValues(false);

        lineDataSets.add(lineDataSet);
        lineDataSets.add(lineDataSet1);

        // With two readings, x_list holds two labels and each set has entries at index 0 and 1, so
        // both lines span the same two labels.
        lineData = new LineData(x_list, lineDataSets);

        return lineData;

    }

    /**
     * Gives lineData to lineChart and styles it; animateX replays the lines left to right over
     * 2000 ms.
     */
    public void showChart() {
        lineChart.setDrawBorders(false);  //是否在折线图上添加边框
        lineChart.setDescription("最近7次血压");//数据描述
        lineChart.setDrawGridBackground(false); //是否显示表格颜色
        lineChart.setBackgroundColor(Color.WHITE);// 整体表格的背景
        lineChart.setData(lineData); // 设置数据

        Legend mLegend = lineChart.getLegend(); // 设置比例图标示
        mLegend.setForm(Legend.LegendForm.CIRCLE);//样式
        mLegend.setFormSize(6f);//图例大小
        mLegend.setTextColor(Color.parseColor("#444444"));//颜色


        lineChart.animateX(2000);//立即执行的动画

        lineChart.setDrawGridBackground(false);
        lineChart.setTouchEnabled(true);
        //——————————————————    X轴描述   ————————————————
        XAxis xAxis = lineChart.getXAxis(); // 得到X轴描述

        xAxis.setEnabled(true);// 是否绘制X轴上的对应值(标签)

        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//设置轴标签位置 上下左右都有

        xAxis.setDrawGridLines(false);//画网格
        xAxis.setDrawLabels(true);//画标签

        xAxis.setLabelRotationAngle(0f);
        xAxis.setDrawLabels(true);
        xAxis.setTextSize(9f);
        xAxis.setTextColor(Color.parseColor("#444444"));
        xAxis.setSpaceBetweenLabels(4);   // 设置数据对应x轴值之间的间隔

        xAxis.setAxisLineWidth(2f);

        //——————————————————   左侧Y轴描述   ————————————————
        YAxis leftAxis = lineChart.getAxisLeft(); // 设置左边Y轴
        leftAxis.setDrawLabels(true);
        leftAxis.setTextColor(Color.parseColor("#444444"));
        leftAxis.setTextSize(12f);
        leftAxis.setAxisLineWidth(2f);

        //——————————————————   右侧Y轴描述   ————————————————
        YAxis rightAxis = lineChart.getAxisRight(); // 设置右边Y轴
        // Only the left axis shows values; the right one is hidden.
        rightAxis.setEnabled(false);


    }


    /**
     * Formats the stamp as yyyy-MM-dd HH:mm:ss in the default time zone and parses it back, which
     * keeps whole seconds only: a stamp of 1500 gives the Date for 1000. A non-numeric mrDate
     * throws NumberFormatException from Long.valueOf. A ParseException is printed and null is
     * returned.
     */
    private Date stampToDate(String mrDate){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Long longtime=Long.valueOf(mrDate);
        Long l=new Long(longtime);
        // format accepts a Number and reads it as milliseconds since the epoch.
        String d= simpleDateFormat.format(l);

        Date date = null;
        try {
            date = simpleDateFormat.parse(d);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Uses the same lists and index pairing as getLineData, but adds the low set before the high
     * set, so the low set comes first in scatterDataSets.
     */
    public ScatterData getLineData2(int count) {

        ArrayList<Entry> yValue2 = new ArrayList<>();
        for (int j = 0; j< count; j++) {//高血压
            Float result = y_Hlist.get(j);
            yValue2.add(new Entry(result,j));
        }

        ArrayList<Entry> yValue1 = new ArrayList<>();
        for (int i = 0; i< count; i++) {///低血压
            float result = y_Llist.get(i);
            yValue1.add(new Entry(result, i));
        }

        ScatterDataSet scatterDataSet2 =new ScatterDataSet(yValue2,"highPressure");
        scatterDataSet2.setScatterShape(ScatterChart.ScatterShape.CIRCLE);
        scatterDataSet2.setColor(Color.parseColor("#ff7300"));
        scatterDataSet2.setDrawValues(false);

        ScatterDataSet scatterDataSet1 =new ScatterDataSet(yValue1,"lowTension");
        scatterDataSet1.setScatterShape(ScatterChart.ScatterShape.CIRCLE);
        scatterDataSet1.setColor(Color.parseColor("#56abe4"));
        scatterDataSet1.setDrawValues(false);

        scatterDataSets.add(scatterDataSet1);
        scatterDataSets.add(scatterDataSet2);

        scatterData = new ScatterData(x_list, scatterDataSets);

        return scatterData;

    }

    /**
     * Applies scatterData to scatterChart2 with the same styling and animation as showChart.
     */
    public void showChart2() {
        scatterChart2.setDrawBorders(false);  //是否在散点图上添加边框
        scatterChart2.setDescription("最近7次血压");//数据描述
        scatterChart2.setDrawGridBackground(false); //是否显示表格颜色
        scatterChart2.setBackgroundColor(Color.WHITE);// 整体表格的背景
        scatterChart2.setData(scatterData); // 设置数据

        Legend mLegend = scatterChart2.getLegend(); // 设置比例图标示
        mLegend.setForm(Legend.LegendForm.CIRCLE);//样式
        mLegend.setFormSize(6f);//图例大小
        mLegend.setTextColor(Color.parseColor("#444444"));//颜色


        scatterChart2.animateX(2000);//立即执行的动画

        scatterChart2.setDrawGridBackground(false);
        scatterChart2.setTouchEnabled(true);
        //——————————————————    X轴描述   ————————————————
        XAxis xAxis = scatterChart2.getXAxis(); // 得到X轴描述

        xAxis.setEnabled(true);// 是否绘制X轴上的对应值(标签)

        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//设置轴标签位置 上下左右都有

        xAxis.setDrawGridLines(false);//画网格
        xAxis.setDrawLabels(true);//画标签

        xAxis.setLabelRotationAngle(0f);
        xAxis.setDrawLabels(true);
        xAxis.setTextSize(9f);
        xAxis.setTextColor(Color.parseColor("#444444"));
        xAxis.setSpaceBetweenLabels(4);   // 设置数据对应x轴值之间的间隔

        xAxis.setAxisLineWidth(2f);

        //——————————————————   左侧Y轴描述   ————————————————
        YAxis leftAxis = scatterChart2.getAxisLeft(); // 设置左边Y轴
        leftAxis.setDrawLabels(true);
        leftAxis.setTextColor(Color.parseColor("#444444"));
        leftAxis.setTextSize(12f);
        leftAxis.setAxisLineWidth(2f);

        //——————————————————   右侧Y轴描述   ————————————————
        YAxis rightAxis = scatterChart2.getAxisRight(); // 设置右边Y轴
        rightAxis.setEnabled(false);


    }

    /**
     * Builds one heart-rate line from y_Heartlist with the same index-to-label pairing, and keeps
     * it in lineData3 for showChart3.
     */
    public LineData getLineData3(int count) {

        ArrayList<Entry> yValue3 = new ArrayList<>();
        for (int i = 0; i< count; i++) {//心率
            float result = y_Heartlist.get(i);
            yValue3.add(new Entry(result, i));
        }

        LineDataSet lineDataSet3 =new LineDataSet(yValue3,"heartRate");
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
     * Applies lineData3 to lineChart3 with the same styling as showChart, plus a fixed top for the
     * value axis.
     */
    public void showChart3() {
        lineChart3.setDrawBorders(false);  //是否在折线图上添加边框
        lineChart3.setDescription("最近7次心率");//数据描述
        lineChart3.setDrawGridBackground(false); //是否显示表格颜色
        lineChart3.setBackgroundColor(Color.WHITE);// 整体表格的背景
        lineChart3.setData(lineData3); // 设置数据

        Legend mLegend = lineChart3.getLegend(); // 设置比例图标示
        mLegend.setForm(Legend.LegendForm.CIRCLE);//样式
        mLegend.setFormSize(6f);//图例大小
        mLegend.setTextColor(Color.parseColor("#444444"));//颜色


        lineChart3.animateX(2000);//立即执行的动画

        lineChart3.setDrawGridBackground(false);
        lineChart3.setTouchEnabled(true);
        //——————————————————    X轴描述   ————————————————
        XAxis xAxis = lineChart3.getXAxis(); // 得到X轴描述

        xAxis.setEnabled(true);// 是否绘制X轴上的对应值(标签)

        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//设置轴标签位置 上下左右都有

        xAxis.setDrawGridLines(false);//画网格
        xAxis.setDrawLabels(true);//画标签

        xAxis.setLabelRotationAngle(0f);
        xAxis.setDrawLabels(true);
        xAxis.setTextSize(9f);
        xAxis.setTextColor(Color.parseColor("#444444"));
        xAxis.setSpaceBetweenLabels(4);   // 设置数据对应x轴值之间的间隔

        xAxis.setAxisLineWidth(2f);

        //——————————————————   左侧Y轴描述   ————————————————
        YAxis leftAxis = lineChart3.getAxisLeft(); // 设置左边Y轴
        leftAxis.setDrawLabels(true);
        // The top of the heart-rate axis is fixed at 120 instead of following the largest reading.
        leftAxis.setAxisMaxValue(120f);
        leftAxis.setTextColor(Color.parseColor("#444444"));
        leftAxis.setTextSize(12f);
        leftAxis.setAxisLineWidth(2f);
        leftAxis.setAxisMaxValue(120f);

        //——————————————————   右侧Y轴描述   ————————————————
        YAxis rightAxis = lineChart3.getAxisRight(); // 设置右边Y轴
        rightAxis.setEnabled(false);


    }

    @Override
    public void onClick(View v) {
        // Only the first and third icons have cases here; the third opens BigScale2Activity with
        // the labels and heart rates only.
        switch (v.getId()){
            case R.id.iv_scale1_rec:
                chart1GotoBigScale();
                break;
            case R.id.iv_scale3_rec:
                Intent intent1 = new Intent(getActivity(), BigScale2Activity.class);
                intent1.putStringArrayListExtra("x_list",x_list);

                ArrayList<String> heartList = new ArrayList<>();
                // The bound comes from y_Hlist while the loop reads y_Heartlist; this holds
                // because the callback adds to both in the same pass.
                for (int i=0; i<y_Hlist.size(); i++){
                    // Each Float goes over as text, so 72.0f becomes "72.0" and the receiving
                    // screen gets string lists.
                    String s = String.valueOf(y_Heartlist.get(i));
                    heartList.add(s);
                }
                intent1.putStringArrayListExtra("heartList",heartList);

                startActivity(intent1);
                break;
        }
    }

    /**
     * Sends the labels and the three value lists to BigScaleActivity under the keys x_list,
     * highList, lowList and heartList. Index i in every list belongs to the same reading, and all
     * four are empty before data arrives.
     */
    public void chart1GotoBigScale(){
        Intent intent = new Intent(getActivity(), BigScaleActivity.class);
        intent.putStringArrayListExtra("x_list",x_list);


        ArrayList<String> highList = new ArrayList<>();
        for (int i=0; i<y_Hlist.size(); i++){
            String s = String.valueOf(y_Hlist.get(i));
            highList.add(s);
        }
        intent.putStringArrayListExtra("highList",highList);

        ArrayList<String> lowList = new ArrayList<>();
        // Each of the three loops is bounded by y_Hlist.size(), which matches the other lists
        // because they grow together.
        for (int i=0; i<y_Hlist.size(); i++){
            String s = String.valueOf(y_Llist.get(i));
            lowList.add(s);
        }
        intent.putStringArrayListExtra("lowList",lowList);

        ArrayList<String> heartList = new ArrayList<>();
        for (int i=0; i<y_Hlist.size(); i++){
            String s = String.valueOf(y_Heartlist.get(i));
            heartList.add(s);
        }
        intent.putStringArrayListExtra("heartList",heartList);

        startActivity(intent);
    }

}
