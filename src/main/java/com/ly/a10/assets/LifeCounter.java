/*
 * Keeps a shared two-slot int array whose first slot starts at 5 and is the value getLives
 * returns.
 */
package com.ly.a10.assets;

//生命计数器
public final class LifeCounter {
    public static final LifeCounter INSTANCE = new LifeCounter();
    public int[] values = new int[2];

    public LifeCounter() {
        values[0] = 5;
    }

    public final int getLives() {
        return values[0];
    }

}
