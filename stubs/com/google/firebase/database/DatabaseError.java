package com.google.firebase.database;

// Stand-in for the Firebase Realtime Database's error: the in-memory stand-in never fails, so none is made.
public class DatabaseError {
	
	private final int code;
	private final String message;
	
	DatabaseError(int _code, String _message) {
		code = _code;
		message = _message;
	}
	
	public int getCode() {
		return code;
	}
	
	public String getMessage() {
		return message;
	}
}
