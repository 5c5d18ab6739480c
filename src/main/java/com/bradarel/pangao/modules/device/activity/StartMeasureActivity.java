/*
 * Drives a live measurement screen for a Bluetooth LE device. It subscribes to one notify
 * characteristic, sorts each packet by its three-byte header, and passes the decoded values to a
 * Handler that updates a two-line chart or a vertical pressure bar, or opens the result page.
 * Start and stop commands are written as hex strings to a separate write characteristic from
 * confirmation dialogs. The measuring flag, the last state4 value, the sample lists, the x labels
 * and two text buffers are shared by the notification callback, the Handler and the stop dialog,
 * and stopping resets them together. When the result packet arrives, the collected samples and the
 * decoded result go to RestultMeasureActivity and this screen finishes.
 */
package com.bradarel.pangao.modules.device.activity;

import android.app.Dialog;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.clj.fastble.BleManager;
import com.clj.fastble.conn.BleCharacterCallback;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.utils.HexUtil;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.bradarel.pangao.R;
import com.bradarel.pangao.activity.BaseActivity;
import com.bradarel.pangao.modules.device.util.VerticalSeekbar;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * 开始测量  及测量过程中的 UI界面
 */
public class StartMeasureActivity extends BaseActivity {

    /**
     * 指令
     */
    //开始
    private final static String  ORDER_START = "04a1a146";
    //结束
    private final static String  ORDER_STOP= "04a1a247";


    /**
     * 服务 fc00，写 fca0，通知 fca1
     */
    private final static String UUID_SERVICE = "0000fc00-0000-1000-8000-00805f9b34fb";

    /**
     * Commands are written to this characteristic, and read() also reads it once.
     */
    private final static String UUID_WRITE= "0000fca0-0000-1000-8000-00805f9b34fb";
    /**
     * Waveform, live pressure and result packets all arrive as notifications here; notify_1
     * subscribes and onPause unsubscribes when the activity is finishing.
     */
    private final static String UUID_NOTIFY_1= "0000fca1-0000-1000-8000-00805f9b34fb";

    private final static String TAG = StartMeasureActivity.class.getSimpleName();
    private ProgressBar iv_whitebar_startmeasure;
    private BleManager bleManager;
    private ImageView image_view_left;
    private TextView text_view_center;
    private ImageView iv_stop_startmeasure;
    private Dialog dialog;
    /**
     * Message codes: the notification callback picks one per packet header, and handleMessage
     * dispatches on it.
     */
    private final static int CHART_DATA=1000;//光波数值
    private final static int PRESSUR_HIGH=2000;//血压数值
    private final static int TEXT_RESULT =3000;//结果页
    private VerticalSeekbar bar;
    private SeekBar seekbar;
    private LineChart linechar_show_startmeasure;
    private ArrayList<Entry> y;
    private ArrayList<LineDataSet> lineDataSets;
    private LineData lineData;
    /**
     * Previous state4 value sent to the chart, used by the jump filter in notifyCallback_1; it
     * starts at 200 and the stop branch sets it back to 200.
     */
    int last_data=200;
    private TextView tv_sors_startmeasure;//改变 开始字体
    /**
     * y_Hlist and y_Hlist2 each gain one element per waveform packet, in step, so getLineData can
     * index both with the same count.
     */
    List<Integer> y_Hlist2=new ArrayList<Integer>();//state4 数据
    List<Integer> y_Hlist=new ArrayList<Integer>();//心率数据数据
    /**
     * Rebuilt in full from the y_Hlist size on every waveform message, so its length matches the
     * sample count.
     */
    public ArrayList<String> x =new ArrayList<>();//x轴 64间隔
    /**
     * Space-separated decimal samples, sent to the result page as "mrUrl" and "state4"; they are
     * created in init and must exist before any waveform message or stop, which append to or
     * truncate them without null checks.
     */
    StringBuilder mUrl=null;
    StringBuilder l_state4=null;
    /**
     * Starts true: the page assumes the device is already measuring, so ORDER_START is only
     * written from the dialog after a stop.
     */
    boolean isMeasuring=true;//判断是否在测量中
    /**
     * Gets the shared BleManager and initialises it with this activity before returning the layout
     * id, so later reads, writes and notifications go through it.
     */
    @Override
    protected int setLayout() {
        bleManager = BleManager.getInstance();
        bleManager.init(this);
        return R.layout.activity_start_measure;
    }

