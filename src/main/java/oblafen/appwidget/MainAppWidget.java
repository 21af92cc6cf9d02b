/*
 * Refreshes the home-screen widget so that tapping its icon opens the app's launch activity.
 * onUpdate only starts AppWidgetService. The service's onStart then builds RemoteViews from
 * LayoutRes.appwidget, binds the click on IconRes.icon, and pushes the views to every instance of
 * this provider at once, and stops.
 */
package oblafen.appwidget;

import android.app.PendingIntent;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.widget.RemoteViews;

public class MainAppWidget extends AppWidgetProvider {
  @Override
  public void onUpdate(Context context, AppWidgetManager appWidgetManager,
      int[] appWidgetIds) {
    // Build the intent to call the service
    Intent intent = new Intent(context,
        AppWidgetService.class);

    // Update the widgets via the service
    context.startService(intent);
  }

  public static class AppWidgetService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
      // Returns null, so the service cannot be bound and runs only through startService.
      return null;
    }

    @Override
    public void onStart(Intent intent, int startId) {
      // Targets the provider component rather than the ids passed to onUpdate, so all placed
      // widgets receive the same views.
      ComponentName thisWidget = new ComponentName(this, MainAppWidget.class);

      // Get the layout for the App Widget and attach an on-click listener
      // to the icon
      RemoteViews views = new RemoteViews(this.getPackageName(),
          LayoutRes.appwidget);
      views.setOnClickPendingIntent(
          IconRes.icon,
          PendingIntent.getActivity(this, 0, this.getPackageManager()
              .getLaunchIntentForPackage(this.getPackageName()), 0));

      // Push update for this widget to the home screen
      AppWidgetManager manager = AppWidgetManager.getInstance(this);
      manager.updateAppWidget(thisWidget, views);
      this.stopSelf(startId);
    }

  }
}
