/*
 * Lists apps that are not system apps, are not on external storage and declare installLocation
 * auto, and lets the user act on them. onCreateView inflates the layout and binds a ListView to an
 * AppListAdapter. Every onResume hides the list, shows the progress bar and starts a RefreshThread
 * for this fragment. loadInstalledApps rebuilds appList from the package manager and reads each
 * candidate's own manifest through isInstallLocationAuto. A tap opens the system details page for
 * the app, and a long press opens a dialog whose choices go to AppActionListener.
 */
package com.tools.androidsystemcleaner;

import android.app.AlertDialog;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.tools.tools.AppUtils;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;
import java.util.List;

public final class AppToSdFragment extends Fragment implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {
    PackageManager packageManager;
    /**
     * Raw list of AppItem entries, rebuilt in place by loadInstalledApps; it is created in
     * onCreateView, so it is null before the view exists.
     */
    List appList;
    AppListAdapter adapter;
    ListView listView;
    LinearLayout progressBar;
    TextView emptyView;
    LayoutInflater layoutInflater;
    LinearLayout rootView;
    Resources resources;
    /**
     * Created together with the fragment, so it is bound to the looper of the thread that
     * constructs the fragment.
     */
    Handler handler = new RefreshHandler(this);

    @Override
    public final void onResume() {
        // The list is hidden and the progress bar shown while RefreshThread runs.
        listView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        // onResume runs after onCreateView, so the views used here already exist; every resume
        // starts a new thread.
        new RefreshThread(this).start();
        super.onResume();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    /**
     * Opens the target package's compiled manifest and returns true only when the manifest tag has
     * an installLocation attribute that parses to 0, Android's value for auto. Example: "0" gives
     * true, while "2" or a missing attribute gives false. Any failure, such as a package that
     * cannot be opened or a value that is not a number, is printed and also gives false.
     */
    private boolean isInstallLocationAuto(String packageName) {
        // The try block closes the parser on every exit, including the early return.
        try (XmlResourceParser parser = getActivity().createPackageContext(packageName, 0).getAssets().openXmlResourceParser("AndroidManifest.xml")) {
            for (int eventType = parser.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = parser.nextToken()) {
                // matches takes a regular expression, but these patterns contain no special
                // characters, so each one acts as an exact whole-name compare.
                if (eventType == XmlPullParser.START_TAG && parser.getName().matches("manifest")) {
                    for (int i = 0; i < parser.getAttributeCount(); i++) {
                        if (parser.getAttributeName(i).matches("installLocation") && Integer.parseInt(parser.getAttributeValue(i)) == 0) {
                            return true;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        layoutInflater = inflater;
        rootView = (LinearLayout) layoutInflater.inflate(R.layout.app2sd_main, null);
        packageManager = getActivity().getPackageManager();
        appList = new ArrayList();
        progressBar = (LinearLayout) rootView.findViewById(R.id.progressBar);
        emptyView = (TextView) rootView.findViewById(R.id.noapps);
        resources = getResources();
        listView = (ListView) rootView.findViewById(R.id.listView1);
        adapter = new AppListAdapter(this, getActivity());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        listView.setOnItemLongClickListener(this);
        return rootView;
    }

    /**
     * Synchronized so two reloads on this fragment cannot interleave their clear and add. System
     * apps and apps installed on external storage are left out.
     */
    public final synchronized void loadInstalledApps() {
        appList.clear();
        List<ApplicationInfo> list = getActivity().getPackageManager().getInstalledApplications(0);
        for (ApplicationInfo appInfo : list) {
            // The cheap flag bit tests come first, and && stops at the first false, so the
            // manifest is opened only for apps that pass them.
            if ((appInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0 && (appInfo.flags & ApplicationInfo.FLAG_EXTERNAL_STORAGE) == 0 && isInstallLocationAuto(appInfo.packageName)) {
                appList.add(new AppItem(this, appInfo));
            }
        }
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        AppListAdapter adapter = (AppListAdapter) parent.getAdapter();
        AppItem item = (AppItem) adapter.getItem(position);
        AppUtils.openAppDetails(getActivity(), item.packageName);
    }

    @Override
    public final boolean onItemLongClick(AdapterView parent, View view, int position, long id) {
        AppListAdapter adapter = (AppListAdapter) parent.getAdapter();
        AppItem item = (AppItem) adapter.getItem(position);
        // The dialog entries come from MyActivity.resources, so MyActivity.onCreate must already
        // have set it.
        ArrayAdapter adapter2 = new ArrayAdapter(getActivity(), android.R.layout.select_dialog_item, MyActivity.resources.getStringArray(R.array.uninstall_long));
        new AlertDialog.Builder(getActivity()).setTitle(item.label).setIcon(item.icon).setAdapter(adapter2, new AppActionListener(this, item)).show();
        // Returning true consumes the long press, so onItemClick does not also fire for it.
        return true;
    }
}
