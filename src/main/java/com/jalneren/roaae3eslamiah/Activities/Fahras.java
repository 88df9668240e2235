package com.jalneren.roaae3eslamiah.Activities;

import android.os.Bundle;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.jalneren.roaae3eslamiah.Adapters.SurasListAdapter;
import com.jalneren.roaae3eslamiah.Datas.FahrasClass;
import com.jalneren.roaae3eslamiah.R;
import com.jalneren.roaae3eslamiah.Utils.ThemeClass;

import java.util.ArrayList;

/**
 * The mushaf index: the suras (titlesType 0), the parts (1) or the pages (2), each opening
 * ReadMoshaf at its page. The list is built each time the screen comes to the front, so a
 * titlesType set by CardPopup shows on return.
 */
public class Fahras extends AppCompatActivity {
    public static int titlesType = 0;
    ListView fahrasLV;

    /**
     * The page each sura starts on in the 604-page Madani mushaf.
     */
    static final int[] SURA_PAGES = {
            1, 2, 50, 77, 106, 128, 151, 177, 187, 208, 221, 235, 249, 255, 262, 267,
            282, 293, 305, 312, 322, 332, 342, 350, 359, 367, 377, 385, 396, 404, 411, 415,
            418, 428, 434, 440, 446, 453, 458, 467, 477, 483, 489, 496, 499, 502, 507, 511,
            515, 518, 520, 523, 526, 528, 531, 534, 537, 542, 545, 549, 551, 553, 554, 556,
            558, 560, 562, 564, 566, 568, 570, 572, 574, 575, 577, 578, 580, 582, 583, 585,
            586, 587, 587, 589, 590, 591, 591, 592, 593, 594, 595, 595, 596, 596, 597, 597,
            598, 598, 599, 599, 600, 600, 601, 601, 601, 602, 602, 602, 603, 603, 603, 604,
            604, 604
    };

    /**
     * The page each of the 30 parts starts on.
     */
    static final int[] PART_PAGES = {
            1, 22, 42, 62, 82, 102, 121, 142, 162, 182, 201, 222, 242, 262, 282, 302,
            322, 342, 362, 382, 402, 422, 442, 462, 482, 502, 522, 542, 562, 582
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ThemeClass.setMyTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fahras);
        fahrasLV = findViewById(R.id.fahrasLV);
    }

    @Override
    protected void onResume() {
        super.onResume();
        fahrasLV.setAdapter(new SurasListAdapter(this, getTitles()));
    }

    private ArrayList<FahrasClass> getTitles() {
        ArrayList<FahrasClass> titles = new ArrayList<>();
        switch (titlesType) {
            case 0:
                for (int i = 0; i < SURA_PAGES.length; i++) {
                    int name = getResources().getIdentifier("Sura" + (i + 1), "string", getPackageName());
                    titles.add(new FahrasClass(getString(name), SURA_PAGES[i]));
                }
                break;
            case 1:
                for (int i = 0; i < PART_PAGES.length; i++)
                    titles.add(new FahrasClass(getString(R.string.part) + " " + (i + 1), PART_PAGES[i]));
                break;
            case 2:
                for (int page = 1; page <= 604; page++)
                    titles.add(new FahrasClass(getString(R.string.page) + " " + page, page));
                break;
        }
        return titles;
    }
}
