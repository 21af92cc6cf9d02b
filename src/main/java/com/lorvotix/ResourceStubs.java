/*
 * An empty final class that declares no fields or methods.
 */
package com.lorvotix;

public final class ResourceStubs {
}
