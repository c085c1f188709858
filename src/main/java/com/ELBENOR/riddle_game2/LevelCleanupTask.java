package com.ELBENOR.riddle_game2;

/**
 * Loads the level, then runs periodic work that depends on APP_LVL.
 */
final class LevelCleanupTask implements Runnable {
	
    private MainGame g;

    LevelCleanupTask(MainGame g) {
            this.g = g;
    }

    @Override
    public final void run() {
            g.loadLevel();
    
            // APP_LVL 0 passes both checks, so a fresh game also triggers gc and rewards; level 12
            // triggers both as well.
            if (g.prefs.getInt("APP_LVL", 0) % 3 == 0)
            {
                    System.gc();
            }

            if (g.prefs.getInt("APP_LVL", 0) % 4 == 0)
            {
                    g.grantRewards();
            }
    }
}
