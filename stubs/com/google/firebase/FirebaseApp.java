package com.google.firebase;

import android.content.Context;

// Stand-in for Firebase's app setup, which no reachable registry serves: the stand-ins in stubs/ need none.
public class FirebaseApp {
	
	/**
	 * Does nothing here, unlike Firebase, which sets up the default app.
	 */
	public static void initializeApp(Context _context) {
	}
}
