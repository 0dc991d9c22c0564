/*
 * Plain serializable holder carried between screens as an intent extra. A new object is powered
 * off and not running, with mode, speed and value all 0, and every field changes only through its
 * setter.
 */
package com.Welrerio.LEDWifiMagicColor.Model;

import java.io.Serializable;

/** Single-channel status: mode is a ColorOrder constant, value the level 0..255. */
public class BrightnessState implements Serializable {
    private boolean powerOn, running;
    private int mode, speed, value;

    public boolean isPowerOn() { return powerOn; }
    public void setPowerOn(boolean powerOn) { this.powerOn = powerOn; }
    public int getMode() { return mode; }
    public void setMode(int mode) { this.mode = mode; }
    public boolean isRunning() { return running; }
    public void setRunning(boolean running) { this.running = running; }
    public int getSpeed() { return speed; }
    public void setSpeed(int speed) { this.speed = speed; }
    public int getValue() { return value; }
    public void setValue(int value) { this.value = value; }
}
