/*
 * Lists the nasheeds of one section, named by the "section" extra, from the Firebase path
 * sections/<section>/anasheed. A FirebaseRecyclerAdapter is rebuilt in every onStart and stopped
 * in onStop. Each bound row shows the title and a new-item marker, plus a download button that is
 * hidden once the sound file exists on disk. Tapping a row clears its new flag, records the scroll
 * position and opens view_sound; when the rebuilt adapter inserts rows, its observer scrolls back
 * to that position. Separately, onCreate reads the same path once into the static sounds list.
 */
package com.jalneren.roaae3eslamiah.Activities;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalneren.roaae3eslamiah.Datas.anasheed_class;
import com.jalneren.roaae3eslamiah.R;
import com.jalneren.roaae3eslamiah.Utils.NewItems;
import com.jalneren.roaae3eslamiah.Utils.SetBadgeTask;
import com.jalneren.roaae3eslamiah.Utils.ThemeClass;
import com.jalneren.roaae3eslamiah.Utils.Utils;
import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class anasheed_list extends AppCompatActivity {

    public DatabaseReference anasheed_titles;
    public RecyclerView anasheed_recycler;
    /**
     * Static, so it outlives this activity and any class can reach it. onCreate replaces it with
     * an empty list, and the single-value listener fills it later, so it stays empty until that
     * callback runs.
     */
    public static ArrayList<anasheed_class> sounds;

    AdView mAdView;

    String section;

    LinearLayoutManager linearLayoutManager;

    /**
     * The first fully visible position at the moment a row was last opened. It stays NO_POSITION
     * until then, which tells the data observer not to scroll.
     */
    int lastFirstVisiblePosition = RecyclerView.NO_POSITION;

    NewItems newItems;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ThemeClass.setMyTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.anasheed_list);


        sounds=new ArrayList<>();

        newItems=new NewItems(this);

        // Precondition: the starting intent must carry extras with a "section" string, as
        // anasheed_sections supplies. The value is used as a child key in the path.
        section=getIntent().getExtras().getString("section");
        anasheed_titles= FirebaseDatabase.getInstance().getReference().child("sections").child(section).child("anasheed");
        anasheed_titles.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Each child of the anasheed node becomes one anasheed_class entry, added in the
                // order the snapshot returns the children.
                for(DataSnapshot snapshot : dataSnapshot.getChildren())
                {
                    sounds.add(snapshot.getValue(anasheed_class.class));
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });





        MobileAds.initialize(this, getResources().getString(R.string.app_id));
        mAdView = findViewById(R.id.adView_anashedd_list);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        anasheed_recycler = findViewById(R.id.anasheed_recycler);
        anasheed_recycler.setHasFixedSize(true);

        linearLayoutManager =new LinearLayoutManager(this);
        // Reverse layout draws adapter position 0 at the bottom, so the query's last child appears
        // at the top of the list.
        linearLayoutManager.setReverseLayout(true);
        linearLayoutManager.setStackFromEnd(true);


        anasheed_recycler.setLayoutManager(linearLayoutManager);



        // keepSynced keeps this path cached locally and refreshed while the app runs, so the
        // adapter's query can be served from the cache.
        anasheed_titles.keepSynced(true);

    }

    @Override
    protected void onStart() {
        super.onStart();

        // A new adapter and a new listener are made on each start; onStop stops the current one.
        startListening();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The adapter that onStart built stops listening here; the next onStart builds another.
        ((FirebaseRecyclerAdapter<?, ?>) anasheed_recycler.getAdapter()).stopListening();
    }

    public void startListening() {
        FirebaseRecyclerOptions<anasheed_class> options =
                new FirebaseRecyclerOptions.Builder<anasheed_class>()
                        .setQuery(anasheed_titles, anasheed_class.class)
                        .build();

        FirebaseRecyclerAdapter<anasheed_class, viewHolder> firebaseRecyclerAdapter =
                new FirebaseRecyclerAdapter<anasheed_class, viewHolder>(options) {
                    @Override
                    public viewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.anasheed_row, parent, false);
                        // The activity is passed in so the holder can show toasts and request
                        // permissions.
                        return new viewHolder(view, anasheed_list.this);
                    }

                    @Override
                    protected void onBindViewHolder(final viewHolder holder, final int position, final anasheed_class model) {

                        holder.setSectionTitle(model.title);

                        // Rows without a date skip the call. Dated rows pass their ID, date, the
                        // value 30 and new_tv to CheckNewWithDate.
                        if(model.date!=null) {
                            newItems.CheckNewWithDate(model.ID,model.date,30,holder.new_tv);

                        }

                        holder.startDownload(model);

                        holder.mView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // The item is marked old, and a SetBadgeTask is run, only on the
                                // first tap while CheckNew still reports it as new.
                                if(newItems.CheckNew(model.ID)) {
                                    newItems.setOld(model.ID);

                                    new SetBadgeTask(anasheed_list.this).execute();
                                }

                                Intent intent = new Intent(anasheed_list.this, view_sound.class);
                                intent.putExtra("title", model.title);
                                intent.putExtra("url", model.url);
                                intent.putExtra("ID", model.ID);
                                // position is the tapped row's adapter position, passed on
                                // together with its title, url and ID.
                                intent.putExtra("position", position);
                                startActivity(intent);

                                // Read right after view_sound is started. When this activity comes
                                // back, onStart rebuilds the adapter and the observer below
                                // scrolls to this value.
                                lastFirstVisiblePosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
                                overridePendingTransition(R.anim.slide_in, R.anim.slide_out);

                            }
                        });


                    }
                };


        anasheed_recycler.setAdapter(firebaseRecyclerAdapter);
        firebaseRecyclerAdapter.startListening();


        // Restore the scroll position saved before opening an item
        firebaseRecyclerAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                super.onItemRangeInserted(positionStart, itemCount);
                // Runs on every insertion, including rows added later, once a position has been
                // saved; before any row is opened nothing scrolls.
                if (lastFirstVisiblePosition != RecyclerView.NO_POSITION) {
                    anasheed_recycler.scrollToPosition(lastFirstVisiblePosition);
                }
            }
        });

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }




    /**
     * Holds one nasheed row. The new_tv view is found once in the constructor, the title view on
     * each bind, and the activity reference serves the toasts and permission request in
     * downloadFile.
     */
    public static class viewHolder extends RecyclerView.ViewHolder {

        View mView;
        TextView anasheed_list_title_tv;
        TextView new_tv;

        Activity activity;
        public viewHolder(View itemView, Activity activity) {

            super(itemView);
            mView = itemView;

            new_tv=mView.findViewById(R.id.new_tv);

            this.activity=activity;
        }


        public void setSectionTitle(String Title) {

            anasheed_list_title_tv = mView.findViewById(R.id.anasheed_list_title_tv);
            anasheed_list_title_tv.setText(Title);
        }


        Button download;
        /**
         * The file name is title + ID, the same name downloadFile hands to Utils.DownloadFile. The
         * button is hidden if the file exists; otherwise it is shown and the click checks again,
         * because the file may have been written after binding.
         */
        void startDownload(final anasheed_class nasheed){
            // The same file that the downloader writes and the player plays, named by title + ID.
            final File file = Utils.getSoundFile(nasheed.title+nasheed.ID);

                download=mView.findViewById(R.id.download);
                    if (file.exists()) {
                        download.setVisibility(View.GONE);
                    }else{
                        download.setVisibility(View.VISIBLE);

                        download.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (file.exists()) {
                                    Toast.makeText(activity, "لقد تم تحميل هذا الملف فعلا", Toast.LENGTH_SHORT).show();
                                    download.setVisibility(View.GONE);

                                }else {
                                    downloadFile(nasheed.url, nasheed.title, nasheed.ID);
                                }
                            }
                        });


                }

        }



        /**
         * Asks for read and write storage permission through Dexter. Only when both are granted is
         * Utils.DownloadFile run with the url and the title+ID name. When a rationale should be
         * shown, the request simply continues without showing one.
         */
        private void downloadFile(final String url, final String title, final String ID ){

            Dexter.withActivity(activity)
                    .withPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE)
                    .withListener(new MultiplePermissionsListener() {
                        @Override
                        public void onPermissionsChecked(MultiplePermissionsReport report) {


                            if (report.areAllPermissionsGranted()) {
                                new Utils.DownloadFile(activity).execute(url, title+ID);

                            }else{
                                Toast.makeText(activity, "proplem", Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken token) {
                            token.continuePermissionRequest();
                        }
                    }).check();

        }

    }
}
