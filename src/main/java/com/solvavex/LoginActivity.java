package com.solvavex;

import androidx.appcompat.app.AppCompatActivity;

// The app's login screen, whose code is not in this repository: the profile only starts it.
public class LoginActivity extends AppCompatActivity {
}
