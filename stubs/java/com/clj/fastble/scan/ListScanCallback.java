package com.clj.fastble.scan;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for FastBLE's ListScanCallback (the library is not served by any registry): collects the devices a scan
 * finds and, when the scan's time runs out (onScanTimeout), hands them all to onDeviceFound.
 */
public abstract class ListScanCallback implements BluetoothAdapter.LeScanCallback {

    private final long timeoutMillis;
    private final List<BluetoothDevice> devices = new ArrayList<>();

    public ListScanCallback(long timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }

    public abstract void onDeviceFound(BluetoothDevice[] devices);

    @Override
    public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
        if (!devices.contains(device)) {
            devices.add(device);
        }
    }

    public void onScanTimeout() {
        onDeviceFound(devices.toArray(new BluetoothDevice[devices.size()]));
    }

    public long getTimeoutMillis() {
        return timeoutMillis;
    }
}
