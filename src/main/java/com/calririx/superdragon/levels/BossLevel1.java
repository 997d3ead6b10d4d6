/*
 * Runs the boss stage. A boss read from the map throws pooled fireballs aimed at the hero, and
 * each fireball reports back by message when it ends, sometimes leaving a pooled explosion. The
 * boss must exist before the constructor's check, which then wires the hero, the listener and a
 * health bar to it. Each update keeps the bar above the boss and runs the countdown that the
 * boss's death starts.
 */
package com.calririx.superdragon.levels;

import com.badlogic.gdx.maps.MapObject;
import com.badlogic.gdx.maps.objects.RectangleMapObject;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Pool;
import com.boontaran.MessageListener;
import com.boontaran.games.platformerLib.Entity;
import com.calririx.superdragon.BossHealthBar;
import com.calririx.superdragon.Fireball;
import com.calririx.superdragon.FireballExp;
import com.calririx.superdragon.Level;
import com.calririx.superdragon.SuperPlatformer;
import com.calririx.superdragon.enemies.Boss;

public class BossLevel1 extends Level {

	/**
	 * Fireballs are reused: obtain returns a freed one if any, otherwise newObject builds a fresh
	 * one.
	 */
	private Pool<Fireball> poolFireball = new Pool<Fireball>() {

		@Override
		protected Fireball newObject() {

			return new Fireball();
		}
	};

	private Pool<FireballExp> poolFireballExps = new Pool<FireballExp>() {

		@Override
		protected FireballExp newObject() {

			final FireballExp exp  = new FireballExp();
			// The listener is attached once, at creation, so a reused explosion keeps this single
			// listener across reuses.
			exp.addListener(new MessageListener() {
				@Override
				protected void receivedMessage(int eventType, Actor originator) {
					switch (eventType) {
					case 1: // explosion done, return it to the pool
						removeEntity(exp);
						poolFireballExps.free((FireballExp) originator);
						break;
					}
				}
			});
			return exp;
		}
	};

	private Boss boss;

	private MessageListener bossListener = new MessageListener() {

		@Override
		protected void receivedMessage(int eventType, Actor originator) {

			// Event 1001 spawns a fireball at the boss's position; event 1002 ends the fight.
			if (eventType == 1001) { // boss throws a fireball
				Fireball fireball = poolFireball.obtain();
				fireball.setY(boss.getY());
				fireball.setX(boss.getX());
				throwFireball(fireball);
			}else if (eventType == 1002){ // boss died
				onBossDie();
			}
		}
	};


	private MessageListener fireballListener = new MessageListener() {

		@Override
		protected void receivedMessage(int eventType, Actor originator) {
			switch (eventType) {
			case 2: // removed without explosion

				final Fireball fireball = (Fireball) originator;
				removeEntity(fireball);
				// Detached before freeing so a pooled fireball holds no listener until
				// throwFireball attaches it again.
				fireball.removeListener(fireballListener);
				poolFireball.free(fireball);

				break;
			case 1: // removed with explosion
				final Fireball fireball2 = (Fireball) originator;
				removeEntity(fireball2);
				fireball2.removeListener(fireballListener);
				poolFireball.free(fireball2);
				fireballExplode(fireball2);
				break;
			}
		}
	};

	/**
	 * Time left before levelCompleted; it starts at zero, which means no countdown is running.
	 */
	private float completedDelay;

	private BossHealthBar healthBar;

	public BossLevel1() {
		super(5);

		// boss is only assigned in createOtherEntity and has no field initializer, so a value set
		// during super(5) survives; this throws when the map had no object named boss.
		if (boss == null){
			throw new Error("Boss not defined yet");
		}

		boss.setHero(hero);
		boss.addListener(bossListener);

		healthBar = new BossHealthBar();
		addChild(healthBar);

		boss.setHeatlBar(healthBar);
	}

	@Override
	protected void init() {
		levelBg = new Image(SuperPlatformer.atlas.findRegion("castle_level_bg"));
		tmxFile = "tiled/level_boss.tmx";
	}

	@Override
	protected void createOtherEntity(MapObject obj) {
		if (obj.getName().equals("boss")){
			Rectangle rect = ((RectangleMapObject)obj).getRectangle();

			boss = new Boss();
			// Centres the boss across the map rectangle: rect x 100, width 200, boss width 80
			// gives x 160.
			boss.setPosition(rect.x + (rect.width - boss.getWidth()) / 2, rect.y - boss.getHeight() / 2);

			addEntity(boss);
		}
	}

	private void throwFireball(Fireball fireball){
		addEntity(fireball);

		// Angle from boss to hero in radians, e.g. hero straight above gives about 1.5708.
		float rad = (float) Math.atan2(hero.getY() - boss.getY(), hero.getX() - boss.getX());

		fireball.onThrowed();
		fireball.setASpeed(520);
		// The angle is turned into degrees using 3.14 for pi, so 1.5708 becomes about 90.05.
		fireball.setVDeg(400, rad * 180 / 3.14f);
		fireball.addListener(fireballListener);
	}

	private void fireballExplode(Fireball fireball){
		FireballExp exp = poolFireballExps.obtain();
		exp.setPosition(fireball.getX(), fireball.getY());
		addEntity(exp);
		exp.start();
	}

	private void onBossDie(){
		// The countdown covers 3 units of delta.
		state = 2;
		completedDelay = 3;
		hero.justBeatBoss();
	}

	@Override
	protected void update(float delta) {

		// With delta 0.5 levelCompleted fires on the sixth update, only once, because the value
		// then stays at or below zero.
		if (completedDelay > 0){
			completedDelay -= delta;
			if (completedDelay <= 0){
				levelCompleted();
			}
		}
		healthBar.setX(boss.getX());
		healthBar.setY(boss.getTop() + 20);

		super.update(delta);

	}
	@Override
	protected void onCollide(Entity entA, Entity entB, float delta) {
		// The hero may arrive as either argument, so both orders are checked; all other pairs go
		// to Level.
		if (entA == hero && entB instanceof Fireball){
			hero.attackedBy(entB);
			((Fireball)entB).hitHero();
			SuperPlatformer.media.playSound("hit2");
			updatePanel();
		}else if (entB == hero && entA instanceof Fireball){
			hero.attackedBy(entA);
			((Fireball)entA).hitHero();
			SuperPlatformer.media.playSound("hit2");
			updatePanel();
		}else{
			super.onCollide(entA, entB, delta);
		}
	}
}
