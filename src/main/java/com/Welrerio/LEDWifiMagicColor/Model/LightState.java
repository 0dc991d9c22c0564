/*
 * Serializable holder carried in intent extras and the base of DeviceInfo. RGBInitRunnable reads
 * its mode: 0 shows the colour page, and any other value shows the built-in page.
 */
package com.Welrerio.LEDWifiMagicColor.Model;

import java.io.Serializable;

/** RGB status: mode 0 = static colour, n = built-in mode n; speed 1..31. */
public class LightState implements Serializable {
    private boolean on, running;
    private int mode, speed, color;

    public boolean isOn() { return on; }
    public void setOn(boolean on) { this.on = on; }
    public int getMode() { return mode; }
    public void setMode(int mode) { this.mode = mode; }
    public boolean isRunning() { return running; }
    public void setRunning(boolean running) { this.running = running; }
    public int getSpeed() { return speed; }
    public void setSpeed(int speed) { this.speed = speed; }
    public int getColor() { return color; }
    public void setColor(int color) { this.color = color; }
}
