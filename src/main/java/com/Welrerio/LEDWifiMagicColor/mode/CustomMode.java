/*
 * A custom mode held in memory: a fixed uniId, an editable name, speed and transition type, and
 * its list of steps. Instances come from ColorOrder.createMode or from ColorOrder.query, which
 * fills steps in number order.
 */
package com.Welrerio.LEDWifiMagicColor.mode;

import java.util.ArrayList;

/** A saved custom mode: name, speed 1..31, transition (ColorOrder.GRADUAL/JUMP/STROBE) and its steps. */
public final class CustomMode {
    private final String uniId;
    private String name;
    private int speed;
    private int modeType;
    /**
     * A public, mutable list; CustomModeStore.save does not write it, so ColorStepStore.saveAll
     * has to be called for the steps.
     */
    public ArrayList<ColorStep> steps = new ArrayList<ColorStep>();

    /**
     * Package-private, so code outside this package gets modes through ColorOrder.
     */
    CustomMode(String uniId, String name, int speed, int modeType) {
        this.uniId = uniId;
        this.name = name;
        this.speed = speed;
        this.modeType = modeType;
    }

    public String getUniId() {
        return uniId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSpeed() {
        return speed;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public int getModeType() {
        return modeType;
    }

    public void setModeType(int modeType) {
        this.modeType = modeType;
    }

    /** The step with this number, or null. */
    public ColorStep getStep(int number) {
        // A linear scan that returns the first match; the database key keeps step numbers unique
        // within a mode once they are stored.
        for (ColorStep step : steps) {
            if (step.getNumber() == number) {
                return step;
            }
        }
        return null;
    }
}
