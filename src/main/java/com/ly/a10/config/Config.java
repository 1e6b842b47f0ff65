/*
 * Holds static strings and the enabled flag; Settings saves and restores enabled under the "TD"
 * key.
 */
package com.ly.a10.config;

/**
 * CP配置
 */
public final class Config {
    public static String primaryCode = "YOUR_APP_ID";

    public static String secondaryCode = "YOUR_APP_KEY";

    public static String[] extraCodes =
            {"YOUR_PAY_CODE"};

    public static boolean enabled = false;
}
