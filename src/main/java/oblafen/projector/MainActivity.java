/*
 * Steps a ViewAnimator between children 0, 1 and 2. Tapping the projector spins it with this
 * activity as listener. onAnimationEnd switches to child 1 and plays the video, onCompletion
 * switches to child 2, and both restart and back return to child 0. showAdIfDue is called on
 * create, on completion and on restart. The options menu handles rate, share, feedback and a
 * dialog of promoted apps.
 */
package oblafen.projector;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.VideoView;
import android.widget.ViewAnimator;

import com.lorvotix.AdManager;
import com.lorvotix.AppUtils;
import com.lorvotix.FontUtils;
import com.lorvotix.StringResources;
import com.nineoldandroids.animation.AnimatorListener;

import java.util.List;

import oblafen.promotion.PromotionAdapter;
import oblafen.promotion.PromotionClickListener;
import oblafen.promotion.PromotionLoader;

public class MainActivity extends Activity implements MediaPlayer.OnCompletionListener,
    View.OnClickListener, AnimatorListener {

  private Projector projector;
  private VideoView video;
  private ViewAnimator animator;

  /**
   * Shows child 1 and starts the video prepared in onCreate; it is reached through the
   * AnimatorListener interface this activity implements, when the top wheel's spin ends.
   */
  @Override
  public final void onAnimationEnd() {
    this.animator.setDisplayedChild(1);
    this.video.start();
  }

  @Override
  public void onBackPressed() {
    // Pressing back on child 2 returns to child 0 instead of leaving; on the other children the
    // activity closes as usual.
    if (this.animator.getDisplayedChild() == 2) {
      this.animator.setDisplayedChild(0);
    } else {
      super.onBackPressed();
    }
  }

  @Override
  public void onClick(final View view) {
    switch (view.getId()) {
    // Passes this activity as the listener for the spin.
    case R.id.projector:
      this.projector.spin(this);
      break;
    case R.id.rate:
      AppUtils.rate(this);
      break;
    case R.id.restart:
      this.animator.setDisplayedChild(0);
      AdManager.getInstance(getApplicationContext()).showAdIfDue();
      break;
    default:
    }
  }

  @Override
  public void onCompletion(final MediaPlayer mediaPlayer) {
    this.animator.setDisplayedChild(2);

    AdManager.getInstance(getApplicationContext()).showAdIfDue();
  }

  @Override
  protected void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.main);

    this.animator = (ViewAnimator) findViewById(R.id.animator);

    this.projector = (Projector) findViewById(R.id.projector);
    this.projector.setOnClickListener(this);

    this.video = (VideoView) findViewById(R.id.video);
    // Points at a resource by numeric id inside this package through the android.resource scheme.
    final Uri uri = Uri.parse("android.resource://"
        + getPackageName() + "/" + R.raw.clip);
    this.video.setVideoURI(uri);
    this.video.setOnCompletionListener(this);
    this.video.requestFocus();

    FontUtils.applyTypeface("movie.ttf", this, R.id.tip, R.id.rate,
        R.id.restart);

    findViewById(R.id.rate).setOnClickListener(this);
    findViewById(R.id.restart).setOnClickListener(this);

    AdManager.getInstance(getApplicationContext()).showAdIfDue();
  }

  @Override
  public boolean onCreateOptionsMenu(final Menu menu) {
    getMenuInflater().inflate(R.menu.main, menu);
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(final MenuItem item) {
    final int id = item.getItemId();

    // The rate id is shared by the menu item and the on-screen button, and both call
    // AppUtils.rate.
    if (id == R.id.rate) {
      AppUtils.rate(this);

    } else if (id == R.id.share) {

      // Shares a plain-text message with the app name and a store link built from the package
      // name, offered through a chooser.
      final Intent sendIntent = new Intent(Intent.ACTION_SEND);
      sendIntent.setType("text/plain");
      final String shareBodyText =
          String.format(
    "%s is really cool, get it for free on Google Play"
        + " at https://play.google.com/store/apps/details?id=%s",
              AppUtils.getString(StringResources.app_name, this),
              getPackageName());
      sendIntent.putExtra(Intent.EXTRA_TEXT, shareBodyText);
      startActivity(Intent.createChooser(sendIntent, String.format(
          "Share %s", AppUtils.getString(StringResources.app_name, this))));

    } else if (id == R.id.feedback) {

      // ACTION_SENDTO with a mailto URI limits the chooser to email apps, and the subject joins
      // the app name with its version name.
      final Intent sendIntent = new Intent(Intent.ACTION_SENDTO);

      sendIntent.setData(Uri.parse(String.format(
 "mailto:%s?subject=%s %s feedback", AppUtils.getString(
              StringResources.feedback_email, this), AppUtils.getString(
              StringResources.app_name, this), AppUtils
              .getVersionName(this))));
      startActivity(Intent.createChooser(sendIntent, "Send feedback"));

    } else if (id == R.id.more_apps) {
      // Loads the promoted apps once and gives the same list to both the adapter and the click
      // listener, so clicked positions match the shown rows.
      final AlertDialog.Builder builder = new AlertDialog.Builder(this);
      final List apps =
          PromotionLoader.loadApps(MainActivity.this);
      final ListAdapter promotionListAdapter =
          new PromotionAdapter(apps, MainActivity.this);
      builder.setAdapter(promotionListAdapter, new PromotionClickListener(
          apps, MainActivity.this));
      builder.setTitle("More hot apps");
      builder.setPositiveButton("Close", null);
      builder.create().show();
    }

    // Returns true for every item, including ids not handled above.
    return true;
  }

}
