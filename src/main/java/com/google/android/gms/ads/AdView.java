/*
 * Keeps all ad state in a manager object and shows at most one child, centred in this view.
 * Setters store the ad size, ad unit ID and listeners in the manager's fields, and pass them on to
 * manager.d when it already exists. loadAd needs the size and unit ID to be set first. On its
 * first call it creates manager.d, hands it each stored listener, and adds the view unwrapped from
 * d.a() as this view's child. destroy, pause and resume reach manager.d only once it exists, and
 * each RemoteException goes to hh.b instead of propagating.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.RemoteException;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.purchase.InAppPurchaseListener;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ah;
import com.google.android.gms.internal.ak;
import com.google.android.gms.internal.am;
import com.google.android.gms.internal.em;
import com.google.android.gms.internal.ep;
import com.google.android.gms.internal.hh;
import com.google.android.gms.internal.o;
import com.google.android.gms.internal.p;
import com.google.android.gms.internal.r;
import com.google.android.gms.internal.t;

/**
 * <code>AdView</code> hosts a banner ad frame and keeps it centred inside itself.
 */
public final class AdView extends ViewGroup {
    private final ak adManager;

    public AdView(Context context) {
        super(context);
        this.adManager = new ak(this);
    }

    /**
     * Does nothing before the first loadAd, since d is only created there; a RemoteException is
     * passed to hh.b and not rethrown.
     */
    public final void destroy() {
        ak manager = this.adManager;
        try {
            if (manager.d != null) {
                manager.d.b();
            }
        } catch (RemoteException e) {
            hh.b("Failed to destroy AdView.", e);
        }
    }

    public final void loadAd(AdRequest adRequest) {
        ak manager = this.adManager;
        ah internalRequest = adRequest.getInternalRequest();
        try {
            // The ad is created lazily on the first load
            if (manager.d == null) {
                if ((manager.e == null || manager.f == null) && manager.d == null) {
                    throw new IllegalStateException("The ad size and ad unit ID must be set before loadAd is called.");
                }
                Context context = manager.h.getContext();
                // Builds d from the context, an am made from the stored size array e, the unit ID
                // f and manager.a; listeners set before this point were only stored, so each
                // non-null one is handed to the new d below.
                manager.d = p.a(context, new am(context, manager.e), manager.f, manager.a);
                if (manager.c != null) {
                    manager.d.a(new o(manager.c));
                }
                if (manager.i != null) {
                    manager.d.a(new t(manager.i));
                }
                if (manager.j != null) {
                    manager.d.a(new em(manager.j));
                }
                if (manager.k != null) {
                    manager.d.a(new ep(manager.k), manager.g);
                }
                // A failure to get the frame is caught on its own so that the request below is
                // still sent, just without a child view.
                try {
                    IObjectWrapper frame = manager.d.a();
                    if (frame != null) {
                        // The unwrapped object becomes child 0, which onMeasure and onLayout size
                        // and centre.
                        manager.h.addView((View) ObjectWrapper.unwrap(frame));
                    }
                } catch (RemoteException e) {
                    hh.b("Failed to get an ad frame.", e);
                }
            }
            // Runs on every call, including later ones that skip creation; manager.a.a gets the
            // request's i() value only when d.a returns true.
            if (manager.d.a(r.a(manager.h.getContext(), internalRequest))) {
                manager.a.a(internalRequest.i());
            }
        } catch (RemoteException e2) {
            hh.b("Failed to load ad.", e2);
        }
    }

    public final void pause() {
        ak manager = this.adManager;
        try {
            if (manager.d != null) {
                manager.d.d();
            }
        } catch (RemoteException e) {
            hh.b("Failed to call pause.", e);
        }
    }

    public final void resume() {
        ak manager = this.adManager;
        try {
            if (manager.d != null) {
                manager.d.e();
            }
        } catch (RemoteException e) {
            hh.b("Failed to call resume.", e);
        }
    }

