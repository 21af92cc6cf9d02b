/*
 * Loads a typeface from an asset path and sets it on each view id given. Every id must name a
 * TextView in the activity's current layout.
 */
package com.lorvotix;

import android.app.Activity;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.widget.TextView;

public final class FontUtils {
  public static void applyTypeface(String assetPath, Activity activity, int... viewIds) {
    AssetManager mgr = activity.getAssets();
    Typeface typeface = Typeface.createFromAsset(mgr, assetPath);
    for (int id : viewIds) {
      ((TextView) activity.findViewById(id)).setTypeface(typeface);
    }
  }
}
