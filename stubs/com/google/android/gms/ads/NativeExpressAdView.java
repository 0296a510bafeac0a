// Stand-in for the Google Mobile Ads SDK's native express ad, which is not served here: a plain View that shows no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class NativeExpressAdView extends View {
	public NativeExpressAdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(AdRequest request) {
	}

	/**
	 * Dropped here; the SDK applies these options.
	 */
	public void setVideoOptions(VideoOptions options) {
	}

	public void pause() {
	}

	public void resume() {
	}

	public void destroy() {
	}
}
