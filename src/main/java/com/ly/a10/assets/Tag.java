/*
 * Declares an interface with no methods or constants of its own.
 */
package com.ly.a10.assets;

public interface Tag {
}
