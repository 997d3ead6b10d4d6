/*
 * Sets up libGDX headless once per JVM, then builds and creates a SuperPlatformer as the launcher
 * does, and finds the shown level and its children.
 */
package com.calririx.superdragon;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import java.nio.IntBuffer;

import org.mockito.stubbing.Answer;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

/** Starts the game as the launcher does, under libGDX's headless backend with a mocked GL20. */
class TestGame {

	static SuperPlatformer start(String levelName) {
		// Gdx.gl stays null until set below, so this runs only for the first start.
		if (Gdx.gl == null) {
			new HeadlessApplication(new ApplicationAdapter() {});
			GL20 gl = mock(GL20.class);
			// Handles of 1 instead of the mock's default 0, and success written into the status
			// buffer, let the Stage's batch build its shader.
			when(gl.glCreateShader(anyInt())).thenReturn(1);
			when(gl.glCreateProgram()).thenReturn(1);
			Answer<Void> ok = call -> {
				call.<IntBuffer>getArgument(2).put(0, 1);
				return null;
			};
			doAnswer(ok).when(gl).glGetShaderiv(anyInt(), eq(GL20.GL_COMPILE_STATUS), any());
			doAnswer(ok).when(gl).glGetProgramiv(anyInt(), eq(GL20.GL_LINK_STATUS), any());
			Gdx.gl = Gdx.gl20 = gl;
		}
		// A fresh mock each start, so key stubs from earlier tests don't carry over.
		Gdx.input = mock(Input.class); // no key is pressed unless a test says so
		SuperPlatformer game = new SuperPlatformer(levelName);
		game.create();
		return game;
	}

	static Level level(SuperPlatformer game) {
		return (Level) game.stage.getActors().first();
	}

	static <T> T child(Group group, Class<T> type) {
		// Only direct children are searched; the first match wins, or null if none.
		for (Actor actor : group.getChildren()) {
			if (type.isInstance(actor)) {
				return type.cast(actor);
			}
		}
		return null;
	}
}
