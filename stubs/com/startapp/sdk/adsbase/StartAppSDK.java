package com.startapp.sdk.adsbase;

import android.content.Context;

// Stand-in for the StartApp ad SDK's set-up (an ad service, not rebuilt here): nothing is fetched.
public class StartAppSDK {
	
	public static void init(Context _context, String _appId, boolean _returnAds) {
	}
}
