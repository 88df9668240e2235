/*
 * Shows the sections from the Firebase sections node. Each row has its title and a count of new
 * items under sections/<title>/anasheed, and tapping a row opens anasheed_list with the title as
 * the "section" extra. As in anasheed_list, onStart builds and starts a fresh
 * FirebaseRecyclerAdapter and onStop stops it. A banner ad loads in onCreate, and an interstitial
 * loaded there is shown on back press.
 */
package com.jalneren.roaae3eslamiah.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalneren.roaae3eslamiah.Datas.anasheed_class;
import com.jalneren.roaae3eslamiah.R;
import com.jalneren.roaae3eslamiah.Utils.NewItems;
import com.jalneren.roaae3eslamiah.Utils.ThemeClass;
import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

public class anasheed_sections extends AppCompatActivity {
    public DatabaseReference anasheed_sections;
    public RecyclerView anasheed_recycler;

    AdView mAdView;
    NewItems newItems;

    InterstitialAd mInterstitialAd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ThemeClass.setMyTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.anasheed_sections);

        newItems=new NewItems(this);

        MobileAds.initialize(this, getResources().getString(R.string.app_id));



        // The interstitial is created and loaded once here so onBackPressed can show it.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.Interstitial_id));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());



        mAdView = findViewById(R.id.adView_anashedd_sections);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // This node serves two roles: it is the adapter's query, where each child is read as
        // anasheed_class for its title, and it is the parent from which each section's anasheed
        // path is built.
        anasheed_sections = FirebaseDatabase.getInstance().getReference().child("sections");


        anasheed_recycler = findViewById(R.id.anasheed_sections_recycler);
        anasheed_recycler.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        anasheed_recycler.setLayoutManager(linearLayoutManager);

        // Keeps the whole sections tree cached and refreshed, which also covers the child paths
        // counted by getNewCount.
        anasheed_sections.keepSynced(true);

    }

    @Override
    protected void onStart() {
        super.onStart();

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
                        .setQuery(anasheed_sections, anasheed_class.class)
                        .build();

        FirebaseRecyclerAdapter<anasheed_class, viewHolder> firebaseRecyclerAdapter =
                new FirebaseRecyclerAdapter<anasheed_class, viewHolder>(options) {
                    @Override
                    public viewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.anasheed_section_row, parent, false);
                        return new viewHolder(view);
                    }

                    @Override
                    protected void onBindViewHolder(final viewHolder holder, final int position, final anasheed_class model) {

                        holder.setSectionTitle(model.title);

                        // The title is used as the child key, so the count comes from
                        // sections/<title>/anasheed. getNewCount receives the field name "ID" and
                        // new_number_tv, the view it fills.
                        newItems.getNewCount(anasheed_sections.child(model.title).child("anasheed"),"ID",holder.new_number_tv);

                        holder.mView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(anasheed_sections.this, anasheed_list.class);
                                // anasheed_list builds its query path from this extra, so the
                                // title must equal the section's key under sections.
                                intent.putExtra("section", model.title);
                                startActivity(intent);
                                overridePendingTransition(R.anim.slide_in, R.anim.slide_out);

                            }
                        });
                    }
                };


        anasheed_recycler.setAdapter(firebaseRecyclerAdapter);

        firebaseRecyclerAdapter.startListening();


    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // show() is called after super.onBackPressed has started finishing this activity, so the
        // ad appears as the screen closes.
        mInterstitialAd.show();
    }


    /**
     * Holds one section row. The count view is found once in the constructor; the title view is
     * looked up on each bind.
     */
    public static class viewHolder extends RecyclerView.ViewHolder {
        View mView;
        TextView anasheed_list_title_tv;
        TextView new_number_tv;

        public viewHolder(View itemView) {
            super(itemView);
            mView = itemView;

            new_number_tv=mView.findViewById(R.id.new_number_tv);
        }

        public void setSectionTitle(String section) {
            anasheed_list_title_tv = mView.findViewById(R.id.anasheed_list_title_tv);
            anasheed_list_title_tv.setText(section);
        }

    }


}
