/*
 * Picks spawn ids for the current level from LevelData's three spawn tables, and tracks a
 * remaining count per slot and a life count. setLevel must run before any pick, because it fixes
 * the row used and the upper bound passed to RandomUtil.nextInt. setLevel also resets counts to
 * LevelData.spawnCounts. The three pick methods share one pattern: draw a random position and,
 * when index is non-zero, redraw until the id found differs from index.
 */
package com.ly.a10.assets;

import com.ly.a10.util.RandomUtil;

public final class SpawnSelector {
    /**
     * Starts at 0 until setLives is called.
     */
    private int lives;
    private int lastSpawn;
    private int lenSetA;
    private int lenSetB;
    private int lenSetC;
    private int level;
    private int[] counts = null;

    public SpawnSelector() {
        // Copied so that consume never changes the shared LevelData.spawnCounts; setLevel
        // copies it again.
        this.counts = new int[LevelData.spawnCounts.length];
        //把int数组完全赋值
        for (int ii = 0; ii < this.counts.length; ii++) {
            this.counts[ii] = LevelData.spawnCounts[ii];
        }
    }

    public final int getScore() {
        return lastSpawn;
    }

    /**
     * level must be 0 to 4, since spawnSetsA and spawnSetsB have five rows. Each length field
     * stores the last valid position, for example 3 for the four ids of level 0 in set A.
     */
    public final void setLevel(int level) {
        this.level = level;
        this.lenSetA = LevelData.spawnSetsA[this.level].length - 1;
        this.lenSetB = LevelData.spawnSetsB[this.level].length - 1;
        this.lenSetC = LevelData.spawnSetsC[this.level].length - 1;
        //把int数组完全赋值
        for (int ii = 0; ii < this.counts.length; ii++) {
            this.counts[ii] = LevelData.spawnCounts[ii];
        }
    }

    public final int getLives() {
        return lives;
    }

    /**
     * No table holds 0, so an index of 0 means no exclusion. Example: at level 0 with index 100,
     * any draw landing on id 100 is repeated, so one of the other ids comes back.
     */
    public final int pickFromSetA(int index) {//从组A中选择一个，不等于index
        int re = RandomUtil.nextInt(0, lenSetA);
        int spawn;
        if (index != 0) {
            while (index
                    == LevelData.spawnSetsA[this.level][re]) {
                re = RandomUtil.nextInt(0, lenSetA);
            }
            spawn = LevelData.spawnSetsA[this.level][re];
        } else {
            spawn = LevelData.spawnSetsA[this.level][re];
        }

        return spawn;
    }

    public final int nextDangerEvent(int index) {
        int re = RandomUtil.nextInt(0, lenSetB);
        int spawn;
        if (index != 0) {
            while (index
                    == LevelData.spawnSetsB[this.level][re]) {
                re = RandomUtil.nextInt(0, lenSetB);
            }
            spawn = LevelData.spawnSetsB[this.level][re];
        } else {
            spawn = LevelData.spawnSetsB[this.level][re];
        }

        return spawn;
    }

    /**
     * Decrements first and returns false only when lives reaches exactly 0, so starting at 0
     * gives -1 and true.
     */
    public final boolean loseLife() {
        this.lives--;
        return this.lives != 0;
    }

    public final int pickFromSetC(int index) {
        int re = RandomUtil.nextInt(0, lenSetC);
        int spawn;
        if (index != 0) {
            while (index
                    == LevelData.spawnSetsC[this.level][re]) {
                re = RandomUtil.nextInt(0, lenSetC);
            }

            spawn = LevelData.spawnSetsC[this.level][re];
        } else {
            spawn = LevelData.spawnSetsC[this.level][re];
        }
        return spawn;
    }

    public final int getRemaining(int index) {
        return counts[index];
    }

    /**
     * There is no lower bound, so a slot goes below zero if it is consumed past its count.
     */
    public final void consume(int index) {
        counts[index]--;

    }

    public final void setLives(int lives) {
        this.lives = lives;
    }
}
