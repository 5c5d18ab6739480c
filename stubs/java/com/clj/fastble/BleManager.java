package com.clj.fastble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.clj.fastble.bluetooth.BleGattCallback;
import com.clj.fastble.conn.BleCharacterCallback;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.ListScanCallback;
import com.clj.fastble.utils.HexUtil;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

/**
 * Stand-in for FastBLE's BleManager (the library is not served by any registry) and for the blood-pressure monitor
 * it talks to. Bluetooth switched on by enableBluetooth comes on a moment later (100 ms), with the system's
 * ACTION_STATE_CHANGED broadcast, as on a phone. A scan while Bluetooth is off fails at once: it returns false and
 * reports nothing, not even its timeout (as FastBLE's). A scan finds one monitor, the adapter's device at the address
 * in the system property "fastble.device" (default 00:11:22:33:44:55), and reports it when the scan's time runs out.
 * Connecting reports onConnectSuccess, then onServicesDiscovered; a write, read or notify before that fails at once.
 * The monitor acknowledges every write with the bytes written, answers the battery query with 041ab564 and the time
 * frame with 041abc5d on the notify characteristic, and after START sends there the frames listed in the file named
 * by "fastble.frames" (hex, one frame a line; blank lines and # comments skipped), one every "fastble.interval" ms
 * (default 64), until STOP. Notifications go to the callback last registered for the characteristic. Every callback
 * runs on the main thread.
 */
public class BleManager {

    private static final String TAG = "BleManager";
    private static final String UUID_NOTIFY = "0000fca1-0000-1000-8000-00805f9b34fb";
    private static final BleManager instance = new BleManager();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final HashMap<String, BleCharacterCallback> notifyCallbacks = new HashMap<>();
    private Context context;
    private boolean scanning;
    private BluetoothGatt gatt;
    private boolean servicesDiscovered;
    private byte[] lastWritten;
    private Runnable sender;

    public static BleManager getInstance() {
        return instance;
    }

    public void init(Context context) {
        // A new application is a new run: the last run's scan and connection are gone with it.
        if (context.getApplicationContext() != this.context) {
            this.context = context.getApplicationContext();
            scanning = false;
            closeBluetoothGatt();
        }
    }

    public boolean isSupportBle() {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }

    public void enableBluetooth() {
        final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (!adapter.isEnabled()) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    adapter.enable();
                    context.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                            .putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON));
                }
            }, 100);
        }
    }

    public boolean isInScanning() {
        return scanning;
    }

    public boolean scanDevice(final ListScanCallback callback) {
        if (!BluetoothAdapter.getDefaultAdapter().isEnabled()) {
            return false;
        }
        scanning = true;
        String address = System.getProperty("fastble.device", "00:11:22:33:44:55");
        callback.onLeScan(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address), -60, new byte[0]);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                scanning = false;
                callback.onScanTimeout();
            }
        }, callback.getTimeoutMillis());
        return true;
    }

    public void connectDevice(BluetoothDevice device, final BleGattCallback callback) {
        final BluetoothGatt connected = device.connectGatt(context, false, new BluetoothGattCallback() {
        });
        gatt = connected;
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onConnectSuccess(connected, BluetoothGatt.GATT_SUCCESS);
            }
        });
        handler.post(new Runnable() {
            @Override
            public void run() {
                servicesDiscovered = true;
                callback.onServicesDiscovered(connected, BluetoothGatt.GATT_SUCCESS);
            }
        });
    }

    public boolean notifyDevice(String serviceUuid, String charUuid, BleCharacterCallback callback) {
        if (!servicesDiscovered) {
            return fail(callback);
        }
        notifyCallbacks.put(charUuid, callback);
        return true;
    }

    public boolean stopNotify(String serviceUuid, String charUuid) {
        return notifyCallbacks.remove(charUuid) != null;
    }

    public boolean writeDevice(String serviceUuid, String charUuid, byte[] data, BleCharacterCallback callback) {
        if (!servicesDiscovered) {
            return fail(callback);
        }
        lastWritten = data;
        succeed(callback, charUuid, data);
        String frame = HexUtil.encodeHexStr(data);
        if (frame.equals("04a1a54a")) {
            send("041ab564");
        } else if (frame.startsWith("07a1a9")) {
            send("041abc5d");
        } else if (frame.equals("04a1a146")) {
            startMeasuring();
        } else if (frame.equals("04a1a247")) {
            handler.removeCallbacks(sender);
        }
        return true;
    }

    /** The monitor gives back the last frame written to it. */
    public boolean readDevice(String serviceUuid, String charUuid, BleCharacterCallback callback) {
        if (!servicesDiscovered) {
            return fail(callback);
        }
        succeed(callback, charUuid, lastWritten);
        return true;
    }

    public void closeBluetoothGatt() {
        handler.removeCallbacks(sender);
        notifyCallbacks.clear();
        servicesDiscovered = false;
        if (gatt != null) {
            gatt.close();
            gatt = null;
        }
    }

    public void handleException(BleException exception) {
        Log.e(TAG, exception.toString());
    }

    private boolean fail(final BleCharacterCallback callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(new BleException("services not discovered"));
            }
        });
        return false;
    }

    private void succeed(final BleCharacterCallback callback, final String charUuid, final byte[] value) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(characteristic(charUuid, value));
            }
        });
    }

    private void send(final String frame) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                notifyFrame(HexUtil.hexStringToBytes(frame));
            }
        });
    }

    private void notifyFrame(byte[] frame) {
        BleCharacterCallback callback = notifyCallbacks.get(UUID_NOTIFY);
        if (callback != null) {
            callback.onSuccess(characteristic(UUID_NOTIFY, frame));
        }
    }

    private static BluetoothGattCharacteristic characteristic(String uuid, byte[] value) {
        BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic(UUID.fromString(uuid), 0, 0);
        characteristic.setValue(value);
        return characteristic;
    }

    private void startMeasuring() {
        handler.removeCallbacks(sender);
        final List<byte[]> frames = readFrames();
        final long interval = Long.parseLong(System.getProperty("fastble.interval", "64"));
        sender = new Runnable() {
            private int next;

            @Override
            public void run() {
                if (next < frames.size()) {
                    // Scheduled first, so that a STOP written from the callback cancels the next frame.
                    handler.postDelayed(this, interval);
                    notifyFrame(frames.get(next++));
                }
            }
        };
        handler.postDelayed(sender, interval);
    }

    private static List<byte[]> readFrames() {
        List<byte[]> frames = new ArrayList<>();
        String file = System.getProperty("fastble.frames");
        if (file == null) {
            return frames;
        }
        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                line = line.replaceAll("#.*|\\s", "");
                if (!line.isEmpty()) {
                    frames.add(HexUtil.hexStringToBytes(line));
                }
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return frames;
    }
}
