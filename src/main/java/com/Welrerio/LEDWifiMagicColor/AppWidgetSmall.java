/*
 * Sets up the small home-screen widget on every update, the same way AppWidgetMain sets up the
 * main one but with the small layout. Tapping the MagicColor text opens StartActivity, and the
 * open and close buttons send MagicColorService intents. After the views are applied, the service
 * is started with a Discover action. The other lifecycle callbacks only call the superclass.
 */
package com.Welrerio.LEDWifiMagicColor;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.Welrerio.LEDWifiMagicColor.Service.MagicColorService;

public class AppWidgetSmall extends AppWidgetProvider {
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
    public void onUpdate(Context context, AppWidgetManager appWidgetManager,int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
            
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_layout_small);
       	
        // 设置点击事件
        Intent iStart=new Intent(context, StartActivity.class);
		PendingIntent pendingIntentStart=PendingIntent.getActivity(context, 0, iStart, 0);
        // Here the tap target for StartActivity is a text view, where the main widget uses an icon
        // button.
        remoteViews.setOnClickPendingIntent(R.id_widget_layout_small.tvMagicColor, pendingIntentStart);
        
        Intent iOpen = new Intent(context, MagicColorService.class);
		// The action strings carry AppWidgetMain in their names, so the service gets the same OPEN
		// and CLOSE requests from either widget.
		iOpen.setAction("com.Welrerio.LEDWifiMagicColor.AppWidgetMain.OPEN");
		// The shared request code 0 is fine because each intent's action differs. That keeps the
		// two PendingIntents distinct.
		PendingIntent piOpen = PendingIntent.getService(context, 0, iOpen, 0);
        remoteViews.setOnClickPendingIntent(R.id_widget_layout_small.btnOpen, piOpen);
        
        Intent iClose = new Intent(context, MagicColorService.class);
        iClose.setAction("com.Welrerio.LEDWifiMagicColor.AppWidgetMain.CLOSE");
		PendingIntent piClose = PendingIntent.getService(context, 0, iClose, 0);
        remoteViews.setOnClickPendingIntent(R.id_widget_layout_small.btnClose, piClose);
        
        // All ids of this widget get the same RemoteViews in one call.
        appWidgetManager.updateAppWidget(appWidgetIds, remoteViews);
        
        Intent intent=new Intent(context, MagicColorService.class);
		intent.setAction("com.Welrerio.LEDWifiMagicColor.AppWidgetMain.Discover");
		// Runs on every update, even when no ids were passed.
		context.startService(intent);
    }
}
