/*
 * Full-size line chart of one series labelled heartRate. The data arrives in the Intent extras
 * "x_list" (the axis labels) and "heartList" (numbers as strings). init parses heartList into
 * floats, getLineData3 turns them into a single LineDataSet indexed by position, and showChart3
 * attaches that data and styles the legend and axes. Tapping iv_small2_trend finishes the
 * activity.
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
import com.bradarel.pangao.R;
import com.bradarel.pangao.activity.BaseActivity;

import java.util.ArrayList;

public class BigScale2Activity extends BaseActivity {

    private ImageView iv_small2_trend;
    private LineChart chartline_big2_trend;


    private ArrayList<Entry> y;//y轴的集合
    private ArrayList<String> x_list;
    /**
     * Values parsed from heartList, indexed in step with x_list.
     */
    private ArrayList<Float> y_Heartlist;

    private LineData lineData3;

    private ArrayList<LineDataSet> lineDataSets3;//line数据集合

    @Override
    protected int setLayout() {
        return R.layout.activity_big_scale2;
    }

    @Override
    protected void findViews() {
        chartline_big2_trend = (LineChart) findViewById(R.id.chartline_big2_trend);
        iv_small2_trend = (ImageView) findViewById(R.id.iv_small2_trend);

    }


    @Override
    protected void initEvent() {

        iv_small2_trend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    protected void init() {
        y_Heartlist = new ArrayList<>();
        Intent i = getIntent();
        // x_list supplies the axis labels and, through its size, the number of points drawn.
        // heartList must therefore hold at least as many entries.
        x_list = i.getStringArrayListExtra("x_list");

        ArrayList<String> heartList = i.getStringArrayListExtra("heartList");
        // Each entry goes through Float.parseFloat, so a non-numeric string throws
        // NumberFormatException out of init. A missing extra leaves heartList null.
        for (int k = 0; k < heartList.size(); k++) {

            float v = Float.parseFloat(heartList.get(k));

            y_Heartlist.add(v);
        }

        y = new ArrayList<Entry>();
        lineDataSets3 = new ArrayList<LineDataSet>();
        lineData3 = null;
        // Must run before showChart3, which hands the lineData3 field built here to the chart; the
        // returned value itself is not used.
        getLineData3(x_list.size());
        showChart3();
    }

    @Override
    protected void loadData() {

    }

    /**
     * Example: x_list ["Mon","Tue","Wed"] with heartList ["72","80","75"] gives entries (72, 0),
     * (80, 1), (75, 2) in one set. Each call appends one more set to lineDataSets3.
     */
    public LineData getLineData3(int count) {
        ArrayList<Entry> yValue3 = new ArrayList<Entry>();
        for (int j = 0; j < count; j++) {
            float result = y_Heartlist.get(j);
            yValue3.add(new Entry(result, j));
        }
        //用y轴的集合来设置参数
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

    public void showChart3() {
        chartline_big2_trend.setDrawBorders(false); //是否在折线图上添加边框
        chartline_big2_trend.setDescription("最近7次心率");
        chartline_big2_trend.setDrawGridBackground(false); // 是否显示表格颜色
        chartline_big2_trend.setBackgroundColor(Color.WHITE);
        chartline_big2_trend.setData(lineData3);
        Legend mLegend = chartline_big2_trend.getLegend(); // 设置比例图标示
        //便捷说明
        mLegend.setForm(Legend.LegendForm.CIRCLE);
        mLegend.setFormSize(6f);
        mLegend.setTextColor(Color.parseColor("#444444"));

        chartline_big2_trend.animateX(2000); // 立即执行的动画，x轴

        chartline_big2_trend.setDrawGridBackground(false);
        chartline_big2_trend.setTouchEnabled(true); // 设置是否可以触摸

        XAxis xl = chartline_big2_trend.getXAxis();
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

        YAxis leftAxis = chartline_big2_trend.getAxisLeft();

        leftAxis.setDrawLabels(true);

        // With the maximum fixed at 120, values above it fall outside the visible range.
        leftAxis.setAxisMaxValue(120f);
        leftAxis.setTextColor(Color.parseColor("#444444"));
        leftAxis.setTextSize(12f);
        leftAxis.setAxisLineWidth(2);
        leftAxis.setAxisMaxValue(120f);


        YAxis rightAxis = chartline_big2_trend.getAxisRight();
        // Only the left axis shows values.
        rightAxis.setEnabled(false);
    }
}
