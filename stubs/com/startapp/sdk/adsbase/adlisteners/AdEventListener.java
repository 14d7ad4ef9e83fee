package com.startapp.sdk.adsbase.adlisteners;

import com.startapp.sdk.adsbase.Ad;

// Stand-in for StartApp's ad-loading listener (an ad service, not rebuilt here).
public interface AdEventListener {
	
	void onReceiveAd(Ad _ad);
	
	void onFailedToReceiveAd(Ad _ad);
}
