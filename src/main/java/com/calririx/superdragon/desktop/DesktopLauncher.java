/*
 * Opens an 800×480 desktop window, the same size as the game's viewport, and starts the game on
 * the level named by the first argument, or Level4.
 */
package com.calririx.superdragon.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.calririx.superdragon.SuperPlatformer;

public class DesktopLauncher {
	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("Super Dragon");
		config.setWindowedMode(800, 480);
		// the first argument names the level to start on
		new Lwjgl3Application(new SuperPlatformer(args.length > 0 ? args[0] : "Level4"), config);
	}
}
