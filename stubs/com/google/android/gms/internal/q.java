/*
 * Stand-in for the ad SDK (stubs/, not the real SDK): a banner ad. Its frame is a plain view of the ad's size. A load
 * always succeeds and is reported to the listener through the main looper; while the ad is
 * paused the report waits until it resumes. Destroying it takes its frame out of the view.
 */
package com.google.android.gms.internal;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

public final class q {
  private final View frame;
  private o listener;
  private t appEventListener;
  private em purchaseListener;
  private ep purchaseParameter;
  private String publicKey;
  private boolean paused;
  private boolean loadWaiting;

  q(Context context, am size) {
    this.frame = new View(context);
    this.frame.setBackgroundColor(Color.rgb(70, 130, 180));
    this.frame.setLayoutParams(new ViewGroup.LayoutParams(size.width, size.height));
  }

  public final IObjectWrapper a() throws RemoteException {
    return new ObjectWrapper(frame);
  }

  /** Resizes the ad. */
  public final void a(am size) throws RemoteException {
    frame.setLayoutParams(new ViewGroup.LayoutParams(size.width, size.height));
    frame.requestLayout();
  }

  public final void a(o listener) throws RemoteException {
    this.listener = listener;
  }

  public final void a(t listener) throws RemoteException {
    this.appEventListener = listener;
  }

  public final void a(em listener) throws RemoteException {
    this.purchaseListener = listener;
  }

  public final void a(ep parameter, String publicKey) throws RemoteException {
    this.purchaseParameter = parameter;
    this.publicKey = publicKey;
  }

  /** Loads an ad for the request; it is always accepted. */
  public final boolean a(r request) throws RemoteException {
    new Handler(Looper.getMainLooper()).post(new Runnable() {
      @Override
      public void run() {
        loadWaiting = true;
        reportLoad();
      }
    });
    return true;
  }

  /** Destroys the ad. */
  public final void b() throws RemoteException {
    if (frame.getParent() != null) {
      ((ViewGroup) frame.getParent()).removeView(frame);
    }
    listener = null;
  }

  /** Pauses the ad. */
  public final void d() throws RemoteException {
    paused = true;
  }

  /** Resumes the ad. */
  public final void e() throws RemoteException {
    paused = false;
    reportLoad();
  }

  private void reportLoad() {
    if (loadWaiting && !paused && listener != null) {
      loadWaiting = false;
      listener.a();
    }
  }
}
