/*
 * Walks at 40 towards the hero and fires message 1001 every 2 seconds while alive; each hit costs
 * one health, shown on its bar as a share of 5. setHero must come before the first act and
 * setHeatlBar before the first hit.
 */
package com.calririx.superdragon.enemies;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.boontaran.MessageEvent;
import com.boontaran.games.platformerLib.Entity;
import com.calririx.superdragon.BossHealthBar;
import com.calririx.superdragon.Hero;
import com.calririx.superdragon.SuperPlatformer;

public class Boss extends Entity {
	private static final int MAX_HEALTH = 5;

	private int health = MAX_HEALTH;
	private float throwTime;
	private Hero hero;
	private BossHealthBar healthBar;

	public Boss() {
		setSize(100, 120);
		Image image = new Image(SuperPlatformer.atlas.findRegion("boss"));
		image.setFillParent(true);
		addActor(image);
	}

	public void setHero(Hero hero) {
		this.hero = hero;
	}

	public void setHeatlBar(BossHealthBar healthBar) {
		this.healthBar = healthBar;
	}

	/** A stomp costs one health; the last one stops the boss and sends 1002 once. */
	public void hit() {
		if (health == 0) {
			return;
		}
		health--;
		// From 5 to 4 the bar gets share 0.8, width 80.
		healthBar.setValue((float) health / MAX_HEALTH);
		if (health == 0) {
			vx = 0;
			fire(new MessageEvent(1002)); // died
		}
	}

	@Override
	public void act(float delta) {
		if (health > 0) {
			vx = Math.signum(hero.getX() - getX()) * 40; // walks slowly towards the hero
			throwTime += delta;
			// Subtracting keeps the remainder: a 2.5 s frame throws once and leaves 0.5.
			if (throwTime >= 2) {
				throwTime -= 2;
				fire(new MessageEvent(1001)); // throws a fireball
			}
		}
		super.act(delta);
	}
}
