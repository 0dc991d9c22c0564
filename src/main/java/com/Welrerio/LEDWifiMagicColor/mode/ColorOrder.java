/*
 * Custom-mode helpers built on ModeDatabase: factory methods for new modes and steps, and reads
 * and deletes against the mode and step tables. query is the single read path; it opens the
 * database, loads the mode rows, attaches each mode's steps and closes again. Saving is done
 * through CustomModeStore and ColorStepStore.
 */
package com.Welrerio.LEDWifiMagicColor.mode;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.UUID;

/** Transition types of the controller and the custom-mode helpers. */
public final class ColorOrder {
    /**
     * 0x3A, 0x3B and 0x3C are 58, 59 and 60; OTHER is 0.
     */
    public static final int GRADUAL = 0x3A, JUMP = 0x3B, STROBE = 0x3C, OTHER = 0;

    /** A new, unsaved mode: speed 16, gradual, no steps. */
    public static CustomMode createMode(String name) {
        // A random UUID gives each new mode a distinct key before it is ever saved. Speed 16 sits
        // midway in 1..31.
        return new CustomMode(UUID.randomUUID().toString(), name, 16, GRADUAL);
    }

    /**
     * The arguments are reordered for ColorStep, whose constructor takes uniId, number, color.
     */
    public static ColorStep createStep(int color, int number, String uniId) {
        return new ColorStep(uniId, number, color);
    }

    /** The mode with its steps, or null. */
    public static CustomMode loadMode(Context context, String uniId) {
        // uniId is the primary key of mode, so at most one row can match.
        ArrayList<CustomMode> modes = query(context, "uniId=?", new String[]{uniId});
        return modes.isEmpty() ? null : modes.get(0);
    }

    public static void deleteMode(Context context, String uniId) {
        SQLiteDatabase db = new ModeDatabase(context).getWritableDatabase();
        // Steps are removed before the mode row, in two separate statements with no transaction
        // around them.
        db.delete("step", "modeUniId=?", new String[]{uniId});
        db.delete("mode", "uniId=?", new String[]{uniId});
        db.close();
    }

    public static int getModeCount(Context context) {
        SQLiteDatabase db = new ModeDatabase(context).getReadableDatabase();
        // queryNumEntries returns a long, which is cast to int here.
        int count = (int) DatabaseUtils.queryNumEntries(db, "mode");
        db.close();
        return count;
    }

    public static ArrayList<CustomMode> getModes(Context context) {
        return query(context, null, null);
    }

    /** Modes in the order they were first saved, each with its steps by number. */
    static ArrayList<CustomMode> query(Context context, String where, String[] args) {
        ArrayList<CustomMode> modes = new ArrayList<CustomMode>();
        SQLiteDatabase db = new ModeDatabase(context).getReadableDatabase();
        // Ordering by rowid gives save order; CustomModeStore updates an existing row in place, so
        // an edited mode keeps its rowid and its place.
        Cursor c = db.query("mode", new String[]{"uniId", "name", "speed", "type"}, where, args, null, null, "rowid");
        while (c.moveToNext()) {
            CustomMode mode = new CustomMode(c.getString(0), c.getString(1), c.getInt(2), c.getInt(3));
            // One step query runs per mode row, all on the same open database; the steps come back
            // sorted by number.
            Cursor s = db.query("step", new String[]{"number", "color"}, "modeUniId=?", new String[]{mode.getUniId()}, null, null, "number");
            while (s.moveToNext()) {
                mode.steps.add(new ColorStep(mode.getUniId(), s.getInt(0), s.getInt(1)));
            }
            s.close();
            modes.add(mode);
        }
        c.close();
        // Each call opens and closes its own database, so a returned list stays usable after the
        // connection is gone.
        db.close();
        return modes;
    }
}
