package com.b.a.popup;

import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.game.core.util.NumberLabel;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

// Finds actors and listeners under a root and clicks them as a touch would.
final class Ui {
	/**
	 * Depth-first with each parent before its children. The list includes root itself.
	 */
	static List<Actor> actors(Actor root) {
		List<Actor> all = new ArrayList<Actor>();
		all.add(root);
		if (root instanceof Group) {
			for (Actor child : ((Group) root).getChildren()) {
				all.addAll(actors(child));
			}
		}
		return all;
	}

	// Listeners of that type, or of that simple class name when type is ClickListener.
	static <T extends EventListener> List<T> listeners(Actor root, Class<T> type, String... name) {
		List<T> found = new ArrayList<T>();
		for (Actor actor : actors(root)) {
			for (EventListener listener : actor.getListeners()) {
				// Only name[0] is used, and it is compared with the listener's simple class name.
				if (type.isInstance(listener) && (name.length == 0 || listener.getClass().getSimpleName().equals(name[0]))) {
					found.add(type.cast(listener));
				}
			}
		}
		return found;
	}

	static void click(Actor root, Class<? extends ClickListener> type, String... name) {
		// Calls the handler directly, with no event, hit test, visible or touchable check. It
		// takes the first match in depth-first order and throws when there is none.
		listeners(root, type, name).get(0).clicked(null, 0, 0);
	}

	// The actor the first listener of that type is on.
	static Actor owner(Actor root, Class<? extends EventListener> type) {
		EventListener first = listeners(root, type).get(0);
		// contains(first, true) compares by identity, so an equal listener on another actor does
		// not match.
		return actors(root).stream().filter(actor -> actor.getListeners().contains(first, true)).findFirst().get();
	}

	// Actors of that class, or labels and number labels with that text and images of the atlas
	// region of that name.
	static int count(Actor root, Object what) {
		int count = 0;
		for (Actor actor : actors(root)) {
			// Every Image with a drawable must hold a TextureRegionDrawable, or this cast throws.
			Object shown = actor instanceof Label ? ((Label) actor).getText().toString()
					: actor instanceof NumberLabel ? ((NumberLabel) actor).getText() : actor instanceof Image
							&& ((Image) actor).getDrawable() != null ? ((TextureRegionDrawable) ((Image) actor).getDrawable()).getRegion() : null;
			// Atlas regions are compared by their region name.
			shown = shown instanceof AtlasRegion ? ((AtlasRegion) shown).name : shown;
			// A Class counts instances and subclasses. Anything else is matched by equals against
			// the text or region name. Each actor adds at most 1.
			count += what.equals(shown) || what instanceof Class && ((Class<?>) what).isInstance(actor) ? 1 : 0;
		}
		return count;
	}

	// The saved game as the platform side wrote it last.
	static Properties saved() throws Exception {
		Properties save = new Properties();
		// Uses the path set by Headless.start. If the game has not written it yet, the open
		// throws.
		try (InputStream in = new FileInputStream(System.getProperty("beach.save"))) {
			save.load(in);
		}
		return save;
	}
}
