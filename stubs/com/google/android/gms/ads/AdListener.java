// Stand-in for the ads SDK's listener, which no package registry serves: the app overrides the
// callbacks it wants.
package com.google.android.gms.ads;

public abstract class AdListener {

	public void onAdClosed() {
	}
}
