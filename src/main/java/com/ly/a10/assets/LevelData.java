/*
 * Holds constant per-level tables: five weight rows, three spawn id tables, a spawn count list,
 * and a few fixed pairs built with i. SpawnSelector copies spawnCounts and indexes the three spawn
 * tables by its level.
 */
package com.ly.a10.assets;

import com.badlogic.gdx.math.i;

public final class LevelData {
    public static final i attackStart = new i(350, 230);
    public static final i groundSize = new i(700, 30);
    public static final i cloudOffset = new i(10, 80);
    public static final i buttonSize = new i(80, 20);
    public static final i pauseButtonPosition = new i(700, 410);
    /**
     * Each row sums to 100, for example 40 + 40 + 20, and the row lengths grow from 1 to 3.
     */
    public static final byte[][] weights =
            {
                    {100},
                    {60, 40},
                    {40, 60},
                    {40, 40, 20},
                    {30, 40, 30}
            };
    public static final int[][] spawnSetsA
            = {
            {100, 200, 203, 204},
            {101, 201, 213, 205, 208, 103},
            {209, 213, 205, 214, 202},
            {209, 213, 205, 214, 202, 103},
            {209, 213, 205, 214, 202, 103}
    };
    public static final int[][] spawnSetsB
            = {
            {100, 200, 203, 204},
            {100, 101, 200, 204, 207, 203},
            {207, 209, 213, 203, 100, 203, 204},
            {207, 209, 213, 203, 100, 203, 204},
            {207, 209, 213, 203, 100, 203, 204}
    };
    /**
     * Has six rows, one more than spawnSetsA and spawnSetsB, matching the six entries of
     * spawnCounts.
     */
    public static final int[][] spawnSetsC
            =
            {
                    {211, 103},
                    {215, 103},
                    {215, 211, 103},
                    {215, 211, 103},
                    {215, 211, 103},//4
                    {215, 211, 103}//5
            };
    public static final int[] spawnCounts
            = {4, 5, 6, 7, 8, 8};
}
