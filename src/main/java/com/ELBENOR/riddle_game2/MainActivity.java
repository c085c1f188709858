/*
 * Main menu whose buttons open MainGame, Options or Achivmens; the exit button and the back key
 * stop MyService and finish the menu. onCreate loads preferences and AppSetup before
 * setContentView, because APP_FULL chooses the fullscreen window. onDestroy also stops MyService,
 * but only after confirming it is running and only when the activity is not being recreated for a
 * configuration change.
 */
package com.ELBENOR.riddle_game2;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

public class MainActivity extends Activity implements View.OnClickListener {
	
	private Button btnGame, btnOptions, btnAchiv, btnExit;
	private AppSetup setup = new AppSetup();
	private AppPreferences prefs = new AppPreferences();
	
	@Override
	public void onBackPressed() {
    	// Back stops MyService before the activity closes, so its playback does not continue after
    	// the menu is left.
    	stopService(new Intent(this, MyService.class));
    	Intent intent = new Intent(this,  MainActivity.class);
    	//Clear all activities and start new task.
    	intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    	finish();
    	super.onBackPressed();
    }      
    
	@Override
    public void onClick(View v) {
		switch (v.getId()) {
    		// The other screens are pushed on top of the menu with plain intents, without task
    		// flags.
    		case R.id.btnMGame:
    			Intent intent = new Intent(this, MainGame.class);
    			startActivity(intent);
    				break;
    		case R.id.btnMOptions:
    			Intent intent2 = new Intent(this, Options.class);
    			startActivity(intent2);
    				break;
    		case R.id.btnMAchiv:
    			Intent intent3 = new Intent(this, Achivmens.class);
    			startActivity(intent3);
    				break;
    		case R.id.btnMExit:
    			// Exit matches the back key: it stops MyService and finishes the menu.
    			stopService(new Intent( this , MyService.class));
            	Intent intent4 = new Intent(this,  MainActivity.class);
            	//Clear all activities and start new task.
            	intent4.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            	finish();
            		break;
    		}
    	}
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState); 
        prefs.init(getApplicationContext());
        setup.init(getApplicationContext());
        // An unset APP_FULL counts as true; the window request has to come before setContentView.
        if (prefs.getBoolean("APP_FULL", true)) {
        	requestWindowFeature(Window.FEATURE_NO_TITLE); 
        	 getWindow().setFlags( WindowManager.LayoutParams.FLAG_FULLSCREEN , WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        setContentView(R.layout.activity_main);
        btnGame = (Button)findViewById(R.id.btnMGame);
        btnGame.setOnClickListener(this);
        btnOptions = (Button)findViewById(R.id.btnMOptions);
        btnOptions.setOnClickListener(this);
        btnAchiv = (Button)findViewById(R.id.btnMAchiv);
        btnAchiv.setOnClickListener(this);
        btnExit = (Button)findViewById(R.id.btnMExit);
        btnExit.setOnClickListener(this);
    }
    @Override
    public void onDestroy(){
    	boolean serviceRunning = false;
    	ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
		// Integer.MAX_VALUE asks for the whole running list; serviceRunning only turns true on an
		// exact class-name match, so an empty list leaves it false.
		for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
			if (MyService.class.getName().equals(service.service.getClassName())) {
				serviceRunning = true;
			}
		}
		// Stopping happens only when MyService appears in the running list, and not when a
		// rotation rebuilds the menu while the app goes on.
		if (serviceRunning == true && !isChangingConfigurations()) {
			stopService(new Intent( this , MyService.class));
		}
    	super.onDestroy();
    }
}
