/*
 * Serializable holder of one parsed reply; model stays null when the reply has only the ip and MAC
 * fields.
 */
package com.Welrerio.LEDWifiMagicColor.Model;

import java.io.Serializable;

/** One discovery reply: "ip,MAC[,model]". */
public class DiscoveredDevice implements Serializable {
    private String address, mac, model;

    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    public String getMac() { return mac; }
    public void setMac(String mac) { this.mac = mac; }
    public String getModel() { return model; }
    public void setModel(String model) { this.model = model; }
}
