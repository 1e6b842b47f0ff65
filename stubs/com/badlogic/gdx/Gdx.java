// Stand-in for the engine's Gdx under its real name: the same static fields as g.
package com.badlogic.gdx;

public class Gdx extends g {
}
