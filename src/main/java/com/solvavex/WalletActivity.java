package com.solvavex;

import androidx.appcompat.app.AppCompatActivity;

// The app's wallet screen, whose code is not in this repository: the profile only starts it.
public class WalletActivity extends AppCompatActivity {
}
