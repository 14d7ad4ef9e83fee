package com.google.firebase.database;

// Stand-in for the Firebase Realtime Database's type token: see FirebaseDatabase.
public abstract class GenericTypeIndicator<T> {
}
