/*
 * Runs one screen of a picture riddle game: a level picture sits under a 7 by 10 grid of tiles,
 * with up to 12 answer slots and 16 letter buttons that hold the answer's letters shuffled among
 * random decoys. Progress and counters live in AppPreferences under string keys such as APP_LVL,
 * APP_BLOCK, APP_N_HELP and APP_N_LETTER, and handlers read them from prefs each time rather than
 * caching them. Clicks arrive at onClick, which uncovers tiles against a per-level budget, moves
 * letters between choices and slots, spends hints and checks the answer. A correct answer advances
 * APP_LVL and hides the board while a delayed task runs; loadLevel rebuilds the views for the
 * stored level.
 */
package com.ELBENOR.riddle_game2;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningServiceInfo;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Random;
import java.util.Set;

public class MainGame extends Activity implements View.OnClickListener {

	/**
	 * Root layout of the board. handleAnswer hides it while the next level is pending, and
	 * loadLevel makes it visible again.
	 */
	private LinearLayout mainLayout;
	/**
	 * Interstitial ad used to refill spent hint counters. onCreate creates it and starts the first
	 * load; requestHelp, requestLetterHint and grantRewards start a new load when it isn't ready.
	 */
	private InterstitialAd interstitialAd;
	/**
	 * Toolbar buttons. nextButton submits the answer, helpMainButton opens the help overlay,
	 * themeButton shows the level's topic, muteButton toggles the music service and letterButton
	 * reveals one correct letter.
	 */
	private ImageButton nextButton, helpMainButton, themeButton, muteButton,
			letterButton;
	private ImageButton helpButton, resetButton;
	/**
	 * Labels for the remaining tile budget, letter hints and help hints. They are rewritten from
	 * prefs whenever those counts change, so prefs stays the single source of the numbers.
	 */
	private TextView levelText, blockCountText, letterCountText,helpCountText;

	/**
	 * Default hint counts, used when APP_N_HELP or APP_N_LETTER has no stored value. onCreate also
	 * adds half of each as a one-time bonus: 5 / 2 is 2 in integer division.
	 */
	private static final int N_HELP = 5, N_LETTER = 5;

	/**
	 * Answer slots, left to right. A slot whose text is a single space is empty. setSlotsForLength
	 * enables just the first N slots for an N-letter word, and isAnswerComplete joins all twelve
	 * texts to test the answer.
	 */
	private Button answerSlot1, answerSlot2, answerSlot3, answerSlot4,
			answerSlot5, answerSlot6, answerSlot7, answerSlot8, answerSlot9,
			answerSlot10, answerSlot11, answerSlot12;

	/**
	 * Sixteen letter choices, each showing one character from shuffleLetters. A choice is made
	 * INVISIBLE while its letter sits in a slot, or after the help button removes it as a decoy.
	 */
	private Button letterChoice1, letterChoice2, letterChoice3, letterChoice4,
			letterChoice5, letterChoice6, letterChoice7, letterChoice8,
			letterChoice9, letterChoice10, letterChoice11, letterChoice12,
			letterChoice13, letterChoice14, letterChoice15, letterChoice16;

	/**
	 * Seventy tiles in seven rows of ten that cover the level picture. Clicking one hides it if
	 * the APP_BLOCK budget allows, and its view id is remembered so the hole survives a restart of
	 * the activity.
	 */
	private ImageView blockImage1_1, blockImage1_2, blockImage1_3,
			blockImage1_4, blockImage1_5, blockImage1_6, blockImage1_7,
			blockImage1_8, blockImage1_9, blockImage1_10,
			blockImage2_1, blockImage2_2, blockImage2_3, blockImage2_4,
			blockImage2_5, blockImage2_6, blockImage2_7, blockImage2_8,
			blockImage2_9, blockImage2_10,
			blockImage3_1, blockImage3_2, blockImage3_3, blockImage3_4,
			blockImage3_5, blockImage3_6, blockImage3_7, blockImage3_8,
			blockImage3_9, blockImage3_10,
			blockImage4_1, blockImage4_2, blockImage4_3, blockImage4_4,
			blockImage4_5, blockImage4_6, blockImage4_7, blockImage4_8,
			blockImage4_9, blockImage4_10,
			blockImage5_1, blockImage5_2, blockImage5_3, blockImage5_4,
			blockImage5_5, blockImage5_6, blockImage5_7, blockImage5_8,
			blockImage5_9, blockImage5_10,
			blockImage6_1, blockImage6_2, blockImage6_3, blockImage6_4,
			blockImage6_5, blockImage6_6, blockImage6_7, blockImage6_8,
			blockImage6_9, blockImage6_10,
			blockImage7_1, blockImage7_2, blockImage7_3, blockImage7_4,
			blockImage7_5, blockImage7_6, blockImage7_7, blockImage7_8,
			blockImage7_9, blockImage7_10;

	/**
	 * View ids, as decimal strings, of the tiles hidden in the current level. Because the set is
	 * static it outlives a recreated activity. It is also written to prefs under APP_Level_Block
	 * after each change, and it is cleared when a level is solved or reset.
	 */
	public static Set<String> blockedViewIds = new HashSet<String>();

	/**
	 * Horizontal scroller around the board; loadLevel scrolls it back to the left edge for a new
	 * level.
	 */
	private HorizontalScrollView scrollView;
	private ImageView backgroundImage;
	/**
	 * Full-screen help picture, INVISIBLE while closed. A tap on the picture or the back key
	 * closes it.
	 */
	private ImageView helpImage;
	/**
	 * Level pictures indexed by APP_LVL, so index 0 shows l001 and index 239 shows l240. The array
	 * holds 240 entries, and a stored level must stay below that to be displayed.
	 */
	private final Integer[] levelImages = { R.drawable.l001, R.drawable.l002,
			R.drawable.l003, R.drawable.l004, R.drawable.l005, R.drawable.l006,
			R.drawable.l007, R.drawable.l008, R.drawable.l009, R.drawable.l010,
			R.drawable.l011, R.drawable.l012, R.drawable.l013, R.drawable.l014,
			R.drawable.l015, R.drawable.l016, R.drawable.l017, R.drawable.l018,
			R.drawable.l019, R.drawable.l020, R.drawable.l021, R.drawable.l022,
			R.drawable.l023, R.drawable.l024, R.drawable.l025, R.drawable.l026,
			R.drawable.l027, R.drawable.l028, R.drawable.l029, R.drawable.l030,
			R.drawable.l031, R.drawable.l032, R.drawable.l033, R.drawable.l034,
			R.drawable.l035, R.drawable.l036, R.drawable.l037, R.drawable.l038,
			R.drawable.l039, R.drawable.l040, R.drawable.l041, R.drawable.l042,
			R.drawable.l043, R.drawable.l044, R.drawable.l045, R.drawable.l046,
			R.drawable.l047, R.drawable.l048, R.drawable.l049, R.drawable.l050,
			R.drawable.l051, R.drawable.l052, R.drawable.l053, R.drawable.l054,
			R.drawable.l055, R.drawable.l056, R.drawable.l057, R.drawable.l058,
			R.drawable.l059, R.drawable.l060, R.drawable.l061, R.drawable.l062,
			R.drawable.l063, R.drawable.l064, R.drawable.l065, R.drawable.l066,
			R.drawable.l067, R.drawable.l068, R.drawable.l069, R.drawable.l070,
			R.drawable.l071, R.drawable.l072, R.drawable.l073, R.drawable.l074,
			R.drawable.l075, R.drawable.l076, R.drawable.l077, R.drawable.l078,
			R.drawable.l079, R.drawable.l080, R.drawable.l081, R.drawable.l082,
			R.drawable.l083, R.drawable.l084, R.drawable.l085, R.drawable.l086,
			R.drawable.l087, R.drawable.l088, R.drawable.l089, R.drawable.l090,
			R.drawable.l091, R.drawable.l092, R.drawable.l093, R.drawable.l094,
			R.drawable.l095, R.drawable.l096, R.drawable.l097, R.drawable.l098,
			R.drawable.l099, R.drawable.l100, R.drawable.l101, R.drawable.l102,
			R.drawable.l103, R.drawable.l104, R.drawable.l105, R.drawable.l106,
			R.drawable.l107, R.drawable.l108, R.drawable.l109, R.drawable.l110,
			R.drawable.l111, R.drawable.l112, R.drawable.l113, R.drawable.l114,
			R.drawable.l115, R.drawable.l116, R.drawable.l117, R.drawable.l118,
			R.drawable.l119, R.drawable.l120, R.drawable.l121, R.drawable.l122,
			R.drawable.l123, R.drawable.l124, R.drawable.l125, R.drawable.l126,
			R.drawable.l127, R.drawable.l128, R.drawable.l129, R.drawable.l130,
			R.drawable.l131, R.drawable.l132, R.drawable.l133, R.drawable.l134,
			R.drawable.l135, R.drawable.l136, R.drawable.l137, R.drawable.l138,
			R.drawable.l139, R.drawable.l140, R.drawable.l141, R.drawable.l142,
			R.drawable.l143, R.drawable.l144, R.drawable.l145, R.drawable.l146,
			R.drawable.l147, R.drawable.l148, R.drawable.l149, R.drawable.l150,
			R.drawable.l151, R.drawable.l152, R.drawable.l153, R.drawable.l154,
			R.drawable.l155, R.drawable.l156, R.drawable.l157, R.drawable.l158,
			R.drawable.l159, R.drawable.l160, R.drawable.l161, R.drawable.l162,
			R.drawable.l163, R.drawable.l164, R.drawable.l165, R.drawable.l166,
			R.drawable.l167, R.drawable.l168, R.drawable.l169, R.drawable.l170,
			R.drawable.l171, R.drawable.l172, R.drawable.l173, R.drawable.l174,
			R.drawable.l175, R.drawable.l176, R.drawable.l177, R.drawable.l178,
			R.drawable.l179, R.drawable.l180, R.drawable.l181, R.drawable.l182,
			R.drawable.l183, R.drawable.l184, R.drawable.l185, R.drawable.l186,
			R.drawable.l187, R.drawable.l188, R.drawable.l189, R.drawable.l190,
			R.drawable.l191, R.drawable.l192, R.drawable.l193, R.drawable.l194,
			R.drawable.l195, R.drawable.l196, R.drawable.l197, R.drawable.l198,
			R.drawable.l199, R.drawable.l200, R.drawable.l201, R.drawable.l202,
			R.drawable.l203, R.drawable.l204, R.drawable.l205, R.drawable.l206,
			R.drawable.l207, R.drawable.l208, R.drawable.l209, R.drawable.l210,
			R.drawable.l211, R.drawable.l212, R.drawable.l213, R.drawable.l214,
			R.drawable.l215, R.drawable.l216, R.drawable.l217, R.drawable.l218,
			R.drawable.l219, R.drawable.l220, R.drawable.l221, R.drawable.l222,
			R.drawable.l223, R.drawable.l224, R.drawable.l225, R.drawable.l226,
			R.drawable.l227, R.drawable.l228, R.drawable.l229, R.drawable.l230,
			R.drawable.l231, R.drawable.l232, R.drawable.l233, R.drawable.l234,
			R.drawable.l235, R.drawable.l236, R.drawable.l237, R.drawable.l238,
			R.drawable.l239, R.drawable.l240 };

	/**
	 * Persistent store behind all game state. onCreate initializes it with the application context
	 * before anything else reads it.
	 */
	AppPreferences prefs = new AppPreferences();

	private AppSetup setup = new AppSetup();

