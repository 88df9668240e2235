// Stand-in for Firebase Realtime Database's DatabaseReference (com.google.firebase.database), which no
// registry here serves: a slash-separated path into the JSON tree ("" is the root).
package com.google.firebase.database;

public class DatabaseReference extends Query {

    DatabaseReference(String path) {
        super(path);
    }

    /** pathString may hold several segments ("a/b"); empty segments are dropped. */
    public DatabaseReference child(String pathString) {
        StringBuilder joined = new StringBuilder(path);
        for (String segment : pathString.split("/")) {
            if (segment.isEmpty()) continue;
            if (joined.length() > 0) joined.append('/');
            joined.append(segment);
        }
        return new DatabaseReference(joined.toString());
    }

    /** The last path segment, or null for the root. */
    public String getKey() {
        return path.isEmpty() ? null : path.substring(path.lastIndexOf('/') + 1);
    }

    /** Nothing to keep: every listener reads the file afresh. */
    public void keepSynced(boolean keepSynced) {
    }
}
