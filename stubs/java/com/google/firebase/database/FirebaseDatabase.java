// Stand-in for Firebase Realtime Database (com.google.firebase.database), which no registry here serves:
// the database is the JSON file named by the system property "firebase.database" (see Query).
package com.google.firebase.database;

public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    private FirebaseDatabase() {
    }

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference("");
    }
}
