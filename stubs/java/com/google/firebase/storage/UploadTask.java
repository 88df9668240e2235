// Stand-in for Firebase Storage's UploadTask (com.google.firebase.storage), which no registry here serves:
// copies a local file into the bucket folder on its own thread, then completes. The Task methods the
// app uses are delegated to a TaskCompletionSource's task, so listeners run on the main thread.
package com.google.firebase.storage;

import android.app.Activity;
import android.net.Uri;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.Executor;

public class UploadTask extends Task<UploadTask.TaskSnapshot> {
    private final TaskCompletionSource<TaskSnapshot> source = new TaskCompletionSource<>();
    private final Task<TaskSnapshot> task = source.getTask();

    UploadTask(Uri uri, StorageReference target) {
        Thread thread = new Thread(() -> {
            try {
                // Only file: Uris are accepted in this stub, unlike Firebase Storage, whose
                // putFile also uploads content: Uris.
                if (!"file".equals(uri.getScheme())) throw new FileNotFoundException("not a file: Uri: " + uri);
                File from = new File(uri.getPath());
                if (!from.isFile()) throw new FileNotFoundException(from + " does not exist");
                File to = target.file();
                File folder = to.getParentFile();
                if (folder != null) Files.createDirectories(folder.toPath());
                Files.copy(from.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
                // The upload finishes in one step with an empty snapshot. Firebase Storage reports
                // progress, bytes transferred and metadata.
                source.setResult(new TaskSnapshot());
            } catch (IOException | RuntimeException e) {
                source.setException(e);
            }
        }, "UploadTask " + uri);
        thread.setDaemon(true);
        thread.start();
    }

    /** What a finished upload reports; the app reads nothing from it. */
    public class TaskSnapshot {
        TaskSnapshot() {
        }
    }

    @Override
    public Task<TaskSnapshot> addOnCompleteListener(OnCompleteListener<TaskSnapshot> listener) {
        // the listener gets this UploadTask, as the real one does
        task.addOnCompleteListener(done -> listener.onComplete(this));
        return this;
    }

    @Override
    public boolean isComplete() {
        return task.isComplete();
    }

    @Override
    public boolean isSuccessful() {
        return task.isSuccessful();
    }

    @Override
    public boolean isCanceled() {
        // This stub always gives false, since nothing ever cancels the source. Firebase Storage's
        // UploadTask can be cancelled.
        return task.isCanceled();
    }

    @Override
    public TaskSnapshot getResult() {
        return task.getResult();
    }

    @Override
    public <X extends Throwable> TaskSnapshot getResult(Class<X> exceptionType) throws X {
        return task.getResult(exceptionType);
    }

    @Override
    public Exception getException() {
        return task.getException();
    }

    @Override
    public Task<TaskSnapshot> addOnSuccessListener(OnSuccessListener<? super TaskSnapshot> listener) {
        task.addOnSuccessListener(listener);
        return this;
    }

    @Override
    public Task<TaskSnapshot> addOnSuccessListener(Activity activity, OnSuccessListener<? super TaskSnapshot> listener) {
        task.addOnSuccessListener(activity, listener);
        return this;
    }

    @Override
    public Task<TaskSnapshot> addOnSuccessListener(Executor executor, OnSuccessListener<? super TaskSnapshot> listener) {
        task.addOnSuccessListener(executor, listener);
        return this;
    }

    @Override
    public Task<TaskSnapshot> addOnFailureListener(OnFailureListener listener) {
        task.addOnFailureListener(listener);
        return this;
    }

    @Override
    public Task<TaskSnapshot> addOnFailureListener(Activity activity, OnFailureListener listener) {
        task.addOnFailureListener(activity, listener);
        return this;
    }

    @Override
    public Task<TaskSnapshot> addOnFailureListener(Executor executor, OnFailureListener listener) {
        task.addOnFailureListener(executor, listener);
        return this;
    }
}
