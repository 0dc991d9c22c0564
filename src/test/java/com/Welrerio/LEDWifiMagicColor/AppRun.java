/*
 * Runs the app's start-up path end to end in Robolectric against two loopback controllers and
 * prints what the device list shows. Each screen is built from the intent the previous one
 * started. Every wait polls through waitFor, so the test fails by timing out if a screen or a
 * connection never arrives.
 */
package com.Welrerio.LEDWifiMagicColor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.Welrerio.LEDWifiMagicColor.Model.ManagedDevice;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app in Robolectric against stand-in controllers (an RGB at 127.0.0.2, an RGBW at 127.0.0.3):
 * launcher screen, Finish, start screen, device list; prints the rows once both show as connected.
 * Run with `mvn -B test -Dtest=AppRun`.
 */
public class AppRun extends AppTestBase {
    @Test
    public void run() throws Exception {
        sim.add("127.0.0.2", ManagedDevice.TYPE_RGB, 2);
        sim.add("127.0.0.3", ManagedDevice.TYPE_RGBW, 2);
        sim.start();

        Application app = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // The launcher activity is resolved from the package rather than named, so the test
        // follows whichever activity the app declares for launch.
        ResolveInfo launcher = app.getPackageManager().resolveActivity(launch, 0);
        Activity explain = Robolectric.buildActivity(Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), launch).setup().get();
        explain.findViewById(R.id.a_new_app_explain_btnFinish).performClick();
        Activity start = Robolectric.buildActivity(StartActivity.class, shadowOf(explain).getNextStartedActivity()).setup().get();
        // StartActivity starts the next screen asynchronously, so the test waits until an intent
        // is queued before taking it.
        waitFor(() -> shadowOf(start).peekNextStartedActivity() != null);
        Activity list = Robolectric.buildActivity(DeviceListActivity.class, shadowOf(start).getNextStartedActivity()).setup().get();
        waitFor(() -> allConnected(2));

        // Rows are read only after both devices report connected, so the status column reflects
        // that.
        ListView rows = (ListView) list.findViewById(R.id_activity_devicelist.lstDevice);
        ListAdapter adapter = rows.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, rows);
            System.out.println("device: " + text(row, R.id.item_device_name) + "  " + text(row, R.id.item_device_address)
                    + "  " + text(row, R.id.item_device_status));
        }
    }

    /**
     * Reads the text of one child of a row; the id must name a TextView.
     */
    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
