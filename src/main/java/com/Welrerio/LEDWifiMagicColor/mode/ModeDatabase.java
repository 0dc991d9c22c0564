/*
 * SQLite helper for the custom-mode store. Every caller makes a new instance, opens it, and closes
 * the database when done.
 */
package com.Welrerio.LEDWifiMagicColor.mode;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The one database of custom modes: a row per mode, and a row per colour step keyed by
 * (mode uniId, step number).
 */
final class ModeDatabase extends SQLiteOpenHelper {
    ModeDatabase(Context context) {
        // File custom_modes.db at schema version 1; the tables are created by onCreate on first
        // open.
        super(context, "custom_modes.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE mode (uniId TEXT PRIMARY KEY, name TEXT, speed INTEGER, type INTEGER)");
        // The composite primary key is what lets ColorStepStore's CONFLICT_REPLACE overwrite a
        // step.
        db.execSQL("CREATE TABLE step (modeUniId TEXT, number INTEGER, color INTEGER, PRIMARY KEY (modeUniId, number))");
    }

    /**
     * Only version 1 exists, so no upgrade step runs.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
