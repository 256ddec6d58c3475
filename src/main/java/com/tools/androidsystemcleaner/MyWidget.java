/*
 * Widget provider that, on every broadcast it receives, rebuilds the widget as one icon that
 * launches MyActivity on tap, and pushes it to all of this provider's widgets. Because onReceive
 * is overridden without calling super, AppWidgetProvider does not dispatch its onUpdate-style
 * callbacks.
 */
package com.tools.androidsystemcleaner;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

public class MyWidget extends AppWidgetProvider {
    @Override
    public void onReceive(Context context, Intent intent) {
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_1);
        views.setImageViewResource(R.id.imageView, R.drawable.icon);
        Intent intent2 = new Intent(context, MyActivity.class);
        views.setOnClickPendingIntent(R.id.imageView, PendingIntent.getActivity(context, 0, intent2, 0));
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        ComponentName name = new ComponentName(context, MyWidget.class);
        manager.updateAppWidget(name, views);
    }
}
