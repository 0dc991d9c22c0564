/*
 * A mutable result holder: a non-null error text marks a failure, and otherwise data holds the
 * value.
 */
package com.Welrerio.LEDWifiMagicColor.network;

/** The outcome of a DeviceCommands call: data, or the error text (null on success). */
public class CommandResult {
    private String error;
    private Object data;

    public String getError() { return error; }
    public void setError(String error) { this.error = error; }
    public Object getData() { return data; }
    public void setData(Object data) { this.data = data; }
}
