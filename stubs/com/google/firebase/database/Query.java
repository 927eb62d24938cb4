// Stand-in for the Firebase Realtime Database's Query (not the real SDK): it keeps its listeners;
// no data ever arrives.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;

public class Query {

    public final List<ValueEventListener> valueEventListeners = new ArrayList<ValueEventListener>();

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        valueEventListeners.add(listener);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        valueEventListeners.remove(listener);
    }
}
