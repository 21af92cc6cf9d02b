/*
 * Robolectric test of the home screen widget: placing two widgets is expected to start the
 * widget's update service. Running that service then gives each widget an icon whose click starts
 * MainActivity. A custom shadow forwards updates made by provider to each placed widget id, so the
 * test can read each widget's views.
 */
package oblafen.appwidget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.widget.RemoteViews;

import oblafen.projector.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = MainAppWidgetTest.HomeScreen.class)
public class MainAppWidgetTest {
  /** The home screen's side of an update by provider: its views go to each placed widget. */
  @Implements(AppWidgetManager.class)
  public static class HomeScreen extends ShadowAppWidgetManager {
    /**
     * Sends a provider-wide update through the per-id overload for every widget placed for that
     * provider, so getViewFor returns the new views for each one.
     */
    @Implementation
    protected void updateAppWidget(ComponentName provider, RemoteViews views) {
      updateAppWidget(getAppWidgetIds(provider), views);
    }
  }

  @Test
  public void anUpdateGivesEachWidgetAnIconThatOpensTheApp() {
    Application app = RuntimeEnvironment.getApplication();
    ShadowAppWidgetManager home = shadowOf(AppWidgetManager.getInstance(app));
    // Places two widgets of the app's widget layout and returns their ids, and the test expects
    // this to start the update service.
    int[] widgets = home.createWidgets(MainAppWidget.class, LayoutRes.appwidget, 2);
    Intent service = shadowOf(app).getNextStartedService();
    assertEquals(MainAppWidget.AppWidgetService.class.getName(),
        service.getComponent().getClassName());
    // Creates the service from the started intent and runs one start command with flags 0 and
    // start id 1, which is when the widgets get their views.
    Robolectric.buildService(MainAppWidget.AppWidgetService.class, service).create()
        .startCommand(0, 1);

    for (int widget : widgets) {
      // getNextStartedActivity removes the intent it returns, so each widget's click is checked on
      // its own.
      home.getViewFor(widget).findViewById(IconRes.icon).performClick();
      Intent launch = shadowOf(app).getNextStartedActivity();
      assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
    }
  }
}
