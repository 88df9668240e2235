/*
 * Robolectric checks of the about screen. Each row is found by its visible text, its nearest
 * clickable ancestor is clicked, and the intent that click started is inspected. The privacy row
 * must start ACTION_VIEW and the share row a chooser around a text holding the https store link.
 * The rate row must use the market link when an app resolves it, else the http page.
 */
package com.jalneren.roaae3eslamiah;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalneren.roaae3eslamiah.Activities.about;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The about page: privacy policy, rate and share rows. */
@RunWith(RobolectricTestRunner.class)
public class AboutTest {
    private static final String PACKAGE = "com.jalneren.roaae3eslamiah";
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Searches the view tree depth first and returns the first TextView whose whole text equals
     * text, or null.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()))
            return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null)
                    return found;
            }
        return null;
    }

    /** Clicks the row whose title is text and returns the activity it started. */
    private static Intent click(about page, String text) {
        View row = find(page.getWindow().getDecorView(), text);
        assertNotNull(text, row);
        // The title can sit inside a clickable row, so the click goes to the nearest clickable
        // parent.
        while (!row.isClickable())
            row = (View) row.getParent();
        assertTrue(row.performClick());
        // Each call consumes the next recorded start, so the checks below read starts in click
        // order.
        return shadowOf(page).getNextStartedActivity();
    }

    /**
     * Registers an activity that resolves ACTION_VIEW for exactly this uri.
     */
    private void installHandler(String uri) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "handler";
        info.activityInfo.name = "handler.Main";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)), info);
    }

    @Test
    public void theRowsOpenThePolicyTheStoreAndAShareChooser() {
        about page = Robolectric.buildActivity(about.class).setup().get();
        assertEquals(Intent.ACTION_VIEW, click(page, "Privacy policy").getAction());

        Intent chooser = click(page, "شارك التطبيق مع أصدقائك");
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared link uses https, while the rate row below falls back to http.
        assertEquals("https://play.google.com/store/apps/details?id=" + PACKAGE, share.getStringExtra(Intent.EXTRA_TEXT));

        // From here Robolectric starts only intents that some activity resolves. With just the
        // http handler registered, the market link fails and the page falls back to http.
        shadowOf(app).checkActivities(true);
        installHandler("http://play.google.com/store/apps/details?id=" + PACKAGE);
        // no store app: the web page
        assertEquals("http://play.google.com/store/apps/details?id=" + PACKAGE,
                click(page, "قيم التطبيق على جوجل بلاي").getDataString());

        // Once a handler for the market uri exists, the rate row uses it.
        installHandler("market://details?id=" + PACKAGE);
        assertEquals("market://details?id=" + PACKAGE, click(page, "قيم التطبيق على جوجل بلاي").getDataString());
    }
}
