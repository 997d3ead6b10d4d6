/*
 * Checks that the game starts the named level, moves on when it completes, and exits after the
 * last one.
 */
package com.calririx.superdragon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;

import org.junit.Test;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.calririx.superdragon.levels.BossLevel1;
import com.calririx.superdragon.levels.Level6;

public class SuperPlatformerTest {

	@Test
	public void startsTheNamedLevelAndShowsTheNextWhenItIsCompleted() {
		SuperPlatformer game = TestGame.start("BossLevel1");
		game.render();
		assertTrue(TestGame.level(game) instanceof BossLevel1);

		// Level6 follows only if BossLevel1's number is 5.
		TestGame.level(game).levelCompleted();
		// The completed level is gone from the stage.
		assertEquals(1, game.stage.getActors().size);
		assertTrue(TestGame.level(game) instanceof Level6);
	}

	@Test
	public void endsTheAppAfterTheLastLevel() {
		SuperPlatformer game = TestGame.start("Level20");
		Application app = Gdx.app;
		// A mock app, so exit() is only recorded; the real one is restored after.
		Gdx.app = mock(Application.class);
		try {
			TestGame.level(game).levelCompleted(); // there is no Level21
			verify(Gdx.app).exit();
		} finally {
			Gdx.app = app;
		}
	}
}
