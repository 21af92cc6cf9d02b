/*
 * Robolectric tests of the banner view. They expect it to measure to its ad size before any load,
 * and loadAd to add one child frame that layout centres. The listener's count rises only once the
 * main looper runs, a pause holds the load back until resume, and destroy removes the frame. Size
 * and unit id are each expected to be set once, and both before loadAd.
 */
package com.google.android.gms.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.View.MeasureSpec;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdViewTest {
  private AdView view;
  /**
   * Counts onAdLoaded calls, and starts at zero in each test because setUp builds a new view.
   */
  private int loads;

  @Before
  public void setUp() {
    view = new AdView(RuntimeEnvironment.getApplication());
    view.setAdListener(new AdListener() {
      @Override
      public void onAdLoaded() {
        loads++;
      }
    });
  }

  private static void idle() {
    // Runs the tasks queued on the main looper, where the test expects the load callback to wait.
    shadowOf(Looper.getMainLooper()).idle();
  }

  private void layout(int width, int height) {
    view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
        MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    view.layout(0, 0, width, height);
  }

  @Test
  public void reservesTheAdSizeThenCentresTheLoadedFrame() {
    view.setAdSize(new AdSize(320, 50));
    int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
    view.measure(unspecified, unspecified);
    assertEquals(320, view.getMeasuredWidth());
    assertEquals(50, view.getMeasuredHeight());

    view.setAdUnitId("banner");
    view.loadAd(new AdRequestBuilder().build());
    assertEquals(1, view.getChildCount());
    // With a 400 x 100 box and a 320 x 50 frame, centring gives left (400 - 320) / 2 = 40 and top
    // (100 - 50) / 2 = 25.
    layout(400, 100);
    View frame = view.getChildAt(0);
    assertEquals(40, frame.getLeft());
    assertEquals(25, frame.getTop());
    assertEquals(320, frame.getWidth());
    assertEquals(50, frame.getHeight());
    idle();
    // Before this idle the count is still zero, so the load is reported only through the looper.
    assertEquals(1, loads);
  }

  @Test
  public void pauseResumeAndDestroyReachTheAd() {
    view.setAdSize(new AdSize(320, 50));
    view.setAdUnitId("banner");
    view.loadAd(new AdRequestBuilder().build());
    view.pause();
    idle();
    assertEquals(0, loads);
    view.resume();
    // Here resume alone, with no idle after it, is expected to deliver the load that the pause
    // held back.
    assertEquals(1, loads);
    view.destroy();
    assertEquals(0, view.getChildCount());
  }

  @Test
  public void sizeAndUnitAreSetOnceAndBothBeforeTheLoad() {
    try {
      view.loadAd(new AdRequestBuilder().build());
      fail("no size, no unit id");
    } catch (IllegalStateException expected) {
    }
    view.setAdSize(new AdSize(320, 50));
    try {
      view.loadAd(new AdRequestBuilder().build());
      fail("no unit id");
    } catch (IllegalStateException expected) {
    }
    try {
      // A second setAdSize is expected to throw even when it repeats the same size.
      view.setAdSize(new AdSize(320, 50));
      fail();
    } catch (IllegalStateException expected) {
    }
    view.setAdUnitId("banner");
    try {
      view.setAdUnitId("banner");
      fail();
    } catch (IllegalStateException expected) {
    }
  }
}
