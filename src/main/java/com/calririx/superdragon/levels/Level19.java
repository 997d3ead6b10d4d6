/*
 * Sets up level 19 by passing 19 to Level, with the level_bg atlas image as background and
 * tiled/level19.tmx as map.
 */
package com.calririx.superdragon.levels;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.calririx.superdragon.Level;
import com.calririx.superdragon.SuperPlatformer;

public class Level19 extends Level {

	public Level19() {
		super(19);
	}

	@Override
	protected void init() {
    	levelBg = new Image(SuperPlatformer.atlas.findRegion("level_bg"));
        tmxFile = "tiled/level19.tmx";
	}

}
