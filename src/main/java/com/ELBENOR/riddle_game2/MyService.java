package com.ELBENOR.riddle_game2;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;

/**
 * Looping background music that the activities start and stop.
 */
public class MyService extends Service  {
		
	private MediaPlayer player;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
    
	@Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A START_STICKY restart calls onCreate again, so the player already exists when this
        // runs.
        player.start();
        return START_STICKY;
    }

    @Override
    public void onCreate() {
    	player = MediaPlayer.create(this, R.raw.ra3);
        player.setLooping(true);
    }

    @Override
    public void onDestroy() {
        // The player is stopped and released; onCreate makes a new one for the next start.
        player.stop();
        player.release();
    }

   

}
