/*
 * Declares state only, with no methods: a static lock and set shared by every instance, plus
 * per-instance fields.
 */
package com.google.android.gms.common.images;

import android.content.Context;
import android.os.Handler;

import com.google.android.gms.internal.jg;

import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.ExecutorService;

public final class ImageManager {
    /**
     * Static, so all instances share this one object.
     */
    static final Object lock = new Object();
    static HashSet pendingUris = new HashSet<>();
    
    Context context;
    Handler handler;
    ExecutorService executor;
    b cache;
    jg loader;
    
    /**
     * These three raw maps have no initializer, so each stays null until assigned.
     */
    Map receivers;
    Map loadingRequests;
    Map loadedUris;
}
