/*
 * Runs the signed-in user's profile screen. It fills the header from the "data" preferences and
 * offers four collapsible sections that change the password, display name, mobile number and UPI
 * id. Each change is checked against the cached values, then written to this user's node under
 * "Users" through the shared map. A child listener on "Users" sends the saved values back into the
 * views and preferences and resets every section. onCreate must set the layout, run initialize to
 * bind views and register listeners, then run initializeLogic to add ads and restyle. Logout goes
 * through a rewarded video or, if none loads, straight to a confirmation dialog.
 */
package com.solvavex;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.GenericTypeIndicator;
import com.google.firebase.database.ValueEventListener;
import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;
import com.startapp.sdk.adsbase.VideoListener;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Nearly every field is a view handle filled by initialize. The handlers, listeners and styling
 * helpers below share the remaining state: the two preference files, map, allUsers, the collapse
 * flags and the reused intents.
 */
public class ProfileActivity extends AppCompatActivity {
	
	
	/**
	 * One Timer serves every delayed password-field clear. Its tasks run on the timer's background
	 * thread, so anything they do to views must go through runOnUiThread.
	 */
	private Timer _timer = new Timer();
	
	private LinearLayout linear3;
	private LinearLayout bg_hevo;
	private ScrollView vscroll1;
	private LinearLayout b_hevo_1;
	private LinearLayout b_hevo_4;
	private LinearLayout bg_hevo_2;
	private ImageView image_hevo1;
	private CheckBox check_hevo;
	private TextView textview6;
	private LinearLayout linear4;
	private ImageView imageview_profilePic;
	private TextView text_name;
	private TextView text_mobile;
	private LinearLayout linear17;
	private TextView text_email;
	private TextView textview_upiId;
	private LinearLayout bt_hevo_1;
	private LinearLayout bt_hevo_2;
	private LinearLayout linear_Paytm;
	private LinearLayout linear_upi;
	private LinearLayout bt_hevo_4;
	private LinearLayout bt_hevo_5;
	private LinearLayout bt_hevo_3;
	private LinearLayout linear5;
	private LinearLayout bt_hevo_6;
	private LinearLayout linear24;
	private LinearLayout linear23;
	private LinearLayout linear6;
	private LinearLayout linear9;
	private ImageView image_hevo5;
	private TextView text_hevo3;
	private ImageView image_hevo_bt1;
	private LinearLayout linear_oldPassword;
	private LinearLayout linear_newPassword;
	private ProgressBar progressbar1;
	private Button button1;
	private EditText edittext1;
	private EditText edittext2;
	private LinearLayout linear10;
	private LinearLayout linear11;
	private ImageView image_hevo6;
	private TextView text_hevo4;
	private ImageView image_hevo_bt2;
	private LinearLayout linear_newName;
	private ProgressBar progressbar2;
	private Button button2;
	private EditText edittext3;
	private LinearLayout linear13;
	private LinearLayout linear16;
	private ImageView imageview3;
	private TextView textview2;
	private ImageView imageview4;
	private LinearLayout linear_Paytm_pass;
	private LinearLayout linear_new_paytm_no;
	private ProgressBar progressbar3;
	private Button button3;
	private EditText edittext_Paytm_paas;
	private EditText edittext_new_Paytm_no;
	private LinearLayout linear19;
	private LinearLayout linear20;
	private ImageView imageview5;
	private TextView textview3;
	private ImageView imageview6;
	private LinearLayout linear21;
	private LinearLayout linear22;
	private ProgressBar progressbar4;
	private Button button4;
	private EditText edittext4;
	private EditText edittext5;
	private ImageView image_hevo8;
	private TextView text_hevo6;
	private ImageView image_hevo_bt4;
	private ImageView image_hevo9;
	private TextView text_hevo7;
	private ImageView image_hevo_bt5;
	private ImageView image_hevo7;
	private TextView text_hevo5;
	private ImageView image_hevo_bt3;
	private ImageView imageview1;
	private TextView textview1;
	private ImageView imageview2;
	private ImageView image_hevo10;
	private TextView text_hevo8;
	private ImageView image_hevo_bt6;
	private TextView textview4;
	private TextView textview5;
	
	private FirebaseAuth auth;
	private OnCompleteListener<AuthResult> _auth_create_user_listener;
	private OnCompleteListener<AuthResult> _auth_sign_in_listener;
	private OnCompleteListener<Void> _auth_reset_password_listener;
	private OnCompleteListener<Void> auth_updateEmailListener;
	private OnCompleteListener<Void> auth_updatePasswordListener;
	private OnCompleteListener<Void> auth_emailVerificationSentListener;
	private OnCompleteListener<Void> auth_deleteUserListener;
	private OnCompleteListener<AuthResult> auth_phoneAuthListener;
	private OnCompleteListener<Void> auth_updateProfileListener;
	private OnCompleteListener<AuthResult> auth_googleSignInListener;
	/**
	 * Cache of the user's record in the "data" file. Reads here use the keys email, name, mobile,
	 * upi, password and profile_pic, and the validations compare typed input against them.
	 * onChildChanged and a successful password change refresh it, and logout clears it.
	 */
	private SharedPreferences users;
	/**
	 * The only thing this file does with it is clear it on logout.
	 */
	private SharedPreferences task_count;
	
	private FirebaseDatabase _firebase = FirebaseDatabase.getInstance();
	
	/**
	 * One map is shared by the name, mobile, UPI and password writes, and nothing here removes
	 * entries. After a name change followed by a UPI change, the second updateChildren call sends
	 * both the name and upi keys.
	 */
	private HashMap<String, Object> map = new HashMap<>();
	/**
	 * Holds the profile_pic string, first from preferences in _on_create2 and then from each
	 * change to this user's node.
	 */
	private String pic = "";
	/**
	 * Each flag records whether one section is open: CollapseBool for linear9 (password),
	 * CollapseBool1 for linear11 (name), CollapseBool2 for linear16 (mobile) and CollapseBool3 for
	 * linear20 (UPI). They all start false, which matches _on_create2 hiding all four sections.
	 */
	private boolean CollapseBool = false;
	private boolean CollapseBool1 = false;
	private boolean CollapseBool2 = false;
	private boolean CollapseBool3 = false;
	/**
	 * Asset path built by _changeActivityFont and read by overrideFonts at each level of its
	 * recursion.
	 */
	private String fontName= "";
	private String typeace = "";
	/**
	 * n is the index and exist the found flag for the duplicate-mobile scan in button3's handler.
	 * Both are reset to 0 at the start of every click.
	 */
	private double n = 0;
	private double exist = 0;
	/**
	 * Holds the most recently scheduled field-clearing task. Each successful password change
	 * replaces it.
	 */
	private TimerTask time;
	
