/*
 * Shows the mushaf as page images in a ViewPager backed by ImageAdapter, opening at the page from
 * the "pageNumber" extra (default 1). Unless DownloadService is running, it asks for storage
 * permissions through Dexter. Once they are granted, a background thread counts the files in the
 * pages folder and opens a DownloadDilaog on the UI thread when fewer than 604 are present.
 * restPages, PageNumber, brightnessView and markerIV are public, so any class holding this
 * activity can read them.
 */
package com.jalneren.roaae3eslamiah.Activities;

import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.jalneren.roaae3eslamiah.Adapters.ImageAdapter;
import com.jalneren.roaae3eslamiah.Constants;
import com.jalneren.roaae3eslamiah.Dialogs.DownloadDilaog;
import com.jalneren.roaae3eslamiah.R;
import com.jalneren.roaae3eslamiah.Services.DownloadService;
import com.jalneren.roaae3eslamiah.Utils.ThemeClass;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.io.File;
import java.util.List;

public class ReadMoshaf extends AppCompatActivity {
    ImageView PageIV;
    String folder;
    public   View brightnessView;
    ViewPager viewPager;
    /**
     * Count of missing page files, set by CheckDownLoadedPages just before the download dialog is
     * shown.
     */
    public int restPages = 0;
    /**
     * One-based page number; the pager item is PageNumber - 1.
     */
    public int PageNumber = 1;
    public ImageView markerIV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ThemeClass.setMyTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_read_moshaf);
        getExtras();
        DefineViews();
        // The permission check, and with it the missing-page check, is skipped while the download
        // service is running.
        if (!DownloadService.ServiceRunning)
            askPermission();
        UpdateUI();
    }


    private void askPermission() {
        Dexter.withActivity(this)
                .withPermissions(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                ).withListener(new MultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport report) {
                if (report.areAllPermissionsGranted()) {
                    CheckDownLoadedPages();
                }
            }

            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                // Continuing lets the system permission prompt appear after the rationale
                // callback.
                token.continuePermissionRequest();
            }
        }).check();
    }

    public void UpdateUI() {
        viewPager.setAdapter(new ImageAdapter(this));
        // Page 1 maps to pager item 0, and page 50 to item 49.
        viewPager.setCurrentItem(PageNumber - 1);
    }

    private void getExtras() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("pageNumber"))
                PageNumber = bundle.getInt("pageNumber");
        }
    }

    private void DefineViews() {
        PageIV = findViewById(R.id.PageIV);
        markerIV = findViewById(R.id.markerIV);
        brightnessView=findViewById(R.id.brightnessView);
        viewPager = findViewById(R.id.viewPager);
        // Rotating 180 degrees about the Y axis mirrors the pager horizontally, which reverses the
        // direction of swipes.
        viewPager.setRotationY(180);
        folder = Constants.FolderPath;
    }

    private File PageDowmloaded(int pageNumber) {
        // Page files are named by number, so page 12 is folder + "12.png"; null means that page is
        // not on disk.
        File file = new File(folder + pageNumber + ".png");
        if (file.exists())
            return file;
        else return null;
    }

    // The mushaf has 604 pages; offer a download when some are missing
    private void CheckDownLoadedPages() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                File file = new File(folder);
                if (!file.exists()) {
                    restPages = 604;
                    DownloadDialog();
                } else {
                    // Every entry in the folder counts as a page. For example, 600 files leave
                    // restPages at 4 and open the dialog, while 604 or more leave it at zero or
                    // below and open nothing.
                    restPages = 604 - file.listFiles().length;
                    if (restPages > 0)
                        DownloadDialog();
                }

            }
        }).start();
    }


    public void DownloadDialog() {
        // CheckDownLoadedPages calls this from a worker thread, and fragment transactions must run
        // on the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                FragmentManager fm = getSupportFragmentManager();
                FragmentTransaction f = fm.beginTransaction();
                Bundle args = new Bundle();
                DialogFragment frag = new DownloadDilaog();
                frag.setArguments(args);
                frag.setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Holo_Dialog_NoActionBar);
                frag.show(f, "تحميل");
            }
        });


    }

}
