package com.game.play;

import com.badlogic.gdx.Gdx;
import com.game.core.play.enemy.AudioSettings;

import java.util.ArrayList;
import java.util.Random;

/**
 * A stage's data, read from battle/stages.txt: its background, its waves of enemy types and its
 * opening conversation. A wave spawns at once; the next one spawns when every unit of it has died.
 */
public final class WaveManager {
	private final BattleScene scene;
	private final Random random = new Random();
	/**
	 * One ArrayList of Integer type ids per wave, in file order; load adds to it, so it runs once
	 * per manager.
	 */
	private final ArrayList waves = new ArrayList();
	private final ArrayList dialogs = new ArrayList();
	private String background;
	private int wave;
	private int alive;
	private int spawned;
	private int total;

	public WaveManager(BattleScene scene) {
		this.scene = scene;
	}

	/**
	 * Lines "stage background waves": waves split by '/', each a list of type ids, "id*n" for n of
	 * them. Lines ":stage side role name|text" are the conversation.
	 */
	public final void load(int stage) {
		// getEnemyIds and spawnWave read the spawns, unitTypes and heights tables.
		if (!AudioSettings.initialized)
			AudioSettings.init();
		for (String line : Gdx.files.internal("battle/stages.txt").readString().split("\r?\n")) {
			if (line.isEmpty() || line.startsWith("#"))
				continue;
			boolean talk = line.startsWith(":");
			// The limit keeps the rest of the line, spaces and all, in the last field: the text of
			// a conversation line, the wave list of a wave line.
			String[] v = line.substring(talk ? 1 : 0).split(" ", talk ? 4 : 3);
			if (Integer.parseInt(v[0]) != stage)
				continue;
			if (talk) {
				String[] words = v[3].split("\\|");
				dialogs.add(new ScriptLine(Integer.parseInt(v[1]), Integer.parseInt(v[2]), words[0], words[1]));
				continue;
			}
			background = "battle/bg" + v[1] + ".png";
			for (String units : v[2].split("/")) {
				ArrayList ids = new ArrayList();
				for (String token : units.trim().split(" +")) {
					String[] t = token.split("\\*");
					// "5*3" adds type 5 three times; "5*0" adds none.
					for (int n = t.length > 1 ? Integer.parseInt(t[1]) : 1; n > 0; n--)
						ids.add(Integer.valueOf(t[0]));
				}
				// total counts every unit over all waves, against which getSpawnedCount grows.
				total += ids.size();
				waves.add(ids);
			}
		}
	}

	public final String getBackground() {
		return background;
	}

	// Every type the stage spawns, with the types its units spawn.
	public final ArrayList getEnemyIds() {
		ArrayList ids = new ArrayList();
		for (Object units : waves)
			for (Object id : (ArrayList) units)
				addId(ids, (Integer) id);
		return ids;
	}

	private static void addId(ArrayList ids, int id) {
		// The contains check also ends the recursion when types spawn each other.
		if (ids.contains(id))
			return;
		ids.add(id);
		for (int spawn : AudioSettings.spawns[id])
			addId(ids, spawn);
	}

	public final void startFirstWave() {
		wave = 0;
		spawnWave();
	}

	// A unit the stage spawned has died.
	public final void tick() {
		// wave advances only when the last unit of this wave dies; after the final wave nothing
		// more spawns.
		if (--alive == 0 && ++wave < waves.size())
			spawnWave();
	}

	private void spawnWave() {
		ArrayList ids = (ArrayList) waves.get(wave);
		for (Object id : ids) {
			int type = (Integer) id;
			// A UFO wanders only inside its area, so it starts there; the others start where the
			// crosshair, the centre of the view, can reach.
			int half = scene.getWidth() / 2;
			// Others get x in half to worldWidth - half, e.g. 400 to 1600 for world 2000 and view
			// 800; a UFO gets 560 to 1059.
			int x = "UFO".equals(AudioSettings.unitTypes[type]) ? 560 + random.nextInt(500) : half + random.nextInt(scene.getWorldWidth() - 2 * half + 1);
			// Height is the type's base plus 0 to 59.
			scene.spawnUnit(type, x, AudioSettings.heights[type] + random.nextInt(60), false);
		}
		alive = ids.size();
		spawned += ids.size();
	}

	public final int getSpawnedCount() {
		return spawned;
	}

	public final int getTotalCount() {
		return total;
	}

	public final boolean hasConversation() {
		return !dialogs.isEmpty();
	}

	public final ArrayList getDialogs() {
		return dialogs;
	}
}
