package com.calririx.superdragon;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;
import com.boontaran.MessageEvent;
import com.boontaran.games.platformerLib.Entity;

public class Fireball extends Entity {
	private float life;

	public Fireball() {
		setSize(30, 30);
		setOrigin(Align.center); // spins about its centre
		Image image = new Image(SuperPlatformer.atlas.findRegion("fireball"));
		image.setFillParent(true);
		addActor(image);
	}

	/** Each throw of the pooled fireball starts its 3 seconds of flight again. */
	public void onThrowed() {
		life = 3;
	}

	public void hitHero() {
		fire(new MessageEvent(1)); // removed with explosion
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		// Only a thrown fireball counts down: before onThrowed, life is 0 and it never leaves.
		if (life > 0) {
			life -= delta;
			if (life <= 0) {
				// Fired once, since life now stays at or below zero until the next throw.
				fire(new MessageEvent(2)); // removed without explosion
			}
		}
	}
}
