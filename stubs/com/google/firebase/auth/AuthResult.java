package com.google.firebase.auth;

// Stand-in for Firebase Auth's sign-in result (a sign-in service, not rebuilt here).
public interface AuthResult {
}
