package com.ELBENOR.riddle_game2;

import com.google.android.gms.ads.AdListener;

/**
 * Forwards an ad callback to the game.
 */
final class GameAdListener extends AdListener {
	
    private MainGame game;

    GameAdListener(MainGame game) {
            this.game = game;
    }

    // The shown ad was closed: asks the game to load the next interstitial.
    @Override
    public final void onAdClosed() {
            game.loadInterstitialAd();
    }
	
}
