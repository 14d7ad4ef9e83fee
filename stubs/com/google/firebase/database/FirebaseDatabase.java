package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

// Stand-in for the Firebase Realtime Database client, whose server can't be had here: it keeps the data tree
// in memory for the process and tells listeners of it on the main looper, after the call that caused it, as
// the real client does.
public class FirebaseDatabase {
	
	private static final FirebaseDatabase instance = new FirebaseDatabase();
	private final TreeMap<String, Object> root = new TreeMap<>();
	final Map<ChildEventListener, String> listeners = new LinkedHashMap<>();
	
	public static FirebaseDatabase getInstance() {
		return instance;
	}
	
	/**
	 * The path is kept as given, unlike Firebase, which throws on '.', '#', '$', '[' or ']'.
	 */
	public DatabaseReference getReference(String _path) {
		return new DatabaseReference(this, _path);
	}
	
	// The value at a path, or null where there is none
	Object get(String _path) {
		Object value = root;
		for (String key : _path.split("/")) {
			if (!(value instanceof TreeMap)) return null;
			value = ((TreeMap<?, ?>) value).get(key);
		}
		return value;
	}
	
	// The node at a path, made where missing
	@SuppressWarnings("unchecked")
	TreeMap<String, Object> make(String _path) {
		TreeMap<String, Object> node = root;
		for (String key : _path.split("/")) {
			if (!(node.get(key) instanceof TreeMap)) node.put(key, new TreeMap<String, Object>());
			node = (TreeMap<String, Object>) node.get(key);
		}
		return node;
	}
	
	static Object copy(Object _value) {
		if (!(_value instanceof Map)) return _value;
		TreeMap<String, Object> node = new TreeMap<>();
		for (Map.Entry<?, ?> e : ((Map<?, ?>) _value).entrySet()) node.put(e.getKey().toString(), copy(e.getValue()));
		return node;
	}
	
	static void post(Runnable _event) {
		new Handler(Looper.getMainLooper()).post(_event);
	}
}
