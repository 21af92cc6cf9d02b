/*
 * Robolectric tests of the options menu and the promotion list. The rate, share and feedback
 * actions are expected to start their intents, with share and feedback wrapped in choosers, and
 * rate to go to the store address that AppLinks builds. More apps is expected to open a dialog
 * listing the promoted apps with icons sized to a dimension, where a tap opens that app's store
 * page. Other tests show the loaders returning nothing when the asset list is absent, and
 * readStream keeping a multibyte character that straddles a read boundary.
 */
package oblafen.projector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.lorvotix.AdManagerReset;
import com.lorvotix.io.StreamUtils;

import java.io.ByteArrayInputStream;

import oblafen.promotion.PromotionAdapter;
import oblafen.promotion.PromotionLoader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class OptionsMenuTest {
  /**
   * The address prefix that AppLinks.open puts before the package name, so each store intent's
   * data is this prefix plus the package name.
   */
  private static final String STORE = "https://play.google.com/store/apps/details?id=";
  private MainActivity activity;

  @Before
  public void launch() throws Exception {
    AdManagerReset.reset();
    activity = Robolectric.buildActivity(MainActivity.class).setup().get();
  }

  private Intent next() {
    // Removes the intent it returns, so the tests read the started activities in the order they
    // were started.
    return shadowOf(activity).getNextStartedActivity();
  }

  private static void assertStorePage(String packageName, Intent intent) {
    assertEquals(Intent.ACTION_VIEW, intent.getAction());
    assertEquals(STORE + packageName, intent.getDataString());
  }

  @Test
  public void rateShareAndFeedbackStartTheirIntents() {
    shadowOf(activity).clickMenuItem(R.id.rate);
    assertStorePage("oblafen.projector", next());
    // The on-screen rate button is expected to open the same store page as the menu item.
    activity.findViewById(R.id.rate).performClick();
    assertStorePage("oblafen.projector", next());

    shadowOf(activity).clickMenuItem(R.id.share);
    // Share is expected to start a chooser whose title and wrapped ACTION_SEND intent are read
    // from its extras.
    Intent chooser = next();
    assertEquals("Share Projector", chooser.getStringExtra(Intent.EXTRA_TITLE));
    Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_SEND, share.getAction());
    assertEquals("text/plain", share.getType());
    assertEquals("Projector is really cool, get it for free on Google Play at "
        + STORE + "oblafen.projector", share.getStringExtra(Intent.EXTRA_TEXT));

    shadowOf(activity).clickMenuItem(R.id.feedback);
    chooser = next();
    assertEquals("Send feedback", chooser.getStringExtra(Intent.EXTRA_TITLE));
    // Feedback likewise wraps an ACTION_SENDTO intent whose mailto data carries the subject.
    Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_SENDTO, mail.getAction());
    assertEquals("mailto:feedback@example.com?subject=Projector 1.0 feedback",
        mail.getDataString());
  }

  @Test
  public void moreAppsListsThePromotedAppsWithIconsAndOpensTheTappedOne() {
    shadowOf(activity).clickMenuItem(R.id.more_apps);
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals("More hot apps", shadowOf(dialog).getTitle().toString());
    ListAdapter rows = dialog.getListView().getAdapter();
    assertEquals(2, rows.getCount());
    // Row 1 is the second of the two promoted apps.
    TextView row = (TextView) rows.getView(1, null, dialog.getListView());
    assertEquals("Curtain", row.getText().toString());
    Drawable icon = row.getCompoundDrawables()[0];
    // The icon is expected to be scaled to promotion_icon_size in both width and height.
    int size = activity.getResources().getDimensionPixelSize(R.dimen.promotion_icon_size);
    assertEquals(size, icon.getBounds().width());
    assertEquals(size, icon.getBounds().height());

    // Tapping the row opens the store page of that row's package.
    shadowOf(dialog).clickOnItem(1);
    assertStorePage("com.example.curtain", next());
  }

  @Test
  public void aMissingListGivesNoRows() {
    // Giving the context the system's assets hides the app's own promotion list and icons.
    Context noList = new ContextWrapper(activity) {
      @Override
      public AssetManager getAssets() {
        return Resources.getSystem().getAssets();
      }
    };
    // A missing list loads as null, and the adapter is expected to count that as zero rows.
    assertNull(PromotionLoader.loadApps(noList));
    assertEquals(0, new PromotionAdapter(PromotionLoader.loadApps(noList), noList).getCount());
    // A missing icon loads as null as well.
    assertNull(PromotionLoader.loadIcon("com.example.reels", noList));
  }

  @Test
  public void aLongListKeepsACharacterThatCrossesAReadChunk() throws Exception {
    // 2047 ASCII bytes put the two bytes of an e acute on both sides of the first 2048-byte read.
    String list = "x".repeat(2047) + "\u00e9";
    // The string is expected to come back whole, so the two bytes of the character must be decoded
    // together even though they arrive in separate reads.
    assertEquals(list, StreamUtils.readStream(new ByteArrayInputStream(list.getBytes("UTF-8"))));
  }
}
