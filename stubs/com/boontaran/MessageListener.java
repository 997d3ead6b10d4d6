// Stand-in for the outside library com.boontaran, which no registry serves: only what this game calls.
package com.boontaran;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Event;
import com.badlogic.gdx.scenes.scene2d.EventListener;

public abstract class MessageListener implements EventListener {

	@Override
	public boolean handle(Event event) {
		if (!(event instanceof MessageEvent)) {
			return false;
		}
		receivedMessage(((MessageEvent) event).getMessage(), event.getTarget());
		return true;
	}

	protected abstract void receivedMessage(int eventType, Actor originator);
}
