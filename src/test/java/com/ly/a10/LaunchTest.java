/*
 * Drives the launch through Host. The logo screen shows first, then the loading screen and the CG,
 * each within 40 frames. One test taps the CG's continue button and expects the menu two frames
 * later. The other lets the CG run out to the menu within 800 frames. Each test then checks one
 * flag of a music asset held by PublicAssets.manager.
 */
package com.ly.a10;

import com.badlogic.gdx.b.a;
import com.ly.a10.assets.PublicAssets;
import com.ly.a10.cg.CgScreen;
import com.ly.a10.cg.LoadingScreen;
import com.ly.a10.cg.LogoScreen;
import com.ly.a10.cg.MenuScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void launchShowsLogoLoadingAndCgThenContinueSkipsToTheMenu() {
        Host host = new Host();
        assertTrue(host.screen() instanceof LogoScreen);
        assertTrue(host.until(LoadingScreen.class, 40) instanceof LoadingScreen);
        assertTrue(host.until(CgScreen.class, 40) instanceof CgScreen);
        host.frames(5);
        host.tap(730, 70);
        host.frames(2);
        assertTrue(host.screen() instanceof MenuScreen);
        assertFalse(((a) PublicAssets.manager.a("Music/cg.mp3", a.class)).e());
    }

    @Test
    public void cgPlaysThroughToTheMenuWithTheMenuMusic() {
        Host host = new Host();
        assertTrue(host.until(MenuScreen.class, 800) instanceof MenuScreen);
        assertTrue(((a) PublicAssets.manager.a("Music/Menu.mp3", a.class)).e());
    }
}
