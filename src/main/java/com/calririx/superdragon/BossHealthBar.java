/*
 * Draws the boss's health as a stretched health_bar region, 100 wide when full and 10 high; only
 * the width follows health.
 */
package com.calririx.superdragon;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class BossHealthBar extends Actor {
	private static final float LENGTH = 100;

	private final TextureRegion region = SuperPlatformer.atlas.findRegion("health_bar");

	public BossHealthBar() {
		setSize(LENGTH, 10);
	}

	/** The bar's length is the boss's share of health left. */
	public void setValue(float share) {
		// A share of 0.8 gives a width of 80; the height stays 10.
		setWidth(LENGTH * share);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		batch.draw(region, getX(), getY(), getWidth(), getHeight());
	}
}
