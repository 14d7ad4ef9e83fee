package com.startapp.sdk.adsbase;

import android.content.Context;

import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

// Stand-in for StartApp's full-screen ads (an ad service, not rebuilt here): nothing is fetched or shown;
// an ad loads at once, and a loaded rewarded video plays to its end, as for a user who watches it.
public class StartAppAd extends Ad {
	
	public enum AdMode { REWARDED_VIDEO }
	
	private VideoListener videoListener;
	private AdMode loaded;
	
	public StartAppAd(Context _context) {
	}
	
	public static void disableSplash() {
	}
	
	public static void showAd(Context _context) {
	}
	
	public void setVideoListener(VideoListener _listener) {
		videoListener = _listener;
	}
	
	public void loadAd(AdMode _mode, AdEventListener _listener) {
		loaded = _mode;
		_listener.onReceiveAd(this);
	}
	
	public void showAd() {
		if (loaded == AdMode.REWARDED_VIDEO && videoListener != null) {
			videoListener.onVideoCompleted();
		}
	}
}
