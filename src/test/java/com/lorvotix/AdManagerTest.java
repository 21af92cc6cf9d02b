/*
 * Robolectric tests of the ad schedule, driven through MainActivity, where each restart click is
 * one call and a shown ad is a started InterstitialAd.Screen activity. They check which calls show
 * an ad, that a due call with no loaded ad is tried again, and that following an ad stores an end
 * time under "ad_free_end" in the default preferences. That end time is expected to outlast a
 * fresh AdManager, and a settings file lacking the hour key is expected to fail. Each test first
 * drops the process-wide AdManager so that no state carries over between tests.
 */
package com.lorvotix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.ViewGroup;

import com.google.android.gms.ads.InterstitialAd;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import oblafen.projector.MainActivity;
import oblafen.projector.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** res/raw/gc: ads on calls 2, 5, 8, ... (first 2, len 1, free 2), 2 ad-free hours. */
@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
  private Application app;
  private MainActivity activity;

  @Before
  public void setUp() throws Exception {
    // The manager is a process-wide singleton, so without this reset a test would inherit the
    // loaded ad and call position left by the one before.
    AdManagerReset.reset();
    app = RuntimeEnvironment.getApplication();
  }

  /** Starts the activity, which makes the first call, and lets the first ad load. */
  private void launch() {
    activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    idle();
  }

  private static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** One call of showAdIfDue, through the end screen's restart. */
  private void call() {
    activity.findViewById(R.id.restart).performClick();
  }

  /** The ad screen that the last call started, or null. */
  private ActivityController<InterstitialAd.Screen> shown() {
    // getNextStartedActivity removes the intent it returns, so each check sees only activities
    // started since the previous one.
    Intent intent = shadowOf(app).getNextStartedActivity();
    if (intent == null) {
      return null;
    }
    assertEquals(InterstitialAd.Screen.class.getName(), intent.getComponent().getClassName());
    return Robolectric.buildActivity(InterstitialAd.Screen.class, intent).setup();
  }

  private static void press(ActivityController<InterstitialAd.Screen> screen, int button) {
    ViewGroup content = screen.get().findViewById(android.R.id.content);
    ViewGroup layout = (ViewGroup) content.getChildAt(0);
    // Buttons are picked by their child position in the screen's layout. In these tests, pressing
    // 0 grants the ad-free hours and pressing 1 does not.
    layout.getChildAt(button).performClick();
  }

  private long adFreeEnd() {
    // A missing value reads as 0, an end time long past.
    return PreferenceManager.getDefaultSharedPreferences(app).getLong("ad_free_end", 0);
  }

  @Test
  public void adsShowOnDueCallsOnlyAndADueCallWithoutAnAdIsTriedAgain() {
    launch();
    // The launch made call 1, so this is call 2, the first due one.
    call();
    ActivityController<InterstitialAd.Screen> screen = shown();
    assertTrue("call 2 is due", screen != null);
    press(screen, 1);
    // Calls 3 and 4 fall between the due calls 2 and 5.
    call();
    call();
    assertNull(shown());
    call();
    assertNull("call 5 is due, but the next ad has not loaded yet", shown());
    // Lets the next ad finish loading, so the retried due call now has one to show.
    idle();
    call();
    assertTrue("call 5 again", shown() != null);
  }

  @Test
  public void followingAnAdGivesAdFreeHoursThatLastAfterARestart() throws Exception {
    launch();
    call();
    long before = System.currentTimeMillis();
    press(shown(), 0);
    long hours = adFreeEnd() - before;
    // Two hours are 2 * 3600 * 1000 = 7,200,000 ms. The extra minute allows for the time that
    // passes between reading before and the press.
    assertTrue(hours >= 2 * 3600 * 1000 && hours < 2 * 3600 * 1000 + 60 * 1000);
    // Calls 3 to 8 include the due calls 5 and 8, yet none shows an ad.
    for (int i = 0; i < 6; i++) {
      call();
    }
    assertNull(shown());

    // Dropping the manager stands for a new process, and the end time comes back only from the
    // preferences. After the relaunch, calls 1 to 7 include the due calls 2 and 5.
    AdManagerReset.reset();
    launch();
    for (int i = 0; i < 6; i++) {
      call();
    }
    assertNull(shown());
  }

  @Test
  public void whenTheAdFreeHoursEndTheCycleStartsAgainAtCallOne() throws Exception {
    // The end lies 300 ms ahead, so the launch call falls inside the ad-free time. The loop then
    // waits on the same wall clock until that end has passed.
    long end = System.currentTimeMillis() + 300;
    PreferenceManager.getDefaultSharedPreferences(app).edit().putLong("ad_free_end", end).commit();
    launch();
    assertNull(shown());
    while (System.currentTimeMillis() <= end) {
      Thread.sleep(50);
    }
    // The first call after the end is expected to start an ad screen, since pressing on a null
    // screen would fail here.
    call();
    press(shown(), 1);
    idle();
    call();
    assertTrue("call 1 of the new cycle is due", shown() != null);
  }

  @Test
  public void settingsWithoutAKeyMakeGetInstanceThrow() {
    // Every raw resource read through this context gives the same settings text, which has first,
    // len, free and id but no hour key.
    final Resources base = app.getResources();
    final Resources noHour = new Resources(base.getAssets(), base.getDisplayMetrics(),
        base.getConfiguration()) {
      @Override
      public InputStream openRawResource(int id) {
        return new ByteArrayInputStream(
            "{\"first\": 2, \"len\": 1, \"free\": 2, \"id\": \"x\"}".getBytes());
      }
    };
    Context context = new ContextWrapper(app) {
      @Override
      public Resources getResources() {
        return noHour;
      }
    };
    try {
      AdManager.getInstance(context);
      fail();
    } catch (RuntimeException expected) {
      // The failure's message is expected to name the missing hour setting.
      assertTrue(expected.getMessage().contains("hour"));
    }
  }
}
