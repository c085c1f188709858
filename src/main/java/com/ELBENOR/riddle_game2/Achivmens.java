/*
 * Screen that shows the activity_achivmens layout and returns to MainGame in a fresh, cleared task
 * from either the back key or the ivHelp image. onCreate loads the preferences and AppSetup before
 * anything else, because the APP_FULL value decides whether the title bar is dropped and the
 * window goes fullscreen.
 */
package com.ELBENOR.riddle_game2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

public class Achivmens extends Activity implements View.OnClickListener {

	private ImageView ivHelp;
	private AppSetup setup = new AppSetup();
	private AppPreferences prefs = new AppPreferences();
	
	@Override
	public void onBackPressed() {
		Intent intent = new Intent(this,  MainGame.class);
		//Clear all activities and start new task.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		//Start the specified activity with the given Intent.
		startActivity(intent);
		super.onBackPressed();
	}
  
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.ivHelp:
				Intent intent = new Intent(this, MainGame.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
				startActivity(intent);
					break;
				}
			}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		prefs.init(getApplicationContext());
		setup.init(getApplicationContext());
		// requestWindowFeature only works before setContentView, so this check must stay above the
		// layout call; an unset APP_FULL counts as true.
		if (prefs.getBoolean("APP_FULL", true)) {
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN , WindowManager.LayoutParams.FLAG_FULLSCREEN);

		}
		setContentView(R.layout.activity_achivmens);
		ivHelp = (ImageView) findViewById(R.id.ivHelp);
		ivHelp.setOnClickListener(this);
	}

}
