/*
 * Sets up level 5 by passing 5 to Level, with the level_bg atlas image as background and
 * tiled/level5.tmx as map.
 */
package com.calririx.superdragon.levels;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.calririx.superdragon.Level;
import com.calririx.superdragon.SuperPlatformer;

public class Level5 extends Level {

	public Level5() {
		super(5);
	}

	@Override
	protected void init() {
    	levelBg = new Image(SuperPlatformer.atlas.findRegion("level_bg"));
        tmxFile = "tiled/level5.tmx";
	}

}