	/**
	 * Snapshot of every child of "Users" as a map. It is rebuilt in full on each onChildAdded and
	 * read by the duplicate-mobile scan.
	 */
	private ArrayList<HashMap<String, Object>> allUsers = new ArrayList<>();
	/**
	 * One Intent is reused for all navigation. setClass replaces the target each time, but the
	 * FLAG_ACTIVITY_CLEAR_TOP set at logout stays on it.
	 */
	private Intent i = new Intent();
	private AlertDialog.Builder d;

	/**
	 * Root of the user records. Each child key is a FirebaseAuth uid, and the child's fields
	 * include name, mobile, password, upi and profile_pic.
	 */
	private DatabaseReference Users = _firebase.getReference("Users");
	private ChildEventListener _Users_child_listener;
	private Intent privacy = new Intent();
	private Intent help = new Intent();
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		// The layout must be inflated before initialize looks up views in it, and initializeLogic
		// styles views that initialize has bound.
		setContentView(R.layout.profile);
		initialize(_savedInstanceState);
		FirebaseApp.initializeApp(this);
		initializeLogic();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Detaches the listener registered in initialize so later database events no longer touch
		// this activity's views. The single-value reads it starts are one-shot and need no
		// removal.
		Users.removeEventListener(_Users_child_listener);
	}
	
	/**
	 * Binds every view, opens the two preference files, and attaches all click handlers and
	 * database and auth listeners. The later steps depend on the field references set here.
	 */
	private void initialize(Bundle _savedInstanceState) {
		
		vscroll1 = findViewById(R.id.vscroll1);
		bg_hevo = findViewById(R.id.bg_hevo);
		b_hevo_1 = findViewById(R.id.b_hevo_1);
		linear3 = findViewById(R.id.linear3);
		b_hevo_4 = findViewById(R.id.b_hevo_4);
		bg_hevo_2 = findViewById(R.id.bg_hevo_2);
		image_hevo1 = findViewById(R.id.image_hevo1);
		check_hevo = findViewById(R.id.check_hevo);
		textview6 = findViewById(R.id.textview6);
		linear4 = findViewById(R.id.linear4);
		imageview_profilePic = findViewById(R.id.imageview_profilePic);
		text_name = findViewById(R.id.text_name);
		text_mobile = findViewById(R.id.text_mobile);
		linear17 = findViewById(R.id.linear17);
		text_email = findViewById(R.id.text_email);
		textview_upiId = findViewById(R.id.textview_upiId);
		bt_hevo_1 = findViewById(R.id.bt_hevo_1);
		bt_hevo_2 = findViewById(R.id.bt_hevo_2);
		linear_Paytm = findViewById(R.id.linear_Paytm);
		linear_upi = findViewById(R.id.linear_upi);
		bt_hevo_4 = findViewById(R.id.bt_hevo_4);
		bt_hevo_5 = findViewById(R.id.bt_hevo_5);
		bt_hevo_3 = findViewById(R.id.bt_hevo_3);
		linear5 = findViewById(R.id.linear5);
		bt_hevo_6 = findViewById(R.id.bt_hevo_6);
		linear24 = findViewById(R.id.linear24);
		linear23 = findViewById(R.id.linear23);
		linear6 = findViewById(R.id.linear6);
		linear9 = findViewById(R.id.linear9);
		image_hevo5 = findViewById(R.id.image_hevo5);
		text_hevo3 = findViewById(R.id.text_hevo3);
		image_hevo_bt1 = findViewById(R.id.image_hevo_bt1);
		linear_oldPassword = findViewById(R.id.linear_oldPassword);
		linear_newPassword = findViewById(R.id.linear_newPassword);
		progressbar1 = findViewById(R.id.progressbar1);
		button1 = findViewById(R.id.button1);
		edittext1 = findViewById(R.id.edittext1);
		edittext2 = findViewById(R.id.edittext2);
		linear10 = findViewById(R.id.linear10);
		linear11 = findViewById(R.id.linear11);
		image_hevo6 = findViewById(R.id.image_hevo6);
		text_hevo4 = findViewById(R.id.text_hevo4);
		image_hevo_bt2 = findViewById(R.id.image_hevo_bt2);
		linear_newName = findViewById(R.id.linear_newName);
		progressbar2 = findViewById(R.id.progressbar2);
		button2 = findViewById(R.id.button2);
		edittext3 = findViewById(R.id.edittext3);
		linear13 = findViewById(R.id.linear13);
		linear16 = findViewById(R.id.linear16);
		imageview3 = findViewById(R.id.imageview3);
		textview2 = findViewById(R.id.textview2);
		imageview4 = findViewById(R.id.imageview4);
		linear_Paytm_pass = findViewById(R.id.linear_Paytm_pass);
		linear_new_paytm_no = findViewById(R.id.linear_new_paytm_no);
		progressbar3 = findViewById(R.id.progressbar3);
		button3 = findViewById(R.id.button3);
		edittext_Paytm_paas = findViewById(R.id.edittext_Paytm_paas);
		edittext_new_Paytm_no = findViewById(R.id.edittext_new_Paytm_no);
		linear19 = findViewById(R.id.linear19);
		linear20 = findViewById(R.id.linear20);
		imageview5 = findViewById(R.id.imageview5);
		textview3 = findViewById(R.id.textview3);
		imageview6 = findViewById(R.id.imageview6);
		linear21 = findViewById(R.id.linear21);
		linear22 = findViewById(R.id.linear22);
		progressbar4 = findViewById(R.id.progressbar4);
		button4 = findViewById(R.id.button4);
		edittext4 = findViewById(R.id.edittext4);
		edittext5 = findViewById(R.id.edittext5);
		image_hevo8 = findViewById(R.id.image_hevo8);
		text_hevo6 = findViewById(R.id.text_hevo6);
		image_hevo_bt4 = findViewById(R.id.image_hevo_bt4);
		image_hevo9 = findViewById(R.id.image_hevo9);
		text_hevo7 = findViewById(R.id.text_hevo7);
		image_hevo_bt5 = findViewById(R.id.image_hevo_bt5);
		image_hevo7 = findViewById(R.id.image_hevo7);
		text_hevo5 = findViewById(R.id.text_hevo5);
		image_hevo_bt3 = findViewById(R.id.image_hevo_bt3);
		imageview1 = findViewById(R.id.imageview1);
		textview1 = findViewById(R.id.textview1);
		imageview2 = findViewById(R.id.imageview2);
		image_hevo10 = findViewById(R.id.image_hevo10);
		text_hevo8 = findViewById(R.id.text_hevo8);
		image_hevo_bt6 = findViewById(R.id.image_hevo_bt6);
		textview4 = findViewById(R.id.textview4);
		textview5 = findViewById(R.id.textview5);
		auth = FirebaseAuth.getInstance();
		// MODE_PRIVATE keeps both preference files readable only by this app.
		users = getSharedPreferences("data", Activity.MODE_PRIVATE);
		d = new AlertDialog.Builder(this);
		task_count = getSharedPreferences("task_count", Activity.MODE_PRIVATE);
		// The back arrow just finishes, returning to whatever activity started this one.
		image_hevo1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				finish();
			}
		});
		
		bt_hevo_4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// getApplicationContext is enough for setClass. startActivity uses this activity,
				// so no NEW_TASK flag is needed.
				i.setClass(getApplicationContext(), WalletActivity.class);
				startActivity(i);
			}
		});
		
		bt_hevo_5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				i.setClass(getApplicationContext(), ReferralActivity.class);
				startActivity(i);
			}
		});
		
		bt_hevo_3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// ACTION_VIEW with a mailto Uri hands the address to whichever mail app resolves
				// it. With none installed, startActivity throws ActivityNotFoundException.
				help.setAction(Intent.ACTION_VIEW);
				help.setData(Uri.parse("mailto:".concat("support@mail.example")));
				startActivity(help);
			}
		});
		
		
		
		linear5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// The policy page opens in any app that handles ACTION_VIEW for an http Uri.
				privacy.setAction(Intent.ACTION_VIEW);
				privacy.setData(Uri.parse("http://policy.example/privacy-policy.html"));
				startActivity(privacy);
			}
		});
		
		
		
		
		
		// Every tap builds a fresh StartAppAd. The confirmation dialog lives in the video listener
		// so the same code runs after the rewarded video completes or at once when loading fails.
		bt_hevo_6.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				final StartAppAd ad = new StartAppAd(ProfileActivity.this);
				final VideoListener _logout = new VideoListener(){
					@Override
					public void onVideoCompleted() {
						
						// A new dialog is inflated from bottom_sheet_p2 on each call. The window
						// background is made transparent so only the rounded drawable set on bg
						// below is visible.
						AlertDialog _select_dialog = new AlertDialog.Builder(ProfileActivity.this).create();
						final View _inflate = getLayoutInflater().inflate(R.layout.bottom_sheet_p2, null);
						_select_dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
						_select_dialog.setView(_inflate);
						
						TextView text1 = _inflate.findViewById(R.id.t1);
						TextView text2 = _inflate.findViewById(R.id.t2);
						TextView button5 = _inflate.findViewById(R.id.b1);
						TextView button6 = _inflate.findViewById(R.id.b2);
						LinearLayout linear2 = _inflate.findViewById(R.id.bg);
						
						// The dialog is not part of the activity's decor view, so overrideFonts
						// never reached it and each text view gets the font here.
						text1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/sansation_regular.ttf"), Typeface.NORMAL);
						text2.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/sansation_regular.ttf"), Typeface.NORMAL);
						button5.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/sansation_regular.ttf"), Typeface.NORMAL);
						button6.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/sansation_regular.ttf"), Typeface.NORMAL);
						text1.setText("Wanna Logout ?");
						text2.setText("are you sure you want to logout ?");
						button5.setText("No, Stay");
						button6.setText("Yes, Logout");
						// The arguments are fill, ripple colour, corner radius in px, stroke width
						// and stroke colour. A stroke width of 0 means no visible border.
						_rippleRoundStroke(linear2, "#FFFFFF", "#000000", 15, 0, "#000000");
						_rippleRoundStroke(button5, "#F5F5F5", "#E0E0E0", 15, 0, "#000000");
						_rippleRoundStroke(button6, "#EE436F", "#40FFFFFF", 15, 0, "#000000");
						button5.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View _view) {
								_select_dialog.dismiss();
							}
						});
						button6.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) {
								// Both preference files are emptied before sign-out, so nothing
								// cached from this user is left for the next login. finishAffinity
								// then closes every activity of this task below the new
								// LoginActivity start.
								users.edit().clear().apply();
								task_count.edit().clear().apply();
								FirebaseAuth.getInstance().signOut();
								i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
								i.setClass(getApplicationContext(), LoginActivity.class);
								startActivity(i);
								finishAffinity();
							}});
						_select_dialog.setCancelable(true);
						_select_dialog.show();
						
					}
				};
				ad.setVideoListener(_logout);
				// Load an ad, then show it; without one, ask at once
				ad.loadAd(StartAppAd.AdMode.REWARDED_VIDEO, new AdEventListener() {
					@Override
					public void onReceiveAd(Ad _param1) {
						// showAd plays the rewarded video. The confirmation appears only when the
						// video listener's onVideoCompleted fires.
						ad.showAd();
					}

					@Override
					public void onFailedToReceiveAd(Ad _param1) {
						// Calling the listener directly reuses the same dialog code when no ad is
						// available.
						_logout.onVideoCompleted();
					}
				});
			}
		});
		
		// The four section headers share one toggle pattern. beginDelayedTransition on bg_hevo has
		// to come before the visibility change so the layout change animates over 250 ms. The
		// arrow rotates to 90 degrees when the section opens and back to 0 when it closes.
		linear6.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (CollapseBool) {
					_TransitionManager(bg_hevo, 250);
					linear9.setVisibility(View.GONE);
					CollapseBool = false;
					_Animator(image_hevo_bt1, "rotation", 0, 200);
				}
				else {
					_TransitionManager(bg_hevo, 250);
					linear9.setVisibility(View.VISIBLE);
					CollapseBool = true;
					_Animator(image_hevo_bt1, "rotation", 90, 200);
				}
			}
		});
		
		// Password change is checked in order: the old password must equal the cached one, the new
		// one must be at least 6 characters, and it must differ from the cached one. "abc12" (5
		// characters) is rejected and "abc123" is accepted.
		button1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (edittext1.getText().toString().equals(users.getString("password", ""))) {
					if (edittext2.getText().toString().length() < 6) {
						edittext2.setError("Password Must Be Greater Than 6 Characters");
					}
					else {
						if (edittext2.getText().toString().equals(users.getString("password", ""))) {
							edittext2.setError("Enter New Password");
						}
						else {
							// The button is hidden during the request so it cannot be sent twice.
							// auth_updatePasswordListener restores it whether the request succeeds
							// or fails.
							progressbar1.setVisibility(View.VISIBLE);
							button1.setVisibility(View.GONE);
							_TransitionManager(bg_hevo, 250);
							// The password is updated in FirebaseAuth first. The database copy and
							// the cached preference are written only in the completion listener
							// after success.
							FirebaseAuth.getInstance().getCurrentUser().updatePassword(edittext2.getText().toString()).addOnCompleteListener(auth_updatePasswordListener);
						}
					}
				}
				else {
					edittext1.setError("Wrong Password?");
					SketchwareUtil.showMessage(getApplicationContext(), "Old Password Not Matched");
				}
			}
		});
		
		linear10.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (CollapseBool1) {
					_TransitionManager(bg_hevo, 250);
					linear11.setVisibility(View.GONE);
					_Animator(image_hevo_bt2, "rotation", 0, 200);
					CollapseBool1 = false;
				}
				else {
					_TransitionManager(bg_hevo, 250);
					linear11.setVisibility(View.VISIBLE);
					CollapseBool1 = true;
					_Animator(image_hevo_bt2, "rotation", 90, 200);
				}
			}
		});
		
		// Name change rejects an empty name or one equal to the cached name, then writes it to
		// this user's node. The write has no completion listener, so the progress bar and button
		// return to normal only when onChildChanged reports the updated node.
		button2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (edittext3.getText().toString().equals("")) {
					edittext3.setError("Usernamen cannot be empty");
				}
				else {
					if (edittext3.getText().toString().equals(users.getString("name", ""))) {
						edittext3.setError("Usernamen cannot be same");
					}
					else {
						progressbar2.setVisibility(View.VISIBLE);
						map.put("name", edittext3.getText().toString());
						Users.child(FirebaseAuth.getInstance().getCurrentUser().getUid()).updateChildren(map);
						button2.setVisibility(View.GONE);
						_TransitionManager(bg_hevo, 250);
					}
				}
			}
		});
		
		// Same toggle pattern as the password section, for linear16 and arrow imageview4.
		linear13.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (CollapseBool2) {
					_TransitionManager(bg_hevo, 250);
					linear16.setVisibility(View.GONE);
					CollapseBool2 = false;
					_Animator(imageview4, "rotation", 0, 200);
				}
				else {
					_TransitionManager(bg_hevo, 250);
					linear16.setVisibility(View.VISIBLE);
					CollapseBool2 = true;
					_Animator(imageview4, "rotation", 90, 200);
				}
			}
		});
		
		// The mobile-number change runs these checks in order: password present, number present,
		// numeric, not used by any other record in allUsers, password equal to the cached one,
		// different from the cached mobile, and above the minimum value. Only after all of them
		// does it write to the user's node.
		button3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				n = 0;
				exist = 0;
				if (edittext_Paytm_paas.getText().toString().equals("")) {
					edittext_Paytm_paas.setError("Please Enter your Password");
				}
				else {
					if (edittext_new_Paytm_no.getText().toString().equals("")) { 
						edittext_new_Paytm_no.setError("Please Enter New Mobile Number");
					}
					else {
						// This only checks that Double.parseDouble accepts the text. A failure
						// sets the error and returns before the duplicate scan.
						try {
							Double.parseDouble(edittext_new_Paytm_no.getText().toString());
						}
						catch (NumberFormatException _e) {
							edittext_new_Paytm_no.setError("Please Enter Valid Mobile No");
							return;
						}
						// Reject a number that another user already has
						for(int _repeat10 = 0; _repeat10 < allUsers.size(); _repeat10++) {
							// Both numbers are parsed as double and truncated to long before
							// comparing, so stored "9876543210" and typed "09876543210" both
							// become 9876543210 and count as a match. Records without a mobile key
							// are skipped. Every matching record shows the message and sets exist.
							if (allUsers.get((int)n).containsKey("mobile") && String.valueOf((long)(Double.parseDouble(allUsers.get((int)n).get("mobile").toString()))).equals(String.valueOf((long)(Double.parseDouble(edittext_new_Paytm_no.getText().toString()))))) {
								SketchwareUtil.showMessage(getApplicationContext(), "Mobile number already exists try another number");
								exist = 1;
							}
							n++;
						}
						// A duplicate found in the scan stops the change here without setting any
						// field error, so the message above is the only feedback.
						if (exist == 0) {
							if (edittext_Paytm_paas.getText().toString().equals("")) { 
								edittext_Paytm_paas.setError("Please Enter your Password");
							}
							else {
								if (edittext_Paytm_paas.getText().toString().equals(users.getString("password", ""))) {
									if (edittext_new_Paytm_no.getText().toString().equals("")) { 
										edittext_new_Paytm_no.setError("Please Enter New Paytm No");
									}
									else {
										// This compares raw text, so it matches only when the
										// typed string is character for character the cached one.
										if (users.getString("mobile", "").equals(edittext_new_Paytm_no.getText().toString())) {
											edittext_new_Paytm_no.setError("This Number Is Already Registered");
										}
										else {
											// The number must be strictly greater than 5999999999.
											// 5999999999 is rejected and 6000000000 is accepted;
											// an 11-digit value also passes this check.
											if (Double.parseDouble(edittext_new_Paytm_no.getText().toString()) > 5999999999d) {
												// The typed text is stored as entered, not the
												// parsed number.
												map.put("mobile", edittext_new_Paytm_no.getText().toString());
												Users.child(FirebaseAuth.getInstance().getCurrentUser().getUid()).updateChildren(map);
												// As with the name change, the loading state ends
												// only when onChildChanged fires for this user.
												progressbar3.setVisibility(View.VISIBLE);
												button3.setVisibility(View.GONE);
											}
											else {
												edittext_new_Paytm_no.setError("Please Enter Valid Mobile No");
											}
										}
									}
								}
								else {
									edittext_Paytm_paas.setError("Password Not Matched");
								}
							}
						}
					}
				}
			}
		});
		
		// Same toggle pattern, for the UPI section linear20 and arrow imageview6.
		linear19.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (CollapseBool3) {
					_TransitionManager(bg_hevo, 250);
					linear20.setVisibility(View.GONE);
					CollapseBool3 = false;
					_Animator(imageview6, "rotation", 0, 200);
				}
				else {
					_TransitionManager(bg_hevo, 250);
					linear20.setVisibility(View.VISIBLE);
					CollapseBool3 = true;
					_Animator(imageview6, "rotation", 90, 200);
				}
			}
		});
		
		// UPI change needs a password and a UPI id. The password must match the cached one, and
		// the new id must differ from the cached upi as text. A successful write is confirmed
		// through onChildChanged.
		button4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (edittext4.getText().toString().equals("")) { 
					edittext4.setError("Please Enter your Password");
				}
				else {
					if (edittext5.getText().toString().equals("")) {
						edittext5.setError("Please Enter UPI ID");
					}
					else { if (edittext4.getText().toString().equals(users.getString("password", ""))) {
							if (users.getString("upi", "").equals(edittext5.getText().toString())) {
								edittext5.setError("Please Enter New UPI");
							}
							else {
								map.put("upi", edittext5.getText().toString());
								Users.child(FirebaseAuth.getInstance().getCurrentUser().getUid()).updateChildren(map);
								progressbar4.setVisibility(View.VISIBLE);
								button4.setVisibility(View.GONE);
							}
						}
						else {
							edittext4.setError("Password Not Matched");
						}
					}
				}
			}
		});
		
		image_hevo9.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				
			}
		});
		
		// The listener keeps the screen and cache in step with the "Users" node. onChildAdded
		// refreshes the full allUsers snapshot, and onChildChanged copies the current user's
		// record into the views and preferences.
		_Users_child_listener = new ChildEventListener() {
			@Override
			public void onChildAdded(DataSnapshot _param1, String _param2) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final String _childKey = _param1.getKey();
				final HashMap<String, Object> _childValue = _param1.getValue(_ind);
				Users.addListenerForSingleValueEvent(new ValueEventListener() { @Override public void onDataChange(DataSnapshot _param1) {
						// A new list replaces the old one before it is filled, so records deleted
						// since the last read do not remain.
						allUsers = new ArrayList<>();
						try{
							GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
							for (DataSnapshot _data : _param1.getChildren()) {
								HashMap<String, Object> _map= _data.getValue(_ind);
								allUsers.add(_map);
							}
						}
						catch (Exception _e) {
							_e.printStackTrace();
						}
					}
					@Override
					public void onCancelled(DatabaseError _param1) {
					}});
			}
			
			@Override
			public void onChildChanged(DataSnapshot _param1, String _param2) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final String _childKey = _param1.getKey();
				final HashMap<String, Object> _childValue = _param1.getValue(_ind);
				if (_childKey.equals(FirebaseAuth.getInstance().getCurrentUser().getUid())) {
					text_name.setText(_childValue.get("name").toString());
					text_mobile.setText(_childValue.get("mobile").toString());
					pic = _childValue.get("profile_pic").toString();
					// Each commit writes its key synchronously before the next line runs, so the
					// cache matches the server copy once this block ends.
					users.edit().putString("name", _childValue.get("name").toString()).commit();
					users.edit().putString("password", _childValue.get("password").toString()).commit();
					users.edit().putString("profile_pic", _childValue.get("profile_pic").toString()).commit();
					users.edit().putString("mobile", _childValue.get("mobile").toString()).commit();
					users.edit().putString("upi", _childValue.get("upi").toString()).commit();
					textview_upiId.setText(_childValue.get("upi").toString());
					// Every field is cleared and every progress and button pair reset, whichever
					// section caused the change. This is how the name, mobile and UPI sections
					// leave their loading state.
					edittext1.setText("");
					edittext2.setText("");
					edittext3.setText("");
					edittext4.setText("");
					edittext5.setText("");
					edittext_Paytm_paas.setText("");
					edittext_new_Paytm_no.setText("");
					progressbar1.setVisibility(View.GONE);
					button2.setVisibility(View.VISIBLE);
					progressbar2.setVisibility(View.GONE);
					button1.setVisibility(View.VISIBLE);
					progressbar3.setVisibility(View.GONE);
					button3.setVisibility(View.VISIBLE);
					progressbar4.setVisibility(View.GONE);
					button4.setVisibility(View.VISIBLE);
					// The UPI label and visibility follow the same rule as in _on_create2: an
					// empty id hides the value and offers "Enter UPI ID".
					if (_childValue.get("upi").toString().equals("")) {
						textview_upiId.setVisibility(View.GONE);
						textview3.setText("Enter UPI ID");
					}
					else {
						textview_upiId.setVisibility(View.VISIBLE);
						textview3.setText("Change UPI ID");
					}
				}
			}
			
			@Override
			public void onChildMoved(DataSnapshot _param1, String _param2) {
				
			}
			
			@Override
			public void onChildRemoved(DataSnapshot _param1) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final String _childKey = _param1.getKey();
				final HashMap<String, Object> _childValue = _param1.getValue(_ind);
				
			}
			
			@Override
			public void onCancelled(DatabaseError _param1) {
				final int _errorCode = _param1.getCode();
				final String _errorMessage = _param1.getMessage();
			}
		};
		// Attaching starts the onChildAdded calls described above. onDestroy removes this
		// listener.
		Users.addChildEventListener(_Users_child_listener);
		
		auth_updateEmailListener = new OnCompleteListener<Void>() {
			@Override
			public void onComplete(Task<Void> task) {
				final boolean _success = task.isSuccessful();
				final String _errorMessage = task.getException() != null ? task.getException().getMessage() : "";
				
			}
		};
		
		// On success this clears the old-password field, restores the button, and saves the new
		// password to the preference cache and to the database node through the shared map. The
		// new-password field is read for both writes before the delayed clear empties it, so those
		// writes must stay ahead of the timer task.
		auth_updatePasswordListener = new OnCompleteListener<Void>() {
			@Override
			public void onComplete(Task<Void> task) {
				final boolean _success = task.isSuccessful();
				final String _errorMessage = task.getException() != null ? task.getException().getMessage() : "";
				if (_success) {
					edittext1.setText("");
					progressbar1.setVisibility(View.GONE);
					button1.setVisibility(View.VISIBLE);
					_TransitionManager(bg_hevo, 250);
					SketchwareUtil.showMessage(getApplicationContext(), "Password Changed Successfully");
					users.edit().putString("password", edittext2.getText().toString()).commit();
					map.put("password", edittext2.getText().toString());
					Users.child(FirebaseAuth.getInstance().getCurrentUser().getUid()).updateChildren(map);
					// The 2000 ms delay leaves the new password in its field for two seconds after
					// the success message. The task posts to the UI thread because Timer runs it
					// off the main thread.
					time = new TimerTask() {
						@Override
						public void run() {
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									edittext2.setText("");
								}
							});
						}
					};
					_timer.schedule(time, 2000);
				}
				else {
					SketchwareUtil.showMessage(getApplicationContext(), "Unsuccessful\n".concat(_errorMessage));
					SketchwareUtil.showMessage(getApplicationContext(), "Login Again To Change Password");
					edittext2.setError("Password Not Changed");
					progressbar1.setVisibility(View.GONE);
					button1.setVisibility(View.VISIBLE);
					_TransitionManager(bg_hevo, 250);
				}
			}
		};
		
		auth_emailVerificationSentListener = new OnCompleteListener<Void>() {
			@Override
			public void onComplete(Task<Void> task) {
				final boolean _success = task.isSuccessful();
				final String _errorMessage = task.getException() != null ? task.getException().getMessage() : "";
				
			}
		};
		
		auth_deleteUserListener = new OnCompleteListener<Void>() {
			@Override
			public void onComplete(Task<Void> task) {
				final boolean _success = task.isSuccessful();
				final String _errorMessage = task.getException() != null ? task.getException().getMessage() : "";
				
			}
		};
		
		auth_phoneAuthListener = new OnCompleteListener<AuthResult>() {
			@Override
			public void onComplete(Task<AuthResult> task) {
				final boolean _success = task.isSuccessful();
				final String _errorMessage = task.getException() != null ? task.getException().getMessage() : "";
				
			}
		};
		
		auth_updateProfileListener = new OnCompleteListener<Void>() {
			@Override
			public void onComplete(Task<Void> task) {
				final boolean _success = task.isSuccessful();
				final String _errorMessage = task.getException() != null ? task.getException().getMessage() : "";
				
			}
		};
		
		auth_googleSignInListener = new OnCompleteListener<AuthResult>() {
			@Override
			public void onComplete(Task<AuthResult> task) {
				final boolean _success = task.isSuccessful();
				final String _errorMessage = task.getException() != null ? task.getException().getMessage() : "";
				
			}
		};
		
		_auth_create_user_listener = new OnCompleteListener<AuthResult>() {
			@Override
			public void onComplete(Task<AuthResult> _param1) {
				final boolean _success = _param1.isSuccessful();
				final String _errorMessage = _param1.getException() != null ? _param1.getException().getMessage() : "";
				
			}
		};
		
		_auth_sign_in_listener = new OnCompleteListener<AuthResult>() {
			@Override
			public void onComplete(Task<AuthResult> _param1) {
				final boolean _success = _param1.isSuccessful();
				final String _errorMessage = _param1.getException() != null ? _param1.getException().getMessage() : "";
				
			}
		};
		
		_auth_reset_password_listener = new OnCompleteListener<Void>() {
			@Override
			public void onComplete(Task<Void> _param1) {
				final boolean _success = _param1.isSuccessful();
				
			}
		};
	}
	
	/**
	 * The ad SDK must be initialised before the Banner is built. The banner is placed in linear24,
	 * and an ad is shown each time this activity is created. After that, _on_create restyles the
	 * views and _on_create2 wraps the edit fields and loads cached data.
	 */
	private void initializeLogic() {
		StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", false);
		Banner banner = new Banner(ProfileActivity.this);
		banner.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		linear24.addView(banner); 
		StartAppAd.disableSplash();
		StartAppAd.showAd(this);
		
		_on_create();
		// Hiding the scrollbar and overscroll glow affects only the look. Scrolling still works.
		vscroll1.setVerticalScrollBarEnabled(false);
		vscroll1.setOverScrollMode(ScrollView.OVER_SCROLL_NEVER);
	}
	
	/**
	 * Replaces the view's background with a solid rounded rectangle and sets elevation. Radius and
	 * elevation are in px, so 15 gives 15 px corners.
	 */
	public void _setCornerRadius(final View _view, final double _radius, final double _elevation, final String _color) {
		android.graphics.drawable.GradientDrawable gd = new android.graphics.drawable.GradientDrawable();
		gd.setColor(Color.parseColor(_color));
		gd.setCornerRadius((float)_radius);
		_view.setElevation((float)_elevation);
		_view.setBackground(gd);
	}
	
	
	/**
	 * The view is cast to LinearLayout, so passing any other type throws ClassCastException. Here
	 * it is always bg_hevo, so child visibility changes anywhere under it animate for the given
	 * number of milliseconds.
	 */
	public void _TransitionManager(final View _effect, final double _sec) {
		android.transition.AutoTransition autoTransition = new android.transition.AutoTransition();
		autoTransition.setDuration((long)_sec);
		android.transition.TransitionManager.beginDelayedTransition((LinearLayout)_effect, autoTransition);
	}
	
	
	/**
	 * SYSTEM_UI_FLAG_LIGHT_STATUS_BAR asks for dark status-bar icons on a light bar. Setting it
	 * this way replaces any other system UI flags on the decor view.
	 */
	public void _DARK_ICONS() {
		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
	}
	
	
	/**
	 * Wraps the view in a new CardView only when its parent is a LinearLayout. removeAllViews
	 * empties that parent, so any siblings are dropped and the card becomes its only child.
	 */
	public void _addCardView(final View _view, final double _Margin, final double _Radius, final double _Elevation, final double _maxElevation, final boolean _PreventOverlap, final String _BackColor) {
		CardView cardview = new CardView(ProfileActivity.this);
		LinearLayout.LayoutParams ViewLayoutParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		ViewLayoutParam.setMargins((int)_Margin, (int)_Margin, (int)_Margin, (int)_Margin);
		cardview.setLayoutParams(ViewLayoutParam);
		cardview.setCardBackgroundColor(Color.parseColor(_BackColor));
		cardview.setRadius((float)_Radius);
		cardview.setCardElevation((float)_Elevation);
		cardview.setMaxCardElevation((float)_maxElevation);
		cardview.setPreventCornerOverlap(_PreventOverlap);
		if (_view.getParent() instanceof LinearLayout) {
			ViewGroup parent = (ViewGroup)_view.getParent();
			parent.removeView(_view);
			parent.removeAllViews();
			parent.addView(cardview);
			cardview.addView(_view);
		}
	}
	
	
	/**
	 * Builds a RippleDrawable whose content is a rounded, filled GradientDrawable. With a null
	 * mask the ripple in the _pressed colour is clipped to that content. The stroke colour has any
	 * '#' removed and then one added back, so "000000" and "#000000" both parse.
	 */
	public void _rippleRoundStroke(final View _view, final String _focus, final String _pressed, final double _round, final double _stroke, final String _strokeClr) {
		android.graphics.drawable.GradientDrawable gd = new android.graphics.drawable.GradientDrawable();
		gd.setColor(Color.parseColor(_focus));
		gd.setCornerRadius((float)_round);
		gd.setStroke((int) _stroke,Color.parseColor("#"+_strokeClr.replace("#", "")));
		android.graphics.drawable.RippleDrawable ripple = new android.graphics.drawable.RippleDrawable(new android.content.res.ColorStateList(new int[][]{new int[]{}}, new int[]{ (Color.parseColor(_pressed))}), gd, null);
		_view.setBackground(ripple);
		
	}
	
	
	/**
	 * The first colour applies whenever the image is not pressed and the second while it is
	 * pressed. These are written as a two-entry ColorStateList.
	 */
	public void _setImageTint(final ImageView _ima, final String _c1, final String _c2) {
		android.content.res.ColorStateList csl = new android.content.res.ColorStateList(		
		new int[][]{ new int[]{-android.R.attr.state_pressed},	
		new int[]{android.R.attr.state_pressed}},
		new int[] {
		Color.parseColor(_c1),
		Color.parseColor(_c2)});
		_ima.setImageTintList(csl);
	}
	
	
	/**
	 * Only an end value is given, so ObjectAnimator starts from the property's current value.
	 * Repeated taps before 200 ms therefore reverse smoothly from wherever the rotation currently
	 * stands.
	 */
	public void _Animator(final View _view, final String _prop, final double _float, final double _dur) {
		android.animation.ObjectAnimator obj = new android.animation.ObjectAnimator();
		obj.setTarget(_view);
		obj.setPropertyName(_prop);
		obj.setFloatValues((float)_float);
		obj.setDuration((long)_dur);
		obj.start();
	}
	
	
	/**
	 * Styling must run after initialize has bound the views. Radius 360 with margin 0 rounds the
	 * profile picture's card into a circle. The font pass runs before _on_create2, which only
	 * moves the existing EditTexts and does not create new text views.
	 */
	public void _on_create() {
		_addCardView(imageview_profilePic, 0, 360, 4, 4, true, "#EE436F");
		_rippleRoundStroke(bt_hevo_1, "#EE436F", "#FFFFFF", 80, 0, "#FFFFFF");
		_rippleRoundStroke(bt_hevo_2, "#EE436F", "#FFFFFF", 80, 0, "#FFFFFF");
		_rippleRoundStroke(linear_Paytm, "#EE436F", "#FFFFFF", 80, 0, "#FFFFFF");
		_rippleRoundStroke(bt_hevo_3, "#EE436F", "#FFFFFF", 80, 0, "#FFFFFF");
		_rippleRoundStroke(bt_hevo_4, "#EE436F", "#FFFFFF", 80, 0, "#FFFFFF");
		_rippleRoundStroke(bt_hevo_5, "#EE436F", "#FFFFFF", 80, 0, "#FFFFFF");
		_rippleRoundStroke(bt_hevo_6, "#EE436F", "#FFFFFF", 80, 0, "#FFFFFF");
		_rippleRoundStroke(linear5, "#EE436F", "#FFFFFF", 80, 0, "#FFFFFF");
		_rippleRoundStroke(linear_upi, "#EE436F", "#FFFFFF", 80, 0, "#FFFFFF");
		_setImageTint(image_hevo1, "#F3F7FB", "#FFFFFF");
		_setImageTint(image_hevo5, "#F3F7FB", "#FFFFFF");
		_setImageTint(image_hevo6, "#F3F7FB", "#FFFFFF");
		_setImageTint(image_hevo7, "#F3F7FB", "#FFFFFF");
		_setImageTint(image_hevo8, "#F3F7FB", "#FFFFFF");
		_setImageTint(image_hevo9, "#F3F7FB", "#FFFFFF");
		_setImageTint(image_hevo10, "#F3F7FB", "#FFFFFF");
		_setImageTint(image_hevo_bt1, "#F3F7FB", "#FFFFFF");
		_setImageTint(image_hevo_bt2, "#F3F7FB", "#FFFFFF");
		_setImageTint(image_hevo_bt3, "#F3F7FB", "#FFFFFF");
		_setImageTint(image_hevo_bt4, "#F3F7FB", "#FFFFFF");
		_setImageTint(image_hevo_bt5, "#F3F7FB", "#FFFFFF");
		_setImageTint(image_hevo_bt6, "#F3F7FB", "#FFFFFF");
		_setImageTint(imageview3, "#F3F7FB", "#FFFFFF");
		_setImageTint(imageview5, "#F3F7FB", "#FFFFFF");
		_setImageTint(imageview4, "#F3F7FB", "#FFFFFF");
		_setImageTint(imageview6, "#F3F7FB", "#FFFFFF");
		_setImageTint(imageview1, "#F3F7FB", "#FFFFFF");
		_setImageTint(imageview2, "#F3F7FB", "#FFFFFF");
		_changeActivityFont("sansation_regular");
		
		_on_create2();
	}
	
	
	/**
	 * Each EditText is moved out of its container into a new outlined TextInputLayout, which is
	 * then added back to the end of that container. The field therefore becomes the container's
	 * last child. The 2 dp padding is converted to px with getDip, so at density 3.0 it becomes 6
	 * px.
	 */
	public void _on_create2() {
		linear_oldPassword.removeView(edittext1);
		final TextInputLayout layout = new TextInputLayout(this);
		final LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		layout.setLayoutParams(lp);
		int dpSize = (int)getDip(2);
		layout.setPadding(dpSize,dpSize,dpSize,dpSize);
		layout.setGravity(Gravity.CENTER);
		layout.setHintEnabled(true);
		layout.setHint("ENTER OLD PASSWORD");
		layout.setBoxBackgroundMode(TextInputLayout.BOX_BACKGROUND_OUTLINE);
		layout.setBoxStrokeColor(Color.WHITE);
		layout.setBoxCornerRadii(5, 5, 5, 5);
		layout.setErrorEnabled(true);
		layout.setHintAnimationEnabled(true);
		layout.addView(edittext1);
		
		linear_oldPassword.addView(layout);
		linear_newPassword.removeView(edittext2);
		final TextInputLayout layout1 = new TextInputLayout(this);
		final LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		layout1.setLayoutParams(lp1);
		int dpSize1 = (int)getDip(2);
		layout1.setPadding(dpSize1,dpSize1,dpSize1,dpSize1);
		layout1.setGravity(Gravity.CENTER);
		layout1.setHintEnabled(true);
		layout1.setHint("ENTER NEW PASSWORD");
		layout1.setBoxBackgroundMode(TextInputLayout.BOX_BACKGROUND_OUTLINE);
		layout1.setBoxStrokeColor(Color.WHITE);
		layout1.setBoxCornerRadii(5, 5, 5, 5);
		layout1.setErrorEnabled(true);
		layout1.setHintAnimationEnabled(true);
		layout1.addView(edittext2);
		
		linear_newPassword.addView(layout1);
		linear_newName.removeView(edittext3);
		final TextInputLayout layout2 = new TextInputLayout(this);
		final LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		layout2.setLayoutParams(lp2);
		int dpSize2 = (int)getDip(2);
		layout2.setPadding(dpSize2,dpSize2,dpSize2,dpSize2);
		layout2.setGravity(Gravity.CENTER);
		layout2.setHintEnabled(true);
		layout2.setHint("ENTER NEW NAME");
		layout2.setBoxBackgroundMode(TextInputLayout.BOX_BACKGROUND_OUTLINE);
		layout2.setBoxStrokeColor(Color.WHITE);
		layout2.setBoxCornerRadii(5, 5, 5, 5);
		layout2.setErrorEnabled(true);
		layout2.setHintAnimationEnabled(true);
		layout2.addView(edittext3);
		
		linear_newName.addView(layout2);
		linear_Paytm_pass.removeView(edittext_Paytm_paas);
		final TextInputLayout layout3 = new TextInputLayout(this);
		final LinearLayout.LayoutParams lp3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		layout3.setLayoutParams(lp3);
		int dpSize3 = (int)getDip(2);
		layout3.setPadding(dpSize3,dpSize3,dpSize3,dpSize3);
		layout3.setGravity(Gravity.CENTER);
		layout3.setHintEnabled(true);
		layout3.setHint("ENTER PASSWORD");
		layout3.setBoxBackgroundMode(TextInputLayout.BOX_BACKGROUND_OUTLINE);
		layout3.setBoxStrokeColor(Color.WHITE);
		layout3.setBoxCornerRadii(5, 5, 5, 5);
		layout3.setErrorEnabled(true);
		layout3.setHintAnimationEnabled(true);
		layout3.addView(edittext_Paytm_paas);
		
		linear_Paytm_pass.addView(layout3);
		linear_new_paytm_no.removeView(edittext_new_Paytm_no);
		final TextInputLayout layout4 = new TextInputLayout(this);
		final LinearLayout.LayoutParams lp4 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		layout4.setLayoutParams(lp4);
		int dpSize4 = (int)getDip(2);
		layout4.setPadding(dpSize4,dpSize4,dpSize4,dpSize4);
		layout4.setGravity(Gravity.CENTER);
		layout4.setHintEnabled(true);
		layout4.setHint("ENTER NEW MOBILE NO");
		layout4.setBoxBackgroundMode(TextInputLayout.BOX_BACKGROUND_OUTLINE);
		layout4.setBoxStrokeColor(Color.WHITE);
		layout4.setBoxCornerRadii(5, 5, 5, 5);
		layout4.setErrorEnabled(true);
		layout4.setHintAnimationEnabled(true);
		layout4.addView(edittext_new_Paytm_no);
		
		linear_new_paytm_no.addView(layout4);
		linear21.removeView(edittext4);
		final TextInputLayout layout5 = new TextInputLayout(this);
		final LinearLayout.LayoutParams lp5 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		layout5.setLayoutParams(lp5);
		int dpSize5 = (int)getDip(2);
		layout5.setPadding(dpSize5,dpSize5,dpSize5,dpSize5);
		layout5.setGravity(Gravity.CENTER);
		layout5.setHintEnabled(true);
		layout5.setHint("ENTER PASSWORD");
		layout5.setBoxBackgroundMode(TextInputLayout.BOX_BACKGROUND_OUTLINE);
		layout5.setBoxStrokeColor(Color.WHITE);
		layout5.setBoxCornerRadii(5, 5, 5, 5);
		layout5.setErrorEnabled(true);
		layout5.setHintAnimationEnabled(true);
		layout5.addView(edittext4);
		
		linear21.addView(layout5);
		linear22.removeView(edittext5);
		final TextInputLayout layout6 = new TextInputLayout(this);
		final LinearLayout.LayoutParams lp6 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		layout6.setLayoutParams(lp6);
		int dpSize6 = (int)getDip(2);
		layout6.setPadding(dpSize6,dpSize6,dpSize6,dpSize6);
		layout6.setGravity(Gravity.CENTER);
		layout6.setHintEnabled(true);
		layout6.setHint("ENTER NEW UPI ID");
		layout6.setBoxBackgroundMode(TextInputLayout.BOX_BACKGROUND_OUTLINE);
		layout6.setBoxStrokeColor(Color.WHITE);
		layout6.setBoxCornerRadii(5, 5, 5, 5);
		layout6.setErrorEnabled(true);
		layout6.setHintAnimationEnabled(true);
		layout6.addView(edittext5);
		
		linear22.addView(layout6);
		// Elevation 5 px and radius 15 px give the four section buttons white rounded cards.
		_setCornerRadius(button1, 15, 5, "#FFFFFF");
		_setCornerRadius(button2, 15, 5, "#FFFFFF");
		_setCornerRadius(button3, 15, 5, "#FFFFFF");
		_setCornerRadius(button4, 15, 5, "#FFFFFF");
		// The email shown comes only from preferences. onChildChanged never updates it.
		text_email.setText(users.getString("email", ""));
		// All four sections start closed and the progress bars hidden, matching the false collapse
		// flags.
		linear9.setVisibility(View.GONE);
		linear11.setVisibility(View.GONE);
		linear16.setVisibility(View.GONE);
		linear20.setVisibility(View.GONE);
		progressbar4.setVisibility(View.GONE);
		progressbar1.setVisibility(View.GONE);
		progressbar2.setVisibility(View.GONE);
		progressbar3.setVisibility(View.GONE);
		// The header shows cached values first. onChildChanged later replaces them with the server
		// copy.
		textview_upiId.setText(users.getString("upi", ""));
		text_name.setText(users.getString("name", ""));
		text_mobile.setText(users.getString("mobile", ""));
		pic = users.getString("profile_pic", "");
		if (users.getString("upi", "").equals("")) {
			textview3.setText("Enter UPI ID");
			textview_upiId.setVisibility(View.GONE);
		}
		else {
			textview_upiId.setVisibility(View.VISIBLE);
			textview3.setText("Change UPI ID");
		}
	}
	
	
	/**
	 * Builds the asset path from a bare name, so "sansation_regular" becomes
	 * "fonts/sansation_regular.ttf", then walks the whole window view tree.
	 */
	public void _changeActivityFont(final String _fontname) {
		fontName = "fonts/".concat(_fontname.concat(".ttf"));
		overrideFonts(ProfileActivity.this, getWindow().getDecorView());
	}
	/**
	 * The typeface is loaded again at every node during the recursion. A ViewGroup passes each
	 * child down, and leaf TextViews get the font. Any exception, such as a missing asset, ends
	 * that call with a "Error Loading Font" message.
	 */
	private void overrideFonts(final Context _context, final View _v) { try {
			Typeface font = Typeface.createFromAsset(getAssets(), fontName);
			if (_v instanceof ViewGroup) {
				ViewGroup vg = (ViewGroup) _v;
				for (int i = 0; i < vg.getChildCount(); i++) {
					View child = vg.getChildAt(i);
					overrideFonts(_context, child);
				}
			} else {           
				if (_v instanceof TextView) {
					((TextView) _v).setTypeface(font);
				}
				else if (_v instanceof EditText ) {
					((EditText) _v).setTypeface(font);
				}
				else if (_v instanceof Button ) {
					((Button) _v).setTypeface(font);
				}
			}
		} catch (Exception e) {
			SketchwareUtil.showMessage(getApplicationContext(), "Error Loading Font");
		}
	}
	
	
	@Deprecated
	public void showMessage(String _s) {
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	@Deprecated
	public int getLocationX(View _v) {
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[0];
	}
	
	@Deprecated
	public int getLocationY(View _v) {
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[1];
	}
	
	@Deprecated
	public int getRandom(int _min, int _max) {
		Random random = new Random();
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	@Deprecated
	public float getDip(int _input){
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	@Deprecated
	public int getDisplayWidthPixels(){
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	@Deprecated
	public int getDisplayHeightPixels(){
		return getResources().getDisplayMetrics().heightPixels;
	}
	
}