    public final AdListener getAdListener() {
        return this.adManager.c;
    }

    public final AdSize getAdSize() {
        return this.adManager.a();
    }

    public final String getAdUnitId() {
        return this.adManager.f;
    }

    public final InAppPurchaseListener getInAppPurchaseListener() {
        return this.adManager.j;
    }

    @Override
    protected final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Only the first child is positioned; any further children get no layout.
        View childAt = getChildAt(0);
        // A gone child is skipped, so nothing is laid out.
        if (childAt != null && childAt.getVisibility() != View.GONE) {
            int measuredWidth = childAt.getMeasuredWidth();
            int measuredHeight = childAt.getMeasuredHeight();
            // Centres the child: a 320 pixel wide view with a 300 pixel child gives childLeft =
            // (320 - 300) / 2 = 10; integer division drops an odd leftover pixel, and a child
            // wider than the view gets a negative offset.
            int childLeft = ((right - left) - measuredWidth) / 2;
            int childTop = ((bottom - top) - measuredHeight) / 2;
            childAt.layout(childLeft, childTop, measuredWidth + childLeft, measuredHeight + childTop);
        }
    }

    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width;
        int height;
        View childAt = getChildAt(0);
        AdSize adSize = getAdSize();
        // Without a visible child, the stored ad size in pixels is used, or 0 by 0 when no size
        // was set.
        if (childAt == null || childAt.getVisibility() == View.GONE) {
            if (adSize != null) {
                Context context = getContext();
                width = adSize.getWidthInPixels(context);
                height = adSize.getHeightInPixels(context);
            } else {
                width = 0;
                height = 0;
            }
        } else {
            measureChild(childAt, widthMeasureSpec, heightMeasureSpec);
            width = childAt.getMeasuredWidth();
            height = childAt.getMeasuredHeight();
        }
        // The natural size is raised to the suggested minimum and then fitted to the parent's
        // specs by resolveSize, so a 320 wide ad under an AT_MOST 300 spec measures 300.
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec), resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    public final void setAdListener(AdListener adListener) {
        ak manager = this.adManager;
        try {
            manager.c = adListener;
            if (manager.d != null) {
                // A null listener is passed on as null rather than wrapped in an o.
                manager.d.a(adListener != null ? new o(adListener) : null);
            }
        } catch (RemoteException e) {
            hh.b("Failed to set the AdListener.", e);
        }
    }

    public final void setAdSize(AdSize adSize) {
        ak manager = this.adManager;
        // The single size is kept as a one-element array in e, which may be set only once;
        // requestLayout lets onMeasure use the new size while no child is shown.
        AdSize[] adSizes = {adSize};
        if (manager.e != null) {
            throw new IllegalStateException("The ad size can only be set once on AdView.");
        }
        manager.e = adSizes;
        try {
            if (manager.d != null) {
                manager.d.a(new am(manager.h.getContext(), manager.e));
            }
        } catch (RemoteException e) {
            hh.b("Failed to set the ad size.", e);
        }
        manager.h.requestLayout();
    }

    public final void setAdUnitId(String adUnitId) {
        ak manager = this.adManager;
        // Like the size, the unit ID can be set only once; it is not pushed to an existing d, only
        // read when loadAd creates it.
        if (manager.f != null) {
            throw new IllegalStateException("The ad unit ID can only be set once on AdView.");
        }
        manager.f = adUnitId;
    }

    public final void setInAppPurchaseListener(InAppPurchaseListener listener) {
        ak manager = this.adManager;
        if (manager.k != null) {
            throw new IllegalStateException("Play store purchase parameter has already been set.");
        }
        try {
            // The listener is kept in j, which getInAppPurchaseListener returns and loadAd wraps
            // in an em when it creates d.
            manager.j = listener;
            if (manager.d != null) {
                manager.d.a(listener != null ? new em(listener) : null);
            }
        } catch (RemoteException e) {
            hh.b("Failed to set the InAppPurchaseListener.", e);
        }
    }
}
