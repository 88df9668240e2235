package com.jalneren.roaae3eslamiah.Utils;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.widget.Toast;

import com.jalneren.roaae3eslamiah.R;

import java.io.File;

import me.leolin.shortcutbadger.ShortcutBadger;

public class Utils {

    /**
     * Puts count on the launcher icon; 0 removes the badge.
     */
    public static void setBadge(Context context, int count) {
        ShortcutBadger.applyCount(context, count);
    }

    /**
     * Where a downloaded nasheed or sura is kept: name is its title followed by its ID.
     */
    public static File getSoundFile(String name) {
        return new File(Environment.getExternalStorageDirectory() + File.separator + "روائع إسلامية/" + name + ".mp3");
    }

    /**
     * Runs with (url, title + ID) and saves the url as getSoundFile(title + ID), telling the user
     * when it starts and whether it finished or failed.
     */
    public static class DownloadFile extends com.jalneren.roaae3eslamiah.Utils.DownloadFile {
        Activity activity;

        public DownloadFile(Activity activity) {
            this.activity = activity;
        }

        @Override
        protected String doInBackground(String... f_url) {
            File file = getSoundFile(f_url[1]);
            file.getParentFile().mkdirs();
            return super.doInBackground(f_url[0], file.getPath());
        }

        @Override
        protected void onPreExecute() {
            Toast.makeText(activity, R.string.download_started, Toast.LENGTH_SHORT).show();
        }

        @Override
        protected void onPostExecute(String s) {
            Toast.makeText(activity, s == null ? R.string.download_finished : R.string.download_failed, Toast.LENGTH_SHORT).show();
        }
    }
}
