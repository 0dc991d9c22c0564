/*
 * Main screen that lists the LED controllers held by the DeviceManager singleton and sends the
 * user on to the matching control screen. On creation it does one of three things: it connects
 * straight to a single remembered device when the phone is on that device's own Wi-Fi, it asks the
 * manager to reconnect everything, or, when no manager exists, it starts a fresh network
 * discovery. The activity registers as an observer of the manager so that each notification
 * redraws the list. updateViewState uses the visible devices to decide whether the Enter button or
 * the All On/All Off pair is shown. Listener and task helpers are each handed this activity when
 * they are created.
 */
package com.Welrerio.LEDWifiMagicColor;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.Welrerio.LEDWifiMagicColor.Common.AppSettings;
import com.Welrerio.LEDWifiMagicColor.Common.WifiChecker;
import com.Welrerio.LEDWifiMagicColor.Model.ManagedDevice;
import com.Welrerio.LEDWifiMagicColor.Service.MagicColorService;
import com.Welrerio.LEDWifiMagicColor.adapter.DeviceListAdapter;
import com.Welrerio.LEDWifiMagicColor.network.CommandBuilder;
import com.Welrerio.LEDWifiMagicColor.network.DeviceDiscovery;
import com.Welrerio.LEDWifiMagicColor.network.DeviceManager;
import com.util.wifi.WifiHelper;

import java.net.SocketException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Observable;
import java.util.Observer;

import smb.android.controls.SMBActivityBase;

