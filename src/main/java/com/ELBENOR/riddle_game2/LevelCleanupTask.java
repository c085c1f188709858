/*
 * Reloads the level through game.loadLevel, then reads APP_LVL: a multiple of 3 asks for garbage
 * collection and a multiple of 4 calls grantRewards, so 0 or 12 triggers both.
 */
package com.ELBENOR.riddle_game2;

final class LevelCleanupTask implements Runnable {
	
    private MainGame game;

    LevelCleanupTask(MainGame game) {
            this.game = game;
    }

    @Override
    public final void run() {
            game.loadLevel();
    
            if (game.prefs.getInt("APP_LVL", 0) % 3 == 0)
            {
                    System.gc();
            }

            if (game.prefs.getInt("APP_LVL", 0) % 4 == 0)
            {
                    game.grantRewards();
            }
    }
}
