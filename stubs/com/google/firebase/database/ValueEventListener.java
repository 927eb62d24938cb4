// Stand-in for the Firebase Realtime Database's ValueEventListener (not the real SDK): the app
// implements it without methods, so it has none here.
package com.google.firebase.database;

public interface ValueEventListener {
}
