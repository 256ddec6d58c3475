/*
 * Fragment for the running-processes tab. onCreateView builds a colour legend bar above a ListView
 * backed by ProcessListAdapter, fetches the system managers, and posts message 10 so
 * ProcessHandler attaches the listeners. Each onStart resets the adapter class and calls
 * startScan, which shows a progress dialog and runs ScanThread. That thread fills the list through
 * loadRunningApps and posts message 5; handling it swaps the list into the adapter and then
 * refreshes the usage readings. readMemoryUsage and readCpuUsage read one pid's figures from /proc
 * and return 0 if reading or parsing throws.
 */
package com.tools.androidsystemcleaner;

import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.FileReader;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public final class ProcessFragment extends Fragment {
	ListView listView;
	ProcessListAdapter adapter;
	ActivityManager activityManager;
	PackageManager packageManager;
	Handler handler;
	/**
	 * runningApps is reused: loadRunningApps clears and refills it and returns the same list,
	 * which ScanThread stores in processes, so both fields refer to one list.
	 */
	List runningApps, processes;
	NumberFormat numberFormat;
	DecimalFormat percentFormat;
	/**
	 * Reference total from which readCpuUsage subtracts a process's scaled start time; this class
	 * only reads it.
	 */
	double totalCpuTime;
	int titleSize, itemIconSize, itemSpacing;
	/**
	 * Each label ends in a space, so a value can be appended directly.
	 */
	final String cpuLabel, memLabel;

	public ProcessFragment() {
		// MyActivity.resources is read here, so it must already be set when the fragment is
		// constructed. itemSpacing below is twice the item_space dimension.
		this.titleSize = (int) MyActivity.resources.getDimension(R.dimen.title_size);
		this.itemIconSize = MyActivity.resources.getDimensionPixelSize(R.dimen.item_icon_size);
		this.itemSpacing = MyActivity.resources.getDimensionPixelSize(R.dimen.item_space) * 2;
		this.cpuLabel = new StringBuilder(String.valueOf(MyActivity.resources.getString(R.string.process_cpu))).append(" ").toString();
		this.memLabel = new StringBuilder(String.valueOf(MyActivity.resources.getString(R.string.process_mem))).append(" ").toString();
		// The handler is created on the constructing thread, so messages that ScanThread posts
		// from the background are handled on that thread.
		this.handler = new ProcessHandler(this);
		this.runningApps = new ArrayList();
		this.numberFormat = NumberFormat.getInstance();
		// "#.##" prints at most two decimals, e.g. 3.14159 gives "3.14" and 12.5 gives "12.5".
		this.percentFormat = new DecimalFormat("#.##");
	}

	/**
	 * Builds one ProcessItem per running process. A process with a single package uses that
	 * package; otherwise it uses the first package that prefixes the process name. For example,
	 * process com.a:remote with packages com.b and com.a gives an item for com.a. A process with
	 * no matching package, or an empty package list, is left out.
	 */
	public final List loadRunningApps() {
		List ras = this.runningApps;
		// Clearing first makes each scan replace the previous results instead of appending to
		// them.
		ras.clear();
		List<ActivityManager.RunningAppProcessInfo> as = this.activityManager.getRunningAppProcesses();
		for (ActivityManager.RunningAppProcessInfo rapi : as) {
			if (rapi.pkgList.length == 1) {
				ras.add(new ProcessItem(this, rapi, rapi.pkgList[0]));
			} else {
				for (int j = 0, n = rapi.pkgList.length; j < n; j++) {
					if (rapi.processName.startsWith(rapi.pkgList[j])) {
						ras.add(new ProcessItem(this, rapi, rapi.pkgList[j]));
						break;
					}
				}
			}
		}
		return ras;
	}

	@Override
	public final View onCreateView(LayoutInflater li, ViewGroup vg, Bundle savedInstanceState) {
		// Vertical layout: a legend bar with the process category colours, then the process list
		LinearLayout ll = new LinearLayout(getActivity());
		ll.setOrientation(LinearLayout.VERTICAL);
		ll.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

		LinearLayout bar = new LinearLayout(getActivity());
		// The same spacing pads the bar vertically and each legend label horizontally.
		int spacing = MyActivity.resources.getDimensionPixelSize(R.dimen.bottom_bar_bottom);
		bar.setPadding(0, spacing, 0, spacing);
		bar.setBackgroundColor(Color.parseColor("#202020"));
		bar.setOrientation(LinearLayout.HORIZONTAL);
		bar.setGravity(Gravity.CENTER);

		TextView title = new TextView(getActivity());
		title.setPadding(spacing, 0, spacing, 0);
		title.setTextColor(Color.GRAY);
		title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
		title.setText(R.string.process_main);
		bar.addView(title);

		title = new TextView(getActivity());
		title.setTextColor(Color.WHITE);
		title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
		title.setText(R.string.process_laugcher);
		title.setPadding(spacing, 0, spacing, 0);
		bar.addView(title);

		title = new TextView(getActivity());
		title.setTextColor(Color.CYAN);
		title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
		title.setText(R.string.process_widget);
		title.setPadding(spacing, 0, spacing, 0);
		bar.addView(title);

		title = new TextView(getActivity());
		title.setTextColor(Color.MAGENTA);
		title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
		title.setText(R.string.process_service);
		title.setPadding(spacing, 0, spacing, 0);
		bar.addView(title);

		title = new TextView(getActivity());
		title.setTextColor(Color.GREEN);
		title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
		title.setText(R.string.process_other);
		title.setPadding(spacing, 0, spacing, 0);
		bar.addView(title);

		ll.addView(bar);

		this.listView = new ListView(getActivity());
		this.listView.setDivider(MyActivity.resources.getDrawable(android.R.drawable.divider_horizontal_dim_dark));
		this.listView.setCacheColorHint(Color.TRANSPARENT);
		// Weight 1 lets the list fill the height left below the legend bar.
		ll.addView(this.listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1));

		this.adapter = new ProcessListAdapter(this, getActivity());
		this.listView.setAdapter(this.adapter);

		// These are set here, before onStart's startScan, because ScanThread and the listeners use
		// activityManager and packageManager.
		this.activityManager = (ActivityManager) getActivity().getSystemService(
				Context.ACTIVITY_SERVICE);
		this.packageManager = getActivity().getPackageManager();

		// Listener wiring goes through the handler, so it runs on a later pass of the message
		// loop, after this method returns.
		this.handler.sendEmptyMessage(10);
		return ll;
	}

	// Reads the sixth field (data size in pages) of /proc/<pid>/statm
	public static int readMemoryUsage(int pid) {
		int ivalue = 0;
		String line = null;
		try (FileReader fr = new FileReader("/proc/" + pid + "/statm");
				BufferedReader reader = new BufferedReader(fr)) {
			line = reader.readLine();
			// Index 5 is the sixth number. For example, the line "1000 200 150 10 0 300 0" gives
			// 300. A missing file or a short line throws, and the result stays 0.
			ivalue = Integer.parseInt(line.split("\\s+")[5]);
		} catch (Exception e) {
		}
		return ivalue;
	}

	public final void startScan() {
		// The last two arguments make the dialog indeterminate and cancelable. ScanThread
		// dismisses it once loading ends.
		ProgressDialog pd = ProgressDialog.show(getActivity(), "", getString(
				R.string.wait), true, true);
		Thread t = new ScanThread(this, pd);
		t.start();
	}

	// CPU time of the process (utime, stime, cutime, cstime) relative to the time since it started
	public final int readCpuUsage(int pid) {
		int ivalue = 0;
		String line = "";
		try (FileReader fileReader = new FileReader("/proc/" + pid + "/stat");
				BufferedReader reader = new BufferedReader(fileReader)) {
			line = reader.readLine().trim();
			String[] toks = line.split("\\s+");
			// Index 21 is the process start time. It is multiplied by 10 and subtracted from
			// totalCpuTime to give the elapsed time.
			double elapsed = this.totalCpuTime - Long.parseLong(toks[21]) * 10L;
			// Indices 13 to 16 are the four CPU times. Their sum is scaled by 10 and by 10000 and
			// divided by the elapsed time: a sum of 50 over an elapsed time of 10000 gives 500. A
			// line with fewer than 22 fields throws and leaves 0.
			ivalue = (int) ((Long.parseLong(toks[13]) + Long.parseLong(toks[14])
					+ Long.parseLong(toks[15]) + Long.parseLong(toks[16])) * 10L * 100L * 100L / elapsed);
		} catch (Exception e) {
		}
		return ivalue;
	}

	@Override
	public final void onStart() {
		super.onStart();
		// This runs on every start, so returning to the tab calls the adapter class's static reset
		// and rescans.
		ProcessListAdapter.reset();
		this.startScan();
	}
}
