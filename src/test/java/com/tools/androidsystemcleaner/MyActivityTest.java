/*
 * Robolectric tests of the main screen. Each test starts the activity through AppFixture's
 * start(), then checks one area: the five tabs with their pager pages and button bars, the options
 * menu, the home-screen widget, or the ad banner's placement, retry and size choice. The bars, the
 * banner view and the banner container are read from static fields of MyActivity, so they hold
 * whatever the last start() set and are only checked after it. The widget test swaps in WidgetHost
 * as the AppWidgetManager shadow, so the RemoteViews the provider pushes can be inflated and
 * clicked.
 */
package com.tools.androidsystemcleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.res.Configuration;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.fakes.RoboMenuItem;

public class MyActivityTest extends AppFixture {
    @Test
    public void startShowsTabsProcessPageBarAndBanner() throws Exception {
        start();
        ViewGroup tabs = activity.findViewById(R.id.tabs);
        assertEquals(5, tabs.getChildCount());
        assertEquals("App2SD", ((TextView) tabs.getChildAt(4)).getText().toString());
        assertEquals(View.VISIBLE, ((ProcessFragment) page(0)).listView.getVisibility());
        assertEquals(View.VISIBLE, MyActivity.processBar.getVisibility());
        // The banner may reach its container after start() returns, so the condition is polled; it
        // also needs adView attached to adContainer itself, not merely to some parent.
        waitFor(() -> MyActivity.adContainer != null && MyActivity.adView.getParent() == MyActivity.adContainer);
        assertSame(activity.findViewById(R.id.adLinearLayout), MyActivity.adContainer);
    }

    @Test
    public void eachTabShowsItsPageAndBar() {
        start();
        // Bars indexed by tab number; tab 4 (App2SD) has no bar of its own, so its slot is null
        // and is skipped below.
        View[] bars = {MyActivity.processBar, MyActivity.fileClearBar, MyActivity.cacheCleanerButtons,
                MyActivity.systemClearButtons, null};
        // Runs from tab 4 down to 0, so the first switch really leaves page 0, the page shown
        // after start().
        for (int i = 4; i >= 0; i--) {
            tab(i);
            ViewPager pager = activity.findViewById(R.id.pager);
            assertEquals(i, pager.getCurrentItem());
            assertTrue(((Fragment) page(i)).isVisible());
            for (int p = 0; p < 5; p++) {
                if (bars[p] != null) {
                    // Exactly one bar may be visible: for i = 2 only cacheCleanerButtons passes,
                    // and every other non-null bar must be hidden.
                    assertEquals(p == i, bars[p].getVisibility() == View.VISIBLE);
                }
            }
        }
    }

    @Test
    public void optionsMenuOpensMarketAndHelp() {
        start();
        // Item id 2 must start an ACTION_VIEW intent, and id 3 must open an alert dialog whose
        // message starts with the version text.
        activity.onOptionsItemSelected(new RoboMenuItem(2));
        assertEquals(Intent.ACTION_VIEW, started().getAction());
        activity.onOptionsItemSelected(new RoboMenuItem(3));
        AlertDialog help = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(help).getMessage().toString().startsWith("Version 1.0 build 1"));
    }

    @Test
    @Config(shadows = WidgetHost.class)
    public void widgetShowsIconAndOpensApp() {
        // An intent with an arbitrary action is enough for the provider to push its views, which
        // the replaced updateAppWidget stores.
        new MyWidget().onReceive(app, new Intent("any"));
        // apply() inflates the RemoteViews into real views under a throwaway parent, so the icon's
        // click intent can be fired.
        View widget = WidgetHost.views.apply(app, new FrameLayout(app));
        ImageView icon = widget.findViewById(R.id.imageView);
        assertEquals(R.drawable.icon, shadowOf(icon.getDrawable()).getCreatedFromResId());
        icon.performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(new ComponentName(app, MyActivity.class), opened.getComponent());
        assertEquals(new ComponentName(app, MyWidget.class), WidgetHost.provider);
    }

    @Test
    public void bannerRetriesOnceWithANewView() throws Exception {
        start();
        waitFor(() -> MyActivity.adView.getParent() != null);
        AdView first = MyActivity.adView;
        // A second loader on the same container; reporting error code 3 to its listener must build
        // and attach a fresh AdView in place of the first.
        AdLoader loader = new AdLoader(activity, activity, MyActivity.adContainer);
        new AdLoadListener(loader, activity).onAdFailedToLoad(3);
        waitFor(() -> MyActivity.adView.getParent() != null);
        assertTrue(first != MyActivity.adView);
        // Measured at exactly 1000 px wide: a smart banner would take all 1000, so a width of 320
        // dp times density shows the retry asked for the fixed BANNER size. The delta of 1 covers
        // the int cast in onMeasure.
        MyActivity.adView.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), 0);
        assertEquals(320 * activity.getResources().getDisplayMetrics().density, MyActivity.adView.getMeasuredWidth(), 1);
    }

    @Test
    public void adSizeFollowsWidthAndOrientation() {
        start();
        // Pairs of display width and index into sizes. At density 1, pixels equal dp, so 467 gives
        // SMART_BANNER, 468 to 727 give FULL_BANNER, and 728 gives LEADERBOARD.
        int[][] widths = {{467, 0}, {468, 1}, {727, 1}, {728, 2}};
        AdSize[] sizes = {AdSize.SMART_BANNER, AdSize.FULL_BANNER, AdSize.LEADERBOARD};
        for (int[] width : widths) {
            shadowOf(ShadowDisplay.getDefaultDisplay()).setWidth(width[0]);
            shadowOf(ShadowDisplay.getDefaultDisplay()).setDensity(1f);
            assertSame(sizes[width[1]], MyActivity.getAdSize(activity));
        }
        // Landscape goes back to SMART_BANNER, even though the width of 728 left by the last loop
        // step would give LEADERBOARD.
        activity.getResources().getConfiguration().orientation = Configuration.ORIENTATION_LANDSCAPE;
        assertSame(AdSize.SMART_BANNER, MyActivity.getAdSize(activity));
    }

    /** The home screen: it keeps what the widget provider sends it. */
    @Implements(AppWidgetManager.class)
    public static class WidgetHost extends ShadowAppWidgetManager {
        /**
         * Static so the test method can read what the provider sent; each field keeps the last
         * update until another replaces it.
         */
        static ComponentName provider;
        static RemoteViews views;

        /**
         * Records instead of displaying; only the latest call is kept.
         */
        @Implementation
        protected void updateAppWidget(ComponentName name, RemoteViews remoteViews) {
            provider = name;
            views = remoteViews;
        }
    }
}
