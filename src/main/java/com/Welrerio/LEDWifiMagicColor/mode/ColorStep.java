/*
 * One colour of a custom mode. The mode uniId and the step number are fixed because they form the
 * step table's key; only the colour can change.
 */
package com.Welrerio.LEDWifiMagicColor.mode;

/** One colour of a custom mode; numbers start at 1. */
public final class ColorStep {
    private final String modeUniId;
    private final int number;
    /**
     * The colour is mutable, so a step can be recoloured and saved again under the same key.
     */
    private int color;

    ColorStep(String modeUniId, int number, int color) {
        this.modeUniId = modeUniId;
        this.number = number;
        this.color = color;
    }

    public String getModeUniId() {
        return modeUniId;
    }

    public int getNumber() {
        return number;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }
}
