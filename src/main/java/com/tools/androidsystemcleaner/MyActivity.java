/*
 * Main screen of the cleaner. onCreate sets the window title mode and inflates the layout. It then
 * publishes the resources and four layout bars through static fields for the tab fragments,
 * attaches a TabsPagerAdapter to the ViewPager with a styled PagerSlidingTabStrip, and starts an
 * AdLoader. getAdSize picks a banner size from screen orientation and width. The options menu
 * offers a store link and a help dialog, onDestroy releases the shared static AdView, and finish
 * ends the whole process.
 */
package com.tools.androidsystemcleaner;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.tools.tools.PackageLists;
import com.tools.tools.PagerSlidingTabStrip;

public class MyActivity extends FragmentActivity {

    LinearLayout adLayout;
    DisplayMetrics metrics;
    PagerSlidingTabStrip tabs;
    /**
     * Static, so fragments can reach these bars without a reference to the activity; every
     * onCreate overwrites them with the newest instance's views.
     */
    public static LinearLayout processBar, cacheCleanerButtons, systemClearButtons, fileClearBar;
    public static AdView adView;
    public static String adUnitId = "ca-app-pub-0000000000000000/0000000000";
    private static int selectedIndex = -1;
    /**
     * Set in onCreate; AppToSdFragment reads it for its long-press dialog.
     */
    public static Resources resources;
    static LinearLayout adContainer;

    /**
     * Picks the widest banner that fits the portrait width in dp; any other orientation always
     * gets SMART_BANNER. Example: 1080 px at density 3.0 is 360 dp, below 468, so SMART_BANNER.
     */
    public static AdSize getAdSize(Activity activity) {
        AdSize adSize;
        if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            Display display = ((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            DisplayMetrics displayMetrics = new DisplayMetrics();
            display.getMetrics(displayMetrics);
            double density = displayMetrics.density;
            double widthDp = displayMetrics.widthPixels / density;
            // Under 468 dp gives SMART_BANNER, 468 to 727 gives FULL_BANNER, and 728 and up gives
            // LEADERBOARD.
            adSize = widthDp < 468 ? AdSize.SMART_BANNER : (widthDp < 728 ? AdSize.FULL_BANNER : AdSize.LEADERBOARD);
        } else {
            adSize = AdSize.SMART_BANNER;
        }
        return adSize;
    }

    /**
     * System.exit(0) ends the process and does not return, so super.finish after it is not
     * reached.
     */
    public void finish() {
        System.exit(0);
        super.finish();
    }

    @Override
    @TargetApi(value=14)
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView. The title bar is removed on API
        // 14 and up only when the device has a hardware menu key, and always on API 10 and below;
        // on API 11 to 13 it is kept.
        if(Build.VERSION.SDK_INT >= 14) {
            if(ViewConfiguration.get(this).hasPermanentMenuKey()) {
                requestWindowFeature(Window.FEATURE_NO_TITLE);
            }
        }
        else if(Build.VERSION.SDK_INT <= 10) {
            this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }

        this.setContentView(R.layout.main);
        // These statics are set before the pager adapter is attached, because the fragments read
        // resources and fileClearBar.
        resources = this.getResources();
        PackageLists.init(this.getPackageManager());
        MyActivity.processBar = ((LinearLayout)this.findViewById(R.id.linear1));
        MyActivity.cacheCleanerButtons = ((LinearLayout)this.findViewById(R.id.linear2));
        MyActivity.systemClearButtons = ((LinearLayout)this.findViewById(R.id.linear3));
        MyActivity.fileClearBar = ((LinearLayout)this.findViewById(R.id.linear4));
        this.adLayout = ((LinearLayout)this.findViewById(R.id.adLinearLayout));
        this.metrics = this.getResources().getDisplayMetrics();
        ViewPager pager = (ViewPager)this.findViewById(R.id.pager);
        this.tabs = (PagerSlidingTabStrip)this.findViewById(R.id.tabs);
        TabsPagerAdapter pagerAdapter = new TabsPagerAdapter(this, this.getSupportFragmentManager());
        pager.setAdapter(pagerAdapter);
        this.tabs.setViewPager(pager);
        this.tabs.notifyDataSetChanged();
        this.tabs.setBackgroundColor(Color.BLACK);
        // For example, 4 dp at density 2.0 is 8 px.
        this.tabs.setUnderlineHeight(((int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, this.metrics)));
        this.tabs.setIndicatorHeight(((int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, this.metrics)));
        // applyDimension with COMPLEX_UNIT_SP uses scaledDensity: 16 sp at 1.5 gives 24 px, and
        // the int cast truncates any fraction.
        this.tabs.setTextSize(((int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16f, this.metrics)));
        this.tabs.setIndicatorColor(Color.parseColor("#45c01a"));
        this.tabs.setTextColor(Color.parseColor("#bebebe"));
        this.tabs.updateTabStyles();
        this.tabs.setOnPageChangeListener(new TabPageListener(this));
        new AdLoader(this, this, this.adLayout).start();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Item ids 2 and 3 are the ones onOptionsItemSelected switches on.
        MenuItem market = menu.add(0, 2, 0, R.string.androidAssistant).setIcon(android.R.drawable.ic_menu_myplaces);
        MenuItem help = menu.add(0, 3, 0, R.string.menu_help).setIcon(android.R.drawable.ic_menu_info_details);
        // setShowAsAction exists from API 11 on.
        if(Build.VERSION.SDK_INT >= 11) {
            market.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
            help.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // adView is shared static state and stays null if no ad view was ever assigned; when it is
        // set, it is destroyed together with this activity.
        if(MyActivity.adView != null) {
            MyActivity.adView.destroy();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()) {
            case 2: {
                // Opens the store page named in the URI through an ACTION_VIEW intent.
                this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://market.android.com/details?id=com.advancedprocessmanager")));
                break;
            }
            case 3: {
                try {
                    PackageInfo packageInfo = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
                    // The help text gets the version filled in as "versionName build versionCode",
                    // such as "1.4 build 14". If anything here throws, no dialog is shown and the
                    // exception is dropped.
                    new AlertDialog.Builder(this).setTitle(R.string.menu_help).setMessage(String.format(this.getString(R.string.help), packageInfo.versionName + " build " + packageInfo.versionCode)).setNegativeButton(R.string.close, new DialogCancelListener(this)).show();
                }
                catch(Exception e) {
                }

                break;
            }
        }

        // The selection is still passed to the superclass, and its result is returned for every
        // item.
        return super.onOptionsItemSelected(item);
    }
}
