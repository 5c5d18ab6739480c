/*
 * Scans for BLE devices, lists them, connects to the one the user taps and exchanges hex commands
 * with it through one GATT service: one characteristic is used for writes and reads, the other for
 * notifications. setLayout sets up the BleManager singleton, and findViews uses it to either start
 * the scan or register bluetoothOn and wait for the adapter to turn on. Once services are
 * discovered, the fragment subscribes to notifications and sends a connect command, the date, the
 * time and a battery query. Each notification is stored as hex in datalist, which the start button
 * passes to StartMeasureActivity. The connect callbacks, the start button and the notification
 * handler all share the isConnecting flag.
 */
package com.bradarel.pangao.modules.device.activity;

import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.clj.fastble.BleManager;
import com.clj.fastble.bluetooth.BleGattCallback;
import com.clj.fastble.conn.BleCharacterCallback;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.ListScanCallback;
import com.clj.fastble.utils.HexUtil;
import com.bradarel.pangao.R;
import com.bradarel.pangao.activity.BaseFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 测量-搜索设备
 */


public class MeasureFragment extends BaseFragment implements View.OnClickListener {
    private static final String TAG = "ble_sample";
    private TextView mText_view_center;
    private ImageView mImage_view_left;
    private TextView tv_begin_measurefr;
    private BleManager bleManager;
    /**
     * Set to true once services are discovered; set back to false on a connect failure or when the
     * 041abad8 notification arrives. The start button sends a command only while it is true.
     */
    private boolean isConnecting;
    private LinearLayout layout_device_list;
    private ProgressDialog progressDialog;
    /**
     * The hex string of each notification received; the start button replaces it with a new list.
     */
    private ArrayList<String> datalist;
    /**
     * True only while bluetoothOn is registered, so onDestroy unregisters it only in that case;
     * unregistering a receiver that is not registered throws IllegalArgumentException.
     */
    private boolean waitingForBluetooth;

//指令
    private static final String SAMPLE_WRITE_DATA = "04a1a146";//开始测量
    /**
     * Sent right after services are discovered, before the date and time commands.
     */
    private static final String CONNECT_OK = "04a1a045";
    private static final String CHECK_ELEC = "04a1a54a";//查询电量

    /**
     * The service and its two characteristics; UUID_WRITE is used both by write() and by read().
     */
    private static final String  UUID_SERVICE = "0000fc00-0000-1000-8000-00805f9b34fb";
    private static final String UUID_NOTIFY_1  = "0000fca1-0000-1000-8000-00805f9b34fb";
    private static final String UUID_WRITE = "0000fca0-0000-1000-8000-00805f9b34fb";
    @Override
    protected int setLayout() {
        // findViews calls isSupportBle on bleManager, so bleManager has to be assigned here first.
        bleManager = BleManager.getInstance();
        bleManager.init(getActivity());
        return R.layout.fragment_mesure;
    }

