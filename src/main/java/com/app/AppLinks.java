package com.app;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class AppLinks {
  /**
   * Opens the store page of the given package, at the address that the share text uses.
   */
  public static void open(String packageName, Context context) {
    context.startActivity(new Intent(Intent.ACTION_VIEW,
        Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
  }
}
