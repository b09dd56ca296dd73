// A small working replacement of the Connect SDK, written for this project from its callers.
package com.connectsdk.device;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.connectsdk.discovery.DiscoveryManager;
import com.connectsdk.discovery.DiscoveryManagerListener;
import com.connectsdk.service.command.ServiceCommandError;

/** A dialog listing the devices found so far by friendly name, kept current as more are found. */
public class DevicePicker {
    private final Activity activity;
    private ConnectableDevice pickedDevice;

    public DevicePicker(Activity activity) {
        this.activity = activity;
    }

    /** The listener's item at the picked position is the ConnectableDevice; picking closes the dialog. */
    public AlertDialog getPickerDialog(String title, final AdapterView.OnItemClickListener listener) {
        final ArrayAdapter<ConnectableDevice> devices = new ArrayAdapter<ConnectableDevice>(activity,
                android.R.layout.simple_list_item_1) {
            @Override public View getView(int position, View convertView, ViewGroup parent) {
                TextView item = (TextView) super.getView(position, convertView, parent);
                item.setText(getItem(position).getFriendlyName());
                return item;
            }
        };
        DiscoveryManager manager = DiscoveryManager.getInstance();
        devices.addAll(manager.getAllDevices().values());
        manager.addListener(new DiscoveryManagerListener() {
            @Override public void onDeviceAdded(DiscoveryManager manager, ConnectableDevice device) { devices.add(device); }
            @Override public void onDeviceUpdated(DiscoveryManager manager, ConnectableDevice device) {}
            @Override public void onDeviceRemoved(DiscoveryManager manager, ConnectableDevice device) { devices.remove(device); }
            @Override public void onDiscoveryFailed(DiscoveryManager manager, ServiceCommandError error) {}
        });
        ListView list = new ListView(activity);
        list.setAdapter(devices);
        final AlertDialog dialog = new AlertDialog.Builder(activity).setTitle(title).setView(list)
                .setNegativeButton(android.R.string.cancel, null).create();
        list.setOnItemClickListener((parent, view, position, id) -> {
            listener.onItemClick(parent, view, position, id);
            dialog.dismiss();
        });
        return dialog;
    }

    public void pickDevice(ConnectableDevice device) {
        pickedDevice = device;
    }

    /** Gives up the picked device's connection, if one was picked. */
    public void cancelPicker() {
        if (pickedDevice != null) pickedDevice.disconnect();
        pickedDevice = null;
    }
}
