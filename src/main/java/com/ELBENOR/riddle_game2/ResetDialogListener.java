/*
 * Handles the Options reset dialog. Only item 0 acts: it writes the starting values (level 0,
 * APP_BLOCK 20, seven of each help count, both help flags on), empties and stores the shared
 * MainGame.blockedViewIds set, then opens MainGame in a new cleared task. Any other index does
 * nothing.
 */
package com.ELBENOR.riddle_game2;

import android.content.DialogInterface;
import android.content.Intent;

final class ResetDialogListener implements DialogInterface.OnClickListener {
	
	private Options options;
	
	ResetDialogListener(Options options) {
        this.options = options;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
			switch (which){
	            case 0 : options.prefs.putInt("APP_LVL", 0);
            	         options.prefs.putInt("APP_BLOCK", 20);
            	         options.prefs.putInt("APP_N_HELP", 7);
            	         options.prefs.putInt("APP_N_LETTER", 7);
            	         options.prefs.putBoolean("APP_HELP", true);
	                     options.prefs.putBoolean("APP_HELPLETTER", true);
    					 // The static set is cleared in place, so MainGame's in-memory copy and
    					 // the stored set both end up empty.
    					 MainGame.blockedViewIds.clear();
    					 options.prefs.putStringSet("APP_Level_Block", MainGame.blockedViewIds);
    					 
	                     Intent intent = new Intent(options,  MainGame.class);
            	         //Clear all activities and start new task.
            	         intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            	         //Start the specified activity with the given Intent.
            	         options.startActivity(intent);
            		 break;
            		
            }
	           
		}
			
		
}
