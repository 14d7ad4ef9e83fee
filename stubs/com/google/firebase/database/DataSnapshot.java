package com.google.firebase.database;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

// Stand-in for the Firebase Realtime Database's snapshot: a copy of a node as it was when the event happened.
public class DataSnapshot {
	
	private final String key;
	private final Object value;
	
	DataSnapshot(String _key, Object _value) {
		key = _key;
		value = FirebaseDatabase.copy(_value);
	}
	
	public String getKey() {
		return key;
	}
	
	@SuppressWarnings("unchecked")
	public <T> T getValue(GenericTypeIndicator<T> _type) {
		// The type token is ignored here, unlike Firebase, which converts to it.
		return (T) (value instanceof Map ? new HashMap<>((Map<String, Object>) value) : value);
	}
	
	public Iterable<DataSnapshot> getChildren() {
		final ArrayList<DataSnapshot> children = new ArrayList<>();
		if (value instanceof Map) {
			for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) children.add(new DataSnapshot(e.getKey().toString(), e.getValue()));
		}
		return children;
	}
}
