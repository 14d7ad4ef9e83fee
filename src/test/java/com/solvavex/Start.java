/*
 * Prepares the signed-in state that the profile screen expects, starts it from the launcher entry,
 * and also prints each text view the screen shows. open must run before user(), since user() reads
 * the signed-in uid. Each open signs in again and rewrites the other user's record, this user's
 * record and the "data" preferences. Tests therefore start from the same saved profile, with only
 * the UPI ID varying.
 */
package com.solvavex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

// The start (mvn -q test -Dtest=Start). The app's host here is Robolectric: this leaves what the rest of the
// app's screens leave (a signed-in user, the user's record under Users, the "data" preferences), launches the
// manifest's launcher activity and prints what the screen shows. The tests open the app through it too.
@RunWith(RobolectricTestRunner.class)
public class Start {
	
	/**
	 * The uid is derived from this e-mail, so every open reaches the same record under Users.
	 */
	static final String EMAIL = "sample@mail.example";
	static final String PASSWORD = "secret1";
	static final String MOBILE = "9876543210";
	/**
	 * Belongs to the other-user record and lets a test try a number that is already taken.
	 */
	static final String OTHER_MOBILE = "9123456780";
	
	@Test
	public void run() throws Exception {
		print(open("sample@upi").getWindow().getDecorView());
	}
	
	static ProfileActivity open(String _upi) throws Exception {
		// Signing in comes first because user() below needs the current uid.
		FirebaseAuth.getInstance().signInWithEmailAndPassword(EMAIL, PASSWORD);
		FirebaseDatabase.getInstance().getReference("Users").child("other-user").updateChildren(record("Other User", OTHER_MOBILE, "other@upi"));
		final HashMap<String, Object> record = record("Sample User", MOBILE, _upi);
		user().updateChildren(record);
		final Application app = RuntimeEnvironment.getApplication();
		// The e-mail goes only into the preferences, not into the database record.
		final SharedPreferences.Editor data = app.getSharedPreferences("data", Activity.MODE_PRIVATE).edit().putString("email", EMAIL);
		for (Map.Entry<String, Object> e : record.entrySet()) {
			// Every value that record builds is a string, so toString stores it unchanged.
			data.putString(e.getKey(), e.getValue().toString());
		}
		data.commit();
		final Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// setup() takes the activity through create, start and resume; the cast below fails if the
		// launcher entry is not ProfileActivity.
		final Activity activity = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
		// Delivers the database events the screen's listeners queued, so the screen shows the
		// record before it is returned.
		shadowOf(Looper.getMainLooper()).idle();
		return (ProfileActivity) activity;
	}
	
	/**
	 * The password is always PASSWORD and the picture empty; callers change other keys afterwards
	 * when they need to.
	 */
	static HashMap<String, Object> record(String _name, String _mobile, String _upi) {
		final HashMap<String, Object> record = new HashMap<>();
		record.put("name", _name);
		record.put("mobile", _mobile);
		record.put("password", PASSWORD);
		record.put("profile_pic", "");
		record.put("upi", _upi);
		return record;
	}
	
	static DatabaseReference user() {
		// Throws if nobody is signed in, so it is only for use after open.
		return FirebaseDatabase.getInstance().getReference("Users").child(FirebaseAuth.getInstance().getCurrentUser().getUid());
	}
	
	/**
	 * Walks the tree depth-first and prints only shown text views that have an id, as "entry name:
	 * text"; hidden panels print nothing.
	 */
	private static void print(View _v) {
		if (_v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) _v).getChildCount(); i++) {
				print(((ViewGroup) _v).getChildAt(i));
			}
		}
		else if (_v instanceof TextView && _v.isShown() && _v.getId() != View.NO_ID) {
			System.out.println(_v.getResources().getResourceEntryName(_v.getId()) + ": " + ((TextView) _v).getText());
		}
	}
}
