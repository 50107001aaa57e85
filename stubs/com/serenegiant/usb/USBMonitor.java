// Stands in for the USB camera library (com.serenegiant UVCCamera), which no registry serves and
// which drives the camera through native code. It lists the devices that Android's UsbManager
// reports, asks the user's permission for one and opens it.
package com.serenegiant.usb;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

public final class USBMonitor {

    private static final String ACTION_USB_PERMISSION = "com.serenegiant.USB_PERMISSION";

    public interface OnDeviceConnectListener {
        void onAttach(UsbDevice device);

        void onDettach(UsbDevice device);

        void onConnect(UsbDevice device, UsbControlBlock ctrlBlock, boolean createNew);

        void onDisconnect(UsbDevice device, UsbControlBlock ctrlBlock);

        void onCancel(UsbDevice device);
    }

    /**
     * An opened device.
     */
    public static final class UsbControlBlock {
        private final UsbDevice mDevice;
        private final UsbDeviceConnection mConnection;

        private UsbControlBlock(UsbDevice device, UsbDeviceConnection connection) {
            mDevice = device;
            mConnection = connection;
        }

        public UsbDevice getDevice() {
            return mDevice;
        }

        private void close() {
            if (mConnection != null) mConnection.close();
        }
    }

    private final Context mContext;
    private final UsbManager mUsbManager;
    private final OnDeviceConnectListener mListener;
    private final List<UsbControlBlock> mCtrlBlocks = new ArrayList<>();
    private final PendingIntent mPermissionIntent;
    private boolean mRegistered;

    public USBMonitor(Context context, OnDeviceConnectListener listener) {
        mContext = context;
        mUsbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        mListener = listener;
        Intent intent = new Intent(ACTION_USB_PERMISSION).setPackage(context.getPackageName());
        mPermissionIntent = PendingIntent.getBroadcast(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
    }

    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            UsbDevice device = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
            if (ACTION_USB_PERMISSION.equals(intent.getAction())) {
                if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) connect(device);
                else mListener.onCancel(device);
            } else if (UsbManager.ACTION_USB_DEVICE_ATTACHED.equals(intent.getAction())) {
                mListener.onAttach(device);
            } else {
                for (UsbControlBlock ctrlBlock : new ArrayList<>(mCtrlBlocks)) {
                    if (ctrlBlock.mDevice.equals(device)) {
                        mListener.onDisconnect(device, ctrlBlock);
                        ctrlBlock.close();
                        mCtrlBlocks.remove(ctrlBlock);
                    }
                }
                mListener.onDettach(device);
            }
        }
    };

    /**
     * Only broadcasts are listened for, so a device that is already attached when this runs never
     * gets onAttach, whereas the library's monitor also polls the device list and reports such
     * devices.
     */
    public synchronized void register() {
        if (mRegistered) return;
        IntentFilter filter = new IntentFilter(ACTION_USB_PERMISSION);
        filter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
        filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            mContext.registerReceiver(mReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        else
            mContext.registerReceiver(mReceiver, filter);
        mRegistered = true;
    }

    public synchronized void destroy() {
        if (mRegistered) mContext.unregisterReceiver(mReceiver);
        mRegistered = false;
        for (UsbControlBlock ctrlBlock : mCtrlBlocks) ctrlBlock.close();
        mCtrlBlocks.clear();
    }

    /**
     * The attached devices that the filter matches; a null filter matches every device.
     */
    public List<UsbDevice> getDeviceList(DeviceFilter filter) {
        List<UsbDevice> devices = new ArrayList<>();
        for (UsbDevice device : mUsbManager.getDeviceList().values()) {
            if (filter == null || filter.matches(device)) devices.add(device);
        }
        return devices;
    }

    /**
     * Connects at once when permission is already granted, otherwise asks the user. Returns true
     * on failure.
     */
    public synchronized boolean requestPermission(UsbDevice device) {
        if (device == null) return true;
        if (mUsbManager.hasPermission(device)) {
            connect(device);
            return false;
        }
        try {
            mUsbManager.requestPermission(device, mPermissionIntent);
            return false;
        } catch (RuntimeException e) {
            mListener.onCancel(device);
            return true;
        }
    }

    /**
     * Each grant opens the device again and reports createNew as true, unlike the library, which
     * reuses the control block of a device it has already opened and then passes false.
     */
    private void connect(UsbDevice device) {
        UsbControlBlock ctrlBlock = new UsbControlBlock(device, mUsbManager.openDevice(device));
        mCtrlBlocks.add(ctrlBlock);
        mListener.onConnect(device, ctrlBlock, true);
    }
}
