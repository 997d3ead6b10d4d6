/*
 * Plays BossLevel1 headless to check fireballs, the stomps that beat the boss, and what a boss map
 * without a boss does.
 */
package com.calririx.superdragon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.boontaran.MessageListener;
import com.calririx.superdragon.enemies.Boss;
import com.calririx.superdragon.levels.BossLevel1;

public class BossLevel1Test {

	private final Level level = TestGame.level(TestGame.start("BossLevel1"));
	private final Hero hero = level.hero;
	private final Boss boss = TestGame.child(level, Boss.class);

	private Fireball thrown() {
		// Two seconds bring the boss's throw timer to 2, so a fireball child is expected
		// afterwards.
		level.act(2); // the boss throws every 2 seconds
		return TestGame.child(level, Fireball.class);
	}

	@Test
	public void aFireballThatMeetsTheHeroHurtsItAndExplodes() {
		Fireball fireball = thrown();
		float x = fireball.getX();
		level.act(0.1f);
		assertTrue(fireball.getX() < x); // towards the hero, on the left

		hero.setPosition(fireball.getX(), fireball.getY());
		level.act(0.01f);
		assertEquals(4, hero.getHealth());
		assertEquals("Health: 4", TestGame.child(level, Label.class).getText().toString());
		assertNull(fireball.getParent());
		FireballExp exp = TestGame.child(level, FireballExp.class);
		// The explosion is expected where the fireball was when it met the hero.
		assertEquals(fireball.getX(), exp.getX(), 0);
		assertEquals(fireball.getY(), exp.getY(), 0);

		// 0.6 s outlasts the explosion's 0.5 s.
		level.act(0.6f);
		assertNull(exp.getParent()); // done
		hero.setX(0);
		assertSame(fireball, thrown()); // the freed fireball is thrown again
	}

	@Test
	public void aFireballWhoseLifeEndsLeavesWithoutExplosion() {
		Fireball fireball = thrown();
		hero.setX(-500); // out of its way
		// 3.1 s outlasts the fireball's 3 s flight.
		level.act(3.1f);
		assertNull(fireball.getParent());
		assertNull(TestGame.child(level, FireballExp.class));
	}

	@Test
	public void theBossBeatenByStompsCompletesTheLevelOnceAfter3Seconds() {
		int[] completed = new int[1];
		level.addListener(new MessageListener() {
			@Override
			protected void receivedMessage(int eventType, Actor originator) {
				completed[0]++;
			}
		});
		for (int i = 0; i < 5; i++) {
			// Ten pixels into the boss and falling at 100: after gravity vy is -115, so each act
			// lands one stomp and a bounce, and five use up the boss's health.
			hero.setPosition(boss.getX(), boss.getTop() - 10);
			hero.setVDeg(100, -90);
			level.act(0.01f);
		}
		assertEquals(2, level.state);
		level.act(2.9f);
		// 2.9 s after the last stomp is not yet enough; 3.1 s is, and the extra second shows the
		// message comes only once.
		assertEquals(0, completed[0]);
		level.act(0.2f);
		level.act(1);
		assertEquals(1, completed[0]);
	}

	@Test
	public void aBossMapWithoutTheBossFails() {
		// Swaps in level4.tmx after BossLevel1's own init, so construction reads a map expected to
		// hold no boss.
		Error error = assertThrows(Error.class, () -> new BossLevel1() {
			@Override
			protected void init() {
				super.init();
				tmxFile = "tiled/level4.tmx";
			}
		});
		assertEquals("Boss not defined yet", error.getMessage());
	}
}
