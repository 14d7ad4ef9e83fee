/*
 * Drives the profile screen under Robolectric. Each test opens it through Start.open, which signs
 * a user in and saves the user's record and the "data" preferences. The test then types and clicks
 * by view id and checks the views, the latest toast, the saved preferences and the database record
 * read back through record(). Database events and ad loads arrive as tasks on the main looper, so
 * click() and record() drain that looper before anything is asserted. The field a is shared by
 * every helper, so a test must set it, directly or through started(), before calling one.
 */
package com.solvavex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.GenericTypeIndicator;
import com.google.firebase.database.ValueEventListener;
import com.startapp.sdk.ads.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest {
	
	/**
	 * Set by each test before any helper runs, since text, type, error, click and prefs all read
	 * the screen through it.
	 */
	private ProfileActivity a;
	
	// The saved profile and the banner (the rewarded video before log-out is in the log-out tests)
	@Test
	public void opensTheSavedProfileWithItsBanner() throws Exception {
		a = Start.open("sample@upi");
		assertEquals("Sample User", text(R.id.text_name));
		assertEquals(Start.MOBILE, text(R.id.text_mobile));
		assertEquals(Start.EMAIL, text(R.id.text_email));
		assertEquals("sample@upi", text(R.id.textview_upiId));
		// With a UPI ID saved the label offers a change; setsTheUpiId covers the empty case, where
		// it reads Enter UPI ID and the ID view is gone.
		assertEquals("Change UPI ID", text(R.id.textview3));
		// Every edit panel and progress bar starts hidden; a panel opens only when its row is
		// clicked, as linear6 opens linear9 in changesThePassword.
		for (int id : new int[] {R.id.linear9, R.id.linear11, R.id.linear16, R.id.linear20, R.id.progressbar1, R.id.progressbar2, R.id.progressbar3, R.id.progressbar4}) {
			assertEquals(View.GONE, a.findViewById(id).getVisibility());
		}
		for (int id : new int[] {R.id.linear_oldPassword, R.id.linear_newPassword, R.id.linear_newName, R.id.linear_Paytm_pass, R.id.linear_new_paytm_no, R.id.linear21, R.id.linear22}) {
			assertTrue(((ViewGroup) a.findViewById(id)).getChildAt(0) instanceof TextInputLayout);
		}
		assertTrue(a.findViewById(R.id.imageview_profilePic).getParent() instanceof CardView);
		// The banner is added as the first child of linear24, not as a view named in the layout by
		// id.
		assertTrue(((ViewGroup) a.findViewById(R.id.linear24)).getChildAt(0) instanceof Banner);
		// No toast about a failed font load may have appeared while the screen started.
		assertNotEquals("Error Loading Font", ShadowToast.getTextOfLatestToast());
	}
	
	@Test
	public void backFinishes() throws Exception {
		a = Start.open("sample@upi");
		// image_hevo1 acts as the back control and closes the screen.
		click(R.id.image_hevo1);
		assertTrue(a.isFinishing());
	}
	
	@Test
	public void walletStartsWalletActivity() throws Exception {
		// started() opens its own screen, so these one-line tests need no Start.open of their own.
		assertEquals(WalletActivity.class.getName(), started(R.id.bt_hevo_4).getComponent().getClassName());
	}
	
	@Test
	public void referralStartsReferralActivity() throws Exception {
		assertEquals(ReferralActivity.class.getName(), started(R.id.bt_hevo_5).getComponent().getClassName());
	}
	
	@Test
	public void helpWritesToSupport() throws Exception {
		final Intent help = started(R.id.bt_hevo_3);
		assertEquals(Intent.ACTION_VIEW, help.getAction());
		assertEquals(Uri.parse("mailto:support@mail.example"), help.getData());
	}
	
	@Test
	public void privacyPolicyOpensThePolicyPage() throws Exception {
		final Intent privacy = started(R.id.linear5);
		assertEquals(Intent.ACTION_VIEW, privacy.getAction());
		assertEquals(Uri.parse("http://policy.example/privacy-policy.html"), privacy.getData());
	}
	
	@Test
	public void logoutAfterTheVideoClearsEverythingAndGoesToLogin() throws Exception {
		a = Start.open("sample@upi");
		// A task count is saved first so the test can prove log-out clears this second preferences
		// file too, not only "data".
		prefs("task_count").edit().putString("done", "1").commit();
		final Dialog dialog = logoutDialog();
		assertEquals("Wanna Logout ?", ((TextView) dialog.findViewById(R.id.t1)).getText().toString());
		// b2 confirms; idle() lets the posted video load and its completion run, and only after
		// that are both preference files cleared, the user signed out and the login screen
		// started.
		dialog.findViewById(R.id.b2).performClick();
		idle();
		assertTrue(prefs("data").getAll().isEmpty());
		assertTrue(prefs("task_count").getAll().isEmpty());
		assertNull(FirebaseAuth.getInstance().getCurrentUser());
		// getNextStartedActivity takes the intent off the queue, so it can be read only once per
		// start.
		assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		assertTrue(a.isFinishing());
	}
	
	// With no network the video fails to load, and the dialog still shows
	@Test
	public void logoutNoStayOnlyClosesTheDialog() throws Exception {
		a = Start.open("sample@upi");
		// With no active network the video load fails, yet b1 must only dismiss the dialog,
		// leaving the session, the preferences and the sign-in as they were.
		shadowOf((ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		final Dialog dialog = logoutDialog();
		dialog.findViewById(R.id.b1).performClick();
		idle();
		assertFalse(dialog.isShowing());
		assertFalse(a.isFinishing());
		assertEquals("Sample User", prefs("data").getString("name", ""));
		assertTrue(FirebaseAuth.getInstance().getCurrentUser() != null);
	}
	
	@Test
	public void changesThePassword() throws Exception {
		a = Start.open("sample@upi");
		// linear6 opens the password panel; edittext1 takes the old password and edittext2 the new
		// one.
		click(R.id.linear6);
		assertEquals(View.VISIBLE, a.findViewById(R.id.linear9).getVisibility());
		type(R.id.edittext1, Start.PASSWORD);
		type(R.id.edittext2, "newsecret");
		click(R.id.button1);
		assertEquals("Password Changed Successfully", ShadowToast.getTextOfLatestToast());
		// A change is written both to the saved preferences and to the database record.
		assertEquals("newsecret", prefs("data").getString("password", ""));
		assertEquals("newsecret", record().get("password"));
	}
	
	@Test
	public void passwordRules() throws Exception {
		a = Start.open("sample@upi");
		click(R.id.linear6);
		type(R.id.edittext1, "wrong");
		type(R.id.edittext2, "newsecret");
		click(R.id.button1);
		// The old password is checked first, so a wrong one is reported even though the new one
		// would pass.
		assertEquals("Wrong Password?", error(R.id.edittext1));
		type(R.id.edittext1, Start.PASSWORD);
		type(R.id.edittext2, "short");
		click(R.id.button1);
		// "short" has 5 characters and is refused; "secret1" has 7 and passes this length check.
		assertEquals("Password Must Be Greater Than 6 Characters", error(R.id.edittext2));
		type(R.id.edittext2, Start.PASSWORD);
		click(R.id.button1);
		// A new password equal to the current one is refused with its own message.
		assertEquals("Enter New Password", error(R.id.edittext2));
		// None of the three refused attempts reached the database.
		assertEquals(Start.PASSWORD, record().get("password"));
	}
	
	@Test
	public void changesTheName() throws Exception {
		a = Start.open("sample@upi");
		// linear10 opens the name panel, where edittext3 takes the new name.
		click(R.id.linear10);
		type(R.id.edittext3, "New Name");
		click(R.id.button2);
		assertEquals("New Name", record().get("name"));
		assertEquals("New Name", text(R.id.text_name));
		assertEquals("New Name", prefs("data").getString("name", ""));
		// After a successful save the field is emptied, the progress bar is hidden again and the
		// button returns.
		assertEquals("", text(R.id.edittext3));
		assertEquals(View.GONE, a.findViewById(R.id.progressbar2).getVisibility());
		assertEquals(View.VISIBLE, a.findViewById(R.id.button2).getVisibility());
	}
	
	@Test
	public void nameRules() throws Exception {
		a = Start.open("sample@upi");
		// Clicking with the panel still closed shows the field is checked empty without opening
		// it; the message text is kept exactly as the app shows it.
		click(R.id.button2);
		assertEquals("Usernamen cannot be empty", error(R.id.edittext3));
		type(R.id.edittext3, "Sample User");
		click(R.id.button2);
		// A name equal to the saved one is refused.
		assertEquals("Usernamen cannot be same", error(R.id.edittext3));
		assertEquals("Sample User", record().get("name"));
	}
	
	@Test
	public void changesTheMobileNumber() throws Exception {
		a = Start.open("sample@upi");
		click(R.id.linear13);
		type(R.id.edittext_Paytm_paas, Start.PASSWORD);
		type(R.id.edittext_new_Paytm_no, "9000000001");
		click(R.id.button3);
		assertEquals("9000000001", record().get("mobile"));
		assertEquals("9000000001", prefs("data").getString("mobile", ""));
		assertEquals(View.GONE, a.findViewById(R.id.progressbar3).getVisibility());
		assertEquals(View.VISIBLE, a.findViewById(R.id.button3).getVisibility());
	}
	
	@Test
	public void mobileRules() throws Exception {
		a = Start.open("sample@upi");
		// A record with no mobile key is added under Users, so the duplicate-number check below
		// runs with a record that lacks the field.
		final HashMap<String, Object> noMobile = Start.record("No Mobile", "", "");
		noMobile.remove("mobile");
		FirebaseDatabase.getInstance().getReference("Users").child("no-mobile").updateChildren(noMobile);
		idle();
		type(R.id.edittext_new_Paytm_no, "9000000001");
		click(R.id.button3);
		// The checks come in this order: empty password, empty new number, wrong password, a
		// number another user holds, then the number's form.
		assertEquals("Please Enter your Password", error(R.id.edittext_Paytm_paas));
		type(R.id.edittext_Paytm_paas, "wrong");
		type(R.id.edittext_new_Paytm_no, "");
		click(R.id.button3);
		assertEquals("Please Enter New Mobile Number", error(R.id.edittext_new_Paytm_no));
		type(R.id.edittext_new_Paytm_no, "9000000001");
		click(R.id.button3);
		assertEquals("Password Not Matched", error(R.id.edittext_Paytm_paas));
		type(R.id.edittext_Paytm_paas, Start.PASSWORD);
		type(R.id.edittext_new_Paytm_no, Start.OTHER_MOBILE);
		click(R.id.button3);
		// OTHER_MOBILE belongs to the other-user record that Start.open writes, so it counts as
		// taken.
		assertEquals("Mobile number already exists try another number", ShadowToast.getTextOfLatestToast());
		type(R.id.edittext_new_Paytm_no, "98765 43211");
		click(R.id.button3);
		// "98765 43211" holds a space and eleven characters, so it is refused.
		assertEquals("Please Enter Valid Mobile No", error(R.id.edittext_new_Paytm_no));
		type(R.id.edittext_new_Paytm_no, "5999999999");
		click(R.id.button3);
		// Ten digits starting with 5 are refused, while 9000000001 is accepted in
		// changesTheMobileNumber.
		assertEquals("Please Enter Valid Mobile No", error(R.id.edittext_new_Paytm_no));
		// Every refusal left the saved number unchanged.
		assertEquals(Start.MOBILE, record().get("mobile"));
	}
	
	@Test
	public void setsTheUpiId() throws Exception {
		// An empty UPI ID hides the ID view and makes the label ask for one; linear19 opens the
		// panel with the password in edittext4 and the ID in edittext5.
		a = Start.open("");
		assertEquals(View.GONE, a.findViewById(R.id.textview_upiId).getVisibility());
		assertEquals("Enter UPI ID", text(R.id.textview3));
		click(R.id.linear19);
		type(R.id.edittext4, Start.PASSWORD);
		type(R.id.edittext5, "new@upi");
		click(R.id.button4);
		assertEquals("new@upi", record().get("upi"));
		assertEquals("new@upi", text(R.id.textview_upiId));
		assertEquals(View.VISIBLE, a.findViewById(R.id.textview_upiId).getVisibility());
		assertEquals("Change UPI ID", text(R.id.textview3));
	}
	
	@Test
	public void upiRules() throws Exception {
		a = Start.open("sample@upi");
		type(R.id.edittext5, "new@upi");
		click(R.id.button4);
		assertEquals("Please Enter your Password", error(R.id.edittext4));
		type(R.id.edittext4, "wrong");
		type(R.id.edittext5, "");
		click(R.id.button4);
		assertEquals("Please Enter UPI ID", error(R.id.edittext5));
		type(R.id.edittext5, "new@upi");
		click(R.id.button4);
		assertEquals("Password Not Matched", error(R.id.edittext4));
		type(R.id.edittext4, Start.PASSWORD);
		type(R.id.edittext5, "sample@upi");
		click(R.id.button4);
		// An ID equal to the saved one is refused once the password matches.
		assertEquals("Please Enter New UPI", error(R.id.edittext5));
		assertEquals("sample@upi", record().get("upi"));
	}
	
	@Test
	public void showsAChangeMadeElsewhere() throws Exception {
		a = Start.open("sample@upi");
		final HashMap<String, Object> change = Start.record("Changed Elsewhere", "9111111111", "elsewhere@upi");
		change.put("password", "elsewhere1");
		change.put("profile_pic", "pic.png");
		// The record is written straight to the database while the screen is open, and the
		// screen's listener hears of it only once idle() runs the posted event.
		Start.user().updateChildren(change);
		idle();
		assertEquals("Changed Elsewhere", text(R.id.text_name));
		assertEquals("elsewhere@upi", text(R.id.textview_upiId));
		// Each of the five fields, including password and profile_pic, must be mirrored into
		// "data"; every value is a string, so getString can read each one.
		for (String key : change.keySet()) {
			assertEquals(change.get(key), prefs("data").getString(key, ""));
		}
	}
	
	/**
	 * Opens a fresh screen, clicks the given view and returns the next activity intent it started,
	 * or null if it started none.
	 */
	private Intent started(int _id) throws Exception {
		a = Start.open("sample@upi");
		click(_id);
		return shadowOf(a).getNextStartedActivity();
	}
	
	/**
	 * bt_hevo_6 opens the log-out dialog, taken as the latest dialog Robolectric recorded.
	 */
	private Dialog logoutDialog() {
		click(R.id.bt_hevo_6);
		final Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		return dialog;
	}
	
	private HashMap<String, Object> record() {
		final HashMap<String, Object> record = new HashMap<>();
		// The answer arrives as a task on the main looper, so the map stays empty until idle()
		// below runs it; the caller gets a copy of the record, not a live view.
		Start.user().addListenerForSingleValueEvent(new ValueEventListener() {
			@Override
			public void onDataChange(DataSnapshot _snapshot) {
				record.putAll(_snapshot.getValue(new GenericTypeIndicator<HashMap<String, Object>>() {}));
			}
			@Override
			public void onCancelled(DatabaseError _error) {
			}
		});
		idle();
		return record;
	}
	
	private SharedPreferences prefs(String _name) {
		return a.getSharedPreferences(_name, Activity.MODE_PRIVATE);
	}
	
	private String text(int _id) {
		return ((TextView) a.findViewById(_id)).getText().toString();
	}
	
	private String error(int _id) {
		// String.valueOf turns a missing error into "null", so a comparison fails with a message
		// instead of a NullPointerException.
		return String.valueOf(((EditText) a.findViewById(_id)).getError());
	}
	
	/**
	 * Only sets the text; nothing reacts until a later click.
	 */
	private void type(int _id, String _text) {
		((EditText) a.findViewById(_id)).setText(_text);
	}
	
	private void click(int _id) {
		a.findViewById(_id).performClick();
		// Runs what the click posted, such as database events, ad loads and toasts, before the
		// test asserts on them.
		idle();
	}
	
	private static void idle() {
		// Runs the tasks due on the main looper, where database and ad callbacks are queued.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
