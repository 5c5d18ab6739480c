/*
 * Full-size line chart of two series, highPressure and lowTension. They arrive as string lists in
 * the Intent extras highList and lowList, with x_list as the labels. init parses both lists into
 * floats, getLineData turns each list into a coloured LineDataSet indexed by position, and
 * showChart attaches the resulting LineData and styles the axes and legend. Tapping iv_small_trend
 * finishes the activity.
 */
package com.bradarel.pangao.modules.device.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.ScatterDataSet;
import com.bradarel.pangao.R;
import com.bradarel.pangao.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class BigScaleActivity extends BaseActivity {

    private ImageView iv_small_trend;
    private LineChart chartline_big_trend;

    private ArrayList<Entry> y;//y轴的集合
    /**
     * Axis labels; their count also sets how many points each series draws.
     */
    private ArrayList<String> x_list;

    private LineData lineData;

    /**
     * Parsed from highList and lowList. Each must hold at least x_list.size() values, or
     * getLineData throws IndexOutOfBoundsException.
     */
    private List<Float> y_Hlist;
    private List<Float> y_Llist;
    private List<Float> y_Heartlist;

    private ArrayList<LineDataSet> lineDataSets;//line数据集合
    private ArrayList<ScatterDataSet> scatterDataSets = new ArrayList<ScatterDataSet>();

    @Override
    protected int setLayout() {
        return R.layout.activity_big_scale;
    }

    @Override
    protected void findViews() {
        chartline_big_trend = (LineChart) findViewById(R.id.chartline_big_trend);
        iv_small_trend = (ImageView) findViewById(R.id.iv_small_trend);
    }


    @Override
    protected void initEvent() {

        iv_small_trend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    protected void init() {
        y_Hlist = new ArrayList<>();
        y_Llist = new ArrayList<>();

        Intent i = getIntent();
        x_list = i.getStringArrayListExtra("x_list");

        // Each string goes through Float.parseFloat, so a non-numeric entry throws
        // NumberFormatException out of init, and a missing extra leaves the list null.
        ArrayList<String> highList = i.getStringArrayListExtra("highList");
        for (int k = 0; k < highList.size(); k++) {

            float v = Float.parseFloat(highList.get(k));

            y_Hlist.add(v);
        }
        ArrayList<String> lowList = i.getStringArrayListExtra("lowList");
        for (int k = 0; k < lowList.size(); k++) {

            float v = Float.parseFloat(lowList.get(k));

            y_Llist.add(v);
        }


        y = new ArrayList<Entry>();
        lineDataSets = new ArrayList<LineDataSet>();
        lineData = null;
        // Builds the lineData field that showChart passes to the chart, so it must come first; the
        // returned value is not used.
        getLineData(x_list.size());
        showChart();
    }

    @Override
    protected void loadData() {

    }

    /**
     * Example: three labels with highList ["120","130","125"] and lowList ["80","85","82"] give
     * points (120,0), (130,1), (125,2) and (80,0), (85,1), (82,2). High values are appended to the
     * field y, so a second call would keep the first call's points and add another pair of sets.
     */
    public LineData getLineData(int count) {
        for (int j = 0; j < count; j++) {
            Float result = y_Hlist.get(j);
            y.add(new Entry(result.floatValue(), j));
        }

        //创建y轴的集合
        ArrayList<Entry> yValue1 = new ArrayList<Entry>();
        for (int j = 0; j < count; j++) {
            float result = y_Llist.get(j);

            yValue1.add(new Entry(result, j));
        }

        //用y轴的集合来设置参数
        LineDataSet lineDataSet = new LineDataSet(y, "highPressure");
        lineDataSet.setLineWidth(0.5f);
        lineDataSet.setCircleColor(Color.parseColor("#ff7300"));
        lineDataSet.setCircleColorHole(Color.parseColor("#ff7300"));
        lineDataSet.setColor(Color.parseColor("#ff7300"));
        lineDataSet.setDrawValues(false);


        //用y轴的集合来设置参数
        LineDataSet lineDataSet1 = new LineDataSet(yValue1, "lowTension");
        lineDataSet1.setLineWidth(0.5f);
        lineDataSet1.setCircleColor(Color.parseColor("#56abe4"));
        lineDataSet1.setCircleColorHole(Color.parseColor("#56abe4"));
        lineDataSet1.setColor(Color.parseColor("#56abe4"));
        lineDataSet1.setDrawValues(false);

        lineDataSets.add(lineDataSet);
        lineDataSets.add(lineDataSet1);
        // Both sets share x_list as labels, and the high set is added first.
        lineData = new LineData(x_list, lineDataSets);


        return lineData;

    }

    public void showChart() {
        chartline_big_trend.setDrawBorders(false); //是否在折线图上添加边框
        chartline_big_trend.setDescription("最近7次血压");
        chartline_big_trend.setDrawGridBackground(false); // 是否显示表格颜色
        chartline_big_trend.setBackgroundColor(Color.WHITE);
        chartline_big_trend.setData(lineData);


        Legend mLegend = chartline_big_trend.getLegend(); // 设置比例图标示
        //便捷说明
        mLegend.setForm(Legend.LegendForm.CIRCLE);
        mLegend.setFormSize(6f);
        mLegend.setTextColor(Color.parseColor("#444444"));


        chartline_big_trend.animateX(2000); // 立即执行的动画，x轴

        chartline_big_trend.setDrawGridBackground(false);
        chartline_big_trend.setTouchEnabled(true); // 设置是否可以触摸

        XAxis xl = chartline_big_trend.getXAxis();
        //向chart添加x轴值
        xl.setEnabled(true);

        xl.setPosition(XAxis.XAxisPosition.BOTTOM);
        xl.setDrawGridLines(false);
        xl.setDrawLabels(true);
        xl.setLabelRotationAngle(0f);
        xl.setDrawLabels(true);
        xl.setTextSize(9f);
        xl.setTextColor(Color.parseColor("#444444"));
        xl.setSpaceBetweenLabels(4);
        xl.setAxisLineWidth(2);

        // No maximum is set here, so the left axis range follows the data.
        YAxis leftAxis = chartline_big_trend.getAxisLeft();

        leftAxis.setDrawLabels(true);

        leftAxis.setTextColor(Color.parseColor("#444444"));
        leftAxis.setTextSize(12f);
        leftAxis.setAxisLineWidth(2);


        YAxis rightAxis = chartline_big_trend.getAxisRight();
        // Only the left axis shows values.
        rightAxis.setEnabled(false);
    }


}
