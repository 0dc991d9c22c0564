/*
 * Serializable holder carried as an intent extra. Unlike the other state classes, its mode starts
 * at -1, so a new object means no dynamic mode until setMode runs.
 */
package com.Welrerio.LEDWifiMagicColor.Model;

import java.io.Serializable;

/** Colour-temperature status: mode 0..3 is a dynamic mode, -1 none; warm/cool white 0..255. */
public class ColorTempState implements Serializable {
    private boolean powerOn, running;
    /**
     * For example, setMode(2) selects the third dynamic mode and setMode(-1) clears it. The white
     * levels and speed start at 0.
     */
    private int mode = -1, speed, warmWhite, coolWhite;

    public boolean isPowerOn() { return powerOn; }
    public void setPowerOn(boolean powerOn) { this.powerOn = powerOn; }
    public int getMode() { return mode; }
    public void setMode(int mode) { this.mode = mode; }
    public boolean isRunning() { return running; }
    public void setRunning(boolean running) { this.running = running; }
    public int getSpeed() { return speed; }
    public void setSpeed(int speed) { this.speed = speed; }
    public int getWarmWhite() { return warmWhite; }
    public void setWarmWhite(int warmWhite) { this.warmWhite = warmWhite; }
    public int getCoolWhite() { return coolWhite; }
    public void setCoolWhite(int coolWhite) { this.coolWhite = coolWhite; }
}
