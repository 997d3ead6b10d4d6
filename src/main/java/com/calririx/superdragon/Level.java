/*
 * Builds a level from a Tiled map, runs its actors each frame, checks every pair of overlapping
 * entities and reports completion by a message fired on itself. A subclass's init sets levelBg and
 * tmxFile; the constructor then adds the hero from the map object named hero and hands each other
 * object to createOtherEntity. Each act moves all children first, then collides pairs while state
 * is 1; levelCompleted sets state 2, which stops further collisions, and fires COMPLETED.
 */
package com.calririx.superdragon;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.maps.MapLayer;
import com.badlogic.gdx.maps.MapObject;
import com.badlogic.gdx.maps.objects.RectangleMapObject;
import com.badlogic.gdx.maps.tiled.TmxMapLoader;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.SnapshotArray;
import com.boontaran.MessageEvent;
import com.boontaran.games.platformerLib.Entity;
import com.calririx.superdragon.enemies.Boss;

public abstract class Level extends Group {
	public static final int COMPLETED = 1; // the message a completed level sends

	protected Image levelBg;
	protected String tmxFile;
	protected Hero hero;
	protected int state = 1; // 1 playing, 2 completed

	private final int number;
	private final Label panel;

	/**
	 * init() names the background and the map; every object of the map is made here, so
	 * createOtherEntity runs before the subclass constructor's body.
	 */
	protected Level(int number) {
		this.number = number;
		setSize(800, 480);
		init();
		levelBg.setSize(800, 480);
		addActor(levelBg);

		// The map must hold a rectangle object named hero, since updatePanel below reads the
		// hero's health.
		for (MapLayer layer : new TmxMapLoader().load(tmxFile).getLayers()) {
			for (MapObject obj : layer.getObjects()) {
				if ("hero".equals(obj.getName())) {
					Rectangle rect = ((RectangleMapObject) obj).getRectangle();
					hero = new Hero();
					hero.setPosition(rect.x, rect.y);
					addEntity(hero);
				} else {
					createOtherEntity(obj);
				}
			}
		}

		panel = new Label("", new Label.LabelStyle(new BitmapFont(), Color.WHITE));
		panel.setPosition(10, 450);
		addActor(panel);
		updatePanel();
	}

	public int getNumber() {
		return number;
	}

	protected abstract void init();

	protected void createOtherEntity(MapObject obj) {
	}

	protected void addEntity(Entity entity) {
		addActor(entity);
	}

	protected void removeEntity(Entity entity) {
		removeActor(entity);
	}

	protected void addChild(Actor actor) {
		addActor(actor);
	}

	@Override
	public void act(float delta) {
		update(delta);
	}

	protected void update(float delta) {
		// Children act first, so collisions see this frame's positions.
		super.act(delta);

		SnapshotArray<Actor> children = getChildren();
		int count = children.size;
		// begin() gives a snapshot, so removals inside onCollide don't shift the array being
		// walked.
		Actor[] actors = children.begin();
		for (int i = 0; i < count; i++) {
			// Once a collision sets state 2, no more pairs are checked this frame or later.
			for (int j = i + 1; j < count && state == 1; j++) {
				Actor a = actors[i], b = actors[j];
				// an entity that an earlier collision took out is no longer a child
				if (a instanceof Entity && b instanceof Entity && a.getParent() == this && b.getParent() == this
						&& a.getX() < b.getRight() && b.getX() < a.getRight() && a.getY() < b.getTop() && b.getY() < a.getTop()) {
					// The comparisons are strict, so boxes that only touch at an edge don't
					// collide.
					onCollide((Entity) a, (Entity) b, delta);
				}
			}
		}
		children.end();
	}

	protected void onCollide(Entity entA, Entity entB, float delta) {
		// a hero that comes down onto the boss hits it and bounces up
		Entity other = entA == hero ? entB : entB == hero ? entA : null;
		// Works for either order of the pair; with no hero, other is null and the instanceof test
		// fails.
		if (other instanceof Boss && hero.isFalling()) {
			((Boss) other).hit();
			hero.bounce();
		}
	}

	protected void levelCompleted() {
		state = 2;
		fire(new MessageEvent(COMPLETED));
	}

	protected void updatePanel() {
		panel.setText("Health: " + hero.getHealth());
	}
}
