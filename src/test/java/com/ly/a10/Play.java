package com.ly.a10;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: runs the game under Robolectric with the inputs in -Dplay, separated by commas:
 * "wait N" (frames), "tap X Y", "fling VX VY", "key CODE" (Android key codes), "yes" / "no" (the
 * dialog's buttons). Not part of the test command: mvn test -Dtest=Play -Dplay="..."
 */
@RunWith(RobolectricTestRunner.class)
public class Play {
    @Test
    public void play() {
        Host host = new Host();
        for (String input : System.getProperty("play", "wait 700").split(",")) {
            String[] w = input.trim().split("\\s+");
            System.out.println("[host] input: " + input.trim());
            switch (w[0]) {
                case "wait": host.frames(Integer.parseInt(w[1])); break;
                case "tap": host.tap(Float.parseFloat(w[1]), Float.parseFloat(w[2])); break;
                case "fling": host.fling(Float.parseFloat(w[1]), Float.parseFloat(w[2])); break;
                case "key": host.key(Integer.parseInt(w[1])); break;
                case "yes": case "no": host.answer(w[0].equals("yes")); break;
                default: throw new IllegalArgumentException("unknown input: " + input);
            }
        }
    }
}
