/*
 * Moves the player by arrow keys under gravity above a floor at y 0 and counts health down to 0;
 * after justBeatBoss the keys are ignored while gravity still acts.
 */
package com.calririx.superdragon;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.boontaran.games.platformerLib.Entity;

public class Hero extends Entity {
	private int health = 5;
	private boolean beatBoss;

	public Hero() {
		setSize(40, 60);
		Image image = new Image(SuperPlatformer.atlas.findRegion("hero"));
		image.setFillParent(true);
		addActor(image);
	}

	@Override
	public void act(float delta) {
		if (!beatBoss) {
			vx = Gdx.input.isKeyPressed(Keys.LEFT) ? -200 : Gdx.input.isKeyPressed(Keys.RIGHT) ? 200 : 0;
			if (getY() == 0 && Gdx.input.isKeyPressed(Keys.UP)) {
				vy = 700; // jumps about 160 high, over the boss
			}
		}
		// Applied before super.act, so this frame moves with it: from y 100 at rest, 0.1 s gives
		// vy -150 and y 85.
		vy -= 1500 * delta; // gravity
		super.act(delta);
		if (getY() < 0) { // the floor of the level
			setY(0);
			// Zeroing vy keeps a hero standing on the floor from counting as falling when the
			// level checks stomps.
			vy = 0;
		}
	}

	public boolean isFalling() {
		return vy < 0;
	}

	public void bounce() {
		vy = 500;
	}

	public int getHealth() {
		return health;
	}

	public void attackedBy(Entity attacker) {
		health = Math.max(0, health - 1);
	}

	public void justBeatBoss() {
		beatBoss = true;
		vx = 0;
	}
}
