/*
 * Reacts to interstitial callbacks by updating the AdManager fields it shares. After an ad closes,
 * it resets the load state and requests a new ad. When the user leaves the app through an ad, it
 * starts an ad-free period. It saves the end time under the same "ad_free_end" key that AdManager
 * reads at construction. It then installs a FreeTimePolicy and resets the call count.
 */
package com.lorvotix;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.android.gms.ads.AdListener;

final class FreeTimeAdListener extends AdListener {
  final AdManager manager;

  FreeTimeAdListener(AdManager manager) {
    this.manager = manager;
  }

  // the ad is ready to be shown
  @Override
  public final void onAdLoaded() {
    manager.adState = 2;
  }

  // loading failed
  @Override
  public final void onAdFailedToLoad(int errorCode) {
    manager.adState = 0;
  }

  @Override
  public final void onAdOpened() {
  }

  // requests a new ad
  @Override
  public final void onAdClosed() {
    manager.adState = 0;
    // The reset to 0 must come first, because loadAd only sends a request when the state is 0.
    manager.loadAd();
  }

  // starts the ad-free period
  @Override
  public final void onAdLeftApplication() {
    int hours = manager.freeHours;
    Context context = manager.context;
    // This multiplies in int before widening to long, so it holds up to 596 hours; 24 hours gives
    // 86,400,000 ms.
    long millis = hours * 60 * 60 * 1000;
    long adFreeEnd = System.currentTimeMillis() + millis;

    // persists ad free time
    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
    editor.putLong("ad_free_end", adFreeEnd);
    // commit writes synchronously, so the end time is stored before the policy switches.
    editor.commit();

    manager.policy = new FreeTimePolicy(manager, adFreeEnd);
    manager.callCount = 0;
    manager.adState = 0;
  }

}
