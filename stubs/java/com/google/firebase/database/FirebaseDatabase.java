// Stand-in for the Firebase Realtime Database client (not served): reads the database over its REST
// layout. The database URL is the system property firebase.database.url.
package com.google.firebase.database;

public class FirebaseDatabase {
    private static final FirebaseDatabase instance = new FirebaseDatabase();

    public static FirebaseDatabase getInstance() {
        return instance;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(System.getProperty("firebase.database.url", "") + "/" + path + ".json");
    }
}
