/*
 * Builds the RemoteViews for the main home-screen widget on every update and pushes them to the
 * widget. The icon button opens StartActivity, and the open and close buttons send
 * MagicColorService intents with the OPEN and CLOSE actions. After the layout is applied, it
 * starts the service with a Discover action. The other lifecycle callbacks only call the
 * superclass.
 */
package com.Welrerio.LEDWifiMagicColor;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.Welrerio.LEDWifiMagicColor.Service.MagicColorService;

public class AppWidgetMain extends AppWidgetProvider {
	@Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager,
            int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
            
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_layout_main);
       	
        // 设置点击事件
        Intent iStart=new Intent(context, StartActivity.class);
		// Request code 0 is used for all three PendingIntents. OPEN and CLOSE stay separate
		// because Intent.filterEquals compares actions, so one does not replace the other's extras
		// or target.
		PendingIntent pendingIntentStart=PendingIntent.getActivity(context, 0, iStart, 0);
        remoteViews.setOnClickPendingIntent(R.id_widget_layout_main.btnIcon, pendingIntentStart);
        
        Intent iOpen = new Intent(context, MagicColorService.class);
		// AppWidgetSmall sends these same action strings, so both widget sizes drive
		// MagicColorService the same way.
		iOpen.setAction("com.Welrerio.LEDWifiMagicColor.AppWidgetMain.OPEN");
		PendingIntent piOpen = PendingIntent.getService(context, 0, iOpen, 0);
        remoteViews.setOnClickPendingIntent(R.id_widget_layout_main.btnOpen, piOpen);
        
        Intent iClose = new Intent(context, MagicColorService.class);
        iClose.setAction("com.Welrerio.LEDWifiMagicColor.AppWidgetMain.CLOSE");
		PendingIntent piClose = PendingIntent.getService(context, 0, iClose, 0);
        remoteViews.setOnClickPendingIntent(R.id_widget_layout_main.btnClose, piClose);
        
        // One RemoteViews is applied to every id passed in, so all instances of this widget get
        // identical click wiring.
        appWidgetManager.updateAppWidget(appWidgetIds, remoteViews);
        
        // The Discover request is sent on each update after the views are set. It is sent even
        // when appWidgetIds is empty.
        Intent intent=new Intent(context, MagicColorService.class);
		intent.setAction("com.Welrerio.LEDWifiMagicColor.AppWidgetMain.Discover");
		context.startService(intent);
    }
}
