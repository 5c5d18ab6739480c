package com.clj.fastble.bluetooth;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;

import com.clj.fastble.exception.BleException;

/**
 * Stand-in for FastBLE's BleGattCallback (the library is not served by any registry): told when a connection is made
 * (onConnectSuccess), when the device's services are discovered (onServicesDiscovered, from BluetoothGattCallback) or
 * when connecting fails.
 */
public abstract class BleGattCallback extends BluetoothGattCallback {

    public abstract void onConnectSuccess(BluetoothGatt gatt, int status);

    public abstract void onConnectFailure(BleException exception);
}
