/*
 * Declares a final class with no fields or methods of its own.
 */
package com.ly.a10.assets;

public final class Empty {
}
