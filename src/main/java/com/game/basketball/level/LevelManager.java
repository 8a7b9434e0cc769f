/*
 * Turns a level number into a GameLevel from the LEVELCONFIG table, returning the same GameLevel
 * instance every time, reloaded in place.
 */
package com.game.basketball.level;

public class LevelManager {

	

	/**
	 * Each level's first row is {time, target score}; the rows after it are {start seconds,
	 * duration seconds, target} actions.
	 */
	private static final float LEVELCONFIG[][][] = new float[][][] {
			// time, target score
			{ { 45, 30 } },
			{ { 35, 25 }, { 10, 4.8f, 0 }, { 15, 4.8f, 1 }, { 20, 4.8f, 0 },
					{ 25, 4.8f, 0.5f } },
			{ { 30, 25 }, { 10, 4.8f, 0 }, { 15, 4.8f, 1 }, { 20, 4.8f, 0 },
					{ 25, 4.8f, 0.5f } },
			{ { 20, 20 }, { 10, 4.8f, 0 }, 
			          { 15, 5.0f, 1 } },
			{ { 20, 55 }, { 10, 4.8f, 0 }, { 15, 5.0f, 1 } }, };
	

	private static final int FIRST4LEVEL = 100;

	private GameLevel gameLevel = null;

	public LevelManager() {
		gameLevel = new GameLevel();
	}

	public boolean hasNext() {
		return true;
	}

	public GameLevel gotoLevel(int level) {
		if (level < 0)
			return null;
		// Levels 0 to 3 add up the target scores of every level up to their own; level 2 needs 30
		// + 25 + 25 = 80 points in 30 seconds.
		if (level < 4) {
			int targetscore = 0;
			for(int i = 0; i <= level; i++){
				targetscore += LEVELCONFIG[i][0][1];
			}			
			float[][] conf = LEVELCONFIG[level];
			gameLevel.setScoreTime(targetscore, Math.round(conf[0][0]));
			gameLevel.reloadActions(conf, 1, conf.length);
		} else {
			// From level 4 on, the last row repeats, adding 55 per level on top of 100, which
			// equals level 3's sum; level 4 needs 155 and level 5 needs 210.
			int targetscore = FIRST4LEVEL;
			float[][] conf = LEVELCONFIG[LEVELCONFIG.length - 1];			
			targetscore += conf[0][1] * (level - 3);
			gameLevel.setScoreTime(targetscore, Math.round(conf[0][0]));			
			gameLevel.reloadActions(conf, 1, conf.length);
		}
		gameLevel.setIndex(level);
		return gameLevel;
	}
}