    @Override
    protected void findViews() {
        image_view_left = (ImageView) findViewById(R.id.image_view_left);
        text_view_center = (TextView) findViewById(R.id.text_view_center);
        iv_stop_startmeasure = (ImageView) findViewById(R.id.iv_stop_startmeasure);
        linechar_show_startmeasure = (LineChart) findViewById(R.id.linechar_show_startmeasure);
        bar = (VerticalSeekbar) findViewById(R.id.iv_whitebar_startmeasure);
        tv_sors_startmeasure = (TextView) findViewById(R.id.tv_sors_startmeasure);
        seekbar = (SeekBar) findViewById(R.id.seekbar);
    }

    /**
     * Each click below builds a new dialog and stores it in the shared dialog field; the inner
     * buttons dismiss whatever that field holds.
     */
    @Override
    protected void initEvent() {

        //返回
       image_view_left.setOnClickListener(new View.OnClickListener() {
           private TextView tv_call_dailog;
           private TextView tv_cancel_dailog;
           @Override
           public void onClick(View v) {

               dialog = new Dialog(StartMeasureActivity.this,R.style.MyDialog1);
               dialog.setContentView(R.layout.exitmeasure_dialog);
               Window dialogWindow = dialog.getWindow();
               //得到窗体的属性（Attributes）
               WindowManager.LayoutParams lp = dialogWindow.getAttributes();
               // The dialog is sized from the screen: on a 1920×1080 display it becomes 288 px
               // high and 540 px wide.
               WindowManager m = (WindowManager) getSystemService(WINDOW_SERVICE);
               Display d = m.getDefaultDisplay(); // 获取屏幕宽、高
               WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
               p.height = (int) (d.getHeight() * 0.15); // 高度设置为屏幕的0.15
               p.width = (int) (d.getWidth() * 0.5); // 宽度设置为屏幕的0.5
               dialogWindow.setAttributes(p);
               dialogWindow.setGravity(Gravity.CENTER);
               dialog.show();
               dialogWindow.setAttributes(lp);
               // Tapping outside closes the dialog without writing any command.
               dialog.setCanceledOnTouchOutside(true);
               tv_cancel_dailog = (TextView) dialogWindow.findViewById(R.id.tv_cancel_dailog);
               tv_call_dailog = (TextView) dialogWindow.findViewById(R.id.tv_call_dailog);

               tv_call_dailog.setOnClickListener(new View.OnClickListener() {
                   @Override
                   public void onClick(View v) {

                       // Confirming leaves only after writing ORDER_STOP, so the device is told to
                       // stop when the user exits this way.
                       write(ORDER_STOP);
                       dialog.dismiss();
                       finish();
                   }
               });

               tv_cancel_dailog.setOnClickListener(new View.OnClickListener() {
                   @Override
                   public void onClick(View v) {
                       dialog.dismiss();
                   }
               });
           }
       });

        //开始 停止 测量
        iv_stop_startmeasure.setOnClickListener(new View.OnClickListener() {
            private TextView tv_call_dailog;
            private TextView tv_cancel_dailog;
            private TextView tv_stop_dialog;
            private TextView tv_start_dialog;

            @Override
            public void onClick(View v) {
                // Uses the same layout as the back dialog; the label swap below is the only
                // difference.
                dialog = new Dialog(StartMeasureActivity.this, R.style.MyDialog1);
                dialog.setContentView(R.layout.exitmeasure_dialog);
                Window dialogWindow = dialog.getWindow();
                tv_stop_dialog = (TextView) dialogWindow.findViewById(R.id.tv_stop_dialog);
                tv_start_dialog = (TextView) dialogWindow.findViewById(R.id.tv_start_dialog);
                // When stopped, the start label replaces the stop label. The confirm handler still
                // decides by isMeasuring, not by which label is shown.
                if (!isMeasuring) {
                    tv_start_dialog.setVisibility(View.VISIBLE);
                    tv_stop_dialog.setVisibility(View.GONE);
                }
                //得到窗体的属性（Attributes）
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                WindowManager m = (WindowManager) getSystemService(WINDOW_SERVICE);
                Display d = m.getDefaultDisplay(); // 获取屏幕宽、高
                WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
                p.height = (int) (d.getHeight() * 0.15); // 高度设置为屏幕的0.15
                p.width = (int) (d.getWidth() * 0.5); // 宽度设置为屏幕的0.5
                dialogWindow.setAttributes(p);
                dialogWindow.setGravity(Gravity.CENTER);
                dialog.show();
                dialogWindow.setAttributes(lp);
                dialog.setCanceledOnTouchOutside(true);
                tv_cancel_dailog = (TextView) dialogWindow.findViewById(R.id.tv_cancel_dailog);
                tv_call_dailog = (TextView) dialogWindow.findViewById(R.id.tv_call_dailog);

                tv_call_dailog.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Stopping clears the samples and labels, so the chart starts again from 0
                        // ms after the next start, and state4 is compared with 200 again.
                        if (isMeasuring) {
                            tv_sors_startmeasure.setText(R.string.start);
                            write(ORDER_STOP);
                            isMeasuring = false;
                            iv_stop_startmeasure.setImageResource(R.drawable.go);
                            y_Hlist.clear();
                            y_Hlist2.clear();
                            x.clear();
                            // These calls need init to have run, since the buffers are null before
                            // it.
                            mUrl.setLength(0);
                            l_state4.setLength(0);
                            last_data = 200;
                            dialog.dismiss();
                        } else if (!isMeasuring) {
                            tv_sors_startmeasure.setText(R.string.stop);
                            write(ORDER_START);
                            isMeasuring = true;
                            iv_stop_startmeasure.setImageResource(R.drawable.stop);
                            dialog.dismiss();
                        }
                    }
                });

                tv_cancel_dailog.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        });
    }

    @Override
    protected void init() {
        text_view_center.setText(R.string.Measurement);

        mUrl = new StringBuilder();
        l_state4 = new StringBuilder();

    }

    @Override
    protected void loadData() {

        // Reads the write characteristic once and shows its bytes in a toast; nothing else uses
        // the value.
        read();//读服务

        // Without this subscription no packet reaches the Handler, so neither the chart nor the
        // result page would ever update.
        notify_1();//开启notify_1

    }
    @Override
    protected void onPause() {
        super.onPause();
        // 离开本页：不再接收通知，也不再处理已收到的（测量页恢复时重新开启它的通知）
        if (isFinishing()) {
            // Only when finishing: a pause that does not finish keeps the subscription and any
            // queued messages, so updates keep arriving.
            bleManager.stopNotify(UUID_SERVICE, UUID_NOTIFY_1);
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Only calls super; the BLE and Handler cleanup happens in onPause.
     */
    @Override
    protected void onDestroy() {

        super.onDestroy();
    }

    /**
     * 开启通知
     */
    private void notify_1(){
        bleManager.notifyDevice(
                UUID_SERVICE,
                UUID_NOTIFY_1,
                notifyCallback_1);
    }


    /**
     * 写指令
     */
    private void write(String order){
        // Turns the hex command into bytes, e.g. the eight-character "04a1a146" becomes four
        // bytes. Success logs and shows a toast, and failure goes to the manager's exception
        // handler.
        bleManager.writeDevice(
                UUID_SERVICE,
                UUID_WRITE,
                HexUtil.hexStringToBytes(order),
                new BleCharacterCallback() {
                    @Override
                    public void onSuccess(final BluetoothGattCharacteristic characteristic) {

                        Log.d(TAG, "write: \n" + Arrays.toString(characteristic.getValue()));
                        Toast.makeText(StartMeasureActivity.this, "写入成功", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFailure(final BleException exception) {
                        Log.e(TAG, "write: \n" + exception.toString());
                        bleManager.handleException(exception);
                    }
                }
        );
    }

    /**
     * 读数据
     */
    private void read(){
        bleManager.readDevice(
                UUID_SERVICE,
                UUID_WRITE,
                new BleCharacterCallback() {
                    @Override
                    public void onSuccess(final BluetoothGattCharacteristic characteristic) {

                        Log.d(TAG, "read: \n" + Arrays.toString(characteristic.getValue()));
                        Toast.makeText(StartMeasureActivity.this, Arrays.toString(characteristic.getValue()), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFailure(final BleException exception) {
                        Log.e(TAG, "read: \n" + exception.toString());
                        bleManager.handleException(exception);
                    }
                }
        );
    }

    /**
     * 服务读数据
     */
    BleCharacterCallback notifyCallback_1=new BleCharacterCallback(){

        // Runs for each notification and builds a Message for the Handler; it changes no views
        // itself.
        @Override
        public void onSuccess(final BluetoothGattCharacteristic characteristic) {
            // Each byte becomes two hex characters. The first six characters are the header, and
            // every substring index below is twice the byte offset. The case labels are lowercase,
            // so matching depends on lowercase output.
            String s = HexUtil.encodeHexStr(characteristic.getValue());
            // A packet shorter than three bytes makes this substring throw.
            String judgeCode = s.substring(0, 6);//包头
            //根据通知 拿到的数据 根据包头 判断是什么

            Log.d("read", "notifyCallback_1 success： \n" + s);
            Log.d("judgeCode", "judgeCode ：：：： \n" + judgeCode);

            switch (judgeCode) {
                case "081acc"://光波数值
                    Bundle bundle = new Bundle();
                    // Waveform packet: bytes 3–4 hold the pulse value and bytes 5–6 the state4
                    // value, each a 16-bit big-endian number, e.g. "0048" gives 72. The packet
                    // needs at least seven bytes.
                    String heartrate = s.substring(6, 10);
                    int heartrate_to_10 = Integer.parseInt(heartrate, 16);//心率


                    Message message = Message.obtain();
                    message.what=CHART_DATA;
                    bundle.putInt("heartrate", heartrate_to_10);
                    //type_int 转 string
                    String s_heart_to10 = String.valueOf(heartrate_to_10);
                    bundle.putString("s_heart_to10",s_heart_to10);

                    int state_4to10 = Integer.parseInt(s.substring(10, 14), 16);//state4

                    // A rise of more than 50 above last_data is replaced by last_data − 5, while
                    // drops of any size pass. E.g. with last_data 200 and raw "012c" = 300, the
                    // rise is 100, so 195 is stored.
                    if ((state_4to10-last_data) > 50 || (last_data-state_4to10) < (-50)) {
                        state_4to10 =  last_data-5;
                        last_data = state_4to10;
                    }
                        // Filtered or not, the next packet is compared with the value that was
                        // actually charted.
                        last_data=state_4to10;

                    bundle.putInt("state_4", state_4to10);
                    String s_state4_to_10 = String.valueOf(state_4to10);
                    bundle.putString("s_state4_to_10",s_state4_to_10);

                    // The bundle carries each value as an int and as a string; the Handler charts
                    // the ints and appends the strings to the text buffers.
                    message.obj=bundle;
                    //发消息
                    handler.sendMessage(message);

                    break;

                case "061ab7"://血压数值

                    Log.d("pressure", "YYY:" + s);
                    //拿到实时血压
                    String pressure = s.substring(8, 10);
                    // Live pressure packet: one byte at offset 4, so the value is 0–255; byte 3 is
                    // skipped.
                    int pressure_high = Integer.parseInt(pressure, 16);
                    Message message1 = Message.obtain();
                    message1.obj=pressure_high;
                    message1.what=PRESSUR_HIGH;
                    handler.sendMessage(message1);

                    break;

                case "081ab8"://测试完成返回结果

                    Bundle bundle1 = new Bundle();

                    // Result packet: bytes 3 to 6, one byte each, hold result_heart,
                    // high_pressure, low_pressure and heart_rate_to10. E.g. header then "01785048"
                    // gives 1, 120, 80 and 72.
                    String result = s.substring(6, 8);
                    int result_heart = Integer.parseInt(result, 16);//脉情
                    bundle1.putInt("result_heart", result_heart);

                    String high_pre = s.substring(8, 10);
                    int high_pressure = Integer.parseInt(high_pre, 16);//收缩压
                    bundle1.putInt("high_pressure", high_pressure);

                    String low_pre = s.substring(10, 12);
                    int low_pressure = Integer.parseInt(low_pre, 16);
                    bundle1.putInt("low_pressure", low_pressure);//低血压

                    String heart_rate = s.substring(12, 14);
                    int heart_rate_to10 = Integer.parseInt(heart_rate, 16);//心率
                    bundle1.putInt("heart_rate_to10", heart_rate_to10);


                    Message message2 = Message.obtain();
                    message2.obj = bundle1;
                    message2.what = TEXT_RESULT;
                    handler.sendMessage(message2);

                    break;


                // Packets with any other header are ignored.
                default:
                    break;
            }

        }

        @Override
        public void onFailure(final BleException exception) {
            // Notification errors go only to the manager's handler; the screen is left as it is.
            bleManager.handleException(exception);
        }
    };


    /**
     * 绘制心率波 图形线
     * @param count 数据点数量
     * @return 图表数据
     */
    public LineData getLineData(int count) {
        // Appends to the field y, so the caller must supply a fresh list first or old entries
        // would stay and repeat. count must not exceed either list; the Handler passes
        // y_Hlist.size(), and both lists grow together.
        for (int j = 0; j < count; j++) {
            Integer result = y_Hlist.get(j);
            // The entry takes the value, then the x index; index j lines up with label x[j], which
            // is 64·j ms.
            y.add(new Entry(result, j));
        }

        //添加state4波
        ArrayList<Entry> y1 = new ArrayList<Entry>();
        for (int i = 0; i < count; i++) {
                float result = y_Hlist2.get(i);
                y1.add(new Entry(result, i));

        }

        // y轴的数据集合
        LineDataSet lineDataSet = new LineDataSet(y, "脉搏波");
        lineDataSet.setLineWidth(0.5f);//线粗细
        lineDataSet.setCircleSize(Color.BLUE);//点大小
        lineDataSet.setCircleColor(Color.parseColor("#ff7300"));//点颜色
        lineDataSet.setCircleColorHole(Color.parseColor("#ff7300"));//点外圈圆形颜色
        lineDataSet.setColor(Color.parseColor("#ff7300"));//内容区的线 颜色
        lineDataSet.setDrawValues(false);//是否在点上绘制Value
        //添加第二条 state4
        LineDataSet set2 = new LineDataSet(y1, "state4");
        set2.setLineWidth(0.5f);//线粗细
        set2.setCircleColor(Color.parseColor("#56abe4"));//点颜色
        set2.setCircleColorHole(Color.parseColor("#56abe4"));//点外圈圆形颜色
        set2.setCircleSize(Color.BLUE);//点大小
        set2.setColor(Color.parseColor("#444444"));//内容区的线 颜色

        set2.setDrawValues(false);//是否在点上绘制Value
        // lineDataSets is replaced by the Handler before each call, so after these two adds it
        // holds exactly these two sets.
        lineDataSets.add(lineDataSet);// 添加data
        lineDataSets.add(set2);

        // Labels in x must cover count entries; the Handler rebuilds x for the same size just
        // before calling.
        lineData = new LineData(x, lineDataSets);
        return lineData;

    }

    /**
     * 展示折线图
     */
    public void showChart() {
        // Called once per waveform packet, so the whole chart is reconfigured and given the newly
        // built lineData each time.
        linechar_show_startmeasure.setDrawBorders(false);//设置边界 
        linechar_show_startmeasure.setDescription("脉搏波");//设置描述 
        linechar_show_startmeasure.setDrawGridBackground(true);//设置 是否 显示表格颜色 
        linechar_show_startmeasure.setBackgroundColor(Color.WHITE);//设置背景颜色 
        linechar_show_startmeasure.setData(lineData);//设置数据 
        Legend mLegend = linechar_show_startmeasure.getLegend();  //设置折线图图例 
        mLegend.setForm(Legend.LegendForm.CIRCLE); //设置图例的形状 
        mLegend.setFormSize(6f);//设置图例的大小 
        mLegend.setTextColor(Color.parseColor("#444444"));//设置每个图例实体中标签的颜色 
        // Replays a two-second x animation on every update.
        linechar_show_startmeasure.animateX(2000);
        // 是否绘制背景颜色。 
        linechar_show_startmeasure.setDrawGridBackground(false);

        linechar_show_startmeasure.setGridBackgroundColor(Color.WHITE);//背景颜色， 它需要setDrawGridBackground(true)为这工作

        linechar_show_startmeasure.setTouchEnabled(true);//启用/禁用 触摸手势 


        XAxis xl = linechar_show_startmeasure.getXAxis();
        xl.setEnabled(true);//是否启用 x轴渲染 
        xl.setPosition(XAxis.XAxisPosition.BOTTOM);//轴的位置，底部 
        xl.setDrawGridLines(true);//是否要 在X轴 有网格线  作为chart的垂直网格 
        xl.setGridLineWidth(1f);//设置 网格线的宽度，以DP 
        xl.setDrawLabels(true);//是否启用 轴标签的 绘制（轴上的数值） 
        xl.setLabelRotationAngle(0f);//X轴标签的旋转角度 
        xl.setDrawLabels(true);//是否启用 轴标签的 绘制（轴上的数值） 
        xl.setTextSize(9.0f);//设置X轴标签 字体大小 
        xl.setTextColor(Color.parseColor("#444444"));//设置X轴标签 字体颜色 
        xl.setSpaceBetweenLabels(4);//设置 轴标签之间的间隔 
        xl.setAxisLineWidth(2);//轴的宽度


        YAxis y0 = linechar_show_startmeasure.getAxisLeft();//得到左侧的y轴对象 
        y0.setDrawLabels(true);//是否绘制y轴标签
        y0.setTextColor(Color.parseColor("#444444"));
        y0.setGridLineWidth(1f);//设置y轴 网格线的宽度 
        y0.setTextSize(12.0f);//设置y轴标签的 字体大小
        y0.setAxisLineWidth(2);//轴的宽度
        YAxis rightAxis = linechar_show_startmeasure.getAxisRight();//得到右侧的y轴对象 
        rightAxis.setEnabled(false);//不显示右侧的y轴 
    }


    /**
     * Created with the activity, so it runs on the UI thread; the BLE callback only posts
     * messages, and all view changes happen here.
     */
    private Handler handler = new Handler() {
        // These fields persist across messages, so if parsing fails, time2 keeps its earlier
        // value, which is null for the first result.
        private Long time1;
        private String time;
        private String time2;

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {

                case CHART_DATA://光波值
                    Bundle data = (Bundle) msg.obj;
                    int heartrate=data.getInt("heartrate");
                    String s_heart_to10 = data.getString("s_heart_to10");
                    if(s_heart_to10.length()!=0){
                        // Samples build up as space-separated decimal text, for example "72 75 ",
                        // and are passed to the result page. Stopping clears them with the lists
                        // and x.
                        mUrl.append(s_heart_to10+" ");
                    }

                    String s_state4_to_10 = data.getString("s_state4_to_10");
                    if(s_state4_to_10.length()!=0){
                        l_state4.append(s_state4_to_10+" ");
                    }

                    int state_4 = data.getInt("state_4");

                    Log.d("heartrate", "heartrate:" + heartrate);
                    //将数据集合填充，并刷新数据

                    y_Hlist.add(heartrate);
                    y_Hlist2.add(state_4);


                        // The labels are rebuilt from scratch for the new size: after three
                        // samples they are "0ms", "64ms" and "128ms".
                        x.clear();

                    for (int i = 0; i < y_Hlist.size(); i++) {
                        x.add(64*i + "ms");
                    }

                    // New containers are needed before getLineData, which appends to both; reusing
                    // them would repeat every point.
                    y = new ArrayList<Entry>();
                    lineDataSets = new ArrayList<LineDataSet>();
                    lineData = null;

                    // The whole history is redrawn for each packet, so the work per packet grows
                    // with the sample count until a stop or a result.
                    getLineData(y_Hlist.size());

                    //更新 图表
                    showChart();
                    break;

                case PRESSUR_HIGH://血压值
                    int pressure=(Integer)msg.obj;
                    // Pressure bytes range from 0 to 255, so the bar never reaches its 300
                    // maximum.
                    bar.setMax(300);
                    bar.setProgress(pressure);
                    Log.d("getpressure", "pressure:" + pressure);

                    break;
                case TEXT_RESULT://测量结果

                    Bundle result = (Bundle) msg.obj;

                    int result_heart = result.getInt("result_heart");//脉情
                    String s_result_heart = String.valueOf(result_heart);

                    int low_pressure =result.getInt("low_pressure");//低血压
                    String s_low_pressure = String.valueOf(low_pressure);

                    int high_pressure = result.getInt("high_pressure");//高血压
                    String  s_high_pressure = String.valueOf(high_pressure);

                    int heart_rate_to10 = result.getInt("heart_rate_to10");//心率
                    String s_heart_rate_to10 = String.valueOf(heart_rate_to10);

                   // The buffers are read here but not cleared; the activity finishes right after.
                   String mrUrl = mUrl.toString();
                    String s_state = l_state4.toString();

                    Log.d("longlong", mrUrl);
                    Log.d("longlong", s_state);

                    Date currentTime = new Date();
                    // Formatting to whole seconds and parsing back makes time2 epoch milliseconds
                    // with the millisecond part zeroed. E.g. 12:00:00.750 gives a value ending in
                    // 000, and time holds the same instant as text.
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    time = formatter.format(currentTime);

                    Log.d("date123", time);
                    try {
                        Date d = formatter.parse(time);
                       time1 = d.getTime();
                       time2 = time1.toString().trim();
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // Every extra is a string: the two sample buffers, the four result values, the
                    // millisecond date and the formatted time.
                    Intent intent = new Intent(StartMeasureActivity.this, RestultMeasureActivity.class);
                    intent.putExtra("mrUrl", mrUrl);
                    intent.putExtra("pulseWave", s_result_heart);
                    intent.putExtra("heartRate", s_heart_rate_to10);
                    intent.putExtra("lowTension", s_low_pressure);
                    intent.putExtra("highPressure",s_high_pressure);
                    intent.putExtra("mrDate", time2);
                    intent.putExtra("time", time);
                    intent.putExtra("state4", s_state);

                    // Finishing first triggers onPause with isFinishing true, which unsubscribes
                    // and drops queued messages, so no late packet redraws this page after the
                    // result page opens.
                    finish();
                    startActivity(intent);

                    Log.d("textresult", "result_heart:" + result_heart);
                    Log.d("textresult", "mrDate:" + time2);

                    Log.d("textresult", "low_pressure:" + low_pressure);
                    Log.d("textresult", "high_pressure:" + high_pressure);
                    Log.d("textresult", "heart_rate_to10:" + heart_rate_to10);

                    break;
                default:
                    break;
            }
        }
    };
}