public class DeviceListActivity extends SMBActivityBase implements Observer {
    Button scanButton;
    Button settingsButton;
    Button enterButton;
    Button allOnButton;
    Button allOffButton;
    ListView deviceListView;
    TextView titleText;
    TextView emptyText;
    WifiHelper wifiInfo;
    /**
     * Sorted snapshot of the manager's devices that the adapter displays. loadDevices replaces the
     * list object and startScan empties it in place, so the adapter is rebuilt whenever the list
     * object changes.
     */
    ArrayList devices;
    DeviceListAdapter deviceAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_devicelist);
        this.devices = new ArrayList();
        deviceListView = (ListView) findViewById(R.id_activity_devicelist.lstDevice);
        settingsButton = (Button) findViewById(R.id_activity_devicelist.btn_set);
        scanButton = (Button) findViewById(R.id_activity_devicelist.btn_Scan);
        titleText = (TextView) findViewById(R.id_activity_devicelist.tvTitle);
        enterButton = (Button) findViewById(R.id_activity_devicelist.btnEnter);
        emptyText = (TextView) findViewById(R.id_activity_devicelist.tvempty);
        allOnButton = (Button) findViewById(R.id_activity_devicelist.btnAllON);
        allOffButton = (Button) findViewById(R.id_activity_devicelist.btnAllOFF);
        deviceListView.setEmptyView(emptyText);
        //region event Click
        scanButton.setOnClickListener(new ScanClickListener(this));
        settingsButton.setOnClickListener(new SettingsClickListener(this));
        deviceListView.setOnItemClickListener(new DeviceItemClickListener(this));
        deviceListView.setOnItemLongClickListener(new DeviceItemLongClickListener(this));
        enterButton.setOnClickListener(new EnterClickListener(this));
        allOnButton.setOnClickListener(new AllOnClickListener(this));
        allOffButton.setOnClickListener(new AllOffClickListener(this));
        //endregion

        //region Hide Control
        allOffButton.setVisibility(View.GONE);
        allOnButton.setVisibility(View.GONE);
        enterButton.setVisibility(View.GONE);
        //endregion

        wifiInfo = new WifiHelper(this);
        final DeviceManager deviceManager = DeviceManager.getInstance();
        // With no manager there is nothing to observe or load, so the else branch goes straight to
        // a scan.
        if (deviceManager != null) {
            deviceManager.addObserver(this);
            final ManagedDevice device = DeviceManager.getInstance().getSingleDevice();
            if (device != null) {
                final String ssid = wifiInfo.getSSID();
                final String gatewayIP = wifiInfo.getGatewayIpAddress();
                boolean isCanConnect = false;
                final String deviceId = device.getDeviceId();
                final boolean isDeviceExist = AppSettings.getInstance().isDeviceExist(deviceId);
                if (isDeviceExist && ssid != null && gatewayIP != null) {
                    boolean isDeviceLanSSID = WifiChecker.isDeviceSsid(ssid);
                    final boolean isDeviceLanGateway = (isDeviceLanSSID && gatewayIP.startsWith("10.10.123."))
                            || (isDeviceLanSSID && gatewayIP.equalsIgnoreCase("192.168.10.1"));
                    isCanConnect = isDeviceExist && isDeviceLanGateway;
                }
                if (isCanConnect) {
                    // The progress indicator is shown before the task starts. The connect task
                    // receives this activity and the device, and it runs with the device's
                    // address.
                    showProgress(getString(R.string.txt_Loading));
                    new ConnectDeviceTask(this, device).execute(device.getAddress());
                } else {
                    DeviceManager.getInstance().reconnectAll();
                }
            } else
                DeviceManager.getInstance().reconnectAll();
            // Runs after either branch, so the list shows the manager's current devices while the
            // connection work continues.
            loadDevices();
        } else {
            startScan();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        // Removes this activity from the singleton's observer list so update is not called on a
        // destroyed screen; there is none yet while the first scan runs.
        if (DeviceManager.getInstance() != null) {
            DeviceManager.getInstance().deleteObserver(this);
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns true for Back, so that key is consumed; any other key returns the base class
        // result.
        boolean re = true;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK://拦截back按键事件
                // Back does not just finish this screen. It releases the manager and then ends the
                // whole process with System.exit.
                DeviceManager deviceManager = DeviceManager.getInstance();
                if (deviceManager != null)
                    deviceManager.release();
                System.exit(0);
                break;
            default:
                //交由系统处理
                re = super.onKeyDown(keyCode, event);
                break;
        }
        return re;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // A null intent, a null action, or any action other than FromStartActivity starts a fresh
        // scan. For FromStartActivity the activity registers with the manager again.
        // java.util.Observable ignores an observer that is already registered, so repeating the
        // call adds no duplicate. The list is then reloaded before reconnectAll runs.
        if (intent == null || (intent.getAction() == null))
            startScan();
        else if (intent.getAction().equalsIgnoreCase("FromStartActivity")) {
            DeviceManager deviceManager = DeviceManager.getInstance();
            if (deviceManager != null) {
                deviceManager.addObserver(this);
                loadDevices();
                DeviceManager.getInstance().reconnectAll();
            }
        } else
            startScan();
        super.onNewIntent(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        switch (item.getItemId()) {
            // Opens the system Wi-Fi settings so the user can join another network. The exit item
            // ends the process outright.
            case R.id.wifi: {
                Intent network = new Intent(Settings.ACTION_WIFI_SETTINGS);
                startActivity(network);
                break;
            }
            case R.id.exit:
                System.exit(0);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Copies the manager's list instead of sharing it, sorts the copy with DeviceListComparator
     * and binds a new adapter to that copy. Devices the manager adds later appear only after
     * another loadDevices call, because update only asks the adapter to redraw this snapshot.
     * getInstance is dereferenced here without a check, so the manager must already exist.
     */
    final void loadDevices() {
        this.devices = new ArrayList(DeviceManager.getInstance().getDevices());
        Collections.sort(this.devices, new DeviceListComparator(this));
        this.deviceAdapter = new DeviceListAdapter(this, this, this.devices);

        this.deviceListView.setAdapter(this.deviceAdapter);
        this.updateViewState();
    }

    /* (non-Javadoc)
     * @see java.util.Observer#update(java.util.Observable, java.lang.Object)
     */
    @Override
    public void update(Observable observable, Object data) {
        // Runs whenever the observed manager notifies its observers. It only redraws the adapter:
        // changed fields of listed devices show up, but which devices are in the list stays as
        // loaded.
        this.deviceAdapter.notifyDataSetChanged();
    }

    final void updateViewState() {
        // If any device is visible, the adapter takes the type of the first visible device and
        // only Enter is offered. With none visible, the type is TYPE_NONE, and All On/All Off
        // appear as long as the manager knows at least one device. For example, three known
        // devices with none visible show All On/All Off, while no devices at all hides every
        // button.
        if (DeviceManager.getInstance() != null) {
            ArrayList<ManagedDevice> visibleDevices = DeviceManager.getInstance().getVisibleDevices();
            if (visibleDevices.size() > 0) {
                this.deviceAdapter.setDeviceType(visibleDevices.get(0).getDeviceType());
                enterButton.setVisibility(View.VISIBLE);
                allOffButton.setVisibility(View.GONE);
                allOnButton.setVisibility(View.GONE);
            } else {
                this.deviceAdapter.setDeviceType(ManagedDevice.TYPE_NONE);
                enterButton.setVisibility(View.GONE);
                if (DeviceManager.getInstance().getDevices().size() > 0) {
                    allOffButton.setVisibility(View.VISIBLE);
                    allOnButton.setVisibility(View.VISIBLE);
                } else {
                    allOffButton.setVisibility(View.GONE);
                    allOnButton.setVisibility(View.GONE);
                }
            }
            this.deviceAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Any existing manager is released before the list is cleared. A fresh adapter is then bound
     * to the empty list, so the screen shows the scanning text until results arrive.
     */
    final void startScan() {
        final DeviceManager deviceManager = DeviceManager.getInstance();
        if (deviceManager != null) {
            deviceManager.release();
        }

        this.devices.clear();
        this.deviceAdapter = new DeviceListAdapter(this, this, this.devices);

        this.deviceListView.setAdapter(this.deviceAdapter);
        updateViewState();

        WifiHelper currentWifi = new WifiHelper(this);
        // The scan button is disabled here. ScanResultListener receives the discovery object and
        // the Wi-Fi helper used for this scan.
        scanButton.setEnabled(false);
        emptyText.setText(getString(R.string.txt_scaning));
        MagicColorService.reset();
        int localPort = currentWifi.getLocalPort();
        String gatewayIP = currentWifi.getGatewayIpAddress();
        final DeviceDiscovery discovery = new DeviceDiscovery(localPort, gatewayIP);
        discovery.setListener(new ScanResultListener(this, discovery, currentWifi));
        try {
            final String ssid = currentWifi.getSSID();
            final String strBSSID = currentWifi.getBSSID();
            // On a network whose SSID and BSSID WifiChecker identifies as a device network,
            // discovery starts with 3000 and false; otherwise it starts with 5000 and true. A
            // missing SSID or BSSID takes the second branch.
            if (ssid != null && strBSSID != null && WifiChecker.isDeviceNetwork(ssid, strBSSID)) {
                discovery.start(3000, false);
            } else {
                discovery.start(5000, true);
            }
        } catch (SocketException e) {
            // If the discovery socket cannot be opened, an alert is shown with PortErrorListener
            // as its listener, and the scan button is left disabled.
            showAlert(getString(R.string.txt_open_port_error), getString(R.string.txt_restart_app_system), new PortErrorListener(this));
        }
    }

    /**
     * The dialog message is the device id and the edit box is prefilled with the current name.
     * RenameConfirmListener receives the edit box and the device so it can read the new name on
     * confirm.
     */
    void showRenameDialog(ManagedDevice device) {
        String deviceId = device.getDeviceId();
        EditText nameEdit = new EditText(this);
        nameEdit.setText(device.getName());
        nameEdit.setHint(getString(R.string.Input_device_name));
        new AlertDialog.Builder(this).setTitle(R.string.str_device_name).setMessage(deviceId).setView(nameEdit)
                .setPositiveButton(R.string.str_confirm, new RenameConfirmListener(this, nameEdit, device))
                .setNegativeButton(R.string.str_cancel, new RenameCancelListener(this)).show();
    }

    void renameDevice(ManagedDevice device, String name) {
        // Saves the name under the device id first so it persists, then updates the in-memory
        // object and redraws. The list is not re-sorted, so the row keeps its place until the next
        // loadDevices.
        AppSettings.getInstance().saveDeviceName(device.getDeviceId(), name);
        device.setName(name);
        this.deviceAdapter.notifyDataSetChanged();
    }

    /**
     * Static; does nothing when there is no manager. The power command goes to every linked
     * device through the manager.
     */
    static void switchAllDevices(boolean on) {
        DeviceManager deviceManager = DeviceManager.getInstance();
        if (deviceManager != null) {
            deviceManager.sendToAll(CommandBuilder.powerCommand(on));
        }
    }

    void openSettings() {
        // Both settings screens are started with request code 1.
        startActivityForResult(new Intent(this, SettingActivity.class), 1);
    }

    void openSettingInit(ManagedDevice device) {
        Intent intent = new Intent(this, SettingDeviceActivity.class);
        // The device object itself is passed as an extra under the key LedDeviceInfo.
        intent.putExtra("LedDeviceInfo", device);
        startActivityForResult(intent, 1);
    }

    void enterControl() {
        // Chooses the control screen from the first visible device's type; TYPE_RGB and TYPE_RGB2
        // both lead to RGBActivity. With several visible devices the screen opens immediately.
        // With exactly one, a load task matching its type runs behind a progress indicator and is
        // given that device's address. Zero visible devices, or a type outside the ones listed,
        // does nothing.
        ArrayList<ManagedDevice> visibleDevices = DeviceManager.getInstance().getVisibleDevices();
        if (visibleDevices.size() > 1) {
            ManagedDevice device = visibleDevices.get(0);
            if (device.getDeviceType() != ManagedDevice.TYPE_RGB && device.getDeviceType() != ManagedDevice.TYPE_RGB2) {
                if (device.getDeviceType() == ManagedDevice.TYPE_BRIGHTNESS) {
                    startActivity(new Intent(this, BrightnessActivity.class));
                } else if (device.getDeviceType() == ManagedDevice.TYPE_COLOR_TEMP) {
                    startActivity(new Intent(this, ColorTempActivity.class));
                } else if (device.getDeviceType() == ManagedDevice.TYPE_COLOR_TEMP_BULB) {
                    startActivity(new Intent(this, ColorTempActivityBulb.class));
                } else if (device.getDeviceType() == ManagedDevice.TYPE_RGBW) {
                    startActivity(new Intent(this, RGBWActivity.class));
                }
            } else {
                startActivity(new Intent(this, RGBActivity.class));
            }
        } else if (visibleDevices.size() == 1) {
            ManagedDevice device = visibleDevices.get(0);
            if (device.getDeviceType() != ManagedDevice.TYPE_RGB && device.getDeviceType() != ManagedDevice.TYPE_RGB2) {
                if (device.getDeviceType() == ManagedDevice.TYPE_BRIGHTNESS) {
                    showProgress(getString(R.string.txt_Loading));
                    new LoadBrightnessStateTask(this).execute(device.getAddress());
                } else if (device.getDeviceType() == ManagedDevice.TYPE_COLOR_TEMP) {
                    showProgress(getString(R.string.txt_Loading));
                    new LoadColorTempStateTask(this).execute(device.getAddress());
                } else if (device.getDeviceType() == ManagedDevice.TYPE_COLOR_TEMP_BULB) {
                    showProgress(getString(R.string.txt_Loading));
                    new LoadColorTempBulbStateTask(this).execute(device.getAddress());
                } else if (device.getDeviceType() == ManagedDevice.TYPE_RGBW) {
                    showProgress(getString(R.string.txt_Loading));
                    new LoadRGBWStateTask(this).execute(device.getAddress());
                }
            } else {
                showProgress(getString(R.string.txt_Loading));
                new LoadRGBStateTask(this).execute(device.getAddress());
            }
        }
    }
}
