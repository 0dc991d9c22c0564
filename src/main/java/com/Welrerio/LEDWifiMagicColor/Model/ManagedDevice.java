/*
 * Mutable record of one controller, shared by the device list and its listeners. status,
 * retryCount and visible are public fields set directly, and visible marks the device as selected.
 * The type constants and the deviceType constants overlap in value, so each field must be compared
 * only with its own set.
 */
package com.Welrerio.LEDWifiMagicColor.Model;

import java.io.Serializable;

/**
 * A controller the app manages: type is the family (TYPE_LIGHT once it answered a status query),
 * deviceType the kind from the status reply's byte 1, deviceId the MAC.
 */
public class ManagedDevice implements Serializable {
    /**
     * Values for type; 0 means the family is not yet known.
     */
    public static final int TYPE_UNKNOWN = 0, TYPE_LIGHT = 1;
    /**
     * Values for deviceType. TYPE_NONE shares the value 0 with TYPE_UNKNOWN but belongs to a
     * different field.
     */
    public static final int TYPE_NONE = 0, TYPE_RGB = 1, TYPE_RGB2 = 2, TYPE_RGBW = 3, TYPE_BRIGHTNESS = 4,
            TYPE_COLOR_TEMP = 5, TYPE_COLOR_TEMP_BULB = 6;
    /**
     * Values for status; a tap in the device list selects only a device that is STATUS_CONNECTED.
     */
    public static final int STATUS_CONNECTING = 0, STATUS_RECONNECTING = 1, STATUS_CONNECTED = 2, STATUS_FAILED = 3;
    public int status, retryCount;
    public boolean visible;
    private String address, deviceId, model, name;
    private int type, deviceType, version;

    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    public String getDeviceId() { return deviceId; }
    public void setDeviceId(String deviceId) { this.deviceId = deviceId; }
    public void setModel(String model) { this.model = model; }
    /**
     * With no name set, the MAC id is shown, so this returns null only when deviceId is null too.
     */
    public String getName() { return name != null ? name : deviceId; }
    public void setName(String name) { this.name = name; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public int getDeviceType() { return deviceType; }
    public void setDeviceType(int deviceType) { this.deviceType = deviceType; }
    public int getVersion() { return version; }
    public void setVersion(int version) { this.version = version; }

    /**
     * For example, an RGBW returns 4 and a colour-temperature bulb returns 2, while TYPE_NONE or
     * any other value returns 0.
     */
    public int getChannelCount() {
        switch (deviceType) {
            case TYPE_BRIGHTNESS: return 1;
            case TYPE_COLOR_TEMP: case TYPE_COLOR_TEMP_BULB: return 2;
            case TYPE_RGB: case TYPE_RGB2: return 3;
            case TYPE_RGBW: return 4;
            default: return 0;
        }
    }
}
