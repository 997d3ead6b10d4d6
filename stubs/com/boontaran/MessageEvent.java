// Stand-in for the outside library com.boontaran, which no registry serves: only what this game calls.
package com.boontaran;

import com.badlogic.gdx.scenes.scene2d.Event;

/** A message id fired on an actor; it does not bubble, so only the actor's own listeners hear it. */
public class MessageEvent extends Event {
	private final int message;

	public MessageEvent(int message) {
		this.message = message;
		setBubbles(false);
	}

	public int getMessage() {
		return message;
	}
}
