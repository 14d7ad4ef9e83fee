package com.startapp.sdk.ads.banner;

import android.content.Context;
import android.view.View;

// Stand-in for StartApp's banner (an ad service, not rebuilt here): a plain, empty view.
public class Banner extends View {
	
	public Banner(Context _context) {
		super(_context);
	}
}
