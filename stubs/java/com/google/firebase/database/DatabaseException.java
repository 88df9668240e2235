// Stand-in for Firebase Realtime Database's DatabaseException (com.google.firebase.database), which no
// registry here serves: thrown for values that do not convert, and made by DatabaseError.toException().
package com.google.firebase.database;

public class DatabaseException extends RuntimeException {
    DatabaseException(String message) {
        super(message);
    }

    DatabaseException(String message, Throwable cause) {
        super(message, cause);
    }
}
