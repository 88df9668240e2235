package com.jalneren.roaae3eslamiah.Helpers;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.jalneren.roaae3eslamiah.Constants;
import com.jalneren.roaae3eslamiah.Services.DownloadService;
import com.jalneren.roaae3eslamiah.Utils.Notification;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;

/**
 * Fetches page images 1 to 604 one at a time. PageNumber is static, so progress is shared by every
 * instance and kept between service runs in one process.
 */
@SuppressLint("StaticFieldLeak")
public class DownloadMoshafImages extends AsyncTask<String, String, String> {

    @SuppressLint("StaticFieldLeak")
    private static WeakReference<Context> reference;


    private static int PageNumber = 1;
    /**
     * True from asking for a page's URL until its task ends or the URL fails.
     */
    private static boolean fetching = false;

    private String fileName;
    private String folder;
    private boolean isDownloaded;
    private ProgressDialog progressDialog;


    public DownloadMoshafImages(Context context) {
        reference = new WeakReference<>(context);
    }

    /**
     * Moves PageNumber past each page whose file already exists, so finished pages are never
     * fetched again. Recursion can go up to 604 calls deep. Past page 604, it dismisses the
     * notification and stops the service.
     */
    private static void CheckFile() {
        if (new File(Constants.FolderPath + PageNumber + ".png").exists() && PageNumber <= 604) {
            Log.d("Constraints", "CheckFile: " + PageNumber);
            PageNumber++;
            CheckFile();
        } else if (PageNumber > 604)
            dismissNotification(reference.get());

    }


    /**
     * Skips pages already on disk, then asks Firebase Storage for the URL of
     * quran/<PageNumber>.png. A failure is only logged; the next timer tick in DownloadService
     * tries again. A tick while a page is being fetched does nothing, so only one chain runs.
     */
    public static void DownloadMoshaf(final Context context) {
        if (fetching)
            return;
        fetching = true;
        CheckFile();
        FirebaseStorage firebaseStorage = FirebaseStorage.getInstance();
        StorageReference storageReference = firebaseStorage.getReference();
        StorageReference child = storageReference.child("quran").child(PageNumber + ".png");

        child.getDownloadUrl().addOnCompleteListener(new OnCompleteListener<Uri>() {
            @Override
            public void onComplete(Task<Uri> task) {
                try {
                    DownloadMoshafImages downloadMoshaf = new DownloadMoshafImages(context);
                    // PageNumber is read when the URL arrives and becomes the file name of the
                    // page.
                    downloadMoshaf.execute(task.getResult().toString(), PageNumber + "");
                } catch (Exception ignored) {
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception exception) {
                Log.d("rrrr", DownloadMoshafImages.PageNumber+" "+exception.getLocalizedMessage());
                fetching = false;

            }
        });
    }



    /**
     * Both storage permissions must be granted before DownloadService is started. If either is
     * denied, nothing starts.
     */
    public static void askPermissions(final Activity activity) {
        Dexter.withActivity(activity)
                .withPermissions(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        if (report.areAllPermissionsGranted()) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                CheckFile();
                                activity.startForegroundService(new Intent(activity, DownloadService.class));
                                ContextCompat.startForegroundService(activity, new Intent(activity, DownloadService.class));
                            } else {
                                activity.startService(new Intent(activity, DownloadService.class));
                            }
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // Goes straight to the system prompt without showing a rationale.
                        token.continuePermissionRequest();
                    }
                }).check();

    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Shows the progress notification for the current page before the background work begins.
        Notification.ShowNotification(reference.get(), PageNumber);
    }

    @Override
    protected String doInBackground(String... aurl) {

        Log.d("PAGE", "" + PageNumber + DownloadService.ServiceRunning);
        // Stop check before downloading: past page 604, or ServiceRunning cleared by Pause, Stop
        // or onDestroy.
        if (PageNumber > 604 || !DownloadService.ServiceRunning) {
            return "Done";
        }
        return DownloadImage(aurl[0], aurl[1]);
    }

    @Override
    protected void onProgressUpdate(String... values) {
    }

    @Override
    protected void onPostExecute(String result) {

        Log.d("Constraints", "onPostExecute: " + PageNumber + DownloadService.ServiceRunning);
        fetching = false;

        // The same condition ends the chain. Otherwise, once the page is stored, PageNumber moves
        // to the next missing page and its download starts, so pages are fetched strictly one
        // after another. A page that was not stored stays next, for the timer's next tick.
        if (PageNumber > 604 || !DownloadService.ServiceRunning) {
            Log.d("Constraints", "onPostExecute: dismiss");
            if (progressDialog != null)
                progressDialog.dismiss();
            dismissNotification(reference.get());

        } else if (result.startsWith("Downloaded at: ")) {
            PageNumber++;
            CheckFile();
            if (PageNumber <= 604)
                DownloadMoshaf(reference.get());
        }
    }

    /**
     * Cancels notification id 1 and stops DownloadService, unless it is paused and shows Continue.
     */
    private static void dismissNotification(Context context) {

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null)
            notificationManager.cancel(1);
        if (!DownloadService.PAUSE.equals(DownloadService.myAction))
            context.stopService(new Intent(context, DownloadService.class));
    }

    /**
     * url[0] is the download URL and url[1] the page number. The file is written to
     * Constants.FolderPath + page + ".png", and the folder is created if absent. Errors remove the
     * file and return a message instead of throwing.
     */
    private String DownloadImage(String... url) {


        try {
            URL mURL = new URL(url[0]);
            URLConnection connection = mURL.openConnection();
            connection.connect();
            // this is the total size of the file which we are downloading
            int totalSize = connection.getContentLength();
            // create a stream that can read from the URL and a buffer to go with it
            InputStream inputStream = new BufferedInputStream(mURL.openStream(), 8192);

            fileName = "" + url[1];
            fileName = fileName + ".png";
            folder = Constants.FolderPath;
            File folderFile = new File(folder);

            if (!folderFile.exists()) {
                folderFile.mkdirs();
            }

            // both streams are closed on every path, an error included
            try (inputStream; OutputStream outputStream = new FileOutputStream(folder + fileName)) {

                /**Now loop through the input stream and write the data to the file.*/

                byte data[] = new byte[1024];
                long total = 0;
                int count;

                while ((count = inputStream.read(data)) != -1) {
                    total += count;
                    // update the progressbar //
                    publishProgress("" + (int) ((total * 100) / totalSize));
                    outputStream.write(data, 0, count);
                }
                outputStream.flush();
            }

        } catch (Exception e) {

            Log.e("Error: ", "" + e.getMessage());
            // A page cut short is removed, so CheckFile finds it missing and it is fetched again.
            new File(Constants.FolderPath + url[1] + ".png").delete();
            return ("Something went wrong");
        }
        return "Downloaded at: " + folder + fileName;

    }


}
