// Stand-in for the Firebase Realtime Database's FirebaseDatabase (not the real SDK, no service
// behind it): one reference per path.
package com.google.firebase.database;

import java.util.HashMap;
import java.util.Map;

public class FirebaseDatabase {

    private static FirebaseDatabase instance;
    private final Map<String, DatabaseReference> references = new HashMap<String, DatabaseReference>();

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public synchronized DatabaseReference getReference(String path) {
        DatabaseReference reference = references.get(path);
        if (reference == null) {
            reference = new DatabaseReference();
            references.put(path, reference);
        }
        return reference;
    }
}
