/*
 * Shows interstitial ads at a rate read from a JSON raw resource, through one lazily created
 * instance. The constructor reads the settings, prepares the interstitial with a
 * FreeTimeAdListener and picks a policy from the ad-free end time stored in default shared
 * preferences. Each showAdIfDue call counts itself and asks the current policy. The listener and
 * FreeTimePolicy write back into adState, callCount and policy.
 */
package com.lorvotix;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.lorvotix.io.StreamUtils;
import com.google.android.gms.ads.AdRequestBuilder;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdManager {
  private static AdManager instance;

  Context context;

  private final int start;
  final int length;
  final int freeCount;
  final int freeHours;
  
  private InterstitialAd interstitial;
  // 0: not loaded, 1: loading, 2: loaded
  int adState = 0;
  int callCount;

  AdPolicy policy;

  private AdManager(Context context) throws IOException, JSONException {
    this.context = context;
    // Expects the keys first, len, free, hour and id; a missing key throws JSONException, which
    // getInstance rethrows as a RuntimeException.
    JSONObject jObject = new JSONObject(StreamUtils.readStream(context.getResources().openRawResource(RawResources.gc)));
    start = jObject.getInt("first");
    length = jObject.getInt("len");
    freeCount = jObject.getInt("free");
    freeHours = jObject.getInt("hour");

    interstitial = new InterstitialAd(context);
    interstitial.setAdUnitId(jObject.getString("id"));
    interstitial.setAdListener(new FreeTimeAdListener(this));

    SharedPreferences preferences = PreferenceManager
        .getDefaultSharedPreferences(context);
    long adFreeEnd = preferences.getLong("ad_free_end", 0);
    // The stored default of 0 means no ad-free period was saved, so this branch then always
    // chooses cycling.
    if (System.currentTimeMillis() > adFreeEnd) {
      policy = new CycleAdPolicy(this, start, length, freeCount);
    } else {
      policy = new FreeTimePolicy(this, adFreeEnd);
    }
  }

  /**
   * The first call builds the instance from its context; later calls ignore the argument and
   * return that same instance.
   */
  public static AdManager getInstance(Context context) {
    try {
      if (instance == null) {
        instance = new AdManager(context);
      }
      return instance;
    } catch (Exception e) {
      throw new RuntimeException(e.getMessage());
    }
  }

  public final void showAdIfDue() {
    loadAd();
    callCount++;
    if (policy.isDue(callCount)) {
      if (adState == 2) {
        interstitial.show();
      } else {
        // If call 3 is due but no ad is loaded, the count drops back to 2, so the next call is
        // checked again as call 3.
        callCount--;
      }
    }
  }

  final void loadAd() {
    if (adState == 0) {
      interstitial.loadAd(new AdRequestBuilder().build());
      adState = 1;
    }
  }
}
