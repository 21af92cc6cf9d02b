/*
 * Stand-in for the ad SDK (stubs/, not the real SDK): the interstitial. A load always succeeds and is reported to
 * the listener through the main looper after the call returns. show() shows a loaded ad as a plain
 * placeholder screen, started from the context the interstitial was made with, that the user can
 * follow (reported onAdLeftApplication, then onAdClosed) or close (onAdClosed). No network, no account.
 */
package com.google.android.gms.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

public final class InterstitialAd {
  /** The interstitial whose screen is showing. */
  static InterstitialAd showing;

  private final Context context;
  private String adUnitId;
  private AdListener listener;
  private boolean loaded;

  public InterstitialAd(Context context) {
    this.context = context;
  }

  public final void setAdUnitId(String adUnitId) {
    this.adUnitId = adUnitId;
  }

  public final void setAdListener(AdListener listener) {
    this.listener = listener;
  }

  /** Loads an ad for the request. */
  public final void loadAd(AdRequest request) {
    new Handler(Looper.getMainLooper()).post(new Runnable() {
      @Override
      public void run() {
        loaded = true;
        listener.onAdLoaded();
      }
    });
  }

  /** Shows the loaded ad; without one it does nothing. */
  public final void show() {
    if (loaded) {
      loaded = false;
      showing = this;
      context.startActivity(new Intent(context, Screen.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
  }

  /** The placeholder screen of a shown interstitial, with the buttons Visit and Close. */
  public static final class Screen extends Activity implements View.OnClickListener {
    private AdListener listener;
    private Button visit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      listener = showing.listener;
      LinearLayout layout = new LinearLayout(this);
      layout.setBackgroundColor(Color.DKGRAY);
      visit = new Button(this);
      visit.setText("Visit " + showing.adUnitId);
      visit.setOnClickListener(this);
      layout.addView(visit);
      Button close = new Button(this);
      close.setText("Close");
      close.setOnClickListener(this);
      layout.addView(close);
      setContentView(layout);
      listener.onAdOpened();
    }

    @Override
    public void onClick(View view) {
      if (view == visit) {
        listener.onAdLeftApplication();
      }
      finish();
      listener.onAdClosed();
    }

    @Override
    public void onBackPressed() {
      super.onBackPressed();
      listener.onAdClosed();
    }
  }
}
