// Stand-in for Firebase Realtime Database's DatabaseError (com.google.firebase.database), which no
// registry here serves: why a listener was cancelled (here: the database file could not be read as JSON).
package com.google.firebase.database;

public class DatabaseError {
    private final String message;
    private final Throwable cause;

    DatabaseError(String message, Throwable cause) {
        this.message = message;
        this.cause = cause;
    }

    public String getMessage() {
        return message;
    }

    public DatabaseException toException() {
        return new DatabaseException("Firebase Database error: " + message, cause);
    }
}
