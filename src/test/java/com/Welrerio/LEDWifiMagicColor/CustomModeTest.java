/*
 * Walks custom modes through the RGB screen with two controllers on the network but only the first
 * one selected. Every wait therefore reads c, and the final check proves o got nothing. open
 * reaches the mode list, and editor opens the editor from the intent the list just started. sent
 * polls until one byte of the controller's last custom mode has the given value. The list's
 * ActivityController is kept in lc so the test can cycle that activity's lifecycle after saving.
 */
package com.Welrerio.LEDWifiMagicColor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.Welrerio.LEDWifiMagicColor.Model.ManagedDevice;
import com.Welrerio.LEDWifiMagicColor.mode.*;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import standin.LedControllerStandIn.Controller;

/** Custom modes from the RGB screen: create, preview, save, list, apply, edit, delete. */
public class CustomModeTest extends AppTestBase {
    Controller c, o;
    ActivityController<CustomModeListActivity> lc;

    CustomModeListActivity open() throws Exception {
        c = sim.add("127.0.0.2", ManagedDevice.TYPE_RGB, 1);
        o = sim.add("127.0.0.3", ManagedDevice.TYPE_RGB, 1);
        RGBActivity rgb = enter(scan(2), RGBActivity.class, "127.0.0.2");
        rgb.findViewById(R.id_activity_rgb.btn_CustomMode).performClick();
        lc = Robolectric.buildActivity(CustomModeListActivity.class, shadowOf(rgb).getNextStartedActivity()).setup();
        return lc.get();
    }

    CustomEditModeActivity editor(CustomModeListActivity l) {
        Intent i = shadowOf(l).getNextStartedActivity();
        assertEquals(CustomEditModeActivity.class.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(CustomEditModeActivity.class, i).setup().get();
    }

    void sent(int at, int v) throws Exception {
        // & 255 reads the byte unsigned, so values above 127 compare correctly.
        waitFor(() -> c.customMode != null && (c.customMode[at] & 255) == v);
    }

    @Test
    public void createSaveListApply() throws Exception {
        CustomEditModeActivity e = editor(open());
        ((ViewGroup) e.colorView.getChildAt(0)).getChildAt(0).performClick();
        // Opening the first colour cell shows a picker dialog; setting brightness 0 there makes
        // byte 1 of the sent mode 0.
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        ((SeekBar) d.findViewById(R.id.colorPickerBrightness)).setProgress(0);
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        sent(1, 0);
        e.jumpRadio.performClick();
        sent(50, ColorOrder.JUMP);
        e.speedBar.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(0, KeyEvent.KEYCODE_DPAD_RIGHT));
        sent(49, 17);
        e.nameEdit.setText("Party");
        e.saveButton.performClick();
        assertTrue(e.isFinishing());
        // Cycling the list activity brings it back to the front after the editor has finished, and
        // the test then expects the saved name in row 0.
        lc.pause().stop().restart().resume();
        TextView row = lc.get().adapter.getView(0, null, lc.get().listView).findViewById(R.id.tvModeName);
        assertEquals("Party", row.getText().toString());
        // Clearing customMode makes the next wait prove that tapping the row sent the mode again.
        c.customMode = null;
        lc.get().listView.performItemClick(null, 0, 0);
        sent(50, ColorOrder.JUMP);
        String s = c.received.get(c.received.size() - 1);
        // 158 characters of space-separated hex pairs are 53 bytes (3 × 53 − 1). The last four are
        // therefore bytes 49 to 52, and the leading 11 is the speed byte 17 checked above.
        assertTrue(s, s.length() == 158 && s.startsWith("99 00 00 00 FF") && s.endsWith("11 3B FF 66"));
        assertNull(o.customMode);
    }

    @Test
    public void editDelete() throws Exception {
        Context a = RuntimeEnvironment.getApplication();
        CustomMode m = ColorOrder.createMode("A");
        m.setSpeed(5);
        m.setModeType(ColorOrder.JUMP);
        m.steps.add(ColorOrder.createStep(0xFF0000FF, 1, m.getUniId()));
        new CustomModeStore(a).save(m);
        new ColorStepStore(a).saveAll(m.steps);
        CustomModeListActivity l = open();
        l.adapter.getView(0, null, l.listView).findViewById(R.id.btnEditMode).performClick();
        CustomEditModeActivity e = editor(l);
        assertEquals("A", e.nameEdit.getText().toString());
        // The saved speed 5 shows as progress 4.
        assertEquals(4, e.speedBar.getProgress());
        assertTrue(e.jumpRadio.isChecked());
        assertEquals(0xFF0000FF, e.colorView.getColors()[0]);
        e.strobeRadio.performClick();
        e.saveButton.performClick();
        // Saving an edited mode keeps one mode rather than adding a copy. It keeps speed 5, and
        // the stored mode has 16 steps with the chosen colour still at step 1.
        assertEquals(1, ColorOrder.getModeCount(a));
        m = ColorOrder.loadMode(a, m.getUniId());
        assertEquals(ColorOrder.STROBE, m.getModeType());
        assertEquals(5, m.getSpeed());
        assertEquals(16, m.steps.size());
        assertEquals(0xFF0000FF, m.getStep(1).getColor());
        l.adapter.getView(0, null, l.listView).findViewById(R.id.btnDeleteMode).performClick();
        // When neither count is negative, a sum of 0 requires both to be 0: the store and the list
        // have both lost the mode.
        assertEquals(0, ColorOrder.getModeCount(a) + l.adapter.getCount());
    }
}
