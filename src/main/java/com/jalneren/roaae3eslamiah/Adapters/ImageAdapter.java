package com.jalneren.roaae3eslamiah.Adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.jalneren.roaae3eslamiah.Activities.ReadMoshaf;
import com.jalneren.roaae3eslamiah.Constants;
import com.jalneren.roaae3eslamiah.Dialogs.CardPopup;
import com.jalneren.roaae3eslamiah.Helpers.Shared;
import com.jalneren.roaae3eslamiah.R;
import com.jalneren.roaae3eslamiah.Utils.DecodeBimap;
import com.labo.kaji.relativepopupwindow.RelativePopupWindow;

import java.io.File;

/**
 * The 604 mushaf pages; pager index i shows page i + 1 from Constants.FolderPath. It keeps
 * ReadMoshaf.PageNumber on the page in view and shows markerIV on the bookmarked page.
 */
public class ImageAdapter extends PagerAdapter {
    ReadMoshaf activity;

    public ImageAdapter(ReadMoshaf activity) {
        this.activity = activity;
        // UpdateUI makes a new adapter each time, so only this one follows the pages.
        ViewPager viewPager = activity.findViewById(R.id.viewPager);
        viewPager.clearOnPageChangeListeners();
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                ImageAdapter.this.activity.PageNumber = position + 1;
                showMarker();
            }
        });
        showMarker();
    }

    private void showMarker() {
        int marker = Shared.getShared(activity).getInt(Constants.MARKER, 0);
        activity.markerIV.setVisibility(marker == activity.PageNumber ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getCount() {
        return 604;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView pageIV = new ImageView(activity);
        // The pager is mirrored so that pages turn right to left; mirror the page back.
        pageIV.setRotationY(180);
        File file = new File(Constants.FolderPath + (position + 1) + ".png");
        if (file.exists())
            new DecodeBimap(pageIV, file).execute();
        pageIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new CardPopup(activity).showOnAnchor(view, RelativePopupWindow.VerticalPosition.CENTER,
                        RelativePopupWindow.HorizontalPosition.CENTER, 0, 0, true);
            }
        });
        container.addView(pageIV);
        return pageIV;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
