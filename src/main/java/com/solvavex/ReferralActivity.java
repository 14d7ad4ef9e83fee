package com.solvavex;

import androidx.appcompat.app.AppCompatActivity;

// The app's referral screen, whose code is not in this repository: the profile only starts it.
public class ReferralActivity extends AppCompatActivity {
}
