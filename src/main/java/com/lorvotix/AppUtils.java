/*
 * Helpers around the app's own context: opening its store page through AppLinks, reading a string
 * resource, and reading the manifest's version name.
 */
package com.lorvotix;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import com.app.AppLinks;

public final class AppUtils {
  /**
   * Opens the store page of this app.
   */
  public static void rate(Activity activity) {
    AppLinks.open(activity.getPackageName(), activity);
  }

  public static String getString(int id, Context context) {
    return context.getString(id);
  }

  /**
   * The versionName of this app's manifest.
   */
  public static String getVersionName(Context context) {
    try {
      // Flags 0 asks the package manager for the basic package info only, which already carries
      // versionName.
      return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
    } catch (PackageManager.NameNotFoundException e) {
      // A failed lookup of the app's own package gives an empty string instead of an exception.
      return "";
    }
  }
}