	/**
	 * Parses the hour:minute strings that serve as cooldown timestamps. Only the time of day is
	 * kept, so timestamps from different days compare as if they fell on the same day.
	 */
	private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm",
			Locale.US);

	/**
	 * Turns an hour:minute string into a Date on the base day of the format. Text that fails to
	 * parse gives Date(0), the epoch instant, instead of an exception.
	 */
	private Date parseTime(String time) {
		try {
			return timeFormat.parse(time); // date dell’1/1/1970
		} catch (ParseException e) {
			return new Date(0);
		}
	}

	/**
	 * Shows the interstitial and, if the matching counter is used up, credits one hint at once:
	 * type 1 is the help counter and type 2 the letter counter. The credit is given when show() is
	 * called, not when the ad is closed. With no ad ready it only explains why, based on the
	 * connection state.
	 */
	private void offerAdReward(int type) {
		if (interstitialAd.isLoaded()) {
			interstitialAd.show();
			// A counter above zero is left alone, so this path raises an empty counter to 1 and no
			// further; e.g. APP_N_HELP at 0 becomes 1.
			if (prefs.getInt("APP_N_HELP", N_HELP) <= 0 && type == 1) {
				prefs.putInt("APP_N_HELP",
						prefs.getInt("APP_N_HELP", N_HELP) + 1);
				this.helpCountText.setText(String.valueOf(prefs.getInt(
						"APP_N_HELP", N_HELP)));
			}
			if (prefs.getInt("APP_N_LETTER", N_LETTER) <= 0 && type == 2) {
				prefs.putInt("APP_N_LETTER",
						prefs.getInt("APP_N_LETTER", N_LETTER) + 1);
				this.letterCountText.setText(String.valueOf(prefs.getInt(
						"APP_N_LETTER", N_LETTER)));
			}
		} else {
			// err_ADS is shown when there is no active network, and err_ADS2 when the device is
			// online but the ad has not finished loading.
			if (!isOnline(getApplicationContext()))
				showToast(getResources().getString(R.string.err_ADS), Toast.LENGTH_LONG);
			else
				showToast(getResources().getString(R.string.err_ADS2), Toast.LENGTH_LONG);
		}
	}

	/**
	 * Back first closes the help overlay if it is open. Otherwise it returns to MainActivity in a
	 * fresh task and finishes this screen.
	 */
	@Override
	public void onBackPressed() {
		// Clearing the rotation flag tells onDestroy that this is a real exit, so it stops the
		// music service instead of keeping it for a recreated activity.
		prefs.putBoolean("APP_ROTT", false);

		if (helpImage.getVisibility() == View.INVISIBLE) {
			Intent intent = new Intent(this, MainActivity.class);
			// NEW_TASK together with CLEAR_TASK removes the activities of the existing task, so
			// MainActivity starts as the only screen.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
					| Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(intent);

			// super.onBackPressed finishes this activity, which then goes through onDestroy.
			super.onBackPressed();
		} else {
			// The overlay was open: hide it, restore the two buttons and stay on this screen.
			helpImage.setVisibility(View.INVISIBLE);
			helpMainButton.setVisibility(View.VISIBLE);
			nextButton.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Single dispatcher for each view that onCreate gave this listener. Each case works on prefs
	 * directly. After the switch, the tile budget label is refreshed whatever was clicked.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Tapping the help picture closes it and drops its drawable; the help button loads the
		// picture again next time.
		case R.id.ivHelp:
			helpImage.setVisibility(View.INVISIBLE);
			helpImage.setImageDrawable(null);
			break;
		case R.id.btnHelpMain:
			// Portrait and landscape use separate help pictures, chosen from the current
			// configuration each time the overlay opens.
			int currentOrientation = getResources().getConfiguration().orientation;
			if (currentOrientation == Configuration.ORIENTATION_PORTRAIT)
				helpImage.setImageResource(R.drawable.help);
			else
				helpImage.setImageResource(R.drawable.helpl);
			helpImage.setScaleType(ScaleType.FIT_XY);
			helpImage.setVisibility(View.VISIBLE);
			break;
		case R.id.btnReset:
			resetLevel();
			break;
		// Help removes decoy letters and is charged once per level. handleAnswer sets APP_HELP to
		// true on a solve; the first use here spends one from APP_N_HELP and clears the flag, and
		// later presses in the same level cost nothing.
		case R.id.btnHelp:
			// Only a chargeable press with no help left goes to the ad path. Once the flag is
			// cleared, help still works even with the counter at zero.
			if (prefs.getInt("APP_N_HELP", N_HELP) <= 0
					&& prefs.getBoolean("APP_HELP", false) == true) {
				requestHelp();
				break;
			}

			hideUnusedChoices();
			// The charge comes after the letters have been hidden; e.g. APP_N_HELP 3 becomes 2 and
			// the label shows 2.
			if (prefs.getBoolean("APP_HELP", false) == true) {
				prefs.putInt("APP_N_HELP",
						prefs.getInt("APP_N_HELP", N_HELP) - 1);
				this.helpCountText.setText(String.valueOf(prefs.getInt(
						"APP_N_HELP", N_HELP)));
				prefs.putBoolean("APP_HELP", false);
			}
			break;
		// The music state is read from the running service list, not from APP_MUTE, so the button
		// toggles what is actually playing. It records the choice in APP_MUTE for onStart and
		// onResume.
		case R.id.btnMute:
			if (isServiceRunning(MyService.class)) {
				this.stopService(new Intent(this, MyService.class));
				prefs.putBoolean("APP_MUTE", true);
				muteButton.setImageDrawable(getResources().getDrawable(
						R.drawable.mus_off));
			} else {
				this.startService(new Intent(this, MyService.class));
				prefs.putBoolean("APP_MUTE", false);
				muteButton.setImageDrawable(getResources().getDrawable(
						R.drawable.mus_on));
			}
			break;
		// Tile cases. Each checks the remaining APP_BLOCK budget, hides its tile, records the view
		// id, writes the whole set to prefs and lowers the budget by one. With the budget at 0 or
		// below, the click changes nothing.
		case R.id.iv1_1:
			// The default passed to getInt is the level's limit, so a missing APP_BLOCK acts as a
			// full budget; e.g. at level index 25 that is 17.
			if (prefs.getInt("APP_BLOCK", blockLimitForLevel()) > 0) {
				blockImage1_1.setVisibility(View.INVISIBLE);
				// The id is stored as its decimal text, the form that restoreBlockedViews decodes
				// with Integer.decode.
				blockedViewIds.add(String.valueOf(v.getId()));
				// Writing the set after each click keeps prefs in step with the screen, so a
				// restarted activity can hide these tiles again.
				prefs.putStringSet("APP_Level_Block", blockedViewIds);
				// Read and write are two separate prefs calls; e.g. a budget of 18 becomes 17
				// after the first tile.
				prefs.putInt("APP_BLOCK", prefs.getInt("APP_BLOCK",
						blockLimitForLevel()) - 1);
			}
			break;
		case R.id.iv1_2:
			if (prefs.getInt("APP_BLOCK", blockLimitForLevel()) > 0) {
				blockImage1_2.setVisibility(View.INVISIBLE);
				blockedViewIds.add(String.valueOf(v.getId()));
				prefs.putStringSet("APP_Level_Block", blockedViewIds);
				prefs.putInt("APP_BLOCK", prefs.getInt("APP_BLOCK",
						blockLimitForLevel()) - 1);
			}
			break;
		case R.id.iv1_3:
			if (prefs.getInt("APP_BLOCK", blockLimitForLevel()) > 0) {
				blockImage1_3.setVisibility(View.INVISIBLE);
				blockedViewIds.add(String.valueOf(v.getId()));
				prefs.putStringSet("APP_Level_Block", blockedViewIds);
				prefs.putInt("APP_BLOCK", prefs.getInt("APP_BLOCK",
						blockLimitForLevel()) - 1);
			}
			break;
		case R.id.iv1_4:
			if (prefs.getInt("APP_BLOCK", blockLimitForLevel()) > 0) {
				blockImage1_4.setVisibility(View.INVISIBLE);
				blockedViewIds.add(String.valueOf(v.getId()));
				prefs.putStringSet("APP_Level_Block", blockedViewIds);
				prefs.putInt("APP_BLOCK", prefs.getInt("APP_BLOCK",
						blockLimitForLevel()) - 1);
			}
			break;
		case R.id.iv1_5:
			if (prefs.getInt("APP_BLOCK", blockLimitForLevel()) > 0) {
				blockImage1_5.setVisibility(View.INVISIBLE);
				blockedViewIds.add(String.valueOf(v.getId()));
				prefs.putStringSet("APP_Level_Block", blockedViewIds);
				prefs.putInt("APP_BLOCK", prefs.getInt("APP_BLOCK",
						blockLimitForLevel()) - 1);
			}
			break;
		case R.id.iv1_6:
			if (prefs.getInt("APP_BLOCK", blockLimitForLevel()) > 0) {
				blockImage1_6.setVisibility(View.INVISIBLE);
				blockedViewIds.add(String.valueOf(v.getId()));
				prefs.putStringSet("APP_Level_Block", blockedViewIds);
				prefs.putInt("APP_BLOCK", prefs.getInt("APP_BLOCK",
						blockLimitForLevel()) - 1);
			}
			break;
		case R.id.iv1_7:
			if (prefs.getInt("APP_BLOCK", blockLimitForLevel()) > 0) {
				blockImage1_7.setVisibility(View.INVISIBLE);
				blockedViewIds.add(String.valueOf(v.getId()));
				prefs.putStringSet("APP_Level_Block", blockedViewIds);
				prefs.putInt("APP_BLOCK", prefs.getInt("APP_BLOCK",
						blockLimitForLevel()) - 1);
			}
			break;
		case R.id.iv1_8:
			if (prefs.getInt("APP_BLOCK", blockLimitForLevel()) > 0) {
				blockImage1_8.setVisibility(View.INVISIBLE);
				blockedViewIds.add(String.valueOf(v.getId()));
				prefs.putStringSet("APP_Level_Block", blockedViewIds);
				prefs.putInt("APP_BLOCK", prefs.getInt("APP_BLOCK",
						blockLimitForLevel()) - 1);
			}
			break;
		case R.id.iv1_9:
			if (prefs.getInt("APP_BLOCK", blockLimitForLevel()) > 0) {
				blockImage1_9.setVisibility(View.INVISIBLE);
				blockedViewIds.add(String.valueOf(v.getId()));
				prefs.putStringSet("APP_Level_Block", blockedViewIds);
				prefs.putInt("APP_BLOCK", prefs.getInt("APP_BLOCK",
						blockLimitForLevel()) - 1);
			}
			break;
		case R.id.iv1_10:
			if (prefs.getInt("APP_BLOCK", blockLimitForLevel()) > 0) {
				blockImage1_10.setVisibility(View.INVISIBLE);
				blockedViewIds.add(String.valueOf(v.getId()));
				prefs.putStringSet("APP_Level_Block", blockedViewIds);
				prefs.putInt("APP_BLOCK", prefs.getInt("APP_BLOCK",
						blockLimitForLevel()) - 1);
			}
			break;
		// Rows 2 to 7 repeat the row 1 pattern, and only the tile field and the id differ. A
		// change to the tile rule has to be made in all 70 cases.
		case R.id.iv2_1:
			if (prefs.getInt("APP_BLOCK", blockLimitForLevel()) > 0) {
				blockImage2_1.setVisibility(View.INVISIBLE);
				blockedViewIds.add(String.valueOf(v.getId()));
				prefs.putStringSet("APP_Level_Block", blockedViewIds);
				prefs.putInt("APP_BLOCK", prefs.getInt("APP_BLOCK",
						blockLimitForLevel()) - 1);
			}
			break;
		case R.id.iv2_2:
			if (prefs.getInt("APP_BLOCK", blockLimitForLevel()) > 0) {
				blockImage2_2.setVisibility(View.INVISIBLE);
				blockedViewIds.add(String.valueOf(v.getId()));
				prefs.putStringSet("APP_Level_Block", blockedViewIds);
				prefs.putInt("APP_BLOCK", prefs.getInt("APP_BLOCK",
						blockLimitForLevel()) - 1);
			}
			break;
		case R.id.iv2_3:
			if (prefs.getInt("APP_BLOCK", blockLimitForLevel()) > 0) {
				blockImage2_3.setVisibility(View.INVISIBLE);
				blockedViewIds.add(String.valueOf(v.getId()));
				prefs.putStringSet("APP_Level_Block", blockedViewIds);
				prefs.putInt("APP_BLOCK", prefs.getInt("APP_BLOCK",
						blockLimitForLevel()) - 1);
			}
			break;
		case R.id.iv2_4:
			if (prefs.getInt("APP_BLOCK", blockLimitForLevel()) > 0) {
				blockImage2_4.setVisibility(View.INVISIBLE);
				blockedViewIds.add(String.valueOf(v.getId()));
				prefs.putStringSet("APP_Level_Block", blockedViewIds);
				prefs.putInt("APP_BLOCK", prefs.getInt("APP_BLOCK",
						blockLimitForLevel()) - 1);
			}
			break;
		case R.id.iv2_5:
			if (prefs.getInt("APP_BLOCK", blockLimitForLevel()) > 0) {
				blockImage2_5.setVisibility(View.INVISIBLE);
				blockedViewIds.add(String.valueOf(v.getId()));
				prefs.putStringSet("APP_Level_Block", blockedViewIds);
				prefs.putInt("APP_BLOCK", prefs.getInt("APP_BLOCK",
						blockLimitForLevel()) - 1);
			}
			break;
		case R.id.iv2_6:
			if (prefs.getInt("APP_BLOCK", blockLimitForLevel()) > 0) {
				blockImage2_6.setVisibility(View.INVISIBLE);
				blockedViewIds.add(String.valueOf(v.getId()));
				prefs.putStringSet("APP_Level_Block", blockedViewIds);
				prefs.putInt("APP_BLOCK", prefs.getInt("APP_BLOCK",
						blockLimitForLevel()) - 1);
			}
			break;
		case R.id.iv2_7:
			if (prefs.getInt("APP_BLOCK", blockLimitForLevel()) > 0) {
				blockImage2_7.setVisibility(View.INVISIBLE);
				blockedViewIds.add(String.valueOf(v.getId()));
				prefs.putStringSet("APP_Level_Block", blockedViewIds);
				prefs.putInt("APP_BLOCK", prefs.getInt("APP_BLOCK",
						blockLimitForLevel()) - 1);
			}
			break;
		case R.id.iv2_8:
			if (prefs.getInt("APP_BLOCK", blockLimitForLevel()) > 0) {
				blockImage2_8.setVisibility(View.INVISIBLE);
				blockedViewIds.add(String.valueOf(v.getId()));
				prefs.putStringSet("APP_Level_Block", blockedViewIds);
				prefs.putInt("APP_BLOCK", prefs.getInt("APP_BLOCK",
						blockLimitForLevel()) - 1);
			}
			break;
		case R.id.iv2_9:
			if (prefs.getInt("APP_BLOCK", blockLimitForLevel()) > 0) {
				blockImage2_9.setVisibility(View.INVISIBLE);
				blockedViewIds.add(String.valueOf(v.getId()));
				prefs.putStringSet("APP_Level_Block", blockedViewIds);
				prefs.putInt("APP_BLOCK", prefs.getInt("APP_BLOCK",
						blockLimitForLevel()) - 1);
			}
			break;
		case R.id.iv2_10:
			if (prefs.getInt("APP_BLOCK", blockLimitForLevel()) > 0) {
				blockImage2_10.setVisibility(View.INVISIBLE);
				blockedViewIds.add(String.valueOf(v.getId()));
				prefs.putStringSet("APP_Level_Block", blockedViewIds);
				prefs.putInt("APP_BLOCK", prefs.getInt("APP_BLOCK",
						blockLimitForLevel()) - 1);
			}
			break;
		case R.id.iv3_1:
			if (prefs.getInt("APP_BLOCK", blockLimitForLevel()) > 0) {
				blockImage3_1.setVisibility(View.INVISIBLE);
				blockedViewIds.add(String.valueOf(v.getId()));
				prefs.putStringSet("APP_Level_Block", blockedViewIds);
				prefs.putInt("APP_BLOCK", prefs.getInt("APP_BLOCK",
						blockLimitForLevel()) - 1);
			}
			break;
		case R.id.iv3_2:
			if (prefs.getInt("APP_BLOCK", blockLimitForLevel()) > 0) {
				blockImage3_2.setVisibility(View.INVISIBLE);
				blockedViewIds.add(String.valueOf(v.getId()));
				prefs.putStringSet("APP_Level_Block", blockedViewIds);
				prefs.putInt("APP_BLOCK", prefs.getInt("APP_BLOCK",
						blockLimitForLevel()) - 1);
			}
			break;
		case R.id.iv3_3:
			if (prefs.getInt("APP_BLOCK", blockLimitForLevel()) > 0) {
				blockImage3_3.setVisibility(View.INVISIBLE);
				blockedViewIds.add(String.valueOf(v.getId()));
				prefs.putStringSet("APP_Level_Block", blockedViewIds);
				prefs.putInt("APP_BLOCK", prefs.getInt("APP_BLOCK",
						blockLimitForLevel()) - 1);
			}
			break;
		case R.id.iv3_4:
			if (prefs.getInt("APP_BLOCK", blockLimitForLevel()) > 0) {
				blockImage3_4.setVisibility(View.INVISIBLE);
				blockedViewIds.add(String.valueOf(v.getId()));
				prefs.putStringSet("APP_Level_Block", blockedViewIds);
				prefs.putInt("APP_BLOCK", prefs.getInt("APP_BLOCK",
						blockLimitForLevel()) - 1);
			}
			break;
		case R.id.iv3_5:
			if (prefs.getInt("APP_BLOCK", blockLimitForLevel()) > 0) {
				blockImage3_5.setVisibility(View.INVISIBLE);
				blockedViewIds.add(String.valueOf(v.getId()));
				prefs.putStringSet("APP_Level_Block", blockedViewIds);
				prefs.putInt("APP_BLOCK", prefs.getInt("APP_BLOCK",
						blockLimitForLevel()) - 1);
			}
			break;
		case R.id.iv3_6:
			if (prefs.getInt("APP_BLOCK", blockLimitForLevel()) > 0) {
				blockImage3_6.setVisibility(View.INVISIBLE);
				blockedViewIds.add(String.valueOf(v.getId()));
				prefs.putStringSet("APP_Level_Block", blockedViewIds);
				prefs.putInt("APP_BLOCK", prefs.getInt("APP_BLOCK",
						blockLimitForLevel()) - 1);
			}
			break;
		case R.id.iv3_7:
			if (prefs.getInt("APP_BLOCK", blockLimitForLevel()) > 0) {
				blockImage3_7.setVisibility(View.INVISIBLE);
				blockedViewIds.add(String.valueOf(v.getId()));
				prefs.putStringSet("APP_Level_Block", blockedViewIds);
				prefs.putInt("APP_BLOCK", prefs.getInt("APP_BLOCK",
						blockLimitForLevel()) - 1);
			}
			break;
		case R.id.iv3_8:
			if (prefs.getInt("APP_BLOCK", blockLimitForLevel()) > 0) {
				blockImage3_8.setVisibility(View.INVISIBLE);
				blockedViewIds.add(String.valueOf(v.getId()));
				prefs.putStringSet("APP_Level_Block", blockedViewIds);
				prefs.putInt("APP_BLOCK", prefs.getInt("APP_BLOCK",
						blockLimitForLevel()) - 1);
			}
			break;
		case R.id.iv3_9:
			if (prefs.getInt("APP_BLOCK", blockLimitForLevel()) > 0) {
				blockImage3_9.setVisibility(View.INVISIBLE);
				blockedViewIds.add(String.valueOf(v.getId()));
				prefs.putStringSet("APP_Level_Block", blockedViewIds);
				prefs.putInt("APP_BLOCK", prefs.getInt("APP_BLOCK",
						blockLimitForLevel()) - 1);
			}
			break;
		case R.id.iv3_10:
			if (prefs.getInt("APP_BLOCK", blockLimitForLevel()) > 0) {
				blockImage3_10.setVisibility(View.INVISIBLE);
				blockedViewIds.add(String.valueOf(v.getId()));
				prefs.putStringSet("APP_Level_Block", blockedViewIds);
				prefs.putInt("APP_BLOCK", prefs.getInt("APP_BLOCK",
						blockLimitForLevel()) - 1);
			}
			break;
		case R.id.iv4_1:
			if (prefs.getInt("APP_BLOCK", blockLimitForLevel()) > 0) {
				blockImage4_1.setVisibility(View.INVISIBLE);
				blockedViewIds.add(String.valueOf(v.getId()));
				prefs.putStringSet("APP_Level_Block", blockedViewIds);
				prefs.putInt("APP_BLOCK", prefs.getInt("APP_BLOCK",
						blockLimitForLevel()) - 1);
			}
			break;
		case R.id.iv4_2:
			if (prefs.getInt("APP_BLOCK", blockLimitForLevel()) > 0) {
				blockImage4_2.setVisibility(View.INVISIBLE);
				blockedViewIds.add(String.valueOf(v.getId()));
				prefs.putStringSet("APP_Level_Block", blockedViewIds);
				prefs.putInt("APP_BLOCK", prefs.getInt("APP_BLOCK",
						blockLimitForLevel()) - 1);
			}
			break;
		case R.id.iv4_3:
			if (prefs.getInt("APP_BLOCK", blockLimitForLevel()) > 0) {
				blockImage4_3.setVisibility(View.INVISIBLE);
				blockedViewIds.add(String.valueOf(v.getId()));
				prefs.putStringSet("APP_Level_Block", blockedViewIds);
				prefs.putInt("APP_BLOCK", prefs.getInt("APP_BLOCK",
						blockLimitForLevel()) - 1);
			}
			break;
		case R.id.iv4_4:
			if (prefs.getInt("APP_BLOCK", blockLimitForLevel()) > 0) {
				blockImage4_4.setVisibility(View.INVISIBLE);
				blockedViewIds.add(String.valueOf(v.getId()));
				prefs.putStringSet("APP_Level_Block", blockedViewIds);
				prefs.putInt("APP_BLOCK", prefs.getInt("APP_BLOCK",
						blockLimitForLevel()) - 1);
			}
			break;
		case R.id.iv4_5:
			if (prefs.getInt("APP_BLOCK", blockLimitForLevel()) > 0) {
				blockImage4_5.setVisibility(View.INVISIBLE);
				blockedViewIds.add(String.valueOf(v.getId()));
				prefs.putStringSet("APP_Level_Block", blockedViewIds);
				prefs.putInt("APP_BLOCK", prefs.getInt("APP_BLOCK",
						blockLimitForLevel()) - 1);
			}
			break;
		case R.id.iv4_6:
			if (prefs.getInt("APP_BLOCK", blockLimitForLevel()) > 0) {
				blockImage4_6.setVisibility(View.INVISIBLE);
				blockedViewIds.add(String.valueOf(v.getId()));
				prefs.putStringSet("APP_Level_Block", blockedViewIds);
				prefs.putInt("APP_BLOCK", prefs.getInt("APP_BLOCK",
						blockLimitForLevel()) - 1);
			}
			break;
		case R.id.iv4_7:
			if (prefs.getInt("APP_BLOCK", blockLimitForLevel()) > 0) {
				blockImage4_7.setVisibility(View.INVISIBLE);
				blockedViewIds.add(String.valueOf(v.getId()));
				prefs.putStringSet("APP_Level_Block", blockedViewIds);
				prefs.putInt("APP_BLOCK", prefs.getInt("APP_BLOCK",
						blockLimitForLevel()) - 1);
			}
			break;
		case R.id.iv4_8:
			if (prefs.getInt("APP_BLOCK", blockLimitForLevel()) > 0) {
				blockImage4_8.setVisibility(View.INVISIBLE);
				blockedViewIds.add(String.valueOf(v.getId()));
				prefs.putStringSet("APP_Level_Block", blockedViewIds);
				prefs.putInt("APP_BLOCK", prefs.getInt("APP_BLOCK",
						blockLimitForLevel()) - 1);
			}
			break;
		case R.id.iv4_9:
			if (prefs.getInt("APP_BLOCK", blockLimitForLevel()) > 0) {
				blockImage4_9.setVisibility(View.INVISIBLE);
				blockedViewIds.add(String.valueOf(v.getId()));
				prefs.putStringSet("APP_Level_Block", blockedViewIds);
				prefs.putInt("APP_BLOCK", prefs.getInt("APP_BLOCK",
						blockLimitForLevel()) - 1);
			}
			break;
		case R.id.iv4_10:
			if (prefs.getInt("APP_BLOCK", blockLimitForLevel()) > 0) {
				blockImage4_10.setVisibility(View.INVISIBLE);
				blockedViewIds.add(String.valueOf(v.getId()));
				prefs.putStringSet("APP_Level_Block", blockedViewIds);
				prefs.putInt("APP_BLOCK", prefs.getInt("APP_BLOCK",
						blockLimitForLevel()) - 1);
			}
			break;
		case R.id.iv5_1:
			if (prefs.getInt("APP_BLOCK", blockLimitForLevel()) > 0) {
				blockImage5_1.setVisibility(View.INVISIBLE);
				blockedViewIds.add(String.valueOf(v.getId()));
				prefs.putStringSet("APP_Level_Block", blockedViewIds);
				prefs.putInt("APP_BLOCK", prefs.getInt("APP_BLOCK",
						blockLimitForLevel()) - 1);
			}
			break;
		case R.id.iv5_2:
			if (prefs.getInt("APP_BLOCK", blockLimitForLevel()) > 0) {
				blockImage5_2.setVisibility(View.INVISIBLE);
				blockedViewIds.add(String.valueOf(v.getId()));
				prefs.putStringSet("APP_Level_Block", blockedViewIds);
				prefs.putInt("APP_BLOCK", prefs.getInt("APP_BLOCK",
						blockLimitForLevel()) - 1);
			}
			break;
		case R.id.iv5_3:
			if (prefs.getInt("APP_BLOCK", blockLimitForLevel()) > 0) {
				blockImage5_3.setVisibility(View.INVISIBLE);
				blockedViewIds.add(String.valueOf(v.getId()));
				prefs.putStringSet("APP_Level_Block", blockedViewIds);
				prefs.putInt("APP_BLOCK", prefs.getInt("APP_BLOCK",
						blockLimitForLevel()) - 1);
			}
			break;
		case R.id.iv5_4:
			if (prefs.getInt("APP_BLOCK", blockLimitForLevel()) > 0) {
				blockImage5_4.setVisibility(View.INVISIBLE);
				blockedViewIds.add(String.valueOf(v.getId()));
				prefs.putStringSet("APP_Level_Block", blockedViewIds);
				prefs.putInt("APP_BLOCK", prefs.getInt("APP_BLOCK",
						blockLimitForLevel()) - 1);
			}
			break;
		case R.id.iv5_5:
			if (prefs.getInt("APP_BLOCK", blockLimitForLevel()) > 0) {
				blockImage5_5.setVisibility(View.INVISIBLE);
				blockedViewIds.add(String.valueOf(v.getId()));
				prefs.putStringSet("APP_Level_Block", blockedViewIds);
				prefs.putInt("APP_BLOCK", prefs.getInt("APP_BLOCK",
						blockLimitForLevel()) - 1);
			}
			break;
		case R.id.iv5_6:
			if (prefs.getInt("APP_BLOCK", blockLimitForLevel()) > 0) {
				blockImage5_6.setVisibility(View.INVISIBLE);
				blockedViewIds.add(String.valueOf(v.getId()));
				prefs.putStringSet("APP_Level_Block", blockedViewIds);
				prefs.putInt("APP_BLOCK", prefs.getInt("APP_BLOCK",
						blockLimitForLevel()) - 1);
			}
			break;
		case R.id.iv5_7:
			if (prefs.getInt("APP_BLOCK", blockLimitForLevel()) > 0) {
				blockImage5_7.setVisibility(View.INVISIBLE);
				blockedViewIds.add(String.valueOf(v.getId()));
				prefs.putStringSet("APP_Level_Block", blockedViewIds);
				prefs.putInt("APP_BLOCK", prefs.getInt("APP_BLOCK",
						blockLimitForLevel()) - 1);
			}
			break;
		case R.id.iv5_8:
			if (prefs.getInt("APP_BLOCK", blockLimitForLevel()) > 0) {
				blockImage5_8.setVisibility(View.INVISIBLE);
				blockedViewIds.add(String.valueOf(v.getId()));
				prefs.putStringSet("APP_Level_Block", blockedViewIds);
				prefs.putInt("APP_BLOCK", prefs.getInt("APP_BLOCK",
						blockLimitForLevel()) - 1);
			}
			break;
		case R.id.iv5_9:
			if (prefs.getInt("APP_BLOCK", blockLimitForLevel()) > 0) {
				blockImage5_9.setVisibility(View.INVISIBLE);
				blockedViewIds.add(String.valueOf(v.getId()));
				prefs.putStringSet("APP_Level_Block", blockedViewIds);
				prefs.putInt("APP_BLOCK", prefs.getInt("APP_BLOCK",
						blockLimitForLevel()) - 1);
			}
			break;
		case R.id.iv5_10:
			if (prefs.getInt("APP_BLOCK", blockLimitForLevel()) > 0) {
				blockImage5_10.setVisibility(View.INVISIBLE);
				blockedViewIds.add(String.valueOf(v.getId()));
				prefs.putStringSet("APP_Level_Block", blockedViewIds);
				prefs.putInt("APP_BLOCK", prefs.getInt("APP_BLOCK",
						blockLimitForLevel()) - 1);
			}
			break;
		case R.id.iv6_1:
			if (prefs.getInt("APP_BLOCK", blockLimitForLevel()) > 0) {
				blockImage6_1.setVisibility(View.INVISIBLE);
				blockedViewIds.add(String.valueOf(v.getId()));
				prefs.putStringSet("APP_Level_Block", blockedViewIds);
				prefs.putInt("APP_BLOCK", prefs.getInt("APP_BLOCK",
						blockLimitForLevel()) - 1);
			}
			break;
		case R.id.iv6_2:
			if (prefs.getInt("APP_BLOCK", blockLimitForLevel()) > 0) {
				blockImage6_2.setVisibility(View.INVISIBLE);
				blockedViewIds.add(String.valueOf(v.getId()));
				prefs.putStringSet("APP_Level_Block", blockedViewIds);
				prefs.putInt("APP_BLOCK", prefs.getInt("APP_BLOCK",
						blockLimitForLevel()) - 1);
			}
			break;
		case R.id.iv6_3:
			if (prefs.getInt("APP_BLOCK", blockLimitForLevel()) > 0) {
				blockImage6_3.setVisibility(View.INVISIBLE);
				blockedViewIds.add(String.valueOf(v.getId()));
				prefs.putStringSet("APP_Level_Block", blockedViewIds);
				prefs.putInt("APP_BLOCK", prefs.getInt("APP_BLOCK",
						blockLimitForLevel()) - 1);
			}
			break;
		case R.id.iv6_4:
			if (prefs.getInt("APP_BLOCK", blockLimitForLevel()) > 0) {
				blockImage6_4.setVisibility(View.INVISIBLE);
				blockedViewIds.add(String.valueOf(v.getId()));
				prefs.putStringSet("APP_Level_Block", blockedViewIds);
				prefs.putInt("APP_BLOCK", prefs.getInt("APP_BLOCK",
						blockLimitForLevel()) - 1);
			}
			break;
		case R.id.iv6_5:
			if (prefs.getInt("APP_BLOCK", blockLimitForLevel()) > 0) {
				blockImage6_5.setVisibility(View.INVISIBLE);
				blockedViewIds.add(String.valueOf(v.getId()));
				prefs.putStringSet("APP_Level_Block", blockedViewIds);
				prefs.putInt("APP_BLOCK", prefs.getInt("APP_BLOCK",
						blockLimitForLevel()) - 1);
			}
			break;
		case R.id.iv6_6:
			if (prefs.getInt("APP_BLOCK", blockLimitForLevel()) > 0) {
				blockImage6_6.setVisibility(View.INVISIBLE);
				blockedViewIds.add(String.valueOf(v.getId()));
				prefs.putStringSet("APP_Level_Block", blockedViewIds);
				prefs.putInt("APP_BLOCK", prefs.getInt("APP_BLOCK",
						blockLimitForLevel()) - 1);
			}
			break;
		case R.id.iv6_7:
			if (prefs.getInt("APP_BLOCK", blockLimitForLevel()) > 0) {
				blockImage6_7.setVisibility(View.INVISIBLE);
				blockedViewIds.add(String.valueOf(v.getId()));
				prefs.putStringSet("APP_Level_Block", blockedViewIds);
				prefs.putInt("APP_BLOCK", prefs.getInt("APP_BLOCK",
						blockLimitForLevel()) - 1);
			}
			break;
		case R.id.iv6_8:
			if (prefs.getInt("APP_BLOCK", blockLimitForLevel()) > 0) {
				blockImage6_8.setVisibility(View.INVISIBLE);
				blockedViewIds.add(String.valueOf(v.getId()));
				prefs.putStringSet("APP_Level_Block", blockedViewIds);
				prefs.putInt("APP_BLOCK", prefs.getInt("APP_BLOCK",
						blockLimitForLevel()) - 1);
			}
			break;
		case R.id.iv6_9:
			if (prefs.getInt("APP_BLOCK", blockLimitForLevel()) > 0) {
				blockImage6_9.setVisibility(View.INVISIBLE);
				blockedViewIds.add(String.valueOf(v.getId()));
				prefs.putStringSet("APP_Level_Block", blockedViewIds);
				prefs.putInt("APP_BLOCK", prefs.getInt("APP_BLOCK",
						blockLimitForLevel()) - 1);
			}
			break;
		case R.id.iv6_10:
			if (prefs.getInt("APP_BLOCK", blockLimitForLevel()) > 0) {
				blockImage6_10.setVisibility(View.INVISIBLE);
				blockedViewIds.add(String.valueOf(v.getId()));
				prefs.putStringSet("APP_Level_Block", blockedViewIds);
				prefs.putInt("APP_BLOCK", prefs.getInt("APP_BLOCK",
						blockLimitForLevel()) - 1);
			}
			break;
		case R.id.iv7_1:
			if (prefs.getInt("APP_BLOCK", blockLimitForLevel()) > 0) {
				blockImage7_1.setVisibility(View.INVISIBLE);
				blockedViewIds.add(String.valueOf(v.getId()));
				prefs.putStringSet("APP_Level_Block", blockedViewIds);
				prefs.putInt("APP_BLOCK", prefs.getInt("APP_BLOCK",
						blockLimitForLevel()) - 1);
			}
			break;
		case R.id.iv7_2:
			if (prefs.getInt("APP_BLOCK", blockLimitForLevel()) > 0) {
				blockImage7_2.setVisibility(View.INVISIBLE);
				blockedViewIds.add(String.valueOf(v.getId()));
				prefs.putStringSet("APP_Level_Block", blockedViewIds);
				prefs.putInt("APP_BLOCK", prefs.getInt("APP_BLOCK",
						blockLimitForLevel()) - 1);
			}
			break;
		case R.id.iv7_3:
			if (prefs.getInt("APP_BLOCK", blockLimitForLevel()) > 0) {
				blockImage7_3.setVisibility(View.INVISIBLE);
				blockedViewIds.add(String.valueOf(v.getId()));
				prefs.putStringSet("APP_Level_Block", blockedViewIds);
				prefs.putInt("APP_BLOCK", prefs.getInt("APP_BLOCK",
						blockLimitForLevel()) - 1);
			}
			break;
		case R.id.iv7_4:
			if (prefs.getInt("APP_BLOCK", blockLimitForLevel()) > 0) {
				blockImage7_4.setVisibility(View.INVISIBLE);
				blockedViewIds.add(String.valueOf(v.getId()));
				prefs.putStringSet("APP_Level_Block", blockedViewIds);
				prefs.putInt("APP_BLOCK", prefs.getInt("APP_BLOCK",
						blockLimitForLevel()) - 1);
			}
			break;
		case R.id.iv7_5:
			if (prefs.getInt("APP_BLOCK", blockLimitForLevel()) > 0) {
				blockImage7_5.setVisibility(View.INVISIBLE);
				blockedViewIds.add(String.valueOf(v.getId()));
				prefs.putStringSet("APP_Level_Block", blockedViewIds);
				prefs.putInt("APP_BLOCK", prefs.getInt("APP_BLOCK",
						blockLimitForLevel()) - 1);
			}
			break;
		case R.id.iv7_6:
			if (prefs.getInt("APP_BLOCK", blockLimitForLevel()) > 0) {
				blockImage7_6.setVisibility(View.INVISIBLE);
				blockedViewIds.add(String.valueOf(v.getId()));
				prefs.putStringSet("APP_Level_Block", blockedViewIds);
				prefs.putInt("APP_BLOCK", prefs.getInt("APP_BLOCK",
						blockLimitForLevel()) - 1);
			}
			break;
		case R.id.iv7_7:
			if (prefs.getInt("APP_BLOCK", blockLimitForLevel()) > 0) {
				blockImage7_7.setVisibility(View.INVISIBLE);
				blockedViewIds.add(String.valueOf(v.getId()));
				prefs.putStringSet("APP_Level_Block", blockedViewIds);
				prefs.putInt("APP_BLOCK", prefs.getInt("APP_BLOCK",
						blockLimitForLevel()) - 1);
			}
			break;
		case R.id.iv7_8:
			if (prefs.getInt("APP_BLOCK", blockLimitForLevel()) > 0) {
				blockImage7_8.setVisibility(View.INVISIBLE);
				blockedViewIds.add(String.valueOf(v.getId()));
				prefs.putStringSet("APP_Level_Block", blockedViewIds);
				prefs.putInt("APP_BLOCK", prefs.getInt("APP_BLOCK",
						blockLimitForLevel()) - 1);
			}
			break;
		case R.id.iv7_9:
			if (prefs.getInt("APP_BLOCK", blockLimitForLevel()) > 0) {
				blockImage7_9.setVisibility(View.INVISIBLE);
				blockedViewIds.add(String.valueOf(v.getId()));
				prefs.putStringSet("APP_Level_Block", blockedViewIds);
				prefs.putInt("APP_BLOCK", prefs.getInt("APP_BLOCK",
						blockLimitForLevel()) - 1);
			}
			break;
		case R.id.iv7_10:
			if (prefs.getInt("APP_BLOCK", blockLimitForLevel()) > 0) {
				blockImage7_10.setVisibility(View.INVISIBLE);
				blockedViewIds.add(String.valueOf(v.getId()));
				prefs.putStringSet("APP_Level_Block", blockedViewIds);
				prefs.putInt("APP_BLOCK", prefs.getInt("APP_BLOCK",
						blockLimitForLevel()) - 1);
			}
			break;
		// Tapping an answer slot sends its letter back to the choices. The matching rule, and why
		// disabled slots are skipped, is in returnLetterToChoices.
		case R.id.btnGM1:
			returnLetterToChoices(answerSlot1);
			break;
		case R.id.btnGM2:
			returnLetterToChoices(answerSlot2);
			break;
		case R.id.btnGM3:
			returnLetterToChoices(answerSlot3);
			break;
		case R.id.btnGM4:
			returnLetterToChoices(answerSlot4);
			break;
		case R.id.btnGM5:
			returnLetterToChoices(answerSlot5);
			break;
		case R.id.btnGM6:
			returnLetterToChoices(answerSlot6);
			break;
		case R.id.btnGM7:
			returnLetterToChoices(answerSlot7);
			break;
		case R.id.btnGM8:
			returnLetterToChoices(answerSlot8);
			break;
		case R.id.btnGM9:
			returnLetterToChoices(answerSlot9);
			break;
		case R.id.btnGM10:
			returnLetterToChoices(answerSlot10);
			break;
		case R.id.btnGM11:
			returnLetterToChoices(answerSlot11);
			break;
		case R.id.btnGM12:
			returnLetterToChoices(answerSlot12);
			break;
		// Tapping a letter choice places it in the leftmost free enabled slot. The order of these
		// cases does not affect which one runs.
		case R.id.btnAGM1:
			fillAnswerSlot(letterChoice1);
			break;
		case R.id.btnAGM2:
			fillAnswerSlot(letterChoice2);
			break;
		case R.id.btnAGM3:
			fillAnswerSlot(letterChoice3);
			break;
		case R.id.btnAGM4:
			fillAnswerSlot(letterChoice4);
			break;
		case R.id.btnAGM5:
			fillAnswerSlot(letterChoice5);
			break;
		case R.id.btnAGM7:
			fillAnswerSlot(letterChoice7);
			break;
		case R.id.btnAGM8:
			fillAnswerSlot(letterChoice8);
			break;
		case R.id.btnAGM9:
			fillAnswerSlot(letterChoice9);
			break;
		case R.id.btnAGM10:
			fillAnswerSlot(letterChoice10);
			break;
		case R.id.btnAGM11:
			fillAnswerSlot(letterChoice11);
			break;
		case R.id.btnAGM12:
			fillAnswerSlot(letterChoice12);
			break;
		case R.id.btnAGM6:
			fillAnswerSlot(letterChoice6);
			break;
		case R.id.btnAGM13:
			fillAnswerSlot(letterChoice13);
			break;
		case R.id.btnAGM14:
			fillAnswerSlot(letterChoice14);
			break;
		case R.id.btnAGM15:
			fillAnswerSlot(letterChoice15);
			break;
		case R.id.btnAGM16:
			fillAnswerSlot(letterChoice16);
			break;
		// Submit: isAnswerComplete compares the slots with the word, and handleAnswer either
		// advances the level or shows an error.
		case R.id.btnNext:
			handleAnswer(isAnswerComplete());
			break;
		// Topic hint by level band of 20, the same bands as the theme icon in onCreate and
		// loadLevel: 0 to 19 art, 20 to 39 geography, 40 to 59 music, and so on. The bands don't
		// overlap, so at most one toast shows.
		case R.id.btnTheme:
			if (prefs.getInt("APP_LVL", 0) >= 0
					&& prefs.getInt("APP_LVL", 0) < 20) {
				showToast(getString(R.string.art), Toast.LENGTH_SHORT);
			}
			if (prefs.getInt("APP_LVL", 0) >= 20
					&& prefs.getInt("APP_LVL", 0) < 40) {
				showToast(getString(R.string.geography), Toast.LENGTH_SHORT);
			}
			if (prefs.getInt("APP_LVL", 0) >= 40
					&& prefs.getInt("APP_LVL", 0) < 60) {
				showToast(getString(R.string.music), Toast.LENGTH_SHORT);
			}
			if (prefs.getInt("APP_LVL", 0) >= 60
					&& prefs.getInt("APP_LVL", 0) < 80) {
				showToast(getString(R.string.science), Toast.LENGTH_SHORT);
			}
			if (prefs.getInt("APP_LVL", 0) >= 80
					&& prefs.getInt("APP_LVL", 0) < 100) {
				showToast(getString(R.string.art), Toast.LENGTH_SHORT);
			}
			if (prefs.getInt("APP_LVL", 0) >= 100
					&& prefs.getInt("APP_LVL", 0) < 120) {
				showToast(getString(R.string.music), Toast.LENGTH_SHORT);
			}
			if (prefs.getInt("APP_LVL", 0) >= 120
					&& prefs.getInt("APP_LVL", 0) < 140) {
				showToast(getString(R.string.science), Toast.LENGTH_SHORT);
			}
			if (prefs.getInt("APP_LVL", 0) >= 140
					&& prefs.getInt("APP_LVL", 0) < 160) {
				showToast(getString(R.string.geography), Toast.LENGTH_SHORT);
			}
			if (prefs.getInt("APP_LVL", 0) >= 160
					&& prefs.getInt("APP_LVL", 0) < 180) {
				showToast(getString(R.string.art), Toast.LENGTH_SHORT);
			}
			if (prefs.getInt("APP_LVL", 0) >= 180
					&& prefs.getInt("APP_LVL", 0) < 200) {
				showToast(getString(R.string.geography), Toast.LENGTH_SHORT);
			}
			if (prefs.getInt("APP_LVL", 0) >= 200
					&& prefs.getInt("APP_LVL", 0) < 220) {
				showToast(getString(R.string.music), Toast.LENGTH_SHORT);
			}
			if (prefs.getInt("APP_LVL", 0) >= 220
					&& prefs.getInt("APP_LVL", 0) <= 240) {
				showToast(getString(R.string.science), Toast.LENGTH_SHORT);
			}
			break;
		// Letter hint. As with help, the APP_HELPLETTER flags limit the charge to once per stage
		// per level. When the first-stage flag is armed and no letter hints remain, the ad path
		// runs before any reveal; revealNextLetter checks the second and third stage flags itself.
		case R.id.btnLetter:
			if (prefs.getInt("APP_N_LETTER", N_LETTER) <= 0
					&& prefs.getBoolean("APP_HELPLETTER", false) == true) {
				requestLetterHint();
				break;
			}

			revealNextLetter();
			break;
		default:
			break;
		}

		// Runs after every case, so the label follows the budget changes made by tile clicks.
		blockCountText.setText(getResources().getString(R.string.txtBlock)
				+ ": "
				+ String.valueOf(prefs.getInt("APP_BLOCK", blockLimitForLevel())));
	}

	/**
	 * Builds the board for the stored level, and the order of steps matters. prefs is initialized
	 * first because everything after reads it. The window feature request precedes setContentView.
	 * The views are found before setSlotsForLength and shuffleLetters fill them, and the tiles
	 * exist before restoreBlockedViews hides some of them.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		prefs.init(getApplicationContext());// initializeaza preferinte
		setup.init(getApplicationContext());

		// Ascunde toate ecranele afisate pe ecranul telefonului mobil
		if (prefs.getBoolean("APP_FULL", true))
		{
			// Android accepts requestWindowFeature only before setContentView, so fullscreen has
			// to be decided here. APP_FULL defaults to true.
			this.requestWindowFeature(Window.FEATURE_NO_TITLE);
			this.getWindow().setFlags(
					WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}

		setContentView(R.layout.activity_main_game);

		// Read once here, for the first-run help picture chosen near the end of this method.
		int currentOrientation = getResources().getConfiguration().orientation;

		// A single space marks an empty slot for fillAnswerSlot, and isAnswerComplete trims it
		// away.
		answerSlot1 = (Button) findViewById(R.id.btnGM1);
		answerSlot1.setOnClickListener(this);
		answerSlot1.setText(" ");

		answerSlot2 = (Button) findViewById(R.id.btnGM2);
		answerSlot2.setOnClickListener(this);
		answerSlot2.setText(" ");

		answerSlot3 = (Button) findViewById(R.id.btnGM3);
		answerSlot3.setOnClickListener(this);
		answerSlot3.setText(" ");

		answerSlot4 = (Button) findViewById(R.id.btnGM4);
		answerSlot4.setOnClickListener(this);
		answerSlot4.setText(" ");

		answerSlot5 = (Button) findViewById(R.id.btnGM5);
		answerSlot5.setOnClickListener(this);
		answerSlot5.setText(" ");

		answerSlot6 = (Button) findViewById(R.id.btnGM6);
		answerSlot6.setOnClickListener(this);
		answerSlot6.setText(" ");

		answerSlot7 = (Button) findViewById(R.id.btnGM7);
		answerSlot7.setOnClickListener(this);
		answerSlot7.setText(" ");

		answerSlot8 = (Button) findViewById(R.id.btnGM8);
		answerSlot8.setOnClickListener(this);
		answerSlot8.setText(" ");

		answerSlot9 = (Button) findViewById(R.id.btnGM9);
		answerSlot9.setOnClickListener(this);
		answerSlot9.setText(" ");

		answerSlot10 = (Button) findViewById(R.id.btnGM10);
		answerSlot10.setOnClickListener(this);
		answerSlot10.setText(" ");

		answerSlot11 = (Button) findViewById(R.id.btnGM11);
		answerSlot11.setOnClickListener(this);
		answerSlot11.setText(" ");

		answerSlot12 = (Button) findViewById(R.id.btnGM12);
		answerSlot12.setOnClickListener(this);
		answerSlot12.setText(" ");

		// ===============================================================================
		letterChoice1 = (Button) findViewById(R.id.btnAGM1);
		// The choices get their letters from shuffleLetters below. onRestoreInstanceState runs
		// later in the lifecycle and may overwrite them with a saved set.
		letterChoice1.setOnClickListener(this);

		letterChoice2 = (Button) findViewById(R.id.btnAGM2);
		letterChoice2.setOnClickListener(this);

		letterChoice3 = (Button) findViewById(R.id.btnAGM3);
		letterChoice3.setOnClickListener(this);

		letterChoice4 = (Button) findViewById(R.id.btnAGM4);
		letterChoice4.setOnClickListener(this);

		letterChoice5 = (Button) findViewById(R.id.btnAGM5);
		letterChoice5.setOnClickListener(this);

		letterChoice6 = (Button) findViewById(R.id.btnAGM6);
		letterChoice6.setOnClickListener(this);

		letterChoice7 = (Button) findViewById(R.id.btnAGM7);
		letterChoice7.setOnClickListener(this);

		letterChoice8 = (Button) findViewById(R.id.btnAGM8);
		letterChoice8.setOnClickListener(this);

		letterChoice9 = (Button) findViewById(R.id.btnAGM9);
		letterChoice9.setOnClickListener(this);

		letterChoice10 = (Button) findViewById(R.id.btnAGM10);
		letterChoice10.setOnClickListener(this);

		letterChoice11 = (Button) findViewById(R.id.btnAGM11);
		letterChoice11.setOnClickListener(this);

		letterChoice12 = (Button) findViewById(R.id.btnAGM12);
		letterChoice12.setOnClickListener(this);

		letterChoice13 = (Button) findViewById(R.id.btnAGM13);
		letterChoice13.setOnClickListener(this);

		letterChoice14 = (Button) findViewById(R.id.btnAGM14);
		letterChoice14.setOnClickListener(this);

		letterChoice15 = (Button) findViewById(R.id.btnAGM15);
		letterChoice15.setOnClickListener(this);

		letterChoice16 = (Button) findViewById(R.id.btnAGM16);
		letterChoice16.setOnClickListener(this);
		// ===============================================================================
		// BLOCK
		blockImage1_1 = (ImageView) findViewById(R.id.iv1_1);
		// All 70 tiles share this activity as their listener; onClick tells them apart by view id.
		blockImage1_1.setOnClickListener(this);

		blockImage1_2 = (ImageView) findViewById(R.id.iv1_2);
		blockImage1_2.setOnClickListener(this);

		blockImage1_3 = (ImageView) findViewById(R.id.iv1_3);
		blockImage1_3.setOnClickListener(this);

		blockImage1_4 = (ImageView) findViewById(R.id.iv1_4);
		blockImage1_4.setOnClickListener(this);

		blockImage1_5 = (ImageView) findViewById(R.id.iv1_5);
		blockImage1_5.setOnClickListener(this);

		blockImage1_6 = (ImageView) findViewById(R.id.iv1_6);
		blockImage1_6.setOnClickListener(this);

		blockImage1_7 = (ImageView) findViewById(R.id.iv1_7);
		blockImage1_7.setOnClickListener(this);

		blockImage1_8 = (ImageView) findViewById(R.id.iv1_8);
		blockImage1_8.setOnClickListener(this);

		blockImage1_9 = (ImageView) findViewById(R.id.iv1_9);
		blockImage1_9.setOnClickListener(this);

		blockImage1_10 = (ImageView) findViewById(R.id.iv1_10);
		blockImage1_10.setOnClickListener(this);

		blockImage2_1 = (ImageView) findViewById(R.id.iv2_1);
		blockImage2_1.setOnClickListener(this);

		blockImage2_2 = (ImageView) findViewById(R.id.iv2_2);
		blockImage2_2.setOnClickListener(this);

		blockImage2_3 = (ImageView) findViewById(R.id.iv2_3);
		blockImage2_3.setOnClickListener(this);

		blockImage2_4 = (ImageView) findViewById(R.id.iv2_4);
		blockImage2_4.setOnClickListener(this);

		blockImage2_5 = (ImageView) findViewById(R.id.iv2_5);
		blockImage2_5.setOnClickListener(this);

		blockImage2_6 = (ImageView) findViewById(R.id.iv2_6);
		blockImage2_6.setOnClickListener(this);

		blockImage2_7 = (ImageView) findViewById(R.id.iv2_7);
		blockImage2_7.setOnClickListener(this);

		blockImage2_8 = (ImageView) findViewById(R.id.iv2_8);
		blockImage2_8.setOnClickListener(this);

		blockImage2_9 = (ImageView) findViewById(R.id.iv2_9);
		blockImage2_9.setOnClickListener(this);

		blockImage2_10 = (ImageView) findViewById(R.id.iv2_10);
		blockImage2_10.setOnClickListener(this);

		blockImage3_1 = (ImageView) findViewById(R.id.iv3_1);
		blockImage3_1.setOnClickListener(this);

		blockImage3_2 = (ImageView) findViewById(R.id.iv3_2);
		blockImage3_2.setOnClickListener(this);

		blockImage3_3 = (ImageView) findViewById(R.id.iv3_3);
		blockImage3_3.setOnClickListener(this);

		blockImage3_4 = (ImageView) findViewById(R.id.iv3_4);
		blockImage3_4.setOnClickListener(this);

		blockImage3_5 = (ImageView) findViewById(R.id.iv3_5);
		blockImage3_5.setOnClickListener(this);

		blockImage3_6 = (ImageView) findViewById(R.id.iv3_6);
		blockImage3_6.setOnClickListener(this);

		blockImage3_7 = (ImageView) findViewById(R.id.iv3_7);
		blockImage3_7.setOnClickListener(this);

		blockImage3_8 = (ImageView) findViewById(R.id.iv3_8);
		blockImage3_8.setOnClickListener(this);

		blockImage3_9 = (ImageView) findViewById(R.id.iv3_9);
		blockImage3_9.setOnClickListener(this);

		blockImage3_10 = (ImageView) findViewById(R.id.iv3_10);
		blockImage3_10.setOnClickListener(this);

		blockImage4_1 = (ImageView) findViewById(R.id.iv4_1);
		blockImage4_1.setOnClickListener(this);

		blockImage4_2 = (ImageView) findViewById(R.id.iv4_2);
		blockImage4_2.setOnClickListener(this);

		blockImage4_3 = (ImageView) findViewById(R.id.iv4_3);
		blockImage4_3.setOnClickListener(this);

		blockImage4_4 = (ImageView) findViewById(R.id.iv4_4);
		blockImage4_4.setOnClickListener(this);

		blockImage4_5 = (ImageView) findViewById(R.id.iv4_5);
		blockImage4_5.setOnClickListener(this);

		blockImage4_6 = (ImageView) findViewById(R.id.iv4_6);
		blockImage4_6.setOnClickListener(this);

		blockImage4_7 = (ImageView) findViewById(R.id.iv4_7);
		blockImage4_7.setOnClickListener(this);

		blockImage4_8 = (ImageView) findViewById(R.id.iv4_8);
		blockImage4_8.setOnClickListener(this);

		blockImage4_9 = (ImageView) findViewById(R.id.iv4_9);
		blockImage4_9.setOnClickListener(this);

		blockImage4_10 = (ImageView) findViewById(R.id.iv4_10);
		blockImage4_10.setOnClickListener(this);

		blockImage5_1 = (ImageView) findViewById(R.id.iv5_1);
		blockImage5_1.setOnClickListener(this);

		blockImage5_2 = (ImageView) findViewById(R.id.iv5_2);
		blockImage5_2.setOnClickListener(this);

		blockImage5_3 = (ImageView) findViewById(R.id.iv5_3);
		blockImage5_3.setOnClickListener(this);

		blockImage5_4 = (ImageView) findViewById(R.id.iv5_4);
		blockImage5_4.setOnClickListener(this);

		blockImage5_5 = (ImageView) findViewById(R.id.iv5_5);
		blockImage5_5.setOnClickListener(this);

		blockImage5_6 = (ImageView) findViewById(R.id.iv5_6);
		blockImage5_6.setOnClickListener(this);

		blockImage5_7 = (ImageView) findViewById(R.id.iv5_7);
		blockImage5_7.setOnClickListener(this);

		blockImage5_8 = (ImageView) findViewById(R.id.iv5_8);
		blockImage5_8.setOnClickListener(this);

		blockImage5_9 = (ImageView) findViewById(R.id.iv5_9);
		blockImage5_9.setOnClickListener(this);

		blockImage5_10 = (ImageView) findViewById(R.id.iv5_10);
		blockImage5_10.setOnClickListener(this);

		blockImage6_1 = (ImageView) findViewById(R.id.iv6_1);
		blockImage6_1.setOnClickListener(this);

		blockImage6_2 = (ImageView) findViewById(R.id.iv6_2);
		blockImage6_2.setOnClickListener(this);

		blockImage6_3 = (ImageView) findViewById(R.id.iv6_3);
		blockImage6_3.setOnClickListener(this);

		blockImage6_4 = (ImageView) findViewById(R.id.iv6_4);
		blockImage6_4.setOnClickListener(this);

		blockImage6_5 = (ImageView) findViewById(R.id.iv6_5);
		blockImage6_5.setOnClickListener(this);

		blockImage6_6 = (ImageView) findViewById(R.id.iv6_6);
		blockImage6_6.setOnClickListener(this);

		blockImage6_7 = (ImageView) findViewById(R.id.iv6_7);
		blockImage6_7.setOnClickListener(this);

		blockImage6_8 = (ImageView) findViewById(R.id.iv6_8);
		blockImage6_8.setOnClickListener(this);

		blockImage6_9 = (ImageView) findViewById(R.id.iv6_9);
		blockImage6_9.setOnClickListener(this);

		blockImage6_10 = (ImageView) findViewById(R.id.iv6_10);
		blockImage6_10.setOnClickListener(this);

		blockImage7_1 = (ImageView) findViewById(R.id.iv7_1);
		blockImage7_1.setOnClickListener(this);

		blockImage7_2 = (ImageView) findViewById(R.id.iv7_2);
		blockImage7_2.setOnClickListener(this);

		blockImage7_3 = (ImageView) findViewById(R.id.iv7_3);
		blockImage7_3.setOnClickListener(this);

		blockImage7_4 = (ImageView) findViewById(R.id.iv7_4);
		blockImage7_4.setOnClickListener(this);

		blockImage7_5 = (ImageView) findViewById(R.id.iv7_5);
		blockImage7_5.setOnClickListener(this);

		blockImage7_6 = (ImageView) findViewById(R.id.iv7_6);
		blockImage7_6.setOnClickListener(this);

		blockImage7_7 = (ImageView) findViewById(R.id.iv7_7);
		blockImage7_7.setOnClickListener(this);

		blockImage7_8 = (ImageView) findViewById(R.id.iv7_8);
		blockImage7_8.setOnClickListener(this);

		blockImage7_9 = (ImageView) findViewById(R.id.iv7_9);
		blockImage7_9.setOnClickListener(this);

		blockImage7_10 = (ImageView) findViewById(R.id.iv7_10);
		blockImage7_10.setOnClickListener(this);

		// ===============================================================================

		setSlotsForLength(getApplicationContext(), prefs.getInt("APP_LVL", 0));
		// Letters are drawn for the word at APP_LVL with a new Random, so each creation gets a
		// different layout unless onRestoreInstanceState puts back the saved one.
		shuffleLetters(getApplicationContext(), prefs.getInt("APP_LVL", 0));

		// The counters show the stored values, or 5 when nothing is stored yet.
		helpCountText = (TextView) findViewById(R.id.txtHelp);
		helpCountText.setText(String.valueOf(prefs.getInt("APP_N_HELP", N_HELP)));

		letterCountText = (TextView) findViewById(R.id.txtLetter);
		letterCountText.setText(String.valueOf(prefs.getInt("APP_N_LETTER",
				N_LETTER)));

		helpButton = (ImageButton) findViewById(R.id.btnHelp);
		scrollView = (HorizontalScrollView) findViewById(R.id.horizontalScrollView2);
		helpButton.setOnClickListener(this);
		prefs.getBoolean("APP_HELP", true);

		nextButton = (ImageButton) findViewById(R.id.btnNext);
		nextButton.setOnClickListener(this);

		helpMainButton = (ImageButton) findViewById(R.id.btnHelpMain);
		helpMainButton.setOnClickListener(this);

		muteButton = (ImageButton) findViewById(R.id.btnMute);
		muteButton.setOnClickListener(this);

		// The icon reflects whether the music service is running at this moment; onStart and
		// onResume refresh it again.
		if (isServiceRunning(MyService.class))
			muteButton.setImageDrawable(getResources().getDrawable(
					R.drawable.mus_on));
		else
			muteButton.setImageDrawable(getResources().getDrawable(
					R.drawable.mus_off));

		resetButton = (ImageButton) findViewById(R.id.btnReset);
		resetButton.setOnClickListener(this);

		letterButton = (ImageButton) findViewById(R.id.btnLetter);
		letterButton.setOnClickListener(this);

		themeButton = (ImageButton) findViewById(R.id.btnTheme);
		themeButton.setOnClickListener(this);

		// Theme icon for each band of 20 levels. The theme toast in onClick and loadLevel use the
		// same bands, so a change here has to be made in all three places.
		if (prefs.getInt("APP_LVL", 0) >= 0
				&& prefs.getInt("APP_LVL", 0) < 20) {
			themeButton.setImageDrawable(getResources().getDrawable(
					R.drawable.art));
		}
		if (prefs.getInt("APP_LVL", 0) >= 20
				&& prefs.getInt("APP_LVL", 0) < 40) {
			themeButton.setImageDrawable(getResources().getDrawable(
					R.drawable.geography));
		}
		if (prefs.getInt("APP_LVL", 0) >= 40
				&& prefs.getInt("APP_LVL", 0) < 60) {
			themeButton.setImageDrawable(getResources().getDrawable(
					R.drawable.music));
		}
		if (prefs.getInt("APP_LVL", 0) >= 60
				&& prefs.getInt("APP_LVL", 0) < 80) {
			themeButton.setImageDrawable(getResources().getDrawable(
					R.drawable.science));
		}
		if (prefs.getInt("APP_LVL", 0) >= 80
				&& prefs.getInt("APP_LVL", 0) < 100) {
			themeButton.setImageDrawable(getResources().getDrawable(
					R.drawable.art));
		}
		if (prefs.getInt("APP_LVL", 0) >= 100
				&& prefs.getInt("APP_LVL", 0) < 120) {
			themeButton.setImageDrawable(getResources().getDrawable(
					R.drawable.music));
		}
		if (prefs.getInt("APP_LVL", 0) >= 120
				&& prefs.getInt("APP_LVL", 0) < 140) {
			themeButton.setImageDrawable(getResources().getDrawable(
					R.drawable.science));
		}
		if (prefs.getInt("APP_LVL", 0) >= 140
				&& prefs.getInt("APP_LVL", 0) < 160) {
			themeButton.setImageDrawable(getResources().getDrawable(
					R.drawable.geography));
		}
		if (prefs.getInt("APP_LVL", 0) >= 160
				&& prefs.getInt("APP_LVL", 0) < 180) {
			themeButton.setImageDrawable(getResources().getDrawable(
					R.drawable.art));
		}
		if (prefs.getInt("APP_LVL", 0) >= 180
				&& prefs.getInt("APP_LVL", 0) < 200) {
			themeButton.setImageDrawable(getResources().getDrawable(
					R.drawable.geography));
		}
		if (prefs.getInt("APP_LVL", 0) >= 200
				&& prefs.getInt("APP_LVL", 0) < 220) {
			themeButton.setImageDrawable(getResources().getDrawable(
					R.drawable.music));
		}
		if (prefs.getInt("APP_LVL", 0) >= 220
				&& prefs.getInt("APP_LVL", 0) <= 240) {
			themeButton.setImageDrawable(getResources().getDrawable(
					R.drawable.science));
		}

		// Shows the remaining tile budget, using the level's limit as the default when nothing is
		// stored.
		blockCountText = (TextView) findViewById(R.id.txtNumberBlock);
		blockCountText.setText(getResources().getString(R.string.txtBlock)
				+ ": "
				+ String.valueOf(prefs.getInt("APP_BLOCK", blockLimitForLevel())));

		levelText = (TextView) findViewById(R.id.txtLVL);
		updateLevelLabel();

		backgroundImage = (ImageView) findViewById(R.id.ivFon);
		// APP_LVL indexes the picture array directly. CENTER_CROP fills the view and cuts off
		// whatever overflows.
		backgroundImage.setImageResource(levelImages[prefs.getInt("APP_LVL", 0)]);
		backgroundImage.setScaleType(ScaleType.CENTER_CROP);

		mainLayout = (LinearLayout) findViewById(R.id.LLMain);

		helpImage = (ImageView) findViewById(R.id.ivHelp);
		helpImage.setOnClickListener(this);

		// Hides again the tiles uncovered earlier in this level. It needs the tile fields above
		// and the content view to be in place.
		restoreBlockedViews();

		applyWaterBackground();// ===========================WATER

		// INTERSTITIAL AD //

		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		interstitialAd.setAdListener(new GameAdListener(this));
		// The first ad request starts here so that an ad may be ready by the time a counter runs
		// out. isLoaded reports false until loading succeeds.
		loadInterstitialAd();

		// END OF INTERSTITIAL AD //

		if (prefs.getInt("APP_FIRST_RUN", 0) == 0) {
			// First launch: the help picture is shown once, but only when starting at level index
			// 0.
			if (prefs.getInt("APP_LVL", 0) == 0) {
				if (currentOrientation == Configuration.ORIENTATION_PORTRAIT)
					helpImage.setImageResource(R.drawable.help);
				else
					helpImage.setImageResource(R.drawable.helpl);

				helpImage.setScaleType(ScaleType.FIT_XY);

				helpImage.setVisibility(View.VISIBLE);
			}

			// Set to 1 so that the bonus block below runs in this same onCreate.
			prefs.putInt("APP_FIRST_RUN", 1);
		}

		// Stage 1 grants the one-time bonus and moves to 2, after which neither block runs again.
		// On a first launch both blocks run in one pass.
		if (prefs.getInt("APP_FIRST_RUN", 0) == 1) {

			prefs.putInt("APP_FIRST_RUN", 2);

			// Adds N_HELP / 2, which is 2; with nothing stored yet, the default 5 becomes 7. The
			// letter counter gets the same treatment.
			prefs.putInt("APP_N_HELP",
					prefs.getInt("APP_N_HELP", N_HELP) + N_HELP / 2);
			prefs.putInt("APP_N_LETTER",
					prefs.getInt("APP_N_LETTER", N_LETTER) + N_LETTER / 2);
			helpCountText.setText(String.valueOf(prefs.getInt("APP_N_HELP", N_HELP)));
			letterCountText.setText(String.valueOf(prefs.getInt("APP_N_LETTER", N_LETTER)));
		}

	}

	/**
	 * APP_ROTT is true when onSaveInstanceState has run since it was last cleared, as it does
	 * before a configuration change. In that case the music keeps running and the flag is cleared
	 * for next time; otherwise the music service is stopped.
	 */
	@Override
	public void onDestroy() {
		Log.i("onDestroy()",
				prefs.getBoolean("APP_ROTT", false).toString());
		if (prefs.getBoolean("APP_ROTT", false) == false) {
			if (isServiceRunning(MyService.class))
				this.stopService(new Intent(this, MyService.class));
		} else {
			// The flag is consumed, so a later ordinary exit stops the music again.
			prefs.putBoolean("APP_ROTT", false);
		}

		// Detaching listeners and images removes the views' references to this activity and its
		// drawables before the activity goes away.
		helpButton.setOnClickListener(null);
		nextButton.setOnClickListener(null);
		helpMainButton.setOnClickListener(null);
		muteButton.setOnClickListener(null);
		resetButton.setOnClickListener(null);
		letterButton.setOnClickListener(null);
		themeButton.setOnClickListener(null);

		helpButton.setImageDrawable(null);
		nextButton.setImageDrawable(null);
		helpMainButton.setImageDrawable(null);
		muteButton.setImageDrawable(null);
		resetButton.setImageDrawable(null);
		letterButton.setImageDrawable(null);
		themeButton.setImageDrawable(null);
		backgroundImage.setImageDrawable(null);
		helpImage.setImageDrawable(null);

		// BLOCK
		blockImage1_1.setOnClickListener(null);
		blockImage1_2.setOnClickListener(null);
		blockImage1_3.setOnClickListener(null);
		blockImage1_4.setOnClickListener(null);
		blockImage1_5.setOnClickListener(null);
		blockImage1_6.setOnClickListener(null);
		blockImage1_7.setOnClickListener(null);
		blockImage1_8.setOnClickListener(null);
		blockImage1_9.setOnClickListener(null);
		blockImage1_10.setOnClickListener(null);

		blockImage2_1.setOnClickListener(null);
		blockImage2_2.setOnClickListener(null);
		blockImage2_3.setOnClickListener(null);
		blockImage2_4.setOnClickListener(null);
		blockImage2_5.setOnClickListener(null);
		blockImage2_6.setOnClickListener(null);
		blockImage2_7.setOnClickListener(null);
		blockImage2_8.setOnClickListener(null);
		blockImage2_9.setOnClickListener(null);
		blockImage2_10.setOnClickListener(null);

		blockImage3_1.setOnClickListener(null);
		blockImage3_2.setOnClickListener(null);
		blockImage3_3.setOnClickListener(null);
		blockImage3_4.setOnClickListener(null);
		blockImage3_5.setOnClickListener(null);
		blockImage3_6.setOnClickListener(null);
		blockImage3_7.setOnClickListener(null);
		blockImage3_8.setOnClickListener(null);
		blockImage3_9.setOnClickListener(null);
		blockImage3_10.setOnClickListener(null);

		blockImage4_1.setOnClickListener(null);
		blockImage4_2.setOnClickListener(null);
		blockImage4_3.setOnClickListener(null);
		blockImage4_4.setOnClickListener(null);
		blockImage4_5.setOnClickListener(null);
		blockImage4_6.setOnClickListener(null);
		blockImage4_7.setOnClickListener(null);
		blockImage4_8.setOnClickListener(null);
		blockImage4_9.setOnClickListener(null);
		blockImage4_10.setOnClickListener(null);

		blockImage5_1.setOnClickListener(null);
		blockImage5_2.setOnClickListener(null);
		blockImage5_3.setOnClickListener(null);
		blockImage5_4.setOnClickListener(null);
		blockImage5_5.setOnClickListener(null);
		blockImage5_6.setOnClickListener(null);
		blockImage5_7.setOnClickListener(null);
		blockImage5_8.setOnClickListener(null);
		blockImage5_9.setOnClickListener(null);
		blockImage5_10.setOnClickListener(null);

		blockImage6_1.setOnClickListener(null);
		blockImage6_2.setOnClickListener(null);
		blockImage6_3.setOnClickListener(null);
		blockImage6_4.setOnClickListener(null);
		blockImage6_5.setOnClickListener(null);
		blockImage6_6.setOnClickListener(null);
		blockImage6_7.setOnClickListener(null);
		blockImage6_8.setOnClickListener(null);
		blockImage6_9.setOnClickListener(null);
		blockImage6_10.setOnClickListener(null);

		blockImage7_1.setOnClickListener(null);
		blockImage7_2.setOnClickListener(null);
		blockImage7_3.setOnClickListener(null);
		blockImage7_4.setOnClickListener(null);
		blockImage7_5.setOnClickListener(null);
		blockImage7_6.setOnClickListener(null);
		blockImage7_7.setOnClickListener(null);
		blockImage7_8.setOnClickListener(null);
		blockImage7_9.setOnClickListener(null);
		blockImage7_10.setOnClickListener(null);

		blockImage1_1.setImageDrawable(null);
		blockImage1_2.setImageDrawable(null);
		blockImage1_3.setImageDrawable(null);
		blockImage1_4.setImageDrawable(null);
		blockImage1_5.setImageDrawable(null);
		blockImage1_6.setImageDrawable(null);
		blockImage1_7.setImageDrawable(null);
		blockImage1_8.setImageDrawable(null);
		blockImage1_9.setImageDrawable(null);
		blockImage1_10.setImageDrawable(null);

		blockImage2_1.setImageDrawable(null);
		blockImage2_2.setImageDrawable(null);
		blockImage2_3.setImageDrawable(null);
		blockImage2_4.setImageDrawable(null);
		blockImage2_5.setImageDrawable(null);
		blockImage2_6.setImageDrawable(null);
		blockImage2_7.setImageDrawable(null);
		blockImage2_8.setImageDrawable(null);
		blockImage2_9.setImageDrawable(null);
		blockImage2_10.setImageDrawable(null);

		blockImage3_1.setImageDrawable(null);
		blockImage3_2.setImageDrawable(null);
		blockImage3_3.setImageDrawable(null);
		blockImage3_4.setImageDrawable(null);
		blockImage3_5.setImageDrawable(null);
		blockImage3_6.setImageDrawable(null);
		blockImage3_7.setImageDrawable(null);
		blockImage3_8.setImageDrawable(null);
		blockImage3_9.setImageDrawable(null);
		blockImage3_10.setImageDrawable(null);

		blockImage4_1.setImageDrawable(null);
		blockImage4_2.setImageDrawable(null);
		blockImage4_3.setImageDrawable(null);
		blockImage4_4.setImageDrawable(null);
		blockImage4_5.setImageDrawable(null);
		blockImage4_6.setImageDrawable(null);
		blockImage4_7.setImageDrawable(null);
		blockImage4_8.setImageDrawable(null);
		blockImage4_9.setImageDrawable(null);
		blockImage4_10.setImageDrawable(null);

		blockImage5_1.setImageDrawable(null);
		blockImage5_2.setImageDrawable(null);
		blockImage5_3.setImageDrawable(null);
		blockImage5_4.setImageDrawable(null);
		blockImage5_5.setImageDrawable(null);
		blockImage5_6.setImageDrawable(null);
		blockImage5_7.setImageDrawable(null);
		blockImage5_8.setImageDrawable(null);
		blockImage5_9.setImageDrawable(null);
		blockImage5_10.setImageDrawable(null);

		blockImage6_1.setImageDrawable(null);
		blockImage6_2.setImageDrawable(null);
		blockImage6_3.setImageDrawable(null);
		blockImage6_4.setImageDrawable(null);
		blockImage6_5.setImageDrawable(null);
		blockImage6_6.setImageDrawable(null);
		blockImage6_7.setImageDrawable(null);
		blockImage6_8.setImageDrawable(null);
		blockImage6_9.setImageDrawable(null);
		blockImage6_10.setImageDrawable(null);

		blockImage7_1.setImageDrawable(null);
		blockImage7_2.setImageDrawable(null);
		blockImage7_3.setImageDrawable(null);
		blockImage7_4.setImageDrawable(null);
		blockImage7_5.setImageDrawable(null);
		blockImage7_6.setImageDrawable(null);
		blockImage7_7.setImageDrawable(null);
		blockImage7_8.setImageDrawable(null);
		blockImage7_9.setImageDrawable(null);
		blockImage7_10.setImageDrawable(null);

		answerSlot1.setOnClickListener(null);
		answerSlot2.setOnClickListener(null);
		answerSlot3.setOnClickListener(null);
		answerSlot4.setOnClickListener(null);
		answerSlot5.setOnClickListener(null);
		answerSlot6.setOnClickListener(null);
		answerSlot7.setOnClickListener(null);
		answerSlot8.setOnClickListener(null);
		answerSlot9.setOnClickListener(null);
		answerSlot10.setOnClickListener(null);
		answerSlot11.setOnClickListener(null);
		answerSlot12.setOnClickListener(null);

		letterChoice1.setOnClickListener(null);
		letterChoice2.setOnClickListener(null);
		letterChoice3.setOnClickListener(null);
		letterChoice4.setOnClickListener(null);
		letterChoice5.setOnClickListener(null);
		letterChoice6.setOnClickListener(null);
		letterChoice7.setOnClickListener(null);
		letterChoice8.setOnClickListener(null);
		letterChoice9.setOnClickListener(null);
		letterChoice10.setOnClickListener(null);
		letterChoice11.setOnClickListener(null);
		letterChoice12.setOnClickListener(null);
		letterChoice13.setOnClickListener(null);
		letterChoice14.setOnClickListener(null);
		letterChoice15.setOnClickListener(null);
		letterChoice16.setOnClickListener(null);

		super.onDestroy();
	}

	/**
	 * Music stops whenever the screen leaves the foreground. onResume and onStart start it again
	 * unless the player has muted it.
	 */
	@Override
	public void onPause() {
		if (isServiceRunning(MyService.class))
			this.stopService(new Intent(this, MyService.class));

		prefs.getInt("APP_LVL", 0);
		Log.i("onPause()",
				prefs.getBoolean("APP_ROTT", false).toString());
		super.onPause();
	}

	/**
	 * Restores the letter layout saved by onSaveInstanceState. It reads prefs rather than the
	 * Bundle, and it runs after onCreate has already shuffled new letters, so it overwrites them
	 * with the saved ones.
	 */
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// Both strings are expected to hold 16 characters, one for each choice, as
		// onSaveInstanceState writes them.
		String letters = prefs.getString("APP_ANS", " ");
		String visibilities = prefs.getString("APP_ANS2", " ");

		// Each choice shows a single character, so character i of APP_ANS belongs to choice i+1.
		letterChoice1.setText(String.valueOf(letters.charAt(0)));
		letterChoice2.setText(String.valueOf(letters.charAt(1)));
		letterChoice3.setText(String.valueOf(letters.charAt(2)));
		letterChoice4.setText(String.valueOf(letters.charAt(3)));
		letterChoice5.setText(String.valueOf(letters.charAt(4)));
		letterChoice6.setText(String.valueOf(letters.charAt(5)));
		letterChoice7.setText(String.valueOf(letters.charAt(6)));
		letterChoice8.setText(String.valueOf(letters.charAt(7)));
		letterChoice9.setText(String.valueOf(letters.charAt(8)));
		letterChoice10.setText(String.valueOf(letters.charAt(9)));
		letterChoice11.setText(String.valueOf(letters.charAt(10)));
		letterChoice12.setText(String.valueOf(letters.charAt(11)));
		letterChoice13.setText(String.valueOf(letters.charAt(12)));
		letterChoice14.setText(String.valueOf(letters.charAt(13)));
		letterChoice15.setText(String.valueOf(letters.charAt(14)));
		letterChoice16.setText(String.valueOf(letters.charAt(15)));

		// Each visibility is one digit: VISIBLE is 0, INVISIBLE is 4 and GONE is 8. Any non-zero
		// digit hides the choice; e.g. a string starting 0400 hides choice 2 and leaves choices 1,
		// 3 and 4 as they are.
		if (Integer.decode(String.valueOf(visibilities.charAt(0))) != 0)
			letterChoice1.setVisibility(View.INVISIBLE);

		if (Integer.decode(String.valueOf(visibilities.charAt(1))) != 0)
			letterChoice2.setVisibility(View.INVISIBLE);

		if (Integer.decode(String.valueOf(visibilities.charAt(2))) != 0)
			letterChoice3.setVisibility(View.INVISIBLE);

		if (Integer.decode(String.valueOf(visibilities.charAt(3))) != 0)
			letterChoice4.setVisibility(View.INVISIBLE);

		if (Integer.decode(String.valueOf(visibilities.charAt(4))) != 0)
			letterChoice5.setVisibility(View.INVISIBLE);

		if (Integer.decode(String.valueOf(visibilities.charAt(5))) != 0)
			letterChoice6.setVisibility(View.INVISIBLE);

		if (Integer.decode(String.valueOf(visibilities.charAt(6))) != 0)
			letterChoice7.setVisibility(View.INVISIBLE);

		if (Integer.decode(String.valueOf(visibilities.charAt(7))) != 0)
			letterChoice8.setVisibility(View.INVISIBLE);

		if (Integer.decode(String.valueOf(visibilities.charAt(8))) != 0)
			letterChoice9.setVisibility(View.INVISIBLE);

		if (Integer.decode(String.valueOf(visibilities.charAt(9))) != 0)
			letterChoice10.setVisibility(View.INVISIBLE);

		if (Integer.decode(String.valueOf(visibilities.charAt(10))) != 0)
			letterChoice11.setVisibility(View.INVISIBLE);

		if (Integer.decode(String.valueOf(visibilities.charAt(11))) != 0)
			letterChoice12.setVisibility(View.INVISIBLE);

		if (Integer.decode(String.valueOf(visibilities.charAt(12))) != 0)
			letterChoice13.setVisibility(View.INVISIBLE);

		if (Integer.decode(String.valueOf(visibilities.charAt(13))) != 0)
			letterChoice14.setVisibility(View.INVISIBLE);

		if (Integer.decode(String.valueOf(visibilities.charAt(14))) != 0)
			letterChoice15.setVisibility(View.INVISIBLE);

		if (Integer.decode(String.valueOf(visibilities.charAt(15))) != 0)
			letterChoice16.setVisibility(View.INVISIBLE);

	}

	/**
	 * Restarts the music unless the player muted it. APP_MUTE defaults to true, so the music stays
	 * off until the mute button has turned it on once.
	 */
	@Override
	public void onResume() {
		if (prefs.getBoolean("APP_MUTE", true) == false) {
			if (!isServiceRunning(MyService.class))
				this.startService(new Intent(this, MyService.class));
		}
		// The icon follows the real service state after the start attempt above.
		if (isServiceRunning(MyService.class))
			muteButton.setImageDrawable(getResources().getDrawable(
					R.drawable.mus_on));
		else
			muteButton.setImageDrawable(getResources().getDrawable(
					R.drawable.mus_off));
		super.onResume();
	}

	/**
	 * Saves the choice letters and visibilities to prefs, not to outState. It also sets APP_ROTT
	 * so that onDestroy keeps the music service alive for the recreated activity.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		prefs.putBoolean("APP_ROTT", true);
		// Sixteen one-character texts joined in button order; e.g. choices showing A to P in order
		// give ABCDEFGHIJKLMNOP.
		String s = letterChoice1.getText().toString()
				+ letterChoice2.getText().toString()
				+ letterChoice3.getText().toString()
				+ letterChoice4.getText().toString()
				+ letterChoice5.getText().toString()
				+ letterChoice6.getText().toString()
				+ letterChoice7.getText().toString()
				+ letterChoice8.getText().toString()
				+ letterChoice9.getText().toString()
				+ letterChoice10.getText().toString()
				+ letterChoice11.getText().toString()
				+ letterChoice12.getText().toString()
				+ letterChoice13.getText().toString()
				+ letterChoice14.getText().toString()
				+ letterChoice15.getText().toString()
				+ letterChoice16.getText().toString();
		prefs.putString("APP_ANS", s);
		// The visibility codes 0 and 4 are one digit each, so the string stays 16 characters long
		// and position i maps back to choice i+1.
		s = String.valueOf(letterChoice1.getVisibility())
				+ String.valueOf(letterChoice2.getVisibility())
				+ String.valueOf(letterChoice3.getVisibility())
				+ String.valueOf(letterChoice4.getVisibility())
				+ String.valueOf(letterChoice5.getVisibility())
				+ String.valueOf(letterChoice6.getVisibility())
				+ String.valueOf(letterChoice7.getVisibility())
				+ String.valueOf(letterChoice8.getVisibility())
				+ String.valueOf(letterChoice9.getVisibility())
				+ String.valueOf(letterChoice10.getVisibility())
				+ String.valueOf(letterChoice11.getVisibility())
				+ String.valueOf(letterChoice12.getVisibility())
				+ String.valueOf(letterChoice13.getVisibility())
				+ String.valueOf(letterChoice14.getVisibility())
				+ String.valueOf(letterChoice15.getVisibility())
				+ String.valueOf(letterChoice16.getVisibility());
		prefs.putString("APP_ANS2", s);

	}

	/**
	 * Starts the music when not muted and resets APP_SOUND_ON, which handleAnswer and resetLevel
	 * set to true just before the board is rebuilt.
	 */
	@Override
	protected void onStart() {
		Log.i("onStart",
				prefs.getBoolean("APP_ROTT", false).toString());

		setup.init(getApplicationContext());

		if (prefs.getBoolean("APP_MUTE", true) == false) {
			this.startService(new Intent(this, MyService.class));
		}
		prefs.putBoolean("APP_SOUND_ON", false);
		if (isServiceRunning(MyService.class))
			muteButton.setImageDrawable(getResources().getDrawable(
					R.drawable.mus_on));
		else
			muteButton.setImageDrawable(getResources().getDrawable(
					R.drawable.mus_off));
		super.onStart();
	}

	/**
	 * Enables the first N answer slots for an N-letter word and disables the rest, so
	 * fillAnswerSlot and returnLetterToChoices ignore slots past the word. Lengths outside 1 to 12
	 * fall to default and leave the slots as they were.
	 */
	private void setSlotsForLength(Context context, int indexL) {
		String[] riddleWords = context.getResources().getStringArray(
				R.array.riddleWords);

		// indexL must be a valid index of riddleWords; e.g. a 5-letter word enables slots 1 to 5
		// and disables slots 6 to 12.
		switch (riddleWords[indexL].length()) {

		case 1:
			answerSlot1.setEnabled(true);
			answerSlot2.setEnabled(false);
			answerSlot3.setEnabled(false);
			answerSlot4.setEnabled(false);
			answerSlot5.setEnabled(false);
			answerSlot6.setEnabled(false);
			answerSlot7.setEnabled(false);
			answerSlot8.setEnabled(false);
			answerSlot9.setEnabled(false);
			answerSlot10.setEnabled(false);
			answerSlot11.setEnabled(false);
			answerSlot12.setEnabled(false);
			break;
		case 2:
			answerSlot1.setEnabled(true);
			answerSlot2.setEnabled(true);
			answerSlot3.setEnabled(false);
			answerSlot4.setEnabled(false);
			answerSlot5.setEnabled(false);
			answerSlot6.setEnabled(false);
			answerSlot7.setEnabled(false);
			answerSlot8.setEnabled(false);
			answerSlot9.setEnabled(false);
			answerSlot10.setEnabled(false);
			answerSlot11.setEnabled(false);
			answerSlot12.setEnabled(false);
			break;
		case 3:
			answerSlot1.setEnabled(true);
			answerSlot2.setEnabled(true);
			answerSlot3.setEnabled(true);
			answerSlot4.setEnabled(false);
			answerSlot5.setEnabled(false);
			answerSlot6.setEnabled(false);
			answerSlot7.setEnabled(false);
			answerSlot8.setEnabled(false);
			answerSlot9.setEnabled(false);
			answerSlot10.setEnabled(false);
			answerSlot11.setEnabled(false);
			answerSlot12.setEnabled(false);
			break;
		case 4:
			answerSlot1.setEnabled(true);
			answerSlot2.setEnabled(true);
			answerSlot3.setEnabled(true);
			answerSlot4.setEnabled(true);
			answerSlot5.setEnabled(false);
			answerSlot6.setEnabled(false);
			answerSlot7.setEnabled(false);
			answerSlot8.setEnabled(false);
			answerSlot9.setEnabled(false);
			answerSlot10.setEnabled(false);
			answerSlot11.setEnabled(false);
			answerSlot12.setEnabled(false);
			break;
		case 5:
			answerSlot1.setEnabled(true);
			answerSlot2.setEnabled(true);
			answerSlot3.setEnabled(true);
			answerSlot4.setEnabled(true);
			answerSlot5.setEnabled(true);
			answerSlot6.setEnabled(false);
			answerSlot7.setEnabled(false);
			answerSlot8.setEnabled(false);
			answerSlot9.setEnabled(false);
			answerSlot10.setEnabled(false);
			answerSlot11.setEnabled(false);
			answerSlot12.setEnabled(false);
			break;
		case 6:
			answerSlot1.setEnabled(true);
			answerSlot2.setEnabled(true);
			answerSlot3.setEnabled(true);
			answerSlot4.setEnabled(true);
			answerSlot5.setEnabled(true);
			answerSlot6.setEnabled(true);
			answerSlot7.setEnabled(false);
			answerSlot8.setEnabled(false);
			answerSlot9.setEnabled(false);
			answerSlot10.setEnabled(false);
			answerSlot11.setEnabled(false);
			answerSlot12.setEnabled(false);
			break;
		case 7:
			answerSlot1.setEnabled(true);
			answerSlot2.setEnabled(true);
			answerSlot3.setEnabled(true);
			answerSlot4.setEnabled(true);
			answerSlot5.setEnabled(true);
			answerSlot6.setEnabled(true);
			answerSlot7.setEnabled(true);
			answerSlot8.setEnabled(false);
			answerSlot9.setEnabled(false);
			answerSlot10.setEnabled(false);
			answerSlot11.setEnabled(false);
			answerSlot12.setEnabled(false);
			break;
		case 8:
			answerSlot1.setEnabled(true);
			answerSlot2.setEnabled(true);
			answerSlot3.setEnabled(true);
			answerSlot4.setEnabled(true);
			answerSlot5.setEnabled(true);
			answerSlot6.setEnabled(true);
			answerSlot7.setEnabled(true);
			answerSlot8.setEnabled(true);
			answerSlot9.setEnabled(false);
			answerSlot10.setEnabled(false);
			answerSlot11.setEnabled(false);
			answerSlot12.setEnabled(false);
			break;
		case 9:
			answerSlot1.setEnabled(true);
			answerSlot2.setEnabled(true);
			answerSlot3.setEnabled(true);
			answerSlot4.setEnabled(true);
			answerSlot5.setEnabled(true);
			answerSlot6.setEnabled(true);
			answerSlot7.setEnabled(true);
			answerSlot8.setEnabled(true);
			answerSlot9.setEnabled(true);
			answerSlot10.setEnabled(false);
			answerSlot11.setEnabled(false);
			answerSlot12.setEnabled(false);
			break;
		case 10:
			answerSlot1.setEnabled(true);
			answerSlot2.setEnabled(true);
			answerSlot3.setEnabled(true);
			answerSlot4.setEnabled(true);
			answerSlot5.setEnabled(true);
			answerSlot6.setEnabled(true);
			answerSlot7.setEnabled(true);
			answerSlot8.setEnabled(true);
			answerSlot9.setEnabled(true);
			answerSlot10.setEnabled(true);
			answerSlot11.setEnabled(false);
			answerSlot12.setEnabled(false);
			break;
		case 11:
			answerSlot1.setEnabled(true);
			answerSlot2.setEnabled(true);
			answerSlot3.setEnabled(true);
			answerSlot4.setEnabled(true);
			answerSlot5.setEnabled(true);
			answerSlot6.setEnabled(true);
			answerSlot7.setEnabled(true);
			answerSlot8.setEnabled(true);
			answerSlot9.setEnabled(true);
			answerSlot10.setEnabled(true);
			answerSlot11.setEnabled(true);
			answerSlot12.setEnabled(false);
			break;
		case 12:
			answerSlot1.setEnabled(true);
			answerSlot2.setEnabled(true);
			answerSlot3.setEnabled(true);
			answerSlot4.setEnabled(true);
			answerSlot5.setEnabled(true);
			answerSlot6.setEnabled(true);
			answerSlot7.setEnabled(true);
			answerSlot8.setEnabled(true);
			answerSlot9.setEnabled(true);
			answerSlot10.setEnabled(true);
			answerSlot11.setEnabled(true);
			answerSlot12.setEnabled(true);
			break;

		default:
			break;
		}

	}

	/**
	 * Called from the choice cases in onClick and from revealNextLetter. revealNextLetter empties
	 * the slots after the correct prefix first, so the leftmost free slot found here is the one
	 * right after that prefix.
	 */
	private void fillAnswerSlot(Button choice) {
		Boolean placed = false;
		// An answer slot counts as empty only when its text is exactly " ", the placeholder set in
		// onCreate and loadLevel. Slots are filled strictly left to right. The flag placed stops
		// the letter from being placed twice. Disabled slots, those beyond the word length, are never
		// filled. If no slot is free, the choice stays visible.
		if (answerSlot1.getText().equals(" ") && answerSlot1.isEnabled()) {
			answerSlot1.setText(choice.getText());
			choice.setVisibility(View.INVISIBLE);
			placed = true;
		}
		if (answerSlot2.getText().equals(" ") && placed == false
				&& answerSlot2.isEnabled()) {
			answerSlot2.setText(choice.getText());
			choice.setVisibility(View.INVISIBLE);
			placed = true;
		}
		if (answerSlot3.getText().equals(" ") && placed == false
				&& answerSlot3.isEnabled()) {
			answerSlot3.setText(choice.getText());
			choice.setVisibility(View.INVISIBLE);
			placed = true;
		}
		if (answerSlot4.getText().equals(" ") && placed == false
				&& answerSlot4.isEnabled()) {
			answerSlot4.setText(choice.getText());
			choice.setVisibility(View.INVISIBLE);
			placed = true;
		}
		if (answerSlot5.getText().equals(" ") && placed == false
				&& answerSlot5.isEnabled()) {
			answerSlot5.setText(choice.getText());
			choice.setVisibility(View.INVISIBLE);
			placed = true;
		}
		if (answerSlot6.getText().equals(" ") && placed == false
				&& answerSlot6.isEnabled()) {
			answerSlot6.setText(choice.getText());
			choice.setVisibility(View.INVISIBLE);
			placed = true;
		}
		if (answerSlot7.getText().equals(" ") && placed == false
				&& answerSlot7.isEnabled()) {
			answerSlot7.setText(choice.getText());
			choice.setVisibility(View.INVISIBLE);
			placed = true;
		}
		if (answerSlot8.getText().equals(" ") && placed == false
				&& answerSlot8.isEnabled()) {
			answerSlot8.setText(choice.getText());
			choice.setVisibility(View.INVISIBLE);
			placed = true;
		}
		if (answerSlot9.getText().equals(" ") && placed == false
				&& answerSlot9.isEnabled()) {
			answerSlot9.setText(choice.getText());
			choice.setVisibility(View.INVISIBLE);
			placed = true;
		}
		if (answerSlot10.getText().equals(" ") && placed == false
				&& answerSlot10.isEnabled()) {
			answerSlot10.setText(choice.getText());
			choice.setVisibility(View.INVISIBLE);
			placed = true;
		}
		if (answerSlot11.getText().equals(" ") && placed == false
				&& answerSlot11.isEnabled()) {
			answerSlot11.setText(choice.getText());
			choice.setVisibility(View.INVISIBLE);
			placed = true;
		}
		if (answerSlot12.getText().equals(" ") && placed == false
				&& answerSlot12.isEnabled()) {
			answerSlot12.setText(choice.getText());
			choice.setVisibility(View.INVISIBLE);
			placed = true;
		}
	}

	/**
	 * Acts on the result of isAnswerComplete. A correct answer re-arms the once-per-level hint
	 * flags and either moves to the next level or, at the last word, opens the rez screen. A wrong
	 * answer shows err_ans.
	 */
	private void handleAnswer(Boolean isCorrect) {
		if (isCorrect) {
			prefs.getInt("APP_LVL", 0);
			// The flags are re-armed on a solve, so in the next level each hint stage is charged
			// once again.
			prefs.putBoolean("APP_HELP", true);
			prefs.putBoolean("APP_HELPLETTER", true);
			prefs.putBoolean("APP_HELPLETTER2", true);
			prefs.putBoolean("APP_HELPLETTER3", true);

			String[] riddleWords = getApplicationContext().getResources()
					.getStringArray(R.array.riddleWords);
			// riddleWords.length - 1 is the last index; e.g. with n words, solving index n-1 opens
			// rez instead of advancing.
			if (prefs.getInt("APP_LVL", 0) < riddleWords.length - 1) {
				// Show text if answer correct, then proceed to next level

				blockedViewIds.clear();
				// Tiles and budget are reset before APP_LVL moves on, so the new level starts
				// fully covered.
				prefs.putStringSet("APP_Level_Block", blockedViewIds);

				// The budget is computed while APP_LVL still holds the solved level, so it follows
				// that level's tier; e.g. solving index 19 stores 18, where index 20 alone would
				// give 17.
				prefs.putInt("APP_BLOCK", blockLimitForLevel());

				prefs.putInt("APP_LVL", prefs.getInt("APP_LVL", 0) + 1);

				// The board stays hidden for the 1300 ms before LevelCleanupTask runs on the UI
				// thread; loadLevel is what sets it visible again.
				mainLayout.setVisibility(View.INVISIBLE);

				prefs.putBoolean("APP_SOUND_ON", true);

				mainLayout.postDelayed(new LevelCleanupTask(this), 1300);

			} else {
				// Show congratulation text and go to the next activity
				startActivity(new Intent(this, rez.class));
			}
		} else {

			showToast(getResources().getString(R.string.err_ans), Toast.LENGTH_SHORT);
		}

	}

	/**
	 * Shows a toast that uses the custom toast_layout view, with the message set in its R.id.text
	 * field.
	 */
	private void showToast(String string, int length) {
		LayoutInflater inflater = getLayoutInflater();
		// The parent passed to inflate is looked up in the activity's own layout; when that lookup
		// returns null, the view is inflated without a parent.
		View layout = inflater.inflate(R.layout.toast_layout,
				(ViewGroup) findViewById(R.id.toast_layout_root));

		TextView text = (TextView) layout.findViewById(R.id.text);
		text.setText(string);

		Toast toast = new Toast(getApplicationContext());
		// The toast is centered, 35 pixels below the middle. Its length argument is passed
		// straight to setDuration.
		toast.setGravity(Gravity.CENTER, 0, 35);
		toast.setDuration(length);
		toast.setView(layout);
		toast.show();

	}

	/**
	 * Any active network counts as online; whether it is actually connected is not checked.
	 */
	private static boolean isOnline(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		return netInfo != null;
	}

	/**
	 * Looks for serviceClass among the running services by class name. The result drives the mute
	 * icon and the decision to start or stop the music.
	 */
	private boolean isServiceRunning(Class<?> serviceClass) {
		ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		for (RunningServiceInfo service : manager
				.getRunningServices(Integer.MAX_VALUE)) {
			if (serviceClass.getName().equals(
					service.service.getClassName())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Fills the 16 choices with the word's letters plus random decoys from R.string.abc, in random
	 * order. For a word of up to 16 letters, all of its letters are present, so the answer can be
	 * built; decoys may repeat or match letters of the word.
	 */
	private void shuffleLetters(Context context, int indexL) {
		String abcString = context.getResources().getString(R.string.abc);
		String[] riddleWords = context.getResources().getStringArray(
				R.array.riddleWords);
		ArrayList<String> choicesList = new ArrayList<String>();// Empty array
																// list
		Random randomGenerator = new Random();// Random number generator
		randomGenerator.nextInt(abcString.length());

		// One entry per letter of the word, duplicates included; e.g. TREE adds T, R, E and E.
		for (int i = 0; i < riddleWords[indexL].length(); i++) {
			choicesList.add(Character.toString(riddleWords[indexL].charAt(i)));
		}

		// Decoys fill the list up to 16 entries; a 5-letter word gets 11 of them.
		for (int i = 0; i < 16 - riddleWords[indexL].length(); i++) {
			choicesList.add(Character.toString(abcString.charAt(randomGenerator
					.nextInt(abcString.length()))));
		}

		// Drawing a random index and removing that entry deals the 16 entries without replacement,
		// so each lands on one button while the list shrinks from 16 to 1.
		int x = randomGenerator.nextInt(choicesList.size());
		letterChoice1.setText(choicesList.get(x));
		choicesList.remove(x);

		x = randomGenerator.nextInt(choicesList.size());
		letterChoice2.setText(choicesList.get(x));
		choicesList.remove(x);

		x = randomGenerator.nextInt(choicesList.size());
		letterChoice3.setText(choicesList.get(x));
		choicesList.remove(x);

		x = randomGenerator.nextInt(choicesList.size());
		letterChoice4.setText(choicesList.get(x));
		choicesList.remove(x);

		x = randomGenerator.nextInt(choicesList.size());
		letterChoice5.setText(choicesList.get(x));
		choicesList.remove(x);

		x = randomGenerator.nextInt(choicesList.size());
		letterChoice6.setText(choicesList.get(x));
		choicesList.remove(x);

		x = randomGenerator.nextInt(choicesList.size());
		letterChoice7.setText(choicesList.get(x));
		choicesList.remove(x);

		x = randomGenerator.nextInt(choicesList.size());
		letterChoice8.setText(choicesList.get(x));
		choicesList.remove(x);

		x = randomGenerator.nextInt(choicesList.size());
		letterChoice9.setText(choicesList.get(x));
		choicesList.remove(x);

		x = randomGenerator.nextInt(choicesList.size());
		letterChoice10.setText(choicesList.get(x));
		choicesList.remove(x);

		x = randomGenerator.nextInt(choicesList.size());
		letterChoice11.setText(choicesList.get(x));
		choicesList.remove(x);

		x = randomGenerator.nextInt(choicesList.size());
		letterChoice12.setText(choicesList.get(x));
		choicesList.remove(x);

		x = randomGenerator.nextInt(choicesList.size());
		letterChoice13.setText(choicesList.get(x));
		choicesList.remove(x);

		x = randomGenerator.nextInt(choicesList.size());
		letterChoice14.setText(choicesList.get(x));
		choicesList.remove(x);

		x = randomGenerator.nextInt(choicesList.size());
		letterChoice15.setText(choicesList.get(x));
		choicesList.remove(x);

		// One entry is left, so nextInt(1) returns 0, and no removal is needed after it.
		x = randomGenerator.nextInt(choicesList.size());
		letterChoice16.setText(choicesList.get(x));

	}

	/**
	 * Called when a slot is tapped, and by hideUnusedChoices and revealNextLetter to empty slots.
	 * Since it matches by letter, the restored button may differ from the one that filled the
	 * slot, and the letters on screen come out the same.
	 */
	private void returnLetterToChoices(Button pressed) {
		Boolean clicked = false;
		// A letter goes back only to a choice that is hidden and shows the same letter. When
		// several choices match, only the first one is restored, so two identical letters in the
		// answer map back to two different buttons. Disabled slots are ignored.
		if ((pressed.getText().equals(letterChoice1.getText()) && clicked == false)
				&& pressed.isEnabled() && letterChoice1.getVisibility() == View.INVISIBLE) {
			pressed.setText(" ");

			letterChoice1.setVisibility(View.VISIBLE);
			clicked = true;
		}
		if ((pressed.getText().equals(letterChoice2.getText()) && clicked == false)
				&& pressed.isEnabled() && letterChoice2.getVisibility() == View.INVISIBLE) {
			pressed.setText(" ");

			letterChoice2.setVisibility(View.VISIBLE);
			clicked = true;
		}
		if ((pressed.getText().equals(letterChoice3.getText()) && clicked == false)
				&& pressed.isEnabled() && letterChoice3.getVisibility() == View.INVISIBLE) {
			pressed.setText(" ");

			letterChoice3.setVisibility(View.VISIBLE);
			clicked = true;
		}
		if ((pressed.getText().equals(letterChoice4.getText()) && clicked == false)
				&& pressed.isEnabled() && letterChoice4.getVisibility() == View.INVISIBLE) {
			pressed.setText(" ");

			letterChoice4.setVisibility(View.VISIBLE);
			clicked = true;
		}
		if ((pressed.getText().equals(letterChoice5.getText()) && clicked == false)
				&& pressed.isEnabled() && letterChoice5.getVisibility() == View.INVISIBLE) {
			pressed.setText(" ");

			letterChoice5.setVisibility(View.VISIBLE);
			clicked = true;
		}
		if ((pressed.getText().equals(letterChoice6.getText()) && clicked == false)
				&& pressed.isEnabled() && letterChoice6.getVisibility() == View.INVISIBLE) {
			pressed.setText(" ");

			letterChoice6.setVisibility(View.VISIBLE);
			clicked = true;
		}
		if ((pressed.getText().equals(letterChoice7.getText()) && clicked == false)
				&& pressed.isEnabled() && letterChoice7.getVisibility() == View.INVISIBLE) {
			pressed.setText(" ");

			letterChoice7.setVisibility(View.VISIBLE);
			clicked = true;
		}
		if ((pressed.getText().equals(letterChoice8.getText()) && clicked == false)
				&& pressed.isEnabled() && letterChoice8.getVisibility() == View.INVISIBLE) {
			pressed.setText(" ");

			letterChoice8.setVisibility(View.VISIBLE);
			clicked = true;
		}
		if ((pressed.getText().equals(letterChoice9.getText()) && clicked == false)
				&& pressed.isEnabled() && letterChoice9.getVisibility() == View.INVISIBLE) {
			pressed.setText(" ");

			letterChoice9.setVisibility(View.VISIBLE);
			clicked = true;
		}
		if ((pressed.getText().equals(letterChoice10.getText()) && clicked == false)
				&& pressed.isEnabled() && letterChoice10.getVisibility() == View.INVISIBLE) {
			pressed.setText(" ");

			letterChoice10.setVisibility(View.VISIBLE);
			clicked = true;
		}
		if ((pressed.getText().equals(letterChoice11.getText()) && clicked == false)
				&& pressed.isEnabled() && letterChoice11.getVisibility() == View.INVISIBLE) {
			pressed.setText(" ");

			letterChoice11.setVisibility(View.VISIBLE);
			clicked = true;
		}
		if ((pressed.getText().equals(letterChoice12.getText()) && clicked == false)
				&& pressed.isEnabled() && letterChoice12.getVisibility() == View.INVISIBLE) {
			pressed.setText(" ");

			letterChoice12.setVisibility(View.VISIBLE);
			clicked = true;
		}
		if ((pressed.getText().equals(letterChoice13.getText()) && clicked == false)
				&& pressed.isEnabled() && letterChoice13.getVisibility() == View.INVISIBLE) {
			pressed.setText(" ");

			letterChoice13.setVisibility(View.VISIBLE);
			clicked = true;
		}
		if ((pressed.getText().equals(letterChoice14.getText()) && clicked == false)
				&& pressed.isEnabled() && letterChoice14.getVisibility() == View.INVISIBLE) {
			pressed.setText(" ");

			letterChoice14.setVisibility(View.VISIBLE);
			clicked = true;
		}
		if ((pressed.getText().equals(letterChoice15.getText()) && clicked == false)
				&& pressed.isEnabled() && letterChoice15.getVisibility() == View.INVISIBLE) {
			pressed.setText(" ");

			letterChoice15.setVisibility(View.VISIBLE);
			clicked = true;
		}
		// The last choice needs no flag update, since no check follows it.
		if ((pressed.getText().equals(letterChoice16.getText()) && clicked == false)
				&& pressed.isEnabled() && letterChoice16.getVisibility() == View.INVISIBLE) {
			pressed.setText(" ");

			letterChoice16.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Shows the 1-based level padded to three digits: index 4 gives 005, index 41 gives 042 and
	 * index 149 gives 150. The three ranges don't overlap, so exactly one text is set.
	 */
	private void updateLevelLabel()
	{
		if (prefs.getInt("APP_LVL", 0) + 1 <= 9) {
			levelText.setText(this.getResources().getString(R.string.leveltxt)
					+ ": 00" + String.valueOf(prefs.getInt("APP_LVL", 0) + 1));
		}
		if (prefs.getInt("APP_LVL", 0) + 1 <= 99&&
			prefs.getInt("APP_LVL", 0) + 1 >= 10) {
			levelText.setText(this.getResources().getString(R.string.leveltxt)
					+ ": 0" + String.valueOf(prefs.getInt("APP_LVL", 0) + 1));
		}
		if (prefs.getInt("APP_LVL", 0) + 1 >= 100) {
			levelText.setText(this.getResources().getString(R.string.leveltxt)
					+ ": " + String.valueOf(prefs.getInt("APP_LVL", 0) + 1));
		}
	}

    /**
     * Builds a default request and starts loading; isLoaded becomes true once the library has an
     * ad ready.
     */
    final void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        this.interstitialAd.loadAd(adRequest);
    }

    private void restoreBlockedViews()
    {
    	// A copy of the set read from preferences replaces the static field, since the stored
    	// instance must not be changed. Clicks later in this level add to that copy and write it
    	// back. The default is the current static set.
    	blockedViewIds = new HashSet<String>(prefs.prefs.getStringSet("APP_Level_Block", blockedViewIds));
		// An id that resolves to no view gives null and a NullPointerException, and text that
		// won't decode gives a NumberFormatException. Either one ends the loop, so the tiles for
		// the ids after it in the set stay covered.
		try {
			for (String viewId : blockedViewIds) {
				// Find the view by ID
				View view = findViewById(Integer.decode(viewId));

				// Set its visibility to INVISIBLE
				view.setVisibility(View.INVISIBLE);
			}

		} catch (Exception e) {
		}
    }
    
    /**
     * Help action. It first empties every slot back into the choices, then hides up to a computed
     * number of choices whose letter does not occur in the word, scanning from choice 1 to 16.
     */
    private void hideUnusedChoices()
    {
		String[] riddleWords = getApplicationContext().getResources()
				.getStringArray(R.array.riddleWords);

		returnLetterToChoices(answerSlot1);
		returnLetterToChoices(answerSlot2);
		returnLetterToChoices(answerSlot3);
		returnLetterToChoices(answerSlot4);
		returnLetterToChoices(answerSlot5);
		returnLetterToChoices(answerSlot6);
		returnLetterToChoices(answerSlot7);
		returnLetterToChoices(answerSlot8);
		returnLetterToChoices(answerSlot9);
		returnLetterToChoices(answerSlot10);
		returnLetterToChoices(answerSlot11);
		returnLetterToChoices(answerSlot12);

		// For an N-letter word with N below 9 the count is 11 - N; for N of 9 or more it is 4.
		// E.g. N = 5 gives 16 - 5 - 4 = 7, which is above 3, so 6 decoys go; N = 9 gives 3, which
		// is not, so 4 go.
		int choicesToHide = 0;
		if (16 - riddleWords[prefs.getInt("APP_LVL", 0)]
				.length() - 4 > 3)
			choicesToHide = 16 - riddleWords[prefs.getInt("APP_LVL", 0)].length() - 5;
		else
			choicesToHide = 4;

		// contains tests against the whole word, so a choice whose letter appears anywhere in it
		// is kept, even when it is a surplus copy of that letter.
		if (riddleWords[prefs.getInt("APP_LVL", 0)]
				.contains(letterChoice1.getText().toString()) == false) {
			if (choicesToHide > 0) {
				letterChoice1.setVisibility(View.INVISIBLE);
				choicesToHide--;
			}
		}

		if (riddleWords[prefs.getInt("APP_LVL", 0)]
				.contains(letterChoice2.getText().toString()) == false) {
			if (choicesToHide > 0) {
				letterChoice2.setVisibility(View.INVISIBLE);
				choicesToHide--;
			}
		}

		if (riddleWords[prefs.getInt("APP_LVL", 0)]
				.contains(letterChoice3.getText().toString()) == false) {
			if (choicesToHide > 0) {
				letterChoice3.setVisibility(View.INVISIBLE);
				choicesToHide--;
			}
		}

		if (riddleWords[prefs.getInt("APP_LVL", 0)]
				.contains(letterChoice4.getText().toString()) == false) {
			if (choicesToHide > 0) {
				letterChoice4.setVisibility(View.INVISIBLE);
				choicesToHide--;
			}
		}

		if (riddleWords[prefs.getInt("APP_LVL", 0)]
				.contains(letterChoice5.getText().toString()) == false) {
			if (choicesToHide > 0) {
				letterChoice5.setVisibility(View.INVISIBLE);
				choicesToHide--;
			}
		}

		if (riddleWords[prefs.getInt("APP_LVL", 0)]
				.contains(letterChoice6.getText().toString()) == false) {
			if (choicesToHide > 0) {
				letterChoice6.setVisibility(View.INVISIBLE);
				choicesToHide--;
			}
		}

		if (riddleWords[prefs.getInt("APP_LVL", 0)]
				.contains(letterChoice7.getText().toString()) == false) {
			if (choicesToHide > 0) {
				letterChoice7.setVisibility(View.INVISIBLE);
				choicesToHide--;
			}
		}

		if (riddleWords[prefs.getInt("APP_LVL", 0)]
				.contains(letterChoice8.getText().toString()) == false) {
			if (choicesToHide > 0) {
				letterChoice8.setVisibility(View.INVISIBLE);
				choicesToHide--;
			}
		}

		if (riddleWords[prefs.getInt("APP_LVL", 0)]
				.contains(letterChoice9.getText().toString()) == false) {
			if (choicesToHide > 0) {
				letterChoice9.setVisibility(View.INVISIBLE);
				choicesToHide--;
			}
		}

		if (riddleWords[prefs.getInt("APP_LVL", 0)]
				.contains(letterChoice10.getText().toString()) == false) {
			if (choicesToHide > 0) {
				letterChoice10.setVisibility(View.INVISIBLE);
				choicesToHide--;
			}
		}

		if (riddleWords[prefs.getInt("APP_LVL", 0)]
				.contains(letterChoice11.getText().toString()) == false) {
			if (choicesToHide > 0) {
				letterChoice11.setVisibility(View.INVISIBLE);
				choicesToHide--;
			}
		}

		if (riddleWords[prefs.getInt("APP_LVL", 0)]
				.contains(letterChoice12.getText().toString()) == false) {
			if (choicesToHide > 0) {
				letterChoice12.setVisibility(View.INVISIBLE);
				choicesToHide--;
			}
		}

		if (riddleWords[prefs.getInt("APP_LVL", 0)]
				.contains(letterChoice13.getText().toString()) == false) {
			if (choicesToHide > 0) {
				letterChoice13.setVisibility(View.INVISIBLE);
				choicesToHide--;
			}
		}

		if (riddleWords[prefs.getInt("APP_LVL", 0)]
				.contains(letterChoice14.getText().toString()) == false) {
			if (choicesToHide > 0) {
				letterChoice14.setVisibility(View.INVISIBLE);
				choicesToHide--;
			}
		}

		if (riddleWords[prefs.getInt("APP_LVL", 0)]
				.contains(letterChoice15.getText().toString()) == false) {
			if (choicesToHide > 0) {
				letterChoice15.setVisibility(View.INVISIBLE);
				choicesToHide--;
			}
		}

		if (riddleWords[prefs.getInt("APP_LVL", 0)]
				.contains(letterChoice16.getText().toString()) == false) {
			if (choicesToHide > 0) {
				letterChoice16.setVisibility(View.INVISIBLE);
				choicesToHide--;
			}
		}
    }

    /**
     * Places one correct letter. It checks how many leading letters are already right, up to two,
     * returns every letter after that prefix to the choices, and inserts the next letter of the
     * word from the first visible matching choice. Each stage has its own flag, APP_HELPLETTER,
     * APP_HELPLETTER2 or APP_HELPLETTER3, so each is charged at most once per level.
     */
    private void revealNextLetter()
    {
		String[] riddleWords = getApplicationContext().getResources()
				.getStringArray(R.array.riddleWords);
		// First case: slots 1 and 2 hold the word's first two letters, so the third letter is
		// revealed. The word needs at least two letters for charAt(1).
		if (String.valueOf(
				(riddleWords[prefs.getInt("APP_LVL", 0)].charAt(0))).equals(
				answerSlot1.getText().toString())
				&& String.valueOf(
						(riddleWords[prefs.getInt("APP_LVL", 0)].charAt(1)))
						.equals(answerSlot2.getText().toString())) {

			// Stage three is chargeable and no letter hints remain, so the ad path runs instead of
			// a reveal.
			if (prefs.getInt("APP_N_LETTER", N_LETTER) <= 0
					&& prefs.getBoolean("APP_HELPLETTER3", false) == true) {
				requestLetterHint();
			} else {
				// Slots 3 to 12 are emptied, so the leftmost free slot that fillAnswerSlot finds
				// is slot 3.
				returnLetterToChoices(answerSlot3);
				returnLetterToChoices(answerSlot4);
				returnLetterToChoices(answerSlot5);
				returnLetterToChoices(answerSlot6);
				returnLetterToChoices(answerSlot7);
				returnLetterToChoices(answerSlot8);
				returnLetterToChoices(answerSlot9);
				returnLetterToChoices(answerSlot10);
				returnLetterToChoices(answerSlot11);
				returnLetterToChoices(answerSlot12);

				Boolean firstInstanceOfTheLetter = false;
				// The flag makes sure only one matching choice is moved, even when the letter
				// appears on several buttons. A hidden choice already sits in a slot, so only a
				// visible one is taken.
				if (String.valueOf(
						(riddleWords[prefs.getInt("APP_LVL", 0)].charAt(2)))
						.equals(letterChoice1.getText().toString())
						&& letterChoice1.getVisibility() == View.VISIBLE
						&& firstInstanceOfTheLetter == false) {
					fillAnswerSlot(letterChoice1);// TRUE INSERT

					firstInstanceOfTheLetter = true;
				}

				if (String.valueOf(
						(riddleWords[prefs.getInt("APP_LVL", 0)].charAt(2)))
						.equals(letterChoice2.getText().toString())
						&& letterChoice2.getVisibility() == View.VISIBLE
						&& firstInstanceOfTheLetter == false) {
					fillAnswerSlot(letterChoice2);// TRUE INSERT

					firstInstanceOfTheLetter = true;
				}

				if (String.valueOf(
						(riddleWords[prefs.getInt("APP_LVL", 0)].charAt(2)))
						.equals(letterChoice3.getText().toString())
						&& letterChoice3.getVisibility() == View.VISIBLE
						&& firstInstanceOfTheLetter == false) {
					fillAnswerSlot(letterChoice3);// TRUE INSERT

					firstInstanceOfTheLetter = true;
				}

				if (String.valueOf(
						(riddleWords[prefs.getInt("APP_LVL", 0)].charAt(2)))
						.equals(letterChoice4.getText().toString())
						&& letterChoice4.getVisibility() == View.VISIBLE
						&& firstInstanceOfTheLetter == false) {
					fillAnswerSlot(letterChoice4);// TRUE INSERT

					firstInstanceOfTheLetter = true;
				}

				if (String.valueOf(
						(riddleWords[prefs.getInt("APP_LVL", 0)].charAt(2)))
						.equals(letterChoice5.getText().toString())
						&& letterChoice5.getVisibility() == View.VISIBLE
						&& firstInstanceOfTheLetter == false) {
					fillAnswerSlot(letterChoice5);// TRUE INSERT

					firstInstanceOfTheLetter = true;
				}

				if (String.valueOf(
						(riddleWords[prefs.getInt("APP_LVL", 0)].charAt(2)))
						.equals(letterChoice6.getText().toString())
						&& letterChoice6.getVisibility() == View.VISIBLE
						&& firstInstanceOfTheLetter == false) {
					fillAnswerSlot(letterChoice6);// TRUE INSERT

					firstInstanceOfTheLetter = true;
				}

				if (String.valueOf(
						(riddleWords[prefs.getInt("APP_LVL", 0)].charAt(2)))
						.equals(letterChoice7.getText().toString())
						&& letterChoice7.getVisibility() == View.VISIBLE
						&& firstInstanceOfTheLetter == false) {
					fillAnswerSlot(letterChoice7);// TRUE INSERT

					firstInstanceOfTheLetter = true;
				}

				if (String.valueOf(
						(riddleWords[prefs.getInt("APP_LVL", 0)].charAt(2)))
						.equals(letterChoice8.getText().toString())
						&& letterChoice8.getVisibility() == View.VISIBLE
						&& firstInstanceOfTheLetter == false) {
					fillAnswerSlot(letterChoice8);// TRUE INSERT

					firstInstanceOfTheLetter = true;
				}

				if (String.valueOf(
						(riddleWords[prefs.getInt("APP_LVL", 0)].charAt(2)))
						.equals(letterChoice9.getText().toString())
						&& letterChoice9.getVisibility() == View.VISIBLE
						&& firstInstanceOfTheLetter == false) {
					fillAnswerSlot(letterChoice9);// TRUE INSERT

					firstInstanceOfTheLetter = true;
				}

				if (String.valueOf(
						(riddleWords[prefs.getInt("APP_LVL", 0)].charAt(2)))
						.equals(letterChoice10.getText().toString())
						&& letterChoice10.getVisibility() == View.VISIBLE
						&& firstInstanceOfTheLetter == false) {
					fillAnswerSlot(letterChoice10);// TRUE INSERT

					firstInstanceOfTheLetter = true;
				}

				if (String.valueOf(
						(riddleWords[prefs.getInt("APP_LVL", 0)].charAt(2)))
						.equals(letterChoice11.getText().toString())
						&& letterChoice11.getVisibility() == View.VISIBLE
						&& firstInstanceOfTheLetter == false) {
					fillAnswerSlot(letterChoice11);// TRUE INSERT

					firstInstanceOfTheLetter = true;
				}

				if (String.valueOf(
						(riddleWords[prefs.getInt("APP_LVL", 0)].charAt(2)))
						.equals(letterChoice12.getText().toString())
						&& letterChoice12.getVisibility() == View.VISIBLE
						&& firstInstanceOfTheLetter == false) {
					fillAnswerSlot(letterChoice12);// TRUE INSERT

					firstInstanceOfTheLetter = true;
				}

				if (String.valueOf(
						(riddleWords[prefs.getInt("APP_LVL", 0)].charAt(2)))
						.equals(letterChoice13.getText().toString())
						&& letterChoice13.getVisibility() == View.VISIBLE
						&& firstInstanceOfTheLetter == false) {
					fillAnswerSlot(letterChoice13);// TRUE INSERT

					firstInstanceOfTheLetter = true;
				}

				if (String.valueOf(
						(riddleWords[prefs.getInt("APP_LVL", 0)].charAt(2)))
						.equals(letterChoice14.getText().toString())
						&& letterChoice14.getVisibility() == View.VISIBLE
						&& firstInstanceOfTheLetter == false) {
					fillAnswerSlot(letterChoice14);// TRUE INSERT

					firstInstanceOfTheLetter = true;
				}

				if (String.valueOf(
						(riddleWords[prefs.getInt("APP_LVL", 0)].charAt(2)))
						.equals(letterChoice15.getText().toString())
						&& letterChoice15.getVisibility() == View.VISIBLE
						&& firstInstanceOfTheLetter == false) {
					fillAnswerSlot(letterChoice15);// TRUE INSERT

					firstInstanceOfTheLetter = true;
				}

				if (String.valueOf(
						(riddleWords[prefs.getInt("APP_LVL", 0)].charAt(2)))
						.equals(letterChoice16.getText().toString())
						&& letterChoice16.getVisibility() == View.VISIBLE
						&& firstInstanceOfTheLetter == false) {
					fillAnswerSlot(letterChoice16);// TRUE INSERT

					firstInstanceOfTheLetter = true;
				}
				// Charged once. Using stage three clears all three flags, so stages one and two of
				// this level become free as well; e.g. APP_N_LETTER 2 becomes 1.
				if (prefs.getBoolean("APP_HELPLETTER3", false) == true) {
					prefs.putInt("APP_N_LETTER",
							prefs.getInt("APP_N_LETTER", N_LETTER) - 1);
					letterCountText.setText(String.valueOf(prefs.getInt(
							"APP_N_LETTER", N_LETTER)));

					prefs.putBoolean("APP_HELPLETTER", false);
					prefs.putBoolean("APP_HELPLETTER2", false);
					prefs.putBoolean("APP_HELPLETTER3", false);
				}
			}
		} else if (String.valueOf(
				(riddleWords[prefs.getInt("APP_LVL", 0)].charAt(0))).equals(
				answerSlot1.getText().toString())) {

			// Second case: only slot 1 is right. Stage two is charged unless its flag is already
			// clear, and with no hints left the ad path runs instead.
			if (prefs.getInt("APP_N_LETTER", N_LETTER) <= 0
					&& prefs.getBoolean("APP_HELPLETTER2", false) == true) {
				requestLetterHint();
			} else {
				// Slot 1 is kept; slots 2 to 12 are emptied so that the revealed letter lands in
				// slot 2.
				returnLetterToChoices(answerSlot2);
				returnLetterToChoices(answerSlot3);
				returnLetterToChoices(answerSlot4);
				returnLetterToChoices(answerSlot5);
				returnLetterToChoices(answerSlot6);
				returnLetterToChoices(answerSlot7);
				returnLetterToChoices(answerSlot8);
				returnLetterToChoices(answerSlot9);
				returnLetterToChoices(answerSlot10);
				returnLetterToChoices(answerSlot11);
				returnLetterToChoices(answerSlot12);

				Boolean firstInstanceOfTheLetter = false;
				if (String.valueOf(
						(riddleWords[prefs.getInt("APP_LVL", 0)].charAt(1)))
						.equals(letterChoice1.getText().toString())
						&& letterChoice1.getVisibility() == View.VISIBLE
						&& firstInstanceOfTheLetter == false) {
					fillAnswerSlot(letterChoice1);// TRUE INSERT

					firstInstanceOfTheLetter = true;
				}

				if (String.valueOf(
						(riddleWords[prefs.getInt("APP_LVL", 0)].charAt(1)))
						.equals(letterChoice2.getText().toString())
						&& letterChoice2.getVisibility() == View.VISIBLE
						&& firstInstanceOfTheLetter == false) {
					fillAnswerSlot(letterChoice2);// TRUE INSERT

					firstInstanceOfTheLetter = true;
				}

				if (String.valueOf(
						(riddleWords[prefs.getInt("APP_LVL", 0)].charAt(1)))
						.equals(letterChoice3.getText().toString())
						&& letterChoice3.getVisibility() == View.VISIBLE
						&& firstInstanceOfTheLetter == false) {
					fillAnswerSlot(letterChoice3);// TRUE INSERT

					firstInstanceOfTheLetter = true;
				}

				if (String.valueOf(
						(riddleWords[prefs.getInt("APP_LVL", 0)].charAt(1)))
						.equals(letterChoice4.getText().toString())
						&& letterChoice4.getVisibility() == View.VISIBLE
						&& firstInstanceOfTheLetter == false) {
					fillAnswerSlot(letterChoice4);// TRUE INSERT

					firstInstanceOfTheLetter = true;
				}

				if (String.valueOf(
						(riddleWords[prefs.getInt("APP_LVL", 0)].charAt(1)))
						.equals(letterChoice5.getText().toString())
						&& letterChoice5.getVisibility() == View.VISIBLE
						&& firstInstanceOfTheLetter == false) {
					fillAnswerSlot(letterChoice5);// TRUE INSERT

					firstInstanceOfTheLetter = true;
				}

				if (String.valueOf(
						(riddleWords[prefs.getInt("APP_LVL", 0)].charAt(1)))
						.equals(letterChoice6.getText().toString())
						&& letterChoice6.getVisibility() == View.VISIBLE
						&& firstInstanceOfTheLetter == false) {
					fillAnswerSlot(letterChoice6);// TRUE INSERT

					firstInstanceOfTheLetter = true;
				}

				if (String.valueOf(
						(riddleWords[prefs.getInt("APP_LVL", 0)].charAt(1)))
						.equals(letterChoice7.getText().toString())
						&& letterChoice7.getVisibility() == View.VISIBLE
						&& firstInstanceOfTheLetter == false) {
					fillAnswerSlot(letterChoice7);// TRUE INSERT

					firstInstanceOfTheLetter = true;
				}

				if (String.valueOf(
						(riddleWords[prefs.getInt("APP_LVL", 0)].charAt(1)))
						.equals(letterChoice8.getText().toString())
						&& letterChoice8.getVisibility() == View.VISIBLE
						&& firstInstanceOfTheLetter == false) {
					fillAnswerSlot(letterChoice8);// TRUE INSERT

					firstInstanceOfTheLetter = true;
				}

				if (String.valueOf(
						(riddleWords[prefs.getInt("APP_LVL", 0)].charAt(1)))
						.equals(letterChoice9.getText().toString())
						&& letterChoice9.getVisibility() == View.VISIBLE
						&& firstInstanceOfTheLetter == false) {
					fillAnswerSlot(letterChoice9);// TRUE INSERT

					firstInstanceOfTheLetter = true;
				}

				if (String.valueOf(
						(riddleWords[prefs.getInt("APP_LVL", 0)].charAt(1)))
						.equals(letterChoice10.getText().toString())
						&& letterChoice10.getVisibility() == View.VISIBLE
						&& firstInstanceOfTheLetter == false) {
					fillAnswerSlot(letterChoice10);// TRUE INSERT

					firstInstanceOfTheLetter = true;
				}

				if (String.valueOf(
						(riddleWords[prefs.getInt("APP_LVL", 0)].charAt(1)))
						.equals(letterChoice11.getText().toString())
						&& letterChoice11.getVisibility() == View.VISIBLE
						&& firstInstanceOfTheLetter == false) {
					fillAnswerSlot(letterChoice11);// TRUE INSERT

					firstInstanceOfTheLetter = true;
				}

				if (String.valueOf(
						(riddleWords[prefs.getInt("APP_LVL", 0)].charAt(1)))
						.equals(letterChoice12.getText().toString())
						&& letterChoice12.getVisibility() == View.VISIBLE
						&& firstInstanceOfTheLetter == false) {
					fillAnswerSlot(letterChoice12);// TRUE INSERT

					firstInstanceOfTheLetter = true;
				}

				if (String.valueOf(
						(riddleWords[prefs.getInt("APP_LVL", 0)].charAt(1)))
						.equals(letterChoice13.getText().toString())
						&& letterChoice13.getVisibility() == View.VISIBLE
						&& firstInstanceOfTheLetter == false) {
					fillAnswerSlot(letterChoice13);// TRUE INSERT

					firstInstanceOfTheLetter = true;
				}

				if (String.valueOf(
						(riddleWords[prefs.getInt("APP_LVL", 0)].charAt(1)))
						.equals(letterChoice14.getText().toString())
						&& letterChoice14.getVisibility() == View.VISIBLE
						&& firstInstanceOfTheLetter == false) {
					fillAnswerSlot(letterChoice14);// TRUE INSERT

					firstInstanceOfTheLetter = true;
				}

				if (String.valueOf(
						(riddleWords[prefs.getInt("APP_LVL", 0)].charAt(1)))
						.equals(letterChoice15.getText().toString())
						&& letterChoice15.getVisibility() == View.VISIBLE
						&& firstInstanceOfTheLetter == false) {
					fillAnswerSlot(letterChoice15);// TRUE INSERT

					firstInstanceOfTheLetter = true;
				}

				if (String.valueOf(
						(riddleWords[prefs.getInt("APP_LVL", 0)].charAt(1)))
						.equals(letterChoice16.getText().toString())
						&& letterChoice16.getVisibility() == View.VISIBLE
						&& firstInstanceOfTheLetter == false) {
					fillAnswerSlot(letterChoice16);// TRUE INSERT

					firstInstanceOfTheLetter = true;
				}

				// Clears flags one and two and leaves APP_HELPLETTER3 untouched, so revealing the
				// third letter later is charged separately.
				if (prefs.getBoolean("APP_HELPLETTER2", false) == true) {
					prefs.putInt("APP_N_LETTER",
							prefs.getInt("APP_N_LETTER", N_LETTER) - 1);
					letterCountText.setText(String.valueOf(prefs.getInt(
							"APP_N_LETTER", N_LETTER)));

					prefs.putBoolean("APP_HELPLETTER", false);
					prefs.putBoolean("APP_HELPLETTER2", false);
				}
			}
		} else {

			// Third case: slot 1 is wrong or empty. The charge comes before the reveal here,
			// because onClick has already sent the empty-counter case to the ad path.
			if (prefs.getBoolean("APP_HELPLETTER", false) == true) {
				prefs.putInt("APP_N_LETTER",
						prefs.getInt("APP_N_LETTER", N_LETTER) - 1);
				letterCountText.setText(String.valueOf(prefs.getInt(
						"APP_N_LETTER", N_LETTER)));

				prefs.putBoolean("APP_HELPLETTER", false);
			}
			// Every slot is emptied, so the first letter goes to slot 1.
			returnLetterToChoices(answerSlot1);
			returnLetterToChoices(answerSlot2);
			returnLetterToChoices(answerSlot3);
			returnLetterToChoices(answerSlot4);
			returnLetterToChoices(answerSlot5);
			returnLetterToChoices(answerSlot6);
			returnLetterToChoices(answerSlot7);
			returnLetterToChoices(answerSlot8);
			returnLetterToChoices(answerSlot9);
			returnLetterToChoices(answerSlot10);
			returnLetterToChoices(answerSlot11);
			returnLetterToChoices(answerSlot12);

			// This scan does not test visibility. The slots were just emptied back into the
			// choices, and choices hidden by help carry letters absent from the word, so they
			// cannot match.
			Boolean firstInstanceOfTheLetter = false;
			if (String.valueOf(
					(riddleWords[prefs.getInt("APP_LVL", 0)].charAt(0)))
					.equals(letterChoice1.getText().toString())
					&& firstInstanceOfTheLetter == false) {
				fillAnswerSlot(letterChoice1);// TRUE INSERT

				firstInstanceOfTheLetter = true;
			}

			if (String.valueOf(
					(riddleWords[prefs.getInt("APP_LVL", 0)].charAt(0)))
					.equals(letterChoice2.getText().toString())
					&& firstInstanceOfTheLetter == false) {
				fillAnswerSlot(letterChoice2);// TRUE INSERT

				firstInstanceOfTheLetter = true;
			}

			if (String.valueOf(
					(riddleWords[prefs.getInt("APP_LVL", 0)].charAt(0)))
					.equals(letterChoice3.getText().toString())
					&& firstInstanceOfTheLetter == false) {
				fillAnswerSlot(letterChoice3);// TRUE INSERT

				firstInstanceOfTheLetter = true;
			}

			if (String.valueOf(
					(riddleWords[prefs.getInt("APP_LVL", 0)].charAt(0)))
					.equals(letterChoice4.getText().toString())
					&& firstInstanceOfTheLetter == false) {
				fillAnswerSlot(letterChoice4);// TRUE INSERT

				firstInstanceOfTheLetter = true;
			}

			if (String.valueOf(
					(riddleWords[prefs.getInt("APP_LVL", 0)].charAt(0)))
					.equals(letterChoice5.getText().toString())
					&& firstInstanceOfTheLetter == false) {
				fillAnswerSlot(letterChoice5);// TRUE INSERT

				firstInstanceOfTheLetter = true;
			}

			if (String.valueOf(
					(riddleWords[prefs.getInt("APP_LVL", 0)].charAt(0)))
					.equals(letterChoice6.getText().toString())
					&& firstInstanceOfTheLetter == false) {
				fillAnswerSlot(letterChoice6);// TRUE INSERT

				firstInstanceOfTheLetter = true;
			}

			if (String.valueOf(
					(riddleWords[prefs.getInt("APP_LVL", 0)].charAt(0)))
					.equals(letterChoice7.getText().toString())
					&& firstInstanceOfTheLetter == false) {
				fillAnswerSlot(letterChoice7);// TRUE INSERT

				firstInstanceOfTheLetter = true;
			}

			if (String.valueOf(
					(riddleWords[prefs.getInt("APP_LVL", 0)].charAt(0)))
					.equals(letterChoice8.getText().toString())
					&& firstInstanceOfTheLetter == false) {
				fillAnswerSlot(letterChoice8);// TRUE INSERT

				firstInstanceOfTheLetter = true;
			}

			if (String.valueOf(
					(riddleWords[prefs.getInt("APP_LVL", 0)].charAt(0)))
					.equals(letterChoice9.getText().toString())
					&& firstInstanceOfTheLetter == false) {
				fillAnswerSlot(letterChoice9);// TRUE INSERT

				firstInstanceOfTheLetter = true;
			}

			if (String.valueOf(
					(riddleWords[prefs.getInt("APP_LVL", 0)].charAt(0)))
					.equals(letterChoice10.getText().toString())
					&& firstInstanceOfTheLetter == false) {
				fillAnswerSlot(letterChoice10);// TRUE INSERT

				firstInstanceOfTheLetter = true;
			}

			if (String.valueOf(
					(riddleWords[prefs.getInt("APP_LVL", 0)].charAt(0)))
					.equals(letterChoice11.getText().toString())
					&& firstInstanceOfTheLetter == false) {
				fillAnswerSlot(letterChoice11);// TRUE INSERT

				firstInstanceOfTheLetter = true;
			}

			if (String.valueOf(
					(riddleWords[prefs.getInt("APP_LVL", 0)].charAt(0)))
					.equals(letterChoice12.getText().toString())
					&& firstInstanceOfTheLetter == false) {
				fillAnswerSlot(letterChoice12);// TRUE INSERT

				firstInstanceOfTheLetter = true;
			}

			if (String.valueOf(
					(riddleWords[prefs.getInt("APP_LVL", 0)].charAt(0)))
					.equals(letterChoice13.getText().toString())
					&& firstInstanceOfTheLetter == false) {
				fillAnswerSlot(letterChoice13);// TRUE INSERT

				firstInstanceOfTheLetter = true;
			}

			if (String.valueOf(
					(riddleWords[prefs.getInt("APP_LVL", 0)].charAt(0)))
					.equals(letterChoice14.getText().toString())
					&& firstInstanceOfTheLetter == false) {
				fillAnswerSlot(letterChoice14);// TRUE INSERT

				firstInstanceOfTheLetter = true;
			}

			if (String.valueOf(
					(riddleWords[prefs.getInt("APP_LVL", 0)].charAt(0)))
					.equals(letterChoice15.getText().toString())
					&& firstInstanceOfTheLetter == false) {
				fillAnswerSlot(letterChoice15);// TRUE INSERT

				firstInstanceOfTheLetter = true;
			}

			if (String.valueOf(
					(riddleWords[prefs.getInt("APP_LVL", 0)].charAt(0)))
					.equals(letterChoice16.getText().toString())
					&& firstInstanceOfTheLetter == false) {
				fillAnswerSlot(letterChoice16);// TRUE INSERT

				firstInstanceOfTheLetter = true;
			}
		}
		
    }

    /**
     * Tile budget per level tier: an index below 20 gives 18, 20 to 39 gives 17, 40 to 59 gives
     * 16, 60 to 99 gives 15, and 100 and up gives 14. It serves as the default for APP_BLOCK and
     * as the value stored on a new level or a reset.
     */
    private int blockLimitForLevel()
    {
    	if(prefs.getInt("APP_LVL", 0)<20)
			return 18;
		else if (prefs.getInt("APP_LVL", 0)>=20 && prefs.getInt("APP_LVL", 0)<40) 
				return 17;
    	else if (prefs.getInt("APP_LVL", 0)>=40 && prefs.getInt("APP_LVL", 0)<60) 
    			return 16;
    	else if (prefs.getInt("APP_LVL", 0)>=60 && prefs.getInt("APP_LVL", 0)<100) 
    			return 15;
    	else if (prefs.getInt("APP_LVL", 0)>=100) 
    			return 14;
		return 20;
    }

    /**
     * Returns whether the slots spell the current word, not just whether they are full.
     */
    private Boolean isAnswerComplete()
    {
		String[] riddleWords = getApplicationContext().getResources()
				.getStringArray(R.array.riddleWords);
		String s;
		// Joins all twelve slot texts; empty and disabled slots contribute one space each.
		s = answerSlot1.getText().toString()
				+ answerSlot2.getText().toString()
				+ answerSlot3.getText().toString()
				+ answerSlot4.getText().toString()
				+ answerSlot5.getText().toString()
				+ answerSlot6.getText().toString()
				+ answerSlot7.getText().toString()
				+ answerSlot8.getText().toString()
				+ answerSlot9.getText().toString()
				+ answerSlot10.getText().toString()
				+ answerSlot11.getText().toString()
				+ answerSlot12.getText().toString();

		// trim removes the spaces from the unused slots at the end; e.g. C, A, T followed by nine
		// spaces gives CAT. A gap inside the word, such as C, space, T, remains and fails the
		// test. The comparison is case-sensitive.
		Boolean isCorrect = s.trim().equals(
				riddleWords[prefs.getInt("APP_LVL", 0)]);

		return isCorrect;
    }

    /**
     * Gives all 70 tiles the water_1 background; onCreate and the end of loadLevel call it. The
     * level test passes for any index from 0 up.
     */
    private void applyWaterBackground()
    {
		if (prefs.getInt("APP_LVL", 0) >= 0) {
			blockImage1_1.setBackgroundResource(R.drawable.water_1);
			blockImage1_2.setBackgroundResource(R.drawable.water_1);
			blockImage1_3.setBackgroundResource(R.drawable.water_1);
			blockImage1_4.setBackgroundResource(R.drawable.water_1);
			blockImage1_5.setBackgroundResource(R.drawable.water_1);
			blockImage1_6.setBackgroundResource(R.drawable.water_1);
			blockImage1_7.setBackgroundResource(R.drawable.water_1);
			blockImage1_8.setBackgroundResource(R.drawable.water_1);
			blockImage1_9.setBackgroundResource(R.drawable.water_1);
			blockImage1_10.setBackgroundResource(R.drawable.water_1);

			blockImage2_1.setBackgroundResource(R.drawable.water_1);
			blockImage2_2.setBackgroundResource(R.drawable.water_1);
			blockImage2_3.setBackgroundResource(R.drawable.water_1);
			blockImage2_4.setBackgroundResource(R.drawable.water_1);
			blockImage2_5.setBackgroundResource(R.drawable.water_1);
			blockImage2_6.setBackgroundResource(R.drawable.water_1);
			blockImage2_7.setBackgroundResource(R.drawable.water_1);
			blockImage2_8.setBackgroundResource(R.drawable.water_1);
			blockImage2_9.setBackgroundResource(R.drawable.water_1);
			blockImage2_10.setBackgroundResource(R.drawable.water_1);

			blockImage3_1.setBackgroundResource(R.drawable.water_1);
			blockImage3_2.setBackgroundResource(R.drawable.water_1);
			blockImage3_3.setBackgroundResource(R.drawable.water_1);
			blockImage3_4.setBackgroundResource(R.drawable.water_1);
			blockImage3_5.setBackgroundResource(R.drawable.water_1);
			blockImage3_6.setBackgroundResource(R.drawable.water_1);
			blockImage3_7.setBackgroundResource(R.drawable.water_1);
			blockImage3_8.setBackgroundResource(R.drawable.water_1);
			blockImage3_9.setBackgroundResource(R.drawable.water_1);
			blockImage3_10.setBackgroundResource(R.drawable.water_1);

			blockImage4_1.setBackgroundResource(R.drawable.water_1);
			blockImage4_2.setBackgroundResource(R.drawable.water_1);
			blockImage4_3.setBackgroundResource(R.drawable.water_1);
			blockImage4_4.setBackgroundResource(R.drawable.water_1);
			blockImage4_5.setBackgroundResource(R.drawable.water_1);
			blockImage4_6.setBackgroundResource(R.drawable.water_1);
			blockImage4_7.setBackgroundResource(R.drawable.water_1);
			blockImage4_8.setBackgroundResource(R.drawable.water_1);
			blockImage4_9.setBackgroundResource(R.drawable.water_1);
			blockImage4_10.setBackgroundResource(R.drawable.water_1);

			blockImage5_1.setBackgroundResource(R.drawable.water_1);
			blockImage5_2.setBackgroundResource(R.drawable.water_1);
			blockImage5_3.setBackgroundResource(R.drawable.water_1);
			blockImage5_4.setBackgroundResource(R.drawable.water_1);
			blockImage5_5.setBackgroundResource(R.drawable.water_1);
			blockImage5_6.setBackgroundResource(R.drawable.water_1);
			blockImage5_7.setBackgroundResource(R.drawable.water_1);
			blockImage5_8.setBackgroundResource(R.drawable.water_1);
			blockImage5_9.setBackgroundResource(R.drawable.water_1);
			blockImage5_10.setBackgroundResource(R.drawable.water_1);

			blockImage6_1.setBackgroundResource(R.drawable.water_1);
			blockImage6_2.setBackgroundResource(R.drawable.water_1);
			blockImage6_3.setBackgroundResource(R.drawable.water_1);
			blockImage6_4.setBackgroundResource(R.drawable.water_1);
			blockImage6_5.setBackgroundResource(R.drawable.water_1);
			blockImage6_6.setBackgroundResource(R.drawable.water_1);
			blockImage6_7.setBackgroundResource(R.drawable.water_1);
			blockImage6_8.setBackgroundResource(R.drawable.water_1);
			blockImage6_9.setBackgroundResource(R.drawable.water_1);
			blockImage6_10.setBackgroundResource(R.drawable.water_1);

			blockImage7_1.setBackgroundResource(R.drawable.water_1);
			blockImage7_2.setBackgroundResource(R.drawable.water_1);
			blockImage7_3.setBackgroundResource(R.drawable.water_1);
			blockImage7_4.setBackgroundResource(R.drawable.water_1);
			blockImage7_5.setBackgroundResource(R.drawable.water_1);
			blockImage7_6.setBackgroundResource(R.drawable.water_1);
			blockImage7_7.setBackgroundResource(R.drawable.water_1);
			blockImage7_8.setBackgroundResource(R.drawable.water_1);
			blockImage7_9.setBackgroundResource(R.drawable.water_1);
			blockImage7_10.setBackgroundResource(R.drawable.water_1);
		}
    }
    
    /**
     * Covers the picture again and restores the full tile budget by recreating the activity, at
     * most once every 4 minutes. The time of the last reset is stored as an hour:minute string in
     * APP_TIME1 and compared through parseTime.
     */
    private void resetLevel()
    {
        Calendar c = Calendar.getInstance(); 
        // Calendar.HOUR is the hour on a 12-hour clock, 0 to 11, so 13:05 and 1:05 give the same
        // value. Minutes are not zero-padded: 1:05 becomes 1:5.
        int hour = c.get(Calendar.HOUR);
        int minute = c.get(Calendar.MINUTE);
        
		// The very first reset has no stored time to compare with, so it is granted at once and
		// starts the timer.
		if (prefs.getBoolean("APP_TIME_ON", false) == false) {
			prefs.putBoolean("APP_TIME_ON", true);
			prefs.putString("APP_TIME1", hour + ":" + minute);

			// Emptying the set and storing it means the next onCreate finds no tiles to hide.
			blockedViewIds.clear();
			prefs.putStringSet("APP_Level_Block", blockedViewIds);

			prefs.putInt("APP_BLOCK", blockLimitForLevel());

			prefs.putBoolean("APP_SOUND_ON", true);

			// finish followed by startActivity with the same intent rebuilds the screen; the new
			// onCreate reads the cleared set and reshuffles the letters.
			finish();// reset level
			startActivity(getIntent());// reset level
		}else{

			Date now = parseTime(hour + ":" + minute);
	        Date storedDate = parseTime(prefs.getString("APP_TIME1", hour + ":" + minute));
	        // A current time earlier than the stored one, e.g. 0:03 after 11:58 once the 12-hour
	        // value wraps, counts as a new period and the reset is granted at once.
	        if (now.getTime() < storedDate.getTime()) {
	        	
	        	prefs.putString("APP_TIME1", hour + ":" + minute); 
				blockedViewIds.clear();
				prefs.putStringSet("APP_Level_Block", blockedViewIds);

				prefs.putInt("APP_BLOCK", blockLimitForLevel());

				prefs.putBoolean("APP_SOUND_ON", true);

				finish();// reset level
				startActivity(getIntent());// reset level

				if (prefs.getInt("APP_LVL", 0) > 5) {
				}
			} else {

				// Elapsed whole minutes by integer division; e.g. a stored 3:10 and a current 3:12
				// give 2, so the toast says 4 - 2 = 2 minutes are left.
				if ( (now.getTime() - storedDate.getTime())/ 60000 < 4)
				{

					showToast(getString(R.string.Block_reset) + String.valueOf( 4-(now.getTime() - storedDate.getTime())/ 60000)+getString(R.string.Block_min), Toast.LENGTH_SHORT);
				}else{
					// Four or more minutes have passed: the timer restarts from now and the level
					// is reset as in the branches above.
					prefs.putString("APP_TIME1", hour + ":" + minute);
					blockedViewIds.clear();
				prefs.putStringSet("APP_Level_Block", blockedViewIds);

				prefs.putInt("APP_BLOCK", blockLimitForLevel());

				prefs.putBoolean("APP_SOUND_ON", true);

				finish();// reset level
				startActivity(getIntent());// reset level

				prefs.getInt("APP_LVL", 0);

				}
			}
		} 
    }
    
    /**
     * Ad path for the help counter. It needs a network and a loaded ad, then applies a 3-minute
     * cooldown kept in APP_TIME1HINT before offerAdReward(1) adds one help.
     */
    private void requestHelp() 
	{
		Calendar c = Calendar.getInstance();
		int hour = c.get(Calendar.HOUR);
		int minute = c.get(Calendar.MINUTE);

		// Offline gives err_ADS. Online without a ready ad gives err_ADS2 and starts a new load,
		// so a later press may succeed.
		if (isOnline(getApplicationContext())) {
			if (interstitialAd.isLoaded()) {

				// First request ever: there is no stored time, so the ad is offered and the timer
				// starts.
				if (prefs.getBoolean("APP_TIME_ONHINT", false) == false) {
					prefs.putBoolean("APP_TIME_ONHINT", true);
					prefs.putString("APP_TIME1HINT",
							hour + ":" + minute);

					offerAdReward(1);

				} else {

					Date now = parseTime(hour + ":" + minute);
					Date storedDate = parseTime(prefs.getString("APP_TIME1HINT",
							hour + ":" + minute));
					// As in resetLevel, a time that has gone backwards restarts the timer and
					// grants the ad.
					if (now.getTime() < storedDate.getTime()) {

						prefs.putString("APP_TIME1HINT",
								hour + ":" + minute);

						offerAdReward(1);

					} else {

						// Less than 3 minutes since the last ad: the toast gives the remaining
						// minutes; e.g. 1 minute elapsed shows 2.
						if ((now.getTime() - storedDate.getTime()) / 60000 < 3) {

							showToast(
									getString(R.string.HINT_reset)
											+ String.valueOf(3 - (now.getTime() - storedDate
													.getTime()) / 60000)
											+ getString(R.string.Block_min), Toast.LENGTH_SHORT);
						} else {
							prefs.putString("APP_TIME1HINT",
									hour + ":" + minute);

							offerAdReward(1);

						}
					}
				}
			} else {
				showToast(getResources().getString(R.string.err_ADS2), Toast.LENGTH_LONG);
				loadInterstitialAd();
			}
		} else
			showToast(getResources().getString(R.string.err_ADS), Toast.LENGTH_LONG);

	}
    
    /**
     * Same flow as requestHelp, for the letter counter. It has its own timer keys,
     * APP_TIME_ONLETTER and APP_TIME1LETTER, so the two cooldowns run independently, and
     * offerAdReward(2) credits the letter counter.
     */
    private void requestLetterHint() {
		Calendar c = Calendar.getInstance();
		int hour = c.get(Calendar.HOUR);
		int minute = c.get(Calendar.MINUTE);

		if (isOnline(getApplicationContext())) {
			if (interstitialAd.isLoaded()) {

				if (prefs.getBoolean("APP_TIME_ONLETTER", false) == false) {
					prefs.putBoolean("APP_TIME_ONLETTER", true);
					prefs.putString("APP_TIME1LETTER",
							hour + ":" + minute);

					offerAdReward(2);

				} else {

					Date now = parseTime(hour + ":" + minute);
					Date storedDate = parseTime(prefs.getString(
							"APP_TIME1LETTER",
							hour + ":" + minute));
					if (now.getTime() < storedDate.getTime()) {

						prefs.putString("APP_TIME1LETTER",
								hour + ":" + minute);

						offerAdReward(2);

					} else {

						if ((now.getTime() - storedDate.getTime()) / 60000 < 3) {

							showToast(
									getString(R.string.HINT_reset)
											+ String.valueOf(3 - (now.getTime() - storedDate
													.getTime()) / 60000)
											+ getString(R.string.Block_min), Toast.LENGTH_SHORT);
						} else {
							prefs.putString("APP_TIME1LETTER",
									hour + ":" + minute);

							offerAdReward(2);

						}
					}
				}
			} else {
				showToast(getResources().getString(R.string.err_ADS2), Toast.LENGTH_LONG);
				loadInterstitialAd();
			}
		} else
			showToast(getResources().getString(R.string.err_ADS), Toast.LENGTH_LONG);
	}

	/**
	 * Shows a ready ad and adds one to both hint counters, whatever their current values. Without
	 * a ready ad it only starts loading one, and the counters stay as they are.
	 */
	public final void grantRewards() {
		if (interstitialAd.isLoaded()) {
			interstitialAd.show();

			prefs.putInt("APP_N_HELP",
					prefs.getInt("APP_N_HELP", N_HELP) + 1);
			helpCountText.setText(String.valueOf(prefs.getInt(
					"APP_N_HELP", N_HELP)));

			prefs.putInt("APP_N_LETTER",
					prefs.getInt("APP_N_LETTER", N_LETTER) + 1);
			letterCountText.setText(String.valueOf(prefs.getInt(
					"APP_N_LETTER", N_LETTER)));
		} else {
			loadInterstitialAd();
		}
	}

	/**
	 * Resets every view for the level now in APP_LVL. It clears the slots, shows all choices and
	 * tiles, redraws the picture, theme, counters and label, and reshuffles the letters. It does
	 * not read blockedViewIds, so every tile is shown.
	 */
	public final void loadLevel() {
		backgroundImage.setImageDrawable(null);
		backgroundImage.setImageResource(levelImages[prefs.getInt("APP_LVL", 0)]);
		backgroundImage.setScaleType(ScaleType.CENTER_CROP);

		// A new level starts at the left edge of the board.
		scrollView.scrollTo(0, 0);

		mainLayout.setVisibility(View.VISIBLE);

		// The slots go back to the single-space empty marker before setSlotsForLength decides
		// which are enabled.
		answerSlot1.setText(" ");
		answerSlot2.setText(" ");
		answerSlot3.setText(" ");
		answerSlot4.setText(" ");
		answerSlot5.setText(" ");
		answerSlot6.setText(" ");
		answerSlot7.setText(" ");
		answerSlot8.setText(" ");
		answerSlot9.setText(" ");
		answerSlot10.setText(" ");
		answerSlot11.setText(" ");
		answerSlot12.setText(" ");

		// All choices become visible again, undoing slot placements and help from the previous
		// level, before shuffleLetters gives them new letters.
		letterChoice1.setVisibility(View.VISIBLE);
		letterChoice2.setVisibility(View.VISIBLE);
		letterChoice3.setVisibility(View.VISIBLE);
		letterChoice4.setVisibility(View.VISIBLE);
		letterChoice5.setVisibility(View.VISIBLE);
		letterChoice6.setVisibility(View.VISIBLE);
		letterChoice7.setVisibility(View.VISIBLE);
		letterChoice8.setVisibility(View.VISIBLE);
		letterChoice9.setVisibility(View.VISIBLE);
		letterChoice10.setVisibility(View.VISIBLE);
		letterChoice11.setVisibility(View.VISIBLE);
		letterChoice12.setVisibility(View.VISIBLE);
		letterChoice13.setVisibility(View.VISIBLE);
		letterChoice14.setVisibility(View.VISIBLE);
		letterChoice15.setVisibility(View.VISIBLE);
		letterChoice16.setVisibility(View.VISIBLE);

		setSlotsForLength(getApplicationContext(), prefs.getInt("APP_LVL", 0));
		shuffleLetters(getApplicationContext(), prefs.getInt("APP_LVL", 0));

		helpCountText.setText(String.valueOf(prefs.getInt(
				"APP_N_HELP", N_HELP)));
		letterCountText.setText(String.valueOf(prefs.getInt(
				"APP_N_LETTER", N_LETTER)));

		// Cleared first, so a level above 240 matches no band and leaves the button without an
		// icon.
		themeButton.setImageDrawable(null);
		if (prefs.getInt("APP_LVL", 0) >= 0
				&& prefs.getInt("APP_LVL", 0) < 20) {
			themeButton.setImageDrawable(getResources().getDrawable(
					R.drawable.art));
		}
		if (prefs.getInt("APP_LVL", 0) >= 20
				&& prefs.getInt("APP_LVL", 0) < 40) {
			themeButton.setImageDrawable(getResources().getDrawable(
					R.drawable.geography));
		}
		if (prefs.getInt("APP_LVL", 0) >= 40
				&& prefs.getInt("APP_LVL", 0) < 60) {
			themeButton.setImageDrawable(getResources().getDrawable(
					R.drawable.music));
		}
		if (prefs.getInt("APP_LVL", 0) >= 60
				&& prefs.getInt("APP_LVL", 0) < 80) {
			themeButton.setImageDrawable(getResources().getDrawable(
					R.drawable.science));
		}
		if (prefs.getInt("APP_LVL", 0) >= 80
				&& prefs.getInt("APP_LVL", 0) < 100) {
			themeButton.setImageDrawable(getResources().getDrawable(
					R.drawable.art));
		}
		if (prefs.getInt("APP_LVL", 0) >= 100
				&& prefs.getInt("APP_LVL", 0) < 120) {
			themeButton.setImageDrawable(getResources().getDrawable(
					R.drawable.music));
		}
		if (prefs.getInt("APP_LVL", 0) >= 120
				&& prefs.getInt("APP_LVL", 0) < 140) {
			themeButton.setImageDrawable(getResources().getDrawable(
					R.drawable.science));
		}
		if (prefs.getInt("APP_LVL", 0) >= 140
				&& prefs.getInt("APP_LVL", 0) < 160) {
			themeButton.setImageDrawable(getResources().getDrawable(
					R.drawable.geography));
		}
		if (prefs.getInt("APP_LVL", 0) >= 160
				&& prefs.getInt("APP_LVL", 0) < 180) {
			themeButton.setImageDrawable(getResources().getDrawable(
					R.drawable.art));
		}
		if (prefs.getInt("APP_LVL", 0) >= 180
				&& prefs.getInt("APP_LVL", 0) < 200) {
			themeButton.setImageDrawable(getResources().getDrawable(
					R.drawable.geography));
		}
		if (prefs.getInt("APP_LVL", 0) >= 200
				&& prefs.getInt("APP_LVL", 0) < 220) {
			themeButton.setImageDrawable(getResources().getDrawable(
					R.drawable.music));
		}
		if (prefs.getInt("APP_LVL", 0) >= 220
				&& prefs.getInt("APP_LVL", 0) <= 240) {
			themeButton.setImageDrawable(getResources().getDrawable(
					R.drawable.science));
		}

		// Shows the budget that handleAnswer stored; with no stored value the level's limit is
		// shown.
		blockCountText.setText(this.getResources().getString(
				R.string.txtBlock)
				+ ": "
				+ String.valueOf(prefs.getInt("APP_BLOCK", blockLimitForLevel())));

		updateLevelLabel();
		
		//BLOCK
		blockImage1_1.setVisibility(View.VISIBLE);
		blockImage1_2.setVisibility(View.VISIBLE);
		blockImage1_3.setVisibility(View.VISIBLE);
		blockImage1_4.setVisibility(View.VISIBLE);
		blockImage1_5.setVisibility(View.VISIBLE);
		blockImage1_6.setVisibility(View.VISIBLE);
		blockImage1_7.setVisibility(View.VISIBLE);
		blockImage1_8.setVisibility(View.VISIBLE);
		blockImage1_9.setVisibility(View.VISIBLE);
		blockImage1_10.setVisibility(View.VISIBLE);

		blockImage2_1.setVisibility(View.VISIBLE);
		blockImage2_2.setVisibility(View.VISIBLE);
		blockImage2_3.setVisibility(View.VISIBLE);
		blockImage2_4.setVisibility(View.VISIBLE);
		blockImage2_5.setVisibility(View.VISIBLE);
		blockImage2_6.setVisibility(View.VISIBLE);
		blockImage2_7.setVisibility(View.VISIBLE);
		blockImage2_8.setVisibility(View.VISIBLE);
		blockImage2_9.setVisibility(View.VISIBLE);
		blockImage2_10.setVisibility(View.VISIBLE);

		blockImage3_1.setVisibility(View.VISIBLE);
		blockImage3_2.setVisibility(View.VISIBLE);
		blockImage3_3.setVisibility(View.VISIBLE);
		blockImage3_4.setVisibility(View.VISIBLE);
		blockImage3_5.setVisibility(View.VISIBLE);
		blockImage3_6.setVisibility(View.VISIBLE);
		blockImage3_7.setVisibility(View.VISIBLE);
		blockImage3_8.setVisibility(View.VISIBLE);
		blockImage3_9.setVisibility(View.VISIBLE);
		blockImage3_10.setVisibility(View.VISIBLE);

		blockImage4_1.setVisibility(View.VISIBLE);
		blockImage4_2.setVisibility(View.VISIBLE);
		blockImage4_3.setVisibility(View.VISIBLE);

		blockImage4_4.setVisibility(View.VISIBLE);
		blockImage4_5.setVisibility(View.VISIBLE);
		blockImage4_6.setVisibility(View.VISIBLE);
		blockImage4_7.setVisibility(View.VISIBLE);
		blockImage4_8.setVisibility(View.VISIBLE);
		blockImage4_9.setVisibility(View.VISIBLE);
		blockImage4_10.setVisibility(View.VISIBLE);

		blockImage5_1.setVisibility(View.VISIBLE);
		blockImage5_2.setVisibility(View.VISIBLE);
		blockImage5_3.setVisibility(View.VISIBLE);

		blockImage5_4.setVisibility(View.VISIBLE);
		blockImage5_5.setVisibility(View.VISIBLE);
		blockImage5_6.setVisibility(View.VISIBLE);
		blockImage5_7.setVisibility(View.VISIBLE);
		blockImage5_8.setVisibility(View.VISIBLE);
		blockImage5_9.setVisibility(View.VISIBLE);
		blockImage5_10.setVisibility(View.VISIBLE);

		blockImage6_1.setVisibility(View.VISIBLE);
		blockImage6_2.setVisibility(View.VISIBLE);
		blockImage6_3.setVisibility(View.VISIBLE);

		blockImage6_4.setVisibility(View.VISIBLE);
		blockImage6_5.setVisibility(View.VISIBLE);
		blockImage6_6.setVisibility(View.VISIBLE);
		blockImage6_7.setVisibility(View.VISIBLE);
		blockImage6_8.setVisibility(View.VISIBLE);
		blockImage6_9.setVisibility(View.VISIBLE);
		blockImage6_10.setVisibility(View.VISIBLE);

		blockImage7_1.setVisibility(View.VISIBLE);
		blockImage7_2.setVisibility(View.VISIBLE);
		blockImage7_3.setVisibility(View.VISIBLE);

		blockImage7_4.setVisibility(View.VISIBLE);
		blockImage7_5.setVisibility(View.VISIBLE);
		blockImage7_6.setVisibility(View.VISIBLE);
		blockImage7_7.setVisibility(View.VISIBLE);
		blockImage7_8.setVisibility(View.VISIBLE);
		blockImage7_9.setVisibility(View.VISIBLE);
		blockImage7_10.setVisibility(View.VISIBLE);
		
		// The backgrounds are reapplied after the tiles have been made visible.
		this.applyWaterBackground();
	}
}
