package com.jalneren.roaae3eslamiah.Utils;

import android.os.AsyncTask;
import android.view.View;
import android.widget.ProgressBar;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * Downloads f_url[0] to the local path f_url[1], showing the progress bar while it runs. The
 * result is null once the whole file is saved, and a message when it failed.
 */
public class DownloadFile extends AsyncTask<String, Integer, String>
{

    ProgressBar progressbar ;


    public DownloadFile(ProgressBar progressbar)
    {
        this.progressbar = progressbar ;
    }

   public DownloadFile() {

   }


    @Override
    protected String doInBackground(String... f_url)
    {
        int count;
        try
        {
            URL url = new URL(f_url[0]);
            URLConnection connection = url.openConnection();
            connection.connect();
            // this will be useful so that you can show a typical 0-100% progress bar
            int lenghtOfFile = connection.getContentLength();
            // download the file
            InputStream input = new BufferedInputStream(url.openStream());
            // both streams are closed on every path, an error included
            try (input; OutputStream output = new FileOutputStream(f_url[1]))
            {
                byte data[] = new byte[1024];
                long total = 0;

                // read returns -1 at end of stream, and only the count bytes actually read are
                // written.
                while ((count = input.read(data)) != -1)
                {
                    total += count;
                    // publishing the progress....
                    publishProgress((int) (total * 100 / lenghtOfFile));
                    output.write(data, 0, count);
                }
                // flushing output
                output.flush();
            }
        }
        catch (Exception e) {
            // A file cut short is removed, so it is not taken for a finished download.
            new File(f_url[1]).delete();
            return "Something went wrong";
        }
        return null;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        progressbar.setVisibility(View.VISIBLE);

    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        progressbar.setVisibility(View.GONE);
    }
}
