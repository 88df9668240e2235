/*
 * Shows a fixed list of remembrance categories in a three-column grid. Each entry pairs a
 * localized title string with a value from AthkarConstants. onCreate applies the theme and
 * inflates the layout. It then finds the RecyclerView, gives it a grid layout, builds the list and
 * only then attaches an AthkarAdapter over it. The steps must run in that order, because RV stays
 * null until initViews runs and the adapter is given whatever athkar holds at that moment.
 */
package com.jalneren.roaae3eslamiah.Activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalneren.roaae3eslamiah.Adapters.AthkarAdapter;
import com.jalneren.roaae3eslamiah.Datas.AthkarClass;
import com.jalneren.roaae3eslamiah.Helpers.AthkarConstants;
import com.jalneren.roaae3eslamiah.R;
import com.jalneren.roaae3eslamiah.Utils.ThemeClass;

import java.util.ArrayList;

public class AthkarActivity extends AppCompatActivity {
    /**
     * Assigned in initViews; initRV and UpdateRV dereference it, so they must run after it.
     */
    RecyclerView RV;
   /**
    * Created fresh by each call to initArray; its order is the order the adapter shows.
    */
   ArrayList<AthkarClass>athkar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate and setContentView so the inflated views pick it
        // up.
        ThemeClass.setMyTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_athkar);
        initViews();
        initRV();
        initArray();
        // Must follow initArray, since the adapter is built around the athkar list as it stands at
        // this call.
        UpdateRV();
    }

    /**
     * Each entry's title comes from a string resource and its content key from AthkarConstants.
     * The 43 entries fill the three-column grid as 14 full rows plus a last row holding only the
     * final entry.
     */
    private void initArray() {
        athkar=new ArrayList<>();
        athkar.add(new AthkarClass(getString(R.string.estegazfromsleeping), AthkarConstants.wakingUp));
        athkar.add(new AthkarClass(getString(R.string.sabahmasaa), AthkarConstants.datAndNight));
        athkar.add(new AthkarClass(getString(R.string.lebsalthawb), AthkarConstants.wearing));
        athkar.add(new AthkarClass(getString(R.string.newthawb), AthkarConstants.new_wear));
        athkar.add(new AthkarClass(getString(R.string.forlebnewthawb), AthkarConstants.who_new_wear));
        athkar.add(new AthkarClass(getString(R.string.whenputalthawb), AthkarConstants.takeOfWear));
        athkar.add(new AthkarClass(getString(R.string.enteralkhlaa), AthkarConstants.enterToilet));
        athkar.add(new AthkarClass(getString(R.string.exitkhlaa), AthkarConstants.exitToilet));
        athkar.add(new AthkarClass(getString(R.string.beforewdoo), AthkarConstants.beforeWodo));
        athkar.add(new AthkarClass(getString(R.string.afterwdoo), AthkarConstants.afterWodo));
        athkar.add(new AthkarClass(getString(R.string.exithome), AthkarConstants.outHome));
        athkar.add(new AthkarClass(getString(R.string.enterhome), AthkarConstants.enterHome));
        athkar.add(new AthkarClass(getString(R.string.gomosque), AthkarConstants.goToMasjed));
        athkar.add(new AthkarClass(getString(R.string.entermosque), AthkarConstants.enterMasjid));
        athkar.add(new AthkarClass(getString(R.string.exitmosque), AthkarConstants.exitMasjid));
        athkar.add(new AthkarClass(getString(R.string.azan), AthkarConstants.Azan));
        athkar.add(new AthkarClass(getString(R.string.opening), AthkarConstants.istftah));
        athkar.add(new AthkarClass(getString(R.string.rkoo), AthkarConstants.rkoo3));
        athkar.add(new AthkarClass(getString(R.string.doaaaftertshahood), AthkarConstants.beforSalam));
        athkar.add(new AthkarClass(getString(R.string.aftersalam), AthkarConstants.afterSalam));
        athkar.add(new AthkarClass(getString(R.string.estkhara), AthkarConstants.istikharah));
        athkar.add(new AthkarClass(getString(R.string.gnootalweter), AthkarConstants.witr));
        athkar.add(new AthkarClass(getString(R.string.alham), AthkarConstants.sadness));
        athkar.add(new AthkarClass(getString(R.string.karab), AthkarConstants.karb));
        athkar.add(new AthkarClass(getString(R.string.shakfealeman), AthkarConstants.EmanWaswas));
        athkar.add(new AthkarClass(getString(R.string.estsabamr), AthkarConstants.hardness));
        athkar.add(new AthkarClass(getString(R.string.mnaznab), AthkarConstants.afterThanb));
        athkar.add(new AthkarClass(getString(R.string.tardalshetaan), AthkarConstants.waswasShatan));
        athkar.add(new AthkarClass(getString(R.string.mawlood), AthkarConstants.newBaby));
        athkar.add(new AthkarClass(getString(R.string.yawazbhealawlad), AthkarConstants.childRokia));
        athkar.add(new AthkarClass(getString(R.string.eyadatalmreed), AthkarConstants.toPatient));
        athkar.add(new AthkarClass(getString(R.string.moseeba), AthkarConstants.hasProplem));
        athkar.add(new AthkarClass(getString(R.string.estesgaa), AthkarConstants.istska));
        athkar.add(new AthkarClass(getString(R.string.etas), AthkarConstants.otas));
        athkar.add(new AthkarClass(getString(R.string.formotazweg), AthkarConstants.married));
        athkar.add(new AthkarClass(getString(R.string.motazwegtoself), AthkarConstants.wife));
        athkar.add(new AthkarClass(getString(R.string.gadab), AthkarConstants.anger));
        athkar.add(new AthkarClass(getString(R.string.whoseemobtla), AthkarConstants.sawPatient));
        athkar.add(new AthkarClass(getString(R.string.kfaratalmjles), AthkarConstants.kaffarhMajlis));
        athkar.add(new AthkarClass(getString(R.string.rkoobaldaba), AthkarConstants.rokoob));
        athkar.add(new AthkarClass(getString(R.string.safar), AthkarConstants.travel));
        athkar.add(new AthkarClass(getString(R.string.entersoog), AthkarConstants.souk));
        athkar.add(new AthkarClass(getString(R.string.sleep), AthkarConstants.nawm));


    }

    private void UpdateRV() {
        // The adapter receives the list built in initArray; entries added to athkar later would
        // not be shown unless the adapter is told of the change.
        AthkarAdapter adapter=new AthkarAdapter(this,athkar);
        RV.setAdapter(adapter);
    }

    private void initRV() {
        // The span count is 3, so positions 0, 1 and 2 form the first row, 3 to 5 the second, and
        // so on.
        GridLayoutManager manager=new GridLayoutManager(this,3);
        RV.setLayoutManager(manager);

    }

    private void initViews() {
        RV=findViewById(R.id.RV);
    }
}
