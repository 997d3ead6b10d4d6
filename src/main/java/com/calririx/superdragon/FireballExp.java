/*
 * Shows a fireball explosion for half a second after start(), then fires message 1 so its owner
 * can take it away.
 */
package com.calririx.superdragon;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.boontaran.MessageEvent;
import com.boontaran.games.platformerLib.Entity;

public class FireballExp extends Entity {
	private float time;

	public FireballExp() {
		setSize(40, 40);
		Image image = new Image(SuperPlatformer.atlas.findRegion("fireball_exp"));
		image.setFillParent(true);
		addActor(image);
	}

	public void start() {
		time = 0.5f;
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		// Zero before start(); the message fires just once.
		if (time > 0) {
			time -= delta;
			if (time <= 0) {
				fire(new MessageEvent(1)); // explosion done
			}
		}
	}
}
