/*
 * Checks hero placement and motion in Level7, and when a hero stomps the boss in BossLevel1.
 */
package com.calririx.superdragon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.mockito.Mockito.when;

import org.junit.Test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.calririx.superdragon.enemies.Boss;

public class LevelTest {

	@Test
	public void heroStandsWhereTheMapPutsItThenWalksAndFalls() {
		Level level = TestGame.level(TestGame.start("Level7"));
		Hero hero = level.hero;
		assertEquals(64, hero.getX(), 0);
		assertEquals(0, hero.getY(), 0);

		when(Gdx.input.isKeyPressed(Keys.RIGHT)).thenReturn(true);
		level.act(0.1f);
		// vx 200 for 0.1 s moves 64 to 84; the floor keeps y at 0.
		assertEquals(84, hero.getX(), 0.01f);
		assertEquals(0, hero.getY(), 0);

		hero.setY(100);
		level.act(0.1f);
		assertEquals(85, hero.getY(), 0.01f);
	}

	@Test
	public void onlyAFallingHeroStompsTheBossAndOnlyWhilePlaying() {
		Level level = TestGame.level(TestGame.start("BossLevel1"));
		Hero hero = level.hero;
		Boss boss = TestGame.child(level, Boss.class);
		BossHealthBar bar = TestGame.child(level, BossHealthBar.class);

		hero.setPosition(boss.getX(), 0); // walks into it
		level.act(0.01f);
		// A hero on the floor has vy 0, so touching the boss is no stomp and the bar stays 100.
		assertEquals(100, bar.getWidth(), 0);

		hero.setY(boss.getTop() - 10);
		hero.setVDeg(100, -90); // falling
		// State 2 stops the collision loop.
		level.state = 2;
		level.act(0.01f);
		assertEquals(100, bar.getWidth(), 0);

		level.state = 1;
		level.act(0.01f);
		// One stomp: health 4 of 5 gives width 80.
		assertEquals(80, bar.getWidth(), 0.01f);
		assertFalse(hero.isFalling()); // bounced

		hero.setVDeg(100, -90);
		level.onCollide(boss, hero, 0); // the other order of the pair
		// onCollide finds the hero in either slot.
		assertEquals(60, bar.getWidth(), 0.01f);
	}
}
