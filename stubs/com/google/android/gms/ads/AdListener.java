// Stand-in for the Google Mobile Ads SDK, which no registry here serves: a() is the callback for
// a shown ad that was closed.
package com.google.android.gms.ads;

public class AdListener {

    public void a() {
    }
}
