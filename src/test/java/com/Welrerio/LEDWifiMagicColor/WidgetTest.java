/*
 * Checks both home-screen widgets and MagicColorService through Robolectric shadows. Creating a
 * widget starts the Discover service, and its buttons start StartActivity, OPEN and CLOSE. service
 * then runs those actions against two controllers and waits on their power bytes.
 * ShadowApplication queues started Intents, so each getNext call takes the oldest one, in click
 * order.
 */
package com.Welrerio.LEDWifiMagicColor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;

import com.Welrerio.LEDWifiMagicColor.Service.MagicColorService;

import java.util.Collection;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.util.ReflectionHelpers;

import standin.LedControllerStandIn.Controller;

/** Both widgets' click targets and discovery; the service's Discover, OPEN and CLOSE. */
public class WidgetTest extends AppTestBase {
    static final String A = "com.Welrerio.LEDWifiMagicColor.AppWidgetMain.";
    final ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());

    @Test
    public void widgets() {
        ShadowAppWidgetManager m = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()));
        m.setAlwaysRecreateViewsDuringUpdate(true);
        int[][] w = {{R.layout.widget_layout_main, R.id_widget_layout_main.btnIcon, R.id_widget_layout_main.btnOpen, R.id_widget_layout_main.btnClose},
                {R.layout.widget_layout_small, R.id_widget_layout_small.tvMagicColor, R.id_widget_layout_small.btnOpen, R.id_widget_layout_small.btnClose}};
        for (int[] x : w) {
            // A reference comparison picks AppWidgetMain for the first row of w and AppWidgetSmall
            // for the second.
            View v = m.getViewFor(m.createWidget(x == w[0] ? AppWidgetMain.class : AppWidgetSmall.class, x[0]));
            assertEquals(A + "Discover", app.getNextStartedService().getAction());
            v.findViewById(x[1]).performClick();
            assertEquals(StartActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
            v.findViewById(x[2]).performClick();
            v.findViewById(x[3]).performClick();
            assertEquals(A + "OPEN", app.getNextStartedService().getAction());
            assertEquals(A + "CLOSE", app.getNextStartedService().getAction());
        }
    }

    @Test
    public void service() throws Exception {
        Controller[] c = {sim.add("127.0.0.2", 1, 3), sim.add("127.0.0.3", 3, 3)};
        sim.start();
        run("Discover");
        // devices is a static field of MagicColorService, read by reflection, and two entries
        // means both controllers were found.
        waitFor(() -> ReflectionHelpers.<Collection>getStaticField(MagicColorService.class, "devices").size() == 2);
        for (int p : new int[] {0x24, 0x23}) {
            // CLOSE runs first and should give power byte 0x24, then OPEN gives 0x23.
            run(p == 0x23 ? "OPEN" : "CLOSE");
            waitFor(() -> c[0].power == p && c[1].power == p);
        }
    }

    void run(String action) {
        // Each call builds a new service instance and delivers one start command with flags 0 and
        // start id 1.
        Robolectric.buildService(MagicColorService.class, new Intent(A + action)).create().startCommand(0, 1);
    }
}