    @Override
    protected void findViews(View view) {
        mText_view_center = (TextView) view.findViewById(R.id.text_view_center);
        mImage_view_left = (ImageView) view.findViewById(R.id.image_view_left);
        tv_begin_measurefr = (TextView) view.findViewById(R.id.tv_begin_measurefr);
        layout_device_list = (LinearLayout) view.findViewById(R.id.layout_device_list);
        progressDialog = new ProgressDialog(getActivity());
        if (bleManager.isSupportBle()) {
            bleManager.enableBluetooth(); // 打开蓝牙
        } else {
            Toast.makeText(getActivity(), "您的手机不支持Ble蓝牙", Toast.LENGTH_SHORT).show();
        }
        // The scan starts even when BLE is unsupported. Bluetooth that is being switched on is
        // waited for, since a scan while it is off finds nothing.
        if (bleManager.isSupportBle() && !BluetoothAdapter.getDefaultAdapter().isEnabled()) {
            waitingForBluetooth = true;
            getActivity().registerReceiver(bluetoothOn, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
        } else {
            scanDevice();
        }
    }

    //蓝牙打开后开始搜索
    private final BroadcastReceiver bluetoothOn = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // EXTRA_STATE defaults to STATE_OFF, so an intent without it is ignored, as are
            // in-between states such as STATE_TURNING_ON.
            if (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF) == BluetoothAdapter.STATE_ON) {
                waitingForBluetooth = false;
                // Unregistering makes the receiver fire once. The flag is cleared first so that
                // onDestroy does not unregister it a second time.
                getActivity().unregisterReceiver(this);
                scanDevice();
            }
        }
    };

    @Override
    protected void initEvent() {
        mImage_view_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
    }

    @Override
    protected void init() {
        mText_view_center.setText(R.string.measure);
        tv_begin_measurefr.setOnClickListener(this);
        datalist = new ArrayList<>();
   }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_begin_measurefr:
                // list keeps the old reference, so the activity gets these values even though
                // datalist is replaced below.
                ArrayList<String> list = datalist;
                if (isConnecting) {
                    // With no connection nothing is written, a toast is shown instead and datalist
                    // is kept.
                    write(SAMPLE_WRITE_DATA);
                    Intent intent = new Intent(getActivity(), StartMeasureActivity.class);
                    Log.d("size", "datalist.size():" + datalist.size());
                    // datalist holds the notification hex strings received since the last start
                    // (or since init()); the next start gets only those that arrive after this one.
                    intent.putStringArrayListExtra("list", list);
                    startActivity(intent);
                    datalist = new ArrayList<>();

                } else {
                    Toast.makeText(getActivity(), "你的手机没有连接设备", Toast.LENGTH_SHORT).show();
                }

                break;
        }
    }

    @Override
    public void onResume() {
        // Runs on every resume, including before any device has been connected.
        read();
        notify_1();
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The receiver is still registered only if the adapter never reached STATE_ON while this
        // fragment existed.
        if (waitingForBluetooth) {
            getActivity().unregisterReceiver(bluetoothOn);
        }
        close();
    }

    private void scanDevice() {
        // If a scan is already running it is left alone and no second progress dialog is shown.
        if (!bleManager.isInScanning()) {
            progressDialog.show();
            // The 10000 value is handed to ListScanCallback; onScanTimeout then dismisses the
            // progress dialog.
            bleManager.scanDevice(new ListScanCallback(10000) {
                @Override
                public void onDeviceFound(final BluetoothDevice[] devices) {
                    // showDeviceList changes views, so it is posted to the UI thread.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showDeviceList(devices);
                        }
                    });
                }

                @Override
                public void onScanTimeout() {
                    // 已离开本页：不再列出设备
                    if (getActivity() == null) {
                        return;
                    }
                    super.onScanTimeout();
                    progressDialog.dismiss();
                }
            });
        }
    }

    private void showDeviceList(final BluetoothDevice[] devices) {
        // Clearing the list first means each call replaces the shown devices; a null array leaves
        // the list empty.
        layout_device_list.removeAllViews();
        for (int i = 0; devices != null && i < devices.length; i++) {
            View itemView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_list_item_device, null);
            RelativeLayout layout_item_device = (RelativeLayout) itemView.findViewById(R.id.layout_list_item_device);
            TextView txt_item_name = (TextView) itemView.findViewById(R.id.txt_item_name);
            final BluetoothDevice device = devices[i];
            txt_item_name.setText(device.getName());

            layout_item_device.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each row keeps its own final device, so a tap connects to the device that
                    // row shows.
                    connectSpecialDevice(device);
                }
            });
            layout_device_list.addView(itemView);
        }
    }

    private void connectSpecialDevice(BluetoothDevice device) {
        // The dialog stays up until services are discovered or the connection fails.
        progressDialog.show();
        bleManager.connectDevice(device, new BleGattCallback() {
            @Override
            public void onConnectSuccess(BluetoothGatt gatt, int status) {
                // notify and write need the discovered service, so they wait for
                // onServicesDiscovered.
                gatt.discoverServices();

            }

            @Override
            public void onServicesDiscovered(BluetoothGatt gatt, int status) {

                // Writes go out in this order: CONNECT_OK, the date command, CHECK_ELEC, and the
                // time command about 20 ms later from a timer thread.
                isConnecting = true;
                notify_1();
                write(CONNECT_OK);
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressDialog.dismiss();//关闭进度框

                        //连接设备以后,获取当前系统的年月日时分秒
                        Date now = new Date();
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        String now_time = format.format(now);
                        Log.d("fotmat", "format:" + now_time);
                        // Splitting "yyyy-MM-dd HH:mm:ss" on the space gives the date in index 0
                        // and the time in index 1.
                        String[] set_time = now_time.split(" ");
                        //日期年月日
                        String total0 = set_time[0];
                        String[] handm0 = total0.split("-");
                        // substring(2, 4) keeps the last two digits of the four-digit year, so the
                        // year fits in one byte like the other fields.
                        String year = handm0[0].substring(2, 4);
                        String year_to16 = Integer.toHexString(Integer.parseInt(year));
                        // toHexString adds no leading zero, so values under 16 are padded; for
                        // example month 9 gives "9", which becomes "09", and month 12 gives "c",
                        // which becomes "0c".
                        if (year_to16.length() == 1) {
                            year_to16 = "0" + year_to16;
                            Log.e("data1", "year" + year_to16);
                        }
                        Log.e("data1", "year" + year_to16);
                        String mon = handm0[1];
                        String mon_to16 = Integer.toHexString(Integer.parseInt(mon));
                        if (mon_to16.length() == 1) {
                            mon_to16 = "0" + mon_to16;
                            Log.e("data1", "mon" + mon_to16);
                        }
                        String day = handm0[2];
                        String day_to16 = Integer.toHexString(Integer.parseInt(day));
                        if (day_to16.length() == 1) {
                            day_to16 = "0" + day_to16;
                            Log.e("data1", "day" + day_to16);
                        }
                        // The checksum is the sum of the header bytes and the three date bytes;
                        // appending it gives a seven-byte command.
                        String last0 = makeChecksum("07a1a8" + year_to16 + mon_to16 + day_to16);
                        if (last0.length() == 1) {
                            last0 = "0" + last0;
                        }
                        Log.e("data1", "last0::::" + last0);
                        final String set_ble_time0 = "07a1a8" + year_to16 + mon_to16 + day_to16 + last0;
                        Log.d("order1", set_ble_time0);
                        write(set_ble_time0);//将年月日发送给蓝牙

                        //时分秒
                        String total = set_time[1];
                        String[] handm = total.split(":");
                        String hour = handm[0];
                        // Same padding as for the date; for example hour 9 gives "09" and minute
                        // 45 gives "2d".
                        String hour_to16 = Integer.toHexString(Integer.parseInt(hour));
                        if (hour_to16.length() == 1) {
                            hour_to16 = "0" + hour_to16;
                        }
                        String min = handm[1];
                        String min_to16 = Integer.toHexString(Integer.parseInt(min));
                        if (min_to16.length() == 1) {
                            min_to16 = "0" + min_to16;
                        }
                        String sec = handm[2];
                        String sec_to16 = Integer.toHexString(Integer.parseInt(sec));
                        if (sec_to16.length() == 1) {
                            sec_to16 = "0" + sec_to16;
                        }
                        String last = makeChecksum("07a1a9" + hour_to16 + min_to16 + sec_to16);
                        if (last.length() == 1) {
                            last = "0" + last;
                        }
                        final String set_ble_time = "07a1a9" + hour_to16 + min_to16 + sec_to16 + last;
                        Log.d("order1", set_ble_time);
                        // The timer thread calls Looper.prepare before write and Looper.loop after
                        // it, so that thread keeps looping once the time command is sent.
                        Timer timer = new Timer();
                        TimerTask task = new TimerTask() {
                            @Override
                            public void run() {
                                Looper.prepare();
                                write(set_ble_time);//延时将时分秒发送给蓝牙
                                Looper.loop();
                            }
                        };
                        timer.schedule(task, 20);

                        // CHECK_ELEC is written right away, so it goes out before the delayed time
                        // command.
                        write(CHECK_ELEC);//查询电池电量

                    }
                });
            }

            @Override
            public void onConnectFailure(BleException exception) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressDialog.dismiss();
                        //标记为未连接
                        isConnecting = false;
                    }
                });
                // The UI updates are posted to the UI thread, while handleException runs on the
                // thread that called this callback.
                bleManager.handleException(exception);
            }
        });
    }

    private void close() {
        bleManager.closeBluetoothGatt();
    }

    private void notify_1() {
        bleManager.notifyDevice(
                UUID_SERVICE,
                UUID_NOTIFY_1,
                notifyCallback_1);
    }


    /**
     * Converts the hex command to bytes and writes it to UUID_WRITE; a success shows a toast, and
     * a failure is logged and passed to handleException.
     */
    private void write(String order) {
        bleManager.writeDevice(
                UUID_SERVICE,
                UUID_WRITE,
                HexUtil.hexStringToBytes(order),
                new BleCharacterCallback() {
                    @Override
                    public void onSuccess(BluetoothGattCharacteristic characteristic) {
                        Log.d("write", "write: \n" + Arrays.toString(characteristic.getValue()));
                        Toast.makeText(getActivity(), "写入成功", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFailure(BleException exception) {
                        Log.e(TAG, "write: \n" + exception.toString());
                        bleManager.handleException(exception);

                    }
                });
    }

    private void read() {
        // Reads UUID_WRITE and shows the value as a decimal byte array in a toast.
        bleManager.readDevice(
                UUID_SERVICE,
                UUID_WRITE,
                new BleCharacterCallback() {
                    @Override
                    public void onSuccess(BluetoothGattCharacteristic characteristic) {
                        Log.d(TAG, "read: \n" + Arrays.toString(characteristic.getValue()));
                        Toast.makeText(getActivity(), Arrays.toString(characteristic.getValue()), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFailure(BleException exception) {
                        Log.e(TAG, "read: \n" + exception.toString());
                        bleManager.handleException(exception);

                    }
                });
    }

    //获取通知1的具体信息
    BleCharacterCallback notifyCallback_1 = new BleCharacterCallback() {
        @Override
        public void onSuccess(BluetoothGattCharacteristic characteristic) {

            // substring(0, 6) needs at least three bytes; a shorter value throws before anything
            // is added to datalist.
            String s = HexUtil.encodeHexStr(characteristic.getValue());
            String elec = s.substring(0, 6);
            datalist.add(s);
            // Only exact four-byte values match. After 041abad8 the start button shows the
            // not-connected toast until services are discovered again.
            switch (s) {
                case "041abad8":// 测量结束

                    isConnecting = false;
                    Log.e("stop1111", s);
                    break;
                case "041abc5d":// 同步时间成功
                    Log.d("finishhahhah", "onSuccess::::::设置时间成功");
                    break;

    }

            // For values that start with 041ab5, the fourth byte (hex characters 6 to 8) is taken,
            // which needs at least eight characters.
            if (elec.equals("041ab5")) {

                String result = s.substring(6,8);
                Log.d("hahah",result);
            }
            Log.d("read", "notifyCallback_1 success： \n" + s);

        }

        @Override
        public void onFailure(BleException exception) {
            bleManager.handleException(exception);
        }
    };

    private boolean  stopNotify1(){
        // Unsubscribes from UUID_NOTIFY_1 and returns the BleManager result.
        return bleManager.stopNotify
                (
                UUID_SERVICE,UUID_NOTIFY_1

        );
    }


    /*
         * 生成校验和
         * @param chars
         * @return
         */
    public static String makeChecksum(String chars) {

        // Null or empty input gives an empty string.
        if (TextUtils.isEmpty(chars)) {
            return "";
        }

        int sum = 0;
        int length = chars.length();

        // Adds the input one byte (two hex characters) at a time; an odd length makes the last
        // substring run past the end and throw. Example "0102ff": 1 + 2 + 255 = 258.
        for (int i = 0; i < length; ) {
            String s = chars.substring(i, i + 2);
            System.out.println(s);
            sum += Integer.parseInt(s, 16);
            i = i + 2;
        }


        // Keeps only the low byte, so 258 becomes 2.
        sum = sum % 256;

        String hex = Integer.toHexString(sum);
        // Pads to two digits, so the 2 from the example is returned as "02".
        if (hex.length() < 2) {
            hex = "0" + hex;
        }

        return hex;
    }
}
