/*
 * Saves a mode's own row (uniId, name, speed, type) to the mode table; its steps are saved
 * separately by ColorStepStore.
 */
package com.Welrerio.LEDWifiMagicColor.mode;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public final class CustomModeStore {
    final Context context;

    public CustomModeStore(Context context) {
        this.context = context;
    }

    /** Updates the mode's row, or inserts it when it has none, so a mode keeps its place in the list. */
    public void save(CustomMode mode) {
        ContentValues values = new ContentValues();
        values.put("uniId", mode.getUniId());
        values.put("name", mode.getName());
        values.put("speed", mode.getSpeed());
        values.put("type", mode.getModeType());
        SQLiteDatabase db = new ModeDatabase(context).getWritableDatabase();
        // update returns the number of rows changed, and 0 means this uniId has no row yet, so it
        // is inserted. A new mode therefore gets the next rowid and goes to the end of
        // ColorOrder's list.
        if (db.update("mode", values, "uniId=?", new String[]{mode.getUniId()}) == 0) {
            db.insert("mode", null, values);
        }
        db.close();
    }
}
