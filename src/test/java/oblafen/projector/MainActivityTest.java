/*
 * Robolectric tests of the main screen, a ViewAnimator whose child 0 is the projector, child 1 the
 * clip and child 2 the end screen. They check the launch state, the wheel turn that a tap starts
 * before the clip plays, and moving between the screens on clip end, restart and back. The main
 * looper's clock is advanced by hand, so the animation frames run only when a test moves it.
 */
package oblafen.projector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Typeface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;
import android.widget.ViewAnimator;

import com.lorvotix.AdManagerReset;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  private MainActivity activity;
  private ViewAnimator animator;
  private VideoView video;

  @Before
  public void launch() throws Exception {
    // Drops the process-wide AdManager so each launch starts its ad schedule from scratch.
    AdManagerReset.reset();
    activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    animator = activity.findViewById(R.id.animator);
    video = activity.findViewById(R.id.video);
  }

  private static void advance(long millis) {
    // Moves the looper's clock forward and runs each task that falls due, which includes the
    // animation frames sent with a delay.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
  }

  @Test
  public void launchShowsTheProjectorWithTheMovieFontAndTheClip() {
    assertEquals(0, animator.getDisplayedChild());
    Projector projector = activity.findViewById(R.id.projector);
    assertEquals(3, projector.getChildCount());
    Typeface font = ((TextView) activity.findViewById(R.id.tip)).getTypeface();
    assertNotSame(Typeface.DEFAULT, font);
    assertSame(font, ((TextView) activity.findViewById(R.id.rate)).getTypeface());
    assertSame(font, ((TextView) activity.findViewById(R.id.restart)).getTypeface());
    assertEquals("android.resource://oblafen.projector/2131099648",
        shadowOf(video).getVideoURIString());
  }

  @Test
  public void tapSpinsBothWheelsOneTurnThenPlaysTheClip() {
    Projector projector = activity.findViewById(R.id.projector);
    View top = projector.getChildAt(1);
    View bottom = projector.getChildAt(2);
    projector.performClick();
    // idle runs only the tasks due now, without moving the clock, so the turn has started but
    // cannot have reached its end.
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(top.getRotation() < 360);
    assertEquals(0, animator.getDisplayedChild());
    // A tap while the wheels turn changes nothing.
    projector.performClick();
    // 2000 ms is twice the 1000 ms that one turn takes, so the turn has ended and the clip has
    // started.
    advance(2000);
    // The rotation is exactly 360 because the last frame's fraction is clamped to 1, which sets
    // the last keyframe's value.
    assertEquals(360f, top.getRotation(), 0f);
    assertEquals(360f, bottom.getRotation(), 0f);
    assertEquals(1, animator.getDisplayedChild());
    assertEquals(ShadowVideoView.START, shadowOf(video).getCurrentVideoState());

    // A tap after the turn has ended starts a new turn, which is expected to add a further 360
    // degrees from where the wheels stopped.
    projector.performClick();
    advance(2000);
    assertEquals(720f, top.getRotation(), 0f);
    assertEquals(720f, bottom.getRotation(), 0f);
  }

  @Test
  public void clipEndRestartAndBackMoveBetweenTheScreens() {
    // Calling the animation-end callback directly moves to the clip without waiting for a turn.
    activity.onAnimationEnd();
    shadowOf(video).getOnCompletionListener().onCompletion(null);
    assertEquals(2, animator.getDisplayedChild());
    activity.findViewById(R.id.restart).performClick();
    assertEquals(0, animator.getDisplayedChild());

    animator.setDisplayedChild(2);
    // Back on a later screen returns to screen 0 without finishing, and only back on screen 0
    // finishes the activity.
    activity.onBackPressed();
    assertEquals(0, animator.getDisplayedChild());
    assertFalse(activity.isFinishing());
    activity.onBackPressed();
    assertTrue(activity.isFinishing());
  }
}
