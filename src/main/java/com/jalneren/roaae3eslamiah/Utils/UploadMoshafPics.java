/*
 * Uploads numbered PNG page images from a folder on external storage to Firebase Storage under
 * "quran", each named by its file name. The completion listener advances pictureNumber and calls
 * upload_image again, so each upload starts only after the previous one finishes. With the check
 * for 598, the call after the first completion finds 599 and does nothing, so only 598.png is
 * sent.
 */
package com.jalneren.roaae3eslamiah.Utils;

import android.app.Activity;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;

import java.io.File;

public class UploadMoshafPics {
    Activity activity;

    int pictureNumber = 598;

    public UploadMoshafPics(Activity activity) {
        this.activity = activity;
    }

    public void upload_image() {


        if (pictureNumber==598){


            // File collapses the extra slash after File.separator, giving a path that ends in
            // QuranImages/598.png.
            String path = Environment.getExternalStorageDirectory()+File.separator+"/.nomedia/Hafizoon/QuranImages/";
            File file = new File(path+pictureNumber+".png");


            Uri file1 = Uri.fromFile(file);
            FirebaseStorage storage = FirebaseStorage.getInstance();
            StorageReference storageReference = storage.getReference();
            final UploadTask uploadTask =storageReference.child("quran").child(file.getName()).putFile(file1);


            uploadTask.addOnCompleteListener(new OnCompleteListener<UploadTask.TaskSnapshot>() {
                @Override
                public void onComplete(@NonNull Task<UploadTask.TaskSnapshot> task) {
                    if (task.isSuccessful()) {
                        Log.d("Constraints", "onComplete: " + pictureNumber);

                        Toast.makeText(activity, ""+pictureNumber, Toast.LENGTH_SHORT).show();

                        pictureNumber++;
                        upload_image();

                    }else {

                        Log.d("Constraints", "onComplete: " + task.getException());

                         // A failed upload is not retried; the number moves on just as it does on
                         // success.
                         pictureNumber++;

                        upload_image();
                    }
                }

            });
        }
    }
}
