/*
 * Starts the game, loads the shared atlas and media that entity constructors read, and shows
 * levels in a stage fitted to 800×480. Levels are made by class name through reflection; a message
 * fired on the shown level swaps in the level numbered one higher, and a missing level class logs
 * an error and exits.
 */
package com.calririx.superdragon;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.ScreenUtils;
import com.badlogic.gdx.utils.reflect.ClassReflection;
import com.badlogic.gdx.utils.reflect.ReflectionException;
import com.badlogic.gdx.utils.viewport.FitViewport;
import com.boontaran.MessageListener;

public class SuperPlatformer extends ApplicationAdapter {
	/**
	 * Set in create(), which must run before any entity is built.
	 */
	public static TextureAtlas atlas;
	public static Media media;

	private final String firstLevel;
	Stage stage;

	public SuperPlatformer(String firstLevel) {
		this.firstLevel = firstLevel;
	}

	@Override
	public void create() {
		atlas = new TextureAtlas("images/pack.atlas");
		media = new Media();
		stage = new Stage(new FitViewport(800, 480));
		showLevel(firstLevel);
	}

	private void showLevel(String name) {
		Level level;
		try {
			level = (Level) ClassReflection.newInstance(ClassReflection.forName("com.calririx.superdragon.levels." + name));
		} catch (ReflectionException e) {
			Gdx.app.error("SuperPlatformer", "No level " + name, e);
			Gdx.app.exit();
			return;
		}
		level.addListener(new MessageListener() {
			@Override
			protected void receivedMessage(int eventType, Actor originator) {
				// the level is completed: the next one by number takes its place
				showLevel("Level" + (((Level) originator).getNumber() + 1));
			}
		});
		// Removes the old level, so the stage holds only the new one.
		stage.clear();
		stage.addActor(level);
	}

	@Override
	public void render() {
		ScreenUtils.clear(0, 0, 0, 1);
		stage.act();
		stage.draw();
	}

	@Override
	public void resize(int width, int height) {
		// true centres the camera on the 800×480 world.
		stage.getViewport().update(width, height, true);
	}
}
