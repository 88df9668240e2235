/*
 * Decodes an image file into a Bitmap on a background thread, then shows it in the given ImageView
 * on the UI thread.
 */
package com.jalneren.roaae3eslamiah.Utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.io.File;

public class DecodeBimap extends AsyncTask<String,String,Bitmap> {

    ImageView imageView;

    File file;

    public DecodeBimap(ImageView imageView, File file) {
        this.imageView = imageView;
        this.file = file;
    }

    @Override
    protected Bitmap doInBackground(String... strings) {
        // decodeFile returns null for a missing or unreadable file, and the view then shows no
        // image.
        return BitmapFactory.decodeFile(file.getAbsolutePath());

    }


    @Override
    protected void onPostExecute(Bitmap bitmap) {
        super.onPostExecute(bitmap);

        imageView.setImageBitmap(bitmap);
    }
}
