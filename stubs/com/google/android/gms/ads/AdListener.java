// Stand-in for the Google Mobile Ads SDK, which no registry here serves: onAdClosed() is the
// callback for a shown ad that was closed.
package com.google.android.gms.ads;

public class AdListener {

    public void onAdClosed() {
    }
}
