/*
 * Settings screen whose widgets mirror shared preferences: mute and fullscreen checkboxes, a
 * spinner saved by SpinnerSelectionListener, and a reset button that opens a dialog handled by
 * ResetDialogListener. onCreate loads preferences and AppSetup first, applies APP_FULL before the
 * layout, then restores each widget from its key. Fullscreen and spinner changes take effect by
 * finishing and restarting this activity.
 */
package com.ELBENOR.riddle_game2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Spinner;

public class Options extends Activity implements View.OnClickListener {
	
	private CheckBox chkMute;
	private CheckBox chkFull;
	private Button btnReverse;
	/**
	 * spinner1 and prefs are package-private because both listener classes reach into them through
	 * their Options reference.
	 */
	Spinner spinner1;
	AppPreferences prefs = new AppPreferences();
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
	    		case R.id.chMute:
	    			// APP_MUTE is stored inverted from the box: checked saves false. onCreate
	    			// reads it back with the same negation, so both sides must change together.
	    			prefs.putBoolean("APP_MUTE", !chkMute.isChecked());
	    				break;
	    		case R.id.chFull:
	    			prefs.putBoolean("APP_FULL", chkFull.isChecked());
	    			// The window feature is only applied in onCreate, so the activity restarts
	    			// with its own intent for the new fullscreen value to show.
	    			finish();
	    			startActivity(this.getIntent());
	    				break;
	    		case R.id.btnReverce:
	    			Context ctx = v.getContext();
	    			AlertDialog.Builder alertadd = new AlertDialog.Builder(ctx);
	    							
		    		alertadd.setTitle(R.string.Reverse)
		    			.setItems(R.array.DialogClear, new ResetDialogListener(this));
		    				AlertDialog alertDialog = alertadd.create();
		    				alertDialog.show();
		    					 break;
	    		}
	    	}
		
	@Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	 prefs.init(getApplicationContext());
    	 setup.init(getApplicationContext());
    	 if (prefs.getBoolean("APP_FULL", true)) {
    		 requestWindowFeature(Window.FEATURE_NO_TITLE); 
    		 getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN , WindowManager.LayoutParams.FLAG_FULLSCREEN);
         }
    	setContentView(R.layout.activity_options);
    	
    	chkMute = (CheckBox) findViewById(R.id.chMute); 
		chkMute.setOnClickListener(this);
		chkMute.setChecked(!prefs.getBoolean("APP_MUTE", true));
		chkFull = (CheckBox) findViewById(R.id.chFull); 
		chkFull.setOnClickListener(this);
		chkFull.setChecked(prefs.getBoolean("APP_FULL", true));
		spinner1 = (Spinner) findViewById(R.id.spinner);
		// Position 2 is used when nothing is saved yet.
		spinner1.setSelection(prefs.getInt("APP_PREFERENCES_Spinner", 2));
	    spinner1.setOnItemSelectedListener(new SpinnerSelectionListener(this));
		btnReverse = (Button)findViewById(R.id.btnReverce);
		btnReverse.setOnClickListener(this);

    	
	}
}
