package com.google.firebase.database;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

// Stand-in for the Firebase Realtime Database's reference to a path: see FirebaseDatabase.
public class DatabaseReference {
	
	private final FirebaseDatabase db;
	private final String path;
	
	DatabaseReference(FirebaseDatabase _db, String _path) {
		db = _db;
		path = _path;
	}
	
	public DatabaseReference child(String _key) {
		return new DatabaseReference(db, path + "/" + _key);
	}
	
	@SuppressWarnings("unchecked")
	public void updateChildren(Map<String, Object> _values) {
		final LinkedHashMap<ChildEventListener, Boolean> added = new LinkedHashMap<>();
		for (Map.Entry<ChildEventListener, String> e : db.listeners.entrySet()) {
			// A listener set on this very path hears nothing of this write, unlike the Firebase
			// client, which reports each changed child to it.
			if (path.startsWith(e.getValue() + "/")) {
				added.put(e.getKey(), db.get(e.getValue() + "/" + childUnder(e.getValue())) == null);
			}
		}
		db.make(path).putAll((Map<String, Object>) FirebaseDatabase.copy(_values));
		for (Map.Entry<ChildEventListener, Boolean> e : added.entrySet()) {
			final String at = db.listeners.get(e.getKey());
			report(e.getKey(), e.getValue(), db.make(at), childUnder(at));
		}
	}
	
	public ChildEventListener addChildEventListener(ChildEventListener _listener) {
		db.listeners.put(_listener, path);
		if (db.get(path) instanceof TreeMap) {
			final TreeMap<String, Object> node = db.make(path);
			for (String key : node.keySet()) {
				report(_listener, true, node, key);
			}
		}
		return _listener;
	}
	
	public void removeEventListener(ChildEventListener _listener) {
		db.listeners.remove(_listener);
	}
	
	public void addListenerForSingleValueEvent(final ValueEventListener _listener) {
		final DataSnapshot snapshot = new DataSnapshot(path.substring(path.lastIndexOf('/') + 1), db.get(path));
		FirebaseDatabase.post(() -> _listener.onDataChange(snapshot));
	}
	
	// The key of the child of that path that this reference lies under
	private String childUnder(String _at) {
		return path.substring(_at.length() + 1).split("/")[0];
	}
	
	private void report(final ChildEventListener _listener, final boolean _added, TreeMap<String, Object> _parent, String _key) {
		final DataSnapshot snapshot = new DataSnapshot(_key, _parent.get(_key));
		final String previous = _parent.lowerKey(_key);
		FirebaseDatabase.post(() -> {
			if (_added) _listener.onChildAdded(snapshot, previous);
			else _listener.onChildChanged(snapshot, previous);
		});
	}
}
