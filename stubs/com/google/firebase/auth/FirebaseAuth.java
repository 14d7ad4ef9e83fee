package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

// Stand-in for Firebase Authentication (a sign-in service, not rebuilt here): one user signed in per process,
// with a uid that stays the same for the same e-mail; no password is checked.
public class FirebaseAuth {
	
	private static final FirebaseAuth instance = new FirebaseAuth();
	private FirebaseUser user;
	
	public static FirebaseAuth getInstance() {
		return instance;
	}
	
	public FirebaseUser getCurrentUser() {
		return user;
	}
	
	public Task<AuthResult> signInWithEmailAndPassword(String _email, String _password) {
		// The user is set before this returns, unlike Firebase, which sets it once the sign-in
		// succeeds.
		user = new FirebaseUser(UUID.nameUUIDFromBytes(_email.getBytes(StandardCharsets.UTF_8)).toString());
		return Tasks.forResult(new AuthResult() {});
	}
	
	public void signOut() {
		user = null;
	}
}
