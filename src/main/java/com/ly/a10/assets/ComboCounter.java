/*
 * Holds one shared combo count whose increment stops at 20, while setCombo stores any value
 * without checking it.
 */
package com.ly.a10.assets;

public final class ComboCounter {//连击计数
    public static final ComboCounter INSTANCE = new ComboCounter();
    private int combo;

    public final int getCombo() {
        return combo;
    }

    public final void setCombo(int combo) {
        this.combo = combo;
    }

    /**
     * At 20, the increment gives 21, which is then set back to 20.
     */
    public final void increment() {
        combo++;
        if (combo >= 20) {
            combo = 20;
        }
    }
}
