/*
 * Stores the spinner position picked in Options under APP_PREFERENCES_Spinner, restarting Options
 * only when the position differs from the stored one.
 */
package com.ELBENOR.riddle_game2;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
	
	private Options options;
	
	SpinnerSelectionListener(Options options) {
        this.options = options;
	}
	
	@Override
	public final void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
		try { 
	    	((TextView) parentView.getChildAt(0)).setTextColor(Color.BLACK); 
	    } catch (Exception e) { }
	    options.spinner1.getSelectedItem().toString();
	    // The comparison prevents a restart loop: Android also fires this callback for the
	    // selection restored in onCreate, which then equals the stored value.
	    if (options.prefs.getInt("APP_PREFERENCES_Spinner", 2) != position){
	    	options.prefs.putInt("APP_PREFERENCES_Spinner", position);
	   		options.finish();
	   		options.startActivity(options.getIntent());
	   	}else{
	   		options.prefs.putInt("APP_PREFERENCES_Spinner", position);
	   	}
	  }
	
	@Override
	public void onNothingSelected(AdapterView<?> parentView) { }
		
	
}
