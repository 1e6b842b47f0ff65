package com.ly.sprite.anim;

/**
 * Position, size and visibility shared by sprites. Sprites start visible; setPosition and
 * setVisible are final, so subclasses cannot change how they behave.
 */
public class Placement {
	protected int x;    // screen x-coordinate
    protected int y;    // screen y-coordinate
    protected int width;
    protected int height;
    protected boolean visible = true;

    public int getHeight() {
        return height;
    }

    /**
     * Places the Sprite at the specified location.
     */
    public final void setPosition(int newX, int newY) {
        x = newX;
        y = newY;
    }

    public final void setVisible(boolean visible) {
        this.visible = visible;
    }

    public int getWidth() {
        return width;
    }

    public final int getX() {
        return x;
    }

    public final int getY() {
        return y;
    }

    /**
     * Returns true if the Sprite is visible.
     */
    public final boolean isVisible() {
        return visible;
    }

}
