package com.game;

import static org.mockito.Mockito.RETURNS_DEFAULTS;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.withSettings;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.graphics.GL20;
import com.game.app.Director;
import com.game.beach.coregame.MainActivity;
import com.game.core.util.GameAssets;

import java.io.File;
import java.nio.IntBuffer;

/**
 * Starts libGDX once without a window, with a GL stand-in, so screens load the real resources.
 */
public final class Headless {
	private static Director director;

	/**
	 * Starts the game as MainActivity does, on a fresh save file, and loads the menu assets.
	 */
	public static Director start() throws Exception {
		// Starts once per JVM, so every test class after the first shares the same game and save
		// file.
		if (director == null) {
			File save = File.createTempFile("save", ".properties");
			// Deleting the file keeps a unique path but leaves it absent, so the game starts from
			// an empty save.
			save.delete();
			System.setProperty("beach.save", save.getPath());
			new HeadlessApplication(new ApplicationAdapter() {});
			// glCreate* returns handle 1. Shader and program status queries answer 1, except
			// active attribute and uniform counts, which answer 0. Compile and link look
			// successful with nothing to bind.
			GL20 gl = mock(GL20.class, withSettings().defaultAnswer(inv -> {
				String name = inv.getMethod().getName();
				if (name.equals("glGetShaderiv") || name.equals("glGetProgramiv")) {
					int pname = inv.getArgument(1);
					((IntBuffer) inv.getArgument(2)).put(0, pname == GL20.GL_ACTIVE_ATTRIBUTES || pname == GL20.GL_ACTIVE_UNIFORMS ? 0 : 1);
				}
				return name.startsWith("glCreate") ? 1 : RETURNS_DEFAULTS.answer(inv);
			}));
			// Assigned after the application is built, so the game sees this mock.
			Gdx.gl = Gdx.gl20 = gl;
			// Set before the Director is built, since the Director is given this instance.
			MainActivity.instance = new MainActivity();
			director = new Director(MainActivity.instance);
			director.create();
			// Blocks until every queued asset is loaded, so screens built later find them in
			// memory.
			GameAssets.getInstance().getAssetManager().finishLoading();
		}
		return director;
	}
}
