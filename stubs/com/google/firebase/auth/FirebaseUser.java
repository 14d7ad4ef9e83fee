package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

// Stand-in for Firebase Auth's signed-in user (a sign-in service, not rebuilt here): no server to ask, so a password change succeeds.
public class FirebaseUser {
	
	private final String uid;
	
	FirebaseUser(String _uid) {
		uid = _uid;
	}
	
	public String getUid() {
		return uid;
	}
	
	public Task<Void> updatePassword(String _password) {
		return Tasks.forResult(null);
	}
}
