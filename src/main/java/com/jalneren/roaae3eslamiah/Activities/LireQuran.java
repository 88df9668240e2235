/*
 * Lists the suras from a bundled SQLite database and opens the tapped sura's text in show_sora.
 * onCreate applies the theme, loads two asset fonts and starts loading an interstitial ad. If the
 * database file does not yet exist at its database path, it copies it from the assets. It then
 * sets the list adapter, fills the shared full list through insert, and attaches a click listener
 * that queries showsora for the tapped sura. The interstitial is shown when the user backs out.
 */
package com.jalneren.roaae3eslamiah.Activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jalneren.roaae3eslamiah.Datas.AuthorClass;
import com.jalneren.roaae3eslamiah.Datas.TableMessage;
import com.jalneren.roaae3eslamiah.Datas.sora;
import com.jalneren.roaae3eslamiah.Helpers.DatabaseHelper;
import com.jalneren.roaae3eslamiah.R;
import com.jalneren.roaae3eslamiah.Utils.ThemeClass;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class LireQuran extends AppCompatActivity {
    Menu myMenu;
    /**
     * Built at field initialisation with this activity as context; it reads the file that onCreate
     * makes sure is present.
     */
    DatabaseHelper db = new DatabaseHelper(this);
    Typeface typeface;
    Typeface typeface2;
    ListView ls;
    private Parcelable state;
    /**
     * One name and verse-count pair per sura, in the order getsora returns them; each list
     * position indexes into it.
     */
    ArrayList<sora> full = new ArrayList<sora>();
    /**
     * Static, so one list is shared by every instance of this activity and outlives any single
     * one.
     */
    public static ArrayList<AuthorClass> listrecitesAya = new ArrayList<>();
    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ThemeClass.setMyTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lire_quran);
        // typeface styles sura names and typeface2 styles the verse-count line in both adapters.
        typeface = Typeface.createFromAsset(getAssets(), "font2.ttf");
        typeface2 = Typeface.createFromAsset(getAssets(), "font5.ttf");
        MobileAds.initialize(this, getResources().getString(R.string.app_id));
        mInterstitialAd = new InterstitialAd(LireQuran.this);
        mInterstitialAd.setAdUnitId(getString(R.string.Interstitial_id));
        // The ad is requested here so it has time to load before onBackPressed tries to show it.
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        boolean exist = getApplicationContext().getDatabasePath("quranlire.sqlite").exists();
        if (!exist) {
            // Opening the helper creates the database file and its folder at getDatabasePath, so
            // copyDatabase has a folder to write into and replaces that file.
            db.getReadableDatabase();
            // If the copy fails, its error is logged and onCreate stops here: the list, adapter and
            // click listener are never set up.
            if (!copyDatabase(this)) {
                return;
            }
        }
        ls = findViewById(R.id.listshow_tout);

        // The list's instance state is captured before the adapter is set and restored right after
        // it.
        state = ls.onSaveInstanceState();
        ls.setAdapter(new mycustomAdapter());
        ls.onRestoreInstanceState(state);
        // insert runs after setAdapter. The rows still appear because the list asks the adapter
        // for its count when it is laid out, which happens after onCreate returns.
        insert();
        ls.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Positions are zero-based and sura numbers start at 1, so tapping the first row
                // (i = 0) queries showsora(1).
                int counter = i + 1;
                // A new show_sora activity is started for each row that showsora returns for this
                // number.
                for (TableMessage m : db.showsora(counter)) {
                    String soraname = m.getSoraname();
                    String soramesg = m.getSora();

                    Intent show_sora = new Intent(LireQuran.this, show_sora.class);
                    // The extra carries counter + 1, so tapping the first row (counter 1) passes
                    // 2.
                    show_sora.putExtra("id", counter + 1);
                    show_sora.putExtra("sora", soramesg);
                    show_sora.putExtra("souraname", soraname);
                    startActivity(show_sora);
                }


            }
        });
    }

    /**
     * Serves one row per entry of full; getItem returns null, so callers work with the position.
     * Each call inflates a showsora layout and fills it from full.get(i).
     */
    public class mycustomAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return full.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            View view1 = getLayoutInflater().inflate(R.layout.showsora, null);
            sora s = full.get(i);
            TextView text = view1.findViewById(R.id.textsoraname);
            text.setText(s.soraname);
            TextView text1 = view1.findViewById(R.id.numberofaya);
            text1.setText("عدد اياتها:" + s.sora_numb);
            text.setTypeface(typeface);
            text1.setTypeface(typeface2);
            return view1;

        }
    }

    /**
     * Keeps the list passed to its constructor, but counts and draws its rows from full exactly as
     * mycustomAdapter does.
     */
    public class mycustomAdapter2 extends BaseAdapter {
        ArrayList<AuthorClass> listrecitesLocal = new ArrayList<>();

        mycustomAdapter2(ArrayList<AuthorClass> listrecitesLocal) {
            this.listrecitesLocal = listrecitesLocal;
        }

        @Override
        public int getCount() {
            return full.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            View view1 = getLayoutInflater().inflate(R.layout.showsora, null);
            sora s = full.get(i);
            TextView text = view1.findViewById(R.id.textsoraname);
            text.setText(s.soraname);
            TextView text1 = view1.findViewById(R.id.numberofaya);
            text1.setText("عدد اياتها:" + s.sora_numb);
            text.setTypeface(typeface);
            text1.setTypeface(typeface2);
            return view1;

        }
    }

    /**
     * Appends to full without clearing it, so a second call would list every sura twice.
     */
    public void insert() {
        for (TableMessage m : db.getsora()) {
            String soraname = m.getSoraname();
            String aya_numb = m.getAya_numb();
            full.add(new sora(soraname, aya_numb));
        }


    }

    // Copies the bundled database from the assets into the database directory
    private boolean copyDatabase(Context context) {
        try {

            InputStream inputStream = context.getAssets().open("quranlire.sqlite");
            // The helper opens its database at getDatabasePath, so the copy goes to that path.
            String outFileName = context.getDatabasePath("quranlire.sqlite").getPath();
            // both streams are closed on every path, an error included
            try (inputStream; OutputStream outputStream = new FileOutputStream(outFileName)) {

                // The copy moves 1024 bytes at a time; for example, a 2500-byte file is written as
                // 1024, 1024 and 452 bytes. read returns -1 at the end of the stream, which ends
                // the loop.
                byte[] buff = new byte[1024];
                int length = 0;
                while ((length = inputStream.read(buff)) > 0) {
                    outputStream.write(buff, 0, length);
                }
                outputStream.flush();
            }
            // Reached only after the whole file has been written and flushed.
            return true;
        } catch (Exception e) {
            Log.e("LireQuran", "copyDatabase", e);
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed finishes the activity, and the interstitial requested in onCreate is
        // shown as it closes.
        mInterstitialAd.show();
    }
}
