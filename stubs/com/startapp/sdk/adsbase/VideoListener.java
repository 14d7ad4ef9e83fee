package com.startapp.sdk.adsbase;

// Stand-in for StartApp's rewarded-video listener (an ad service, not rebuilt here).
public interface VideoListener {
	
	void onVideoCompleted();
}
