/*
 * Builds a list of 114 entries from the en_name and server number extras given by the caller. Each
 * title from the string resources is paired with a link string formatted from those two values,
 * and the pairs go to ListAdapterr. The same pass refills the static anasheed_list.sounds list
 * with one item per entry, carrying the title, the link and en_name, so that list and the
 * adapter's list line up by index. All of this happens once in onCreate, and nothing is rebuilt
 * later.
 */
package com.jalneren.roaae3eslamiah.Activities;

import android.content.res.Resources;
import android.os.Bundle;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.jalneren.roaae3eslamiah.Adapters.ListAdapterr;
import com.jalneren.roaae3eslamiah.Datas.Data;
import com.jalneren.roaae3eslamiah.Datas.anasheed_class;
import com.jalneren.roaae3eslamiah.R;
import com.jalneren.roaae3eslamiah.Utils.ThemeClass;

import java.util.ArrayList;

/**
 * A plain activity with no saved-state handling; each recreation reruns onCreate, which rebuilds
 * the list and resets anasheed_list.sounds.
 */
public class soras_list extends AppCompatActivity {
    /**
     * Starts empty for each activity instance; onCreate appends exactly one Data per title, so its
     * indices match those of suras and links.
     */
    ArrayList<Data> arraylist = new ArrayList<>();
    ListView listView;
    ListAdapterr adapter;
    /**
     * Both stay null when the intent lacks the matching extra, and they are still passed to
     * String.format and to the adapter.
     */
    String en_name,server_num;
    /**
     * Extra keys that a launching intent must use; getString reads a String, so the server number
     * has to be put as a string extra, because an int extra under that key would read back as
     * null.
     */
    public final String EN_NAME = "en_name";
    public final String SERVER_NUMBER = "server_number";
    /**
     * The order of steps matters: the extras are read before the links are formatted from them,
     * and both lists are filled before the adapter is attached.
     */
    public void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate and setContentView so the inflated layout picks
        // it up.
        ThemeClass.setMyTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.soras_list);
        // Replaced with a fresh list first, so items from an earlier opening of this screen do not
        // pile up. It is a static field, so any code reading it sees the entries of the most
        // recently opened source.
        anasheed_list.sounds = new ArrayList<>();
        Bundle extras = getIntent().getExtras();
        // getExtras returns null when the intent carries no extras at all; this check then leaves
        // both fields null instead of throwing.
        if(extras != null){
            if (extras.containsKey(EN_NAME))
                en_name = extras.getString(EN_NAME);
            if (extras.containsKey(SERVER_NUMBER)){
                server_num = extras.getString(SERVER_NUMBER);
            }
        }
        listView = findViewById(R.id.listviewid);
        Resources resources = getResources();
        // Titles come from the resources Sura1 to Sura114 in order, so position i holds resource
        // Sura(i+1); this array's length sets the bound of both loops below.
        final String[] suras = new String[]{ resources.getString(R.string.Sura1), resources.getString(R.string.Sura2), resources.getString(R.string.Sura3),resources.getString(R.string.Sura4),
                resources.getString(R.string.Sura5),
                resources.getString(R.string.Sura6),
                resources.getString(R.string.Sura7),
                resources.getString(R.string.Sura8),
                resources.getString(R.string.Sura9),
                resources.getString(R.string.Sura10),
                resources.getString(R.string.Sura11),
                resources.getString(R.string.Sura12),
                resources.getString(R.string.Sura13),
                resources.getString(R.string.Sura14),
                resources.getString(R.string.Sura15),
                resources.getString(R.string.Sura16),
                resources.getString(R.string.Sura17),
                resources.getString(R.string.Sura18),
                resources.getString(R.string.Sura19),
                resources.getString(R.string.Sura20),
                resources.getString(R.string.Sura21),
                resources.getString(R.string.Sura22),
                resources.getString(R.string.Sura23),
                resources.getString(R.string.Sura24),
                resources.getString(R.string.Sura25),
                resources.getString(R.string.Sura26),
                resources.getString(R.string.Sura27),
                resources.getString(R.string.Sura28),
                resources.getString(R.string.Sura29),
                resources.getString(R.string.Sura30),
                resources.getString(R.string.Sura31),
                resources.getString(R.string.Sura32),
                resources.getString(R.string.Sura33),
                resources.getString(R.string.Sura34),
                resources.getString(R.string.Sura35),
                resources.getString(R.string.Sura36),
                resources.getString(R.string.Sura37),
                resources.getString(R.string.Sura38),
                resources.getString(R.string.Sura39),
                resources.getString(R.string.Sura40),
                resources.getString(R.string.Sura41),
                resources.getString(R.string.Sura42),
                resources.getString(R.string.Sura43),
                resources.getString(R.string.Sura44),
                resources.getString(R.string.Sura45),
                resources.getString(R.string.Sura46),
                resources.getString(R.string.Sura47),
                resources.getString(R.string.Sura48),
                resources.getString(R.string.Sura49),
                resources.getString(R.string.Sura50),
                resources.getString(R.string.Sura51),
                resources.getString(R.string.Sura52),
                resources.getString(R.string.Sura53),
                resources.getString(R.string.Sura54),
                resources.getString(R.string.Sura55),
                resources.getString(R.string.Sura56),
                resources.getString(R.string.Sura57),
                resources.getString(R.string.Sura58),
                resources.getString(R.string.Sura59),
                resources.getString(R.string.Sura60),
                resources.getString(R.string.Sura61),
                resources.getString(R.string.Sura62),
                resources.getString(R.string.Sura63),
                resources.getString(R.string.Sura64),
                resources.getString(R.string.Sura65),
                resources.getString(R.string.Sura66),
                resources.getString(R.string.Sura67),
                resources.getString(R.string.Sura68),
                resources.getString(R.string.Sura69),
                resources.getString(R.string.Sura70),
                resources.getString(R.string.Sura71),
                resources.getString(R.string.Sura72),
                resources.getString(R.string.Sura73),
                resources.getString(R.string.Sura74),
                resources.getString(R.string.Sura75),
                resources.getString(R.string.Sura76),
                resources.getString(R.string.Sura77),
                resources.getString(R.string.Sura78),
                resources.getString(R.string.Sura79),
                resources.getString(R.string.Sura80),
                resources.getString(R.string.Sura81),
                resources.getString(R.string.Sura82),
                resources.getString(R.string.Sura83),
                resources.getString(R.string.Sura84),
                resources.getString(R.string.Sura85),
                resources.getString(R.string.Sura86),
                resources.getString(R.string.Sura87),
                resources.getString(R.string.Sura88),
                resources.getString(R.string.Sura89),
                resources.getString(R.string.Sura90),
                resources.getString(R.string.Sura91),
                resources.getString(R.string.Sura92),
                resources.getString(R.string.Sura93),
                resources.getString(R.string.Sura94),
                resources.getString(R.string.Sura95),
                resources.getString(R.string.Sura96),
                resources.getString(R.string.Sura97),
                resources.getString(R.string.Sura98),
                resources.getString(R.string.Sura99),
                resources.getString(R.string.Sura100),
                resources.getString(R.string.Sura101),
                resources.getString(R.string.Sura102),
                resources.getString(R.string.Sura103),
                resources.getString(R.string.Sura104),
                resources.getString(R.string.Sura105),
                resources.getString(R.string.Sura106),
                resources.getString(R.string.Sura107),
                resources.getString(R.string.Sura108),
                resources.getString(R.string.Sura109),
                resources.getString(R.string.Sura110),
                resources.getString(R.string.Sura111),
                resources.getString(R.string.Sura112),
                resources.getString(R.string.Sura113),
                resources.getString(R.string.Sura114)
        };
        // Each link is one resource format string filled with server_num and then en_name as its
        // arguments. The array must keep the same 114 entries, in the same order, as suras,
        // because the first loop reads both with the same i, and a shorter array would throw
        // ArrayIndexOutOfBoundsException. Example: i = 0 formats Link1 and pairs it with the title
        // from Sura1.
        String[] links = new String[]{ String.format(resources.getString(R.string.Link1),server_num,en_name),
                String.format(resources.getString(R.string.Link2),server_num,en_name),
                String.format(resources.getString(R.string.Link3),server_num,en_name),
                String.format(resources.getString(R.string.Link4),server_num,en_name),
                String.format(resources.getString(R.string.Link5),server_num,en_name),
                String.format(resources.getString(R.string.Link6),server_num,en_name),
                String.format(resources.getString(R.string.Link7),server_num,en_name),
                String.format(resources.getString(R.string.Link8),server_num,en_name),
                String.format(resources.getString(R.string.Link9),server_num,en_name),
                String.format(resources.getString(R.string.Link10),server_num,en_name),
                String.format(resources.getString(R.string.Link11),server_num,en_name),
                String.format(resources.getString(R.string.Link12),server_num,en_name),
                String.format(resources.getString(R.string.Link13),server_num,en_name),
                String.format(resources.getString(R.string.Link14),server_num,en_name),
                String.format(resources.getString(R.string.Link15),server_num,en_name),
                String.format(resources.getString(R.string.Link16),server_num,en_name),
                String.format(resources.getString(R.string.Link17),server_num,en_name),
                String.format(resources.getString(R.string.Link18),server_num,en_name),
                String.format(resources.getString(R.string.Link19),server_num,en_name),
                String.format(resources.getString(R.string.Link20),server_num,en_name),
                String.format(resources.getString(R.string.Link21),server_num,en_name),
                String.format(resources.getString(R.string.Link22),server_num,en_name),
                String.format(resources.getString(R.string.Link23),server_num,en_name),
                String.format(resources.getString(R.string.Link24),server_num,en_name),
                String.format(resources.getString(R.string.Link25),server_num,en_name),
                String.format(resources.getString(R.string.Link26),server_num,en_name),
                String.format(resources.getString(R.string.Link27),server_num,en_name),
                String.format(resources.getString(R.string.Link28),server_num,en_name),
                String.format(resources.getString(R.string.Link29),server_num,en_name),
                String.format(resources.getString(R.string.Link30),server_num,en_name),
                String.format(resources.getString(R.string.Link31),server_num,en_name),
                String.format(resources.getString(R.string.Link32),server_num,en_name),
                String.format(resources.getString(R.string.Link33),server_num,en_name),
                String.format(resources.getString(R.string.Link34),server_num,en_name),
                String.format(resources.getString(R.string.Link35),server_num,en_name),
                String.format(resources.getString(R.string.Link36),server_num,en_name),
                String.format(resources.getString(R.string.Link37),server_num,en_name),
                String.format(resources.getString(R.string.Link38),server_num,en_name),
                String.format(resources.getString(R.string.Link39),server_num,en_name),
                String.format(resources.getString(R.string.Link40),server_num,en_name),
                String.format(resources.getString(R.string.Link41),server_num,en_name),
                String.format(resources.getString(R.string.Link42),server_num,en_name),
                String.format(resources.getString(R.string.Link43),server_num,en_name),
                String.format(resources.getString(R.string.Link44),server_num,en_name),
                String.format(resources.getString(R.string.Link45),server_num,en_name),
                String.format(resources.getString(R.string.Link46),server_num,en_name),
                String.format(resources.getString(R.string.Link47),server_num,en_name),
                String.format(resources.getString(R.string.Link48),server_num,en_name),
                String.format(resources.getString(R.string.Link49),server_num,en_name),
                String.format(resources.getString(R.string.Link50),server_num,en_name),
                String.format(resources.getString(R.string.Link51),server_num,en_name),
                String.format(resources.getString(R.string.Link52),server_num,en_name),
                String.format(resources.getString(R.string.Link53),server_num,en_name),
                String.format(resources.getString(R.string.Link54),server_num,en_name),
                String.format(resources.getString(R.string.Link55),server_num,en_name),
                String.format(resources.getString(R.string.Link56),server_num,en_name),
                String.format(resources.getString(R.string.Link57),server_num,en_name),
                String.format(resources.getString(R.string.Link58),server_num,en_name),
                String.format(resources.getString(R.string.Link59),server_num,en_name),
                String.format(resources.getString(R.string.Link60),server_num,en_name),
                String.format(resources.getString(R.string.Link61),server_num,en_name),
                String.format(resources.getString(R.string.Link62),server_num,en_name),
                String.format(resources.getString(R.string.Link63),server_num,en_name),
                String.format(resources.getString(R.string.Link64),server_num,en_name),
                String.format(resources.getString(R.string.Link65),server_num,en_name),
                String.format(resources.getString(R.string.Link66),server_num,en_name),
                String.format(resources.getString(R.string.Link67),server_num,en_name),
                String.format(resources.getString(R.string.Link68),server_num,en_name),
                String.format(resources.getString(R.string.Link69),server_num,en_name),
                String.format(resources.getString(R.string.Link70),server_num,en_name),
                String.format(resources.getString(R.string.Link71),server_num,en_name),
                String.format(resources.getString(R.string.Link72),server_num,en_name),
                String.format(resources.getString(R.string.Link73),server_num,en_name),
                String.format(resources.getString(R.string.Link74),server_num,en_name),
                String.format(resources.getString(R.string.Link75),server_num,en_name),
                String.format(resources.getString(R.string.Link76),server_num,en_name),
                String.format(resources.getString(R.string.Link77),server_num,en_name),
                String.format(resources.getString(R.string.Link78),server_num,en_name),
                String.format(resources.getString(R.string.Link79),server_num,en_name),
                String.format(resources.getString(R.string.Link80),server_num,en_name),
                String.format(resources.getString(R.string.Link81),server_num,en_name),
                String.format(resources.getString(R.string.Link82),server_num,en_name),
                String.format(resources.getString(R.string.Link83),server_num,en_name),
                String.format(resources.getString(R.string.Link84),server_num,en_name),
                String.format(resources.getString(R.string.Link85),server_num,en_name),
                String.format(resources.getString(R.string.Link86),server_num,en_name),
                String.format(resources.getString(R.string.Link87),server_num,en_name),
                String.format(resources.getString(R.string.Link88),server_num,en_name),
                String.format(resources.getString(R.string.Link89),server_num,en_name),
                String.format(resources.getString(R.string.Link90),server_num,en_name),
                String.format(resources.getString(R.string.Link91),server_num,en_name),
                String.format(resources.getString(R.string.Link92),server_num,en_name),
                String.format(resources.getString(R.string.Link93),server_num,en_name),
                String.format(resources.getString(R.string.Link94),server_num,en_name),
                String.format(resources.getString(R.string.Link95),server_num,en_name),
                String.format(resources.getString(R.string.Link96),server_num,en_name),
                String.format(resources.getString(R.string.Link97),server_num,en_name),
                String.format(resources.getString(R.string.Link98),server_num,en_name),
                String.format(resources.getString(R.string.Link99),server_num,en_name),
                String.format(resources.getString(R.string.Link100),server_num,en_name),
                String.format(resources.getString(R.string.Link101),server_num,en_name),
                String.format(resources.getString(R.string.Link102),server_num,en_name),
                String.format(resources.getString(R.string.Link103),server_num,en_name),
                String.format(resources.getString(R.string.Link104),server_num,en_name),
                String.format(resources.getString(R.string.Link105),server_num,en_name),
                String.format(resources.getString(R.string.Link106),server_num,en_name),
                String.format(resources.getString(R.string.Link107),server_num,en_name),
                String.format(resources.getString(R.string.Link108),server_num,en_name),
                String.format(resources.getString(R.string.Link109),server_num,en_name),
                String.format(resources.getString(R.string.Link110),server_num,en_name),
                String.format(resources.getString(R.string.Link111),server_num,en_name),
                String.format(resources.getString(R.string.Link112),server_num,en_name),
                String.format(resources.getString(R.string.Link113),server_num,en_name),
                String.format(resources.getString(R.string.Link114),server_num,en_name)
        };

        // Pairs titles and links by position into Data objects; this must finish before the next
        // loop, which reads the pairs back out of arraylist.
        for(int i=0;i<suras.length;i++){
            // Example: i = 113 pairs the title from Sura114 with the link formatted from Link114,
            // and this becomes the last element of arraylist.
            Data data = new Data(suras[i], links[i]);
            arraylist.add(data);
        }
        // Copies each pair into a new anasheed_class item tagged with en_name as its ID; the bound
        // suras.length equals arraylist's size only because arraylist started empty.
        for(int i=0; i<suras.length;i++){
            anasheed_class item = new anasheed_class();
            item.title = arraylist.get(i).getSubject();
            item.url = arraylist.get(i).getLink();
            item.ID = en_name;
            anasheed_list.sounds.add(item);
        }
        // The adapter receives the same arraylist that anasheed_list.sounds was built from, along
        // with en_name, so both hold the entries in the same order.
        adapter = new ListAdapterr(this, arraylist,en_name);
        listView.setAdapter(adapter);
    }
    /**
     * Only delegates to the superclass, so the back button behaves as it does by default in
     * AppCompatActivity.
     */
    public void onBackPressed() {
        super.onBackPressed();
    }
}
