// Stand-in for Firebase Storage's StorageReference (com.google.firebase.storage), which no registry here
// serves: a slash-separated path to a file in the bucket folder named by the system property
// "firebase.storage". Task listeners run on the main thread, as with real Tasks.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.File;
import java.io.FileNotFoundException;

public class StorageReference {
    private final String path;

    StorageReference(String path) {
        this.path = path;
    }

    public StorageReference child(String pathString) {
        StringBuilder joined = new StringBuilder(path);
        for (String segment : pathString.split("/")) {
            if (segment.isEmpty()) continue;
            if (joined.length() > 0) joined.append('/');
            joined.append(segment);
        }
        return new StorageReference(joined.toString());
    }

    /** The last path segment ("" for the root). */
    public String getName() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /** Succeeds with the file: Uri of the stored file; fails when it or the bucket property is absent. */
    public Task<Uri> getDownloadUrl() {
        TaskCompletionSource<Uri> source = new TaskCompletionSource<>();
        try {
            File file = file();
            if (!file.isFile()) throw new FileNotFoundException("Object does not exist at location: " + path);
            source.setResult(Uri.fromFile(file));
        } catch (Exception e) {
            source.setException(e);
        }
        return source.getTask();
    }

    /** Copies the local file (a file: Uri) into the bucket on a background thread. */
    public UploadTask putFile(Uri uri) {
        return new UploadTask(uri, this);
    }

    File file() throws FileNotFoundException {
        String bucket = System.getProperty("firebase.storage");
        if (bucket == null) throw new FileNotFoundException("no bucket: the system property firebase.storage is not set");
        return new File(bucket, path);
    }
}
