/*
 * Shows recent blood-pressure and heart-rate readings in three charts and opens enlarged views of
 * them. findViews requests records through Dao_Trend, and its success callback parses them into
 * three parallel float lists plus one time label per record, then posts the labels to handler.
 * handler builds and shows a line chart of high and low values, a line chart of heart rate and a
 * scatter chart of high and low values. Each chart uses the shared labels as x values and the list
 * index as x position. onClick copies the same lists, as strings, into an intent for
 * BigScaleActivity or BigScale2Activity.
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

public class WeekFrag extends BaseFragment implements View.OnClickListener{

    public LineChart lineChart,lineChart3;
    private ScatterChart scatterChart2;
    private ImageView iv_scale1_week,iv_scale2_week,iv_scale3_week;
    /**
     * timelist holds one x-axis label per parsed record, in response order; once the message is
     * handled, x_list is this same list object.
     */
    private ArrayList<String> x,timelist;
    /**
     * Starts empty, so a tap on a scale icon before any load sends empty lists; handler replaces
     * it with the posted timelist.
     */
    private ArrayList<String> x_list = new ArrayList<>();
    /**
     * Entries for the high-pressure line. Because this is a field, getLineData appends to whatever
     * it already holds, and init gives it a fresh list.
     */
    private ArrayList<Entry> y;
    private LineData lineData;
    private ScatterData scatterData;
    private LineData lineData3;
    /**
     * Each getLineData and getLineData3 call adds its sets to these lists, which become the chart
     * data; init gives them fresh lists.
     */
    private ArrayList<LineDataSet> lineDataSets,lineDataSets3;
    private ArrayList<ScatterDataSet> scatterDataSets=new ArrayList<>();
    private List<ResultInfo> resultInfoList;
    /**
     * High, low and heart-rate values, one per record. Index i in each list is the same record as
     * label i in timelist.
     */
    List<Float> y_Hlist=new ArrayList<>();
    List<Float> y_Llist=new ArrayList<>();
    List<Float> y_Heartlist=new ArrayList<>();
    @Override
    protected int setLayout() {
        return R.layout.fragment_week;
    }

    @Override
    protected void findViews(View view) {
        lineChart= (LineChart) view.findViewById(R.id.line1_chart_week);
        lineChart3= (LineChart) view.findViewById(R.id.line3_chart_week);
        scatterChart2= (ScatterChart) view.findViewById(R.id.line2_chart_week);
        iv_scale1_week= (ImageView) view.findViewById(R.id.iv_scale1_week);
        iv_scale2_week= (ImageView) view.findViewById(R.id.iv_scale2_week);
        iv_scale3_week= (ImageView) view.findViewById(R.id.iv_scale3_week);
        // Before this callback succeeds, x_list and the value lists are empty. A failed
        // request leaves the charts without data.
        String countType="2";
        Dao_Trend.getdata(countType, getActivity(), new BaseCallBack() {
            @Override
            public void success(Object data) {
                timelist=new ArrayList<>();
                // ParserResult receives the response as text through data.toString(); its list
                // order becomes the x order on every chart.
                resultInfoList=ParserResult.parser(data.toString());
                // All three value lists and timelist are appended in this one loop, so index i in
                // each refers to the same record. The charts and onClick depend on this alignment.
                // ParserResult leaves out readings whose values are not numbers, so every
                // Float.parseFloat below succeeds.
                for (int i=0;i<resultInfoList.size();i++){
                    String heartRate=resultInfoList.get(i).getHeartRate();
                    float heart_rate=Float.parseFloat(heartRate);
                    y_Heartlist.add(heart_rate);
                    String lowTension=resultInfoList.get(i).getLowTension();
                    Float l=Float.parseFloat(lowTension);
                    y_Llist.add(l);
                    String highPressure=resultInfoList.get(i).getHighPressure();
                    float h=Float.parseFloat(highPressure);
                    y_Hlist.add(h);
                    String mrDate=resultInfoList.get(i).getMrDate();
                    Date date=stampToDate(mrDate);
                    // Date.toString() has the fixed form "EEE MMM dd HH:mm:ss zzz yyyy". After
                    // splitting on spaces, index 1 is the month abbreviation, index 2 the day and
                    // index 3 the clock time.
                    String time=date.toString();
                    String[] splittime=time.split(" ");
                    String hms=splittime[3];
                    String[] total=hms.split(":");
                    // The label is month and day, then "\n\r", then hours and minutes. For
                    // example, time "14:07:33" gives total = [14, 07, 33] and the tail "14:07", so
                    // the seconds are dropped.
                    String x_time=splittime[1]+splittime[2]+"\n\r"+total[0]+":"+total[1];
                    timelist.add(x_time);
                }
                // Chart building is posted to handler rather than done inside the callback; obj
                // carries timelist, and what = 1 selects the only handled case.
                Message massage=Message.obtain();
                massage.obj=timelist;
                massage.what=1;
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
        iv_scale1_week.setOnClickListener(this);
        iv_scale2_week.setOnClickListener(this);
        iv_scale3_week.setOnClickListener(this);
        x = new ArrayList<>();
        y = new ArrayList<>();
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
     * Created with the no-argument Handler constructor, so it is bound to the looper of the thread
     * that constructs the fragment; charts are built on that thread whatever thread the callback
     * runs on.
     */
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case  1:
                    x_list= (ArrayList<String>) msg.obj;
                    // Each builder takes timelist.size() as count and indexes y_Hlist, y_Llist and
                    // y_Heartlist up to it, which works because the success loop grows all of them
                    // together. Each get call must come before its show call, which reads the
                    // field the get call sets.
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
     * Builds two line sets over x positions 0 to count-1: high values go into the field y and low
     * values into a local list. Entry(value, index) places value j under label j of x_list. Both
     * sets are added to lineDataSets, high first, and the result is also kept in lineData for
     * showChart.
     */
    public LineData getLineData(int count) {
        for (int j = 0; j < count; j++) {
            Float result=y_Hlist.get(j);
            y.add(new Entry(result, j));
        }
        ArrayList<Entry> yValue1 = new ArrayList<>();
        for (int i=0 ;i<count ;i++){
            float result=y_Llist.get(i);
            yValue1.add(new Entry(result,i));
        }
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
        lineData = new LineData(x_list, lineDataSets);
        return lineData;
    }

    /**
     * Attaches lineData, so it must run after getLineData. It also styles the chart: x labels at
     * the bottom without grid lines, left axis labels shown, right axis hidden, white background,
     * circle legend forms, and a 2000 ms animation along x.
     */
    public void showChart() {
        lineChart.setDrawBorders(false);
        lineChart.setDescription("最近7次血压");

        lineChart.setDrawGridBackground(false);
        lineChart.setBackgroundColor(Color.WHITE);

        lineChart.setData(lineData);

        Legend legend = lineChart.getLegend();

        legend.setForm(Legend.LegendForm.CIRCLE);
        legend.setFormSize(6f);
        legend.setTextColor(Color.parseColor("#444444"));
        lineChart.animateX(2000);

        lineChart.setDrawGridBackground(false);
        lineChart.setTouchEnabled(true);
        // 设置XY轴
        XAxis xl = lineChart.getXAxis();
        xl.setEnabled(true);
        xl.setPosition(XAxis.XAxisPosition.BOTTOM);
        xl.setDrawGridLines(false);// 不显示网格线
        xl.setDrawLabels(true);// 显示标签
        xl.setLabelRotationAngle(0); // 标签不旋转
        xl.setDrawLabels(true);
        xl.setTextSize(9);
        xl.setTextColor(Color.parseColor("#444444"));
        xl.setSpaceBetweenLabels(4);

        xl.setAxisLineWidth(2f);

        YAxis y0 = lineChart.getAxisLeft();

        y0.setDrawLabels(true);

        y0.setTextColor(Color.parseColor("#444444"));
        y0.setTextSize(12);
        y0.setAxisLineWidth(2f);

        YAxis y1 = lineChart.getAxisRight();
        y1.setEnabled(false);

    }

    /**
     * 将毫秒时间戳字符串转换为Date
     *
     * @param mrDate 毫秒时间戳
     * @return 对应的时间, 解析失败时为null
     */
    private Date stampToDate(String mrDate){
        // Round trip: the millisecond value is formatted to whole seconds in the default time zone
        // and then parsed back with the same pattern. The resulting Date is the stamp with its
        // milliseconds dropped; a stamp ending in 999 ms loses those 999. DateFormat.format
        // accepts a Number as epoch milliseconds.
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // mrDate must be a decimal integer. Otherwise Long.valueOf throws NumberFormatException,
        // which is not caught here and reaches the caller.
        Long longtime=Long.valueOf(mrDate);
        Long time = new Long(longtime);
        String d = sdf.format(time);
        Date date = null;
        try {
            date = sdf.parse(d);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }
    /**
     * Uses the same high and low values as getLineData but builds scatter sets with circle shapes.
     * The low set is added before the high set here, the reverse of the line chart, so legend
     * order differs. scatterDataSets is a field that init clears.
     */
    public ScatterData getLineData2(int count) {
        ArrayList<Entry> yValue2 = new ArrayList<>();
        for (int j = 0; j < count; j++) {
            Float result=y_Hlist.get(j);
            yValue2.add(new Entry(result, j));
        }
        ArrayList<Entry> yValue1 = new ArrayList<>();
        for (int i=0 ;i<count ;i++){
            float result=y_Llist.get(i);
            yValue1.add(new Entry(result,i));
        }

        ScatterDataSet scatterDataSet2 = new ScatterDataSet(yValue2, "highPressure");
        scatterDataSet2.setScatterShape(ScatterChart.ScatterShape.CIRCLE);
        scatterDataSet2.setColor(Color.parseColor("#ff7300"));
        scatterDataSet2.setDrawValues(false);
        ScatterDataSet scatterDataSet1 = new ScatterDataSet(yValue1, "lowTension");
        scatterDataSet1.setScatterShape(ScatterChart.ScatterShape.CIRCLE);
        scatterDataSet1.setColor(Color.parseColor("#56abe4"));
        scatterDataSet1.setDrawValues(false);
        scatterDataSets.add(scatterDataSet1);
        scatterDataSets.add(scatterDataSet2);
        scatterData = new ScatterData(x_list, scatterDataSets);

        return scatterData;
    }

    /**
     * Styled the same way as showChart, but on the scatter chart with scatterData; it must run
     * after getLineData2, which sets that field.
     */
    public void showChart2() {
        scatterChart2.setDrawBorders(false);
        scatterChart2.setDescription("最近7次血压");

        scatterChart2.setDrawGridBackground(false);
        scatterChart2.setBackgroundColor(Color.WHITE);

        scatterChart2.setData(scatterData);

        Legend legend = scatterChart2.getLegend();

        legend.setForm(Legend.LegendForm.CIRCLE);
        legend.setFormSize(6f);
        legend.setTextColor(Color.parseColor("#444444"));
        scatterChart2.animateX(2000);

        scatterChart2.setDrawGridBackground(false);
        scatterChart2.setTouchEnabled(true);
        // 设置XY轴
        XAxis xl = scatterChart2.getXAxis();
        xl.setEnabled(true);
        xl.setPosition(XAxis.XAxisPosition.BOTTOM);
        xl.setDrawGridLines(false);// 不显示网格线
        xl.setDrawLabels(true);// 显示标签
        xl.setLabelRotationAngle(0); // 标签不旋转
        xl.setDrawLabels(true);
        xl.setTextSize(9);
        xl.setTextColor(Color.parseColor("#444444"));
        xl.setSpaceBetweenLabels(4);

        xl.setAxisLineWidth(2f);

        YAxis y0 = scatterChart2.getAxisLeft();

        y0.setDrawLabels(true);

        y0.setTextColor(Color.parseColor("#444444"));
        y0.setTextSize(12);
        y0.setAxisLineWidth(2f);

        YAxis y1 = scatterChart2.getAxisRight();
        y1.setEnabled(false);
    }
    /**
     * Builds one heart-rate line set over the same x positions and labels, adds it to
     * lineDataSets3, and keeps the result in lineData3 for showChart3.
     */
    public LineData getLineData3(int count) {
        ArrayList<Entry> yValue3 = new ArrayList<>();
        for (int i=0 ;i<count ;i++){
            float result=y_Heartlist.get(i);
            yValue3.add(new Entry(result,i));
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
     * Attaches lineData3 and styles the chart like showChart, except that the left axis top is
     * capped.
     */
    public void showChart3() {
        lineChart3.setDrawBorders(false);
        lineChart3.setDescription("最近7次心率");

        lineChart3.setDrawGridBackground(false);
        lineChart3.setBackgroundColor(Color.WHITE);

        lineChart3.setData(lineData3);

        Legend legend = lineChart3.getLegend();

        legend.setForm(Legend.LegendForm.CIRCLE);
        legend.setFormSize(6f);
        legend.setTextColor(Color.parseColor("#444444"));
        lineChart3.animateX(2000);

        lineChart3.setDrawGridBackground(false);
        lineChart3.setTouchEnabled(true);
        // 设置XY轴
        XAxis xl = lineChart3.getXAxis();
        xl.setEnabled(true);
        xl.setPosition(XAxis.XAxisPosition.BOTTOM);
        xl.setDrawGridLines(false);// 不显示网格线
        xl.setDrawLabels(true);// 显示标签
        xl.setLabelRotationAngle(0); // 标签不旋转
        xl.setDrawLabels(true);
        xl.setTextSize(9);
        xl.setTextColor(Color.parseColor("#444444"));
        xl.setSpaceBetweenLabels(4);

        xl.setAxisLineWidth(2f);

        YAxis y0 = lineChart3.getAxisLeft();

        y0.setDrawLabels(true);

        // Fixes the left axis maximum at 120 instead of taking it from the data; the later call
        // sets the same value again.
        y0.setAxisMaxValue(120f);

        y0.setTextColor(Color.parseColor("#444444"));
        y0.setTextSize(12);
        y0.setAxisLineWidth(2f);

        y0.setAxisMaxValue(120f);

        YAxis y1 = lineChart3.getAxisRight();
        y1.setEnabled(false);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case  R.id.iv_scale1_week:
                // Sends the labels plus high and low values under the keys "x_list", "highList"
                // and "lowList".
                Intent i1=new Intent(getActivity(),BigScaleActivity.class);
                i1.putStringArrayListExtra("x_list",x_list);
                ArrayList<String> highList=new ArrayList<>();
                // Each float becomes text through String.valueOf, so 120f is sent as "120.0".
                for (int i=0;i<y_Hlist.size();i++){
                    String s= String.valueOf(y_Hlist.get(i));
                    highList.add(s);
                }
                i1.putStringArrayListExtra("highList",highList);
                ArrayList<String> lowList=new ArrayList<>();
                // Bounded by y_Hlist.size() while reading y_Llist; this works because both lists
                // always grow together in the success loop.
                for (int i=0;i<y_Hlist.size();i++){
                    String s= String.valueOf(y_Llist.get(i));
                    lowList.add(s);
                }
                i1.putStringArrayListExtra("lowList",lowList);
                startActivity(i1);
                break;
            case  R.id.iv_scale3_week:
                // Sends the labels and heart rates under the keys "x_list" and "heartList".
                Intent i3=new Intent(getActivity(),BigScale2Activity.class);
                i3.putStringArrayListExtra("x_list",x_list);
                ArrayList<String> heartList=new ArrayList<>();
                // Bounded by y_Hlist.size() while reading y_Heartlist, relying on the same equal
                // lengths as the other lists.
                for (int i=0;i<y_Hlist.size();i++){
                    String s= String.valueOf(y_Heartlist.get(i));
                    heartList.add(s);
                }
                i3.putStringArrayListExtra("heartList",heartList);
                startActivity(i3);
                break;
        }
    }
}
