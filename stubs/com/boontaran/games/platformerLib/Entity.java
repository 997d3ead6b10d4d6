// Stand-in for the outside library com.boontaran, which no registry serves: only what this game calls.
package com.boontaran.games.platformerLib;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Group;

/** An entity of a level: each act moves it by its velocity and turns it by its angular speed. */
public class Entity extends Group {
	protected float vx, vy, aSpeed;

	public void setVDeg(float speed, float deg) {
		vx = speed * MathUtils.cosDeg(deg);
		vy = speed * MathUtils.sinDeg(deg);
	}

	public void setASpeed(float degPerSecond) {
		aSpeed = degPerSecond;
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		moveBy(vx * delta, vy * delta);
		rotateBy(aSpeed * delta);
	}
}
