/*
 * Opens the colour-temperature screen for one kind 5 controller and switches to the dynamic
 * segment. It then clicks each mode button in turn, waits for the controller's mode byte, and
 * checks that only that button is checked.
 */
package com.Welrerio.LEDWifiMagicColor;

import static org.junit.Assert.assertEquals;

import android.widget.RadioButton;
import com.Welrerio.LEDWifiMagicColor.Model.ManagedDevice;
import org.junit.Test;
import standin.LedControllerStandIn.Controller;

/** Dynamic mode buttons: each sends its mode, only it stays checked. */
public class DynamicModeTest extends AppTestBase {
    @Test
    public void onlyOneChecked() throws Exception {
        Controller c = sim.add("127.0.0.61", ManagedDevice.TYPE_COLOR_TEMP, 1);
        ColorTempActivity a = enter(scan(1), ColorTempActivity.class, "127.0.0.61");
        a.findViewById(R.id_activity_colortemp.rdbtnDynamic).performClick();
        int[] ids = {R.id_uc_colortemp_dynamic.rbnGradual, R.id_uc_colortemp_dynamic.rbnThird,
                R.id_uc_colortemp_dynamic.rbnStrobe, R.id_uc_colortemp_dynamic.rbnFourth};
        int[] modes = {58, 74, 60, 76};
        for (int i = 0; i < 4; i++) {
            a.findViewById(ids[i]).performClick();
            // The value is copied into an effectively final local because the waitFor lambda
            // cannot capture the changing loop index.
            int m = modes[i];
            waitFor(() -> c.mode == m);
            for (int id : ids) assertEquals(id == ids[i], ((RadioButton) a.findViewById(id)).isChecked());
        }
    }
}
