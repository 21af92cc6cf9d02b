/*
 * Stand-in for the ad SDK (stubs/, not the real SDK): the wrapper that hands the ad's frame to AdView.
 */
package com.google.android.gms.dynamic;

public interface IObjectWrapper {
}
