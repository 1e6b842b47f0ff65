// Stand-in for the engine's scene2d Actor: position, size, visibility, alpha, z-index and listeners; act and draw
// do nothing by default. hit(x, y) (actor-local, y up) is the stand-in's own hit test, which the Stage calls.
package com.badlogic.gdx.e.a;

import com.badlogic.gdx.graphics.g2d.s;
import java.util.ArrayList;
import java.util.List;

public class b_2 {
	/** width */
	public float d_3;
	/** height */
	public float e_3;
	float x, y;
	boolean visible = true;
	float alpha = 1f;
	i stage;
	final List<com.badlogic.gdx.e.a.b.e> listeners = new ArrayList<>();

	/** act */
	public void a(float delta) {
	}

	/** draw: draws nothing */
	public void a(s batch, float parentAlpha) {
	}

	/** setPosition */
	public void b(float x, float y) {
		this.x = x;
		this.y = y;
	}

	/** setX */
	public void b(float x) {
		this.x = x;
	}

	/** setY */
	public void c(float y) {
		this.y = y;
	}

	/** getX */
	public float h() {
		return x;
	}

	/** getY */
	public float i() {
		return y;
	}

	/** getWidth */
	public float j() {
		return d_3;
	}

	/** setWidth */
	public void d(float width) {
		d_3 = width;
	}

	/** setHeight */
	public void e(float height) {
		e_3 = height;
	}

	/** setVisible */
	public void a(boolean visible) {
		this.visible = visible;
	}

	/** addListener */
	public void a(com.badlogic.gdx.e.a.b.e listener) {
		listeners.add(listener);
	}

	/** setZIndex: moves the actor to that place among its stage's actors */
	public void a(int index) {
		if (stage == null) return;
		stage.actors.remove(this);
		if (index >= stage.actors.b) stage.actors.add(this);
		else stage.actors.insert(index, this);
	}

	/** remove from its stage */
	public boolean a() {
		if (stage == null) return false;
		boolean removed = stage.actors.remove(this);
		stage = null;
		return removed;
	}

	/** set alpha */
	public void f(float alpha) {
		this.alpha = alpha;
	}

	/** Actor-local x, y (y up): this if visible and inside the actor's size, else null. */
	public b_2 hit(float x, float y) {
		return visible && x >= 0 && x < d_3 && y >= 0 && y < e_3 ? this : null;
	}
}
