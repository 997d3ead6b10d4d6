/*
 * Plays short sounds by name, keeping each loaded Sound in a map so a file under sounds is read
 * only once.
 */
package com.calririx.superdragon;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.utils.ObjectMap;

public class Media {
	private final ObjectMap<String, Sound> sounds = new ObjectMap<String, Sound>();

	/** Plays sounds/name.wav, loaded the first time and kept. */
	public void playSound(String name) {
		Sound sound = sounds.get(name);
		if (sound == null) {
			sound = Gdx.audio.newSound(Gdx.files.internal("sounds/" + name + ".wav"));
			sounds.put(name, sound);
		}
		sound.play();
	}
}
