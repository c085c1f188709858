package com.ELBENOR.riddle_game2;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

/**
 * Result screen that offers a store link and a way back to the main menu.
 */
public class rez extends Activity implements View.OnClickListener  {

	private Button btnBack;
	private Button btnMarket;
	private AppPreferences prefs = new AppPreferences();
	private AppSetup setup = new AppSetup();
	    
	@Override
	public void onBackPressed() {
		Intent intent = new Intent(this,  MainActivity.class);
		//Clear all activities and start new task.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		//Start the specified activity with the given Intent.
		startActivity(intent);
		super.onBackPressed();
	}     
	    
	@Override
    public void onClick(View v) {
		switch (v.getId()) {
    		case R.id.btnMarket:
    			final String appPackageName = getPackageName();
    	        // Opens the store listing for this package through the market URI; if no store app
    	        // handles it, the same listing opens on the web.
    	        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName));
    	        // NO_HISTORY and CLEAR_WHEN_TASK_RESET keep the store page out of this app's back
    	        // stack.
    	        intent.addFlags(
							Intent.FLAG_ACTIVITY_NO_HISTORY | 
							Intent.FLAG_ACTIVITY_MULTIPLE_TASK | 
							Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET
							);
    	        try {
    	        	startActivity(intent);
    	        } catch (ActivityNotFoundException e) {
    	        	intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName));
    	        	startActivity(intent);
    	        }
    	        	break;
    		case R.id.btnBack:
				// Returns to the menu with the task cleared, so back from there cannot come back
				// here.
				Intent intent3 = new Intent(this, MainActivity.class);
    	    	//Clear all activities and start new task.
    			intent3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    	    	//Start the specified activity with the given Intent.
    	        startActivity(intent3);
    	        break;
    		}
    	}
		
	@Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	 prefs.init(getApplicationContext());
    	 setup.init(getApplicationContext());
    	 // The fullscreen setting must be applied before setContentView, just as on the other
    	 // screens.
    	 if (prefs.getBoolean("APP_FULL", true)) {
    		 requestWindowFeature(Window.FEATURE_NO_TITLE); 
    		 getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN , WindowManager.LayoutParams.FLAG_FULLSCREEN);
         }
    	setContentView(R.layout.rez);
    	// The returned view is unused.
    	findViewById(R.id.txtImt1);
    	btnBack = (Button)findViewById(R.id.btnBack);
    	btnBack.setOnClickListener(this);
    	btnMarket = (Button)findViewById(R.id.btnMarket);
    	btnMarket.setOnClickListener(this);

	}

}
