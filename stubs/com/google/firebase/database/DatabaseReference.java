// Stand-in for the Firebase Realtime Database's DatabaseReference (not the real SDK).
package com.google.firebase.database;

public class DatabaseReference extends Query {
}
