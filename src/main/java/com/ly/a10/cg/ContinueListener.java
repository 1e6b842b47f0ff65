/*
 * Reacts to the CgScreen continue button: a re-places it with its second value 3 lower, and b puts
 * it back 3 higher and always ends the sequence through advanceToMenu.
 */
package com.ly.a10.cg;

import com.ly.a10.assets.PublicAssets;

final class ContinueListener extends com.badlogic.gdx.e.a.b.e {
  final CgScreen screen;

  ContinueListener(final CgScreen cgScreen) {
    screen = cgScreen;
  }

  @Override
  public final boolean a(final com.badlogic.gdx.e.a.c event, final float x, final float y, final int pointer,
      final int button) {
    screen.continueButton.b(screen.continueButton.h(),
        screen.continueButton.i() - 3);
    return super.a(event, x, y, pointer, button);
  }

  @Override
  public final void b(final com.badlogic.gdx.e.a.c event, final float x, final float y, final int pointer,
      final int button) {
    screen.continueButton.b(screen.continueButton.h(),
        screen.continueButton.i() + 3);
    // The CG track gets d() only when e() reports true.
    if (PublicAssets.manager.a("Music/cg.mp3", com.badlogic.gdx.b.a.class).e()) {
      PublicAssets.manager.a("Music/cg.mp3", com.badlogic.gdx.b.a.class).d();
    }
    screen.advanceToMenu();
    super.b(event, x, y, pointer, button);
  }
}
