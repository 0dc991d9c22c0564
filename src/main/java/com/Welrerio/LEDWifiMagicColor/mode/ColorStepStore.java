/*
 * Writes colour steps to the step table in one transaction, replacing rows that have the same key.
 */
package com.Welrerio.LEDWifiMagicColor.mode;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

public final class ColorStepStore {
    final Context context;

    public ColorStepStore(Context context) {
        this.context = context;
    }

    /** Inserts each step, replacing the one with the same mode uniId and number. */
    public void saveAll(ArrayList<ColorStep> steps) {
        SQLiteDatabase db = new ModeDatabase(context).getWritableDatabase();
        // All the inserts commit together when setTransactionSuccessful is reached.
        db.beginTransaction();
        for (ColorStep step : steps) {
            ContentValues values = new ContentValues();
            values.put("modeUniId", step.getModeUniId());
            values.put("number", step.getNumber());
            values.put("color", step.getColor());
            // The key is (modeUniId, number), so saving step 2 of a mode again overwrites its
            // colour. Steps missing from the list stay in the table: saving 3 steps over 5 leaves
            // steps 4 and 5.
            db.insertWithOnConflict("step", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }
        db.setTransactionSuccessful();
        db.endTransaction();
        db.close();
    }
}
