/*
 * Listens on HorseRunScreen's pauseButton and reads and writes that screen's screenState and phase
 * directly. a re-places the button 3 lower, and b puts it back 3 higher. b also plays btn0 when
 * GameConfig.soundOn is set, and then moves the screen's state.
 */
package com.ly.a10.cg;

import com.ly.a10.assets.GameAssets;
import com.ly.a10.assets.GameConfig;
import com.ly.a10.assets.PublicAssets;

final class HorseButtonListener extends com.badlogic.gdx.e.a.b.e {
  final HorseRunScreen horseScreen;

  HorseButtonListener(final HorseRunScreen hrScreen) {
    horseScreen = hrScreen;
  }

  @Override
  public final boolean a(final com.badlogic.gdx.e.a.c event, final float x, final float y, final int pointer,
      final int button) {
    horseScreen.pauseButton.b(horseScreen.pauseButton.h(),
        horseScreen.pauseButton.i() - 3);
    return super.a(event, x, y, pointer, button);
  }

  @Override
  public final void b(final com.badlogic.gdx.e.a.c event, final float x, final float y, final int pointer,
      final int button) {
    // This btn0 play happens on every b call, whatever the screen's state.
    if (GameConfig.soundOn) {    PublicAssets.manager.a("Sound/btn0.mp3", com.badlogic.gdx.b.b.class).a();  }
    horseScreen.pauseButton.b(horseScreen.pauseButton.h(),
        horseScreen.pauseButton.i() + 3);
    // From screenState 2 or 9, a release moves the screen to 3. It then sets phase to 0 before
    // calling resetPhaseTimer, followed by prepareMenuSlideIn.
    if (horseScreen.screenState == 2 ||   horseScreen.screenState == 9) {
      horseScreen.screenState = 3;
      if (GameConfig.soundOn) {    GameAssets.manager.a("Sound/horse_run.mp3",   com.badlogic.gdx.b.a.class).d();  }
      if (GameConfig.soundOn) {    PublicAssets.manager.a("Sound/btn0.mp3", com.badlogic.gdx.b.b.class).a();  }
      horseScreen.phase = 0;
      horseScreen.resetPhaseTimer();
      horseScreen.prepareMenuSlideIn();
    } else if (horseScreen.screenState == 3) {
      if(horseScreen.phase == 1) {
      horseScreen.phase = 2;
      horseScreen.resetPhaseTimer();
      if (GameConfig.soundOn) {      GameAssets.manager.a("Sound/horse_run.mp3", com.badlogic.gdx.b.a.class).b();    }
      if (GameConfig.soundOn) {      PublicAssets.manager.a("Sound/btn0.mp3", com.badlogic.gdx.b.b.class).a();      GameAssets.manager.a("Sound/horse_run.mp3", com.badlogic.gdx.b.a.class).a();    }
      }
    }
    super.b(event, x, y, pointer, button);
  }
}
