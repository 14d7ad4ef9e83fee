package com.startapp.sdk.adsbase;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

// Stand-in for StartApp's full-screen ads (an ad service, not rebuilt here): nothing is fetched or shown;
// an ad loads on the main looper after the call, as over the network, and fails with no network; a loaded
// rewarded video plays to its end, as for a user who watches it.
public class StartAppAd extends Ad {
	
	public enum AdMode { REWARDED_VIDEO }
	
	private final Context context;
	private VideoListener videoListener;
	private AdMode loaded;
	
	public StartAppAd(Context _context) {
		context = _context;
	}
	
	public static void disableSplash() {
	}
	
	public static void showAd(Context _context) {
	}
	
	public void setVideoListener(VideoListener _listener) {
		videoListener = _listener;
	}
	
	public void loadAd(final AdMode _mode, final AdEventListener _listener) {
		new Handler(Looper.getMainLooper()).post(() -> {
			final NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
			if (network == null || !network.isConnected()) {
				_listener.onFailedToReceiveAd(this);
				return;
			}
			loaded = _mode;
			_listener.onReceiveAd(this);
		});
	}
	
	public void showAd() {
		// Completes at once on the caller's thread, where StartApp would show the video first.
		if (loaded == AdMode.REWARDED_VIDEO && videoListener != null) {
			videoListener.onVideoCompleted();
		}
	}
}
