/*
 * Shows a fixed, in-code list of reciters using the anasheed_list layout, with each entry stored
 * in an anasheed_class and handed to Qare2Adapter. No database is read here, so the list changes
 * only when this code does.
 */
package com.jalneren.roaae3eslamiah.Activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalneren.roaae3eslamiah.Adapters.Qare2Adapter;
import com.jalneren.roaae3eslamiah.Datas.anasheed_class;
import com.jalneren.roaae3eslamiah.R;
import com.jalneren.roaae3eslamiah.Utils.ThemeClass;

import java.util.ArrayList;

public class qare2_list extends AppCompatActivity {

    public RecyclerView anasheed_recycler;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            ThemeClass.setMyTheme(this);
            super.onCreate(savedInstanceState);
            // Reuses the anasheed_list layout, which supplies the anasheed_recycler view found
            // below.
            setContentView(R.layout.anasheed_list);

            // Each entry takes three strings: an Arabic display name, a short code and a number
            // written as text. How they are used is fixed by the anasheed_class constructor and
            // Qare2Adapter.
            ArrayList<anasheed_class> qare2_list=new ArrayList<>();

            qare2_list.add(new anasheed_class("أحمد بن علي العجمي","ajm","10"));
            qare2_list.add(new anasheed_class("ناصر القطامي","qtm","6"));
            qare2_list.add(new anasheed_class("إدريس أبكر","abkr","6"));
            qare2_list.add(new anasheed_class("أحمد الحذيفي","ahmad_huth","8"));
            qare2_list.add(new anasheed_class("محمد الليحيدان","lhdan","8"));
            qare2_list.add(new anasheed_class("محمد جبريل","jbrl","8"));
            qare2_list.add(new anasheed_class("مشاري العفاسي","afs","8"));
            qare2_list.add(new anasheed_class("ابراهيم جبرين","jbreen","6"));
            qare2_list.add(new anasheed_class("سعد الغامدي","s_gmd","7"));
            qare2_list.add(new anasheed_class("ياسر الدوسري","yasser","11"));
            qare2_list.add(new anasheed_class("هزاع البلوشي","hazza","11"));
            qare2_list.add(new anasheed_class("محمد صديق المنشاوي","minsh","10"));
            qare2_list.add(new anasheed_class("سلمان العتيبي","salman","11"));
            qare2_list.add(new anasheed_class("أبو بكر الشاطري","shatri","11"));
            qare2_list.add(new anasheed_class("محمد البراك","braak","13"));
            qare2_list.add(new anasheed_class("صلاح بو خاطر","bu_khtr","8"));
            qare2_list.add(new anasheed_class("فارس عباد","frs_a","8"));
            qare2_list.add(new anasheed_class("خالد القحطاني","qht","10"));
            qare2_list.add(new anasheed_class("عبد الباسط عبد الصمد","basit_mjwd","13"));
            qare2_list.add(new anasheed_class("محمود خليل الحصري","husr_mjwd","9"));


            anasheed_recycler = findViewById(R.id.anasheed_recycler);
            anasheed_recycler.setHasFixedSize(true);

            // The layout manager is not reversed, unlike in anasheed_list, so rows appear in the
            // order they are added above.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            anasheed_recycler.setLayoutManager(linearLayoutManager);

            // The adapter receives the list and this activity as its context; the list is built
            // once per onCreate.
            Qare2Adapter Qare2Adapter = new Qare2Adapter(qare2_list,this);
            anasheed_recycler.setAdapter(Qare2Adapter);

        }


}
