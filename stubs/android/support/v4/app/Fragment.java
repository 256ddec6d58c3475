/*
 * Stand-in for the support library's Fragment, under the shortened names this app calls: a view
 * made by a(LayoutInflater, ViewGroup), and the lifecycle c() start, E() resume, F() pause and
 * d() stop, handed on by FragmentActivity and its manager j.
 */
package android.support.v4.app;

import android.content.Intent;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    FragmentActivity activity;
    j manager;
    View view;

    public View a(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public void c() {
    }

    public void d() {
    }

    public void E() {
    }

    public void F() {
    }

    public final FragmentActivity m() {
        return activity;
    }

    public final FragmentActivity getActivity() {
        return activity;
    }

    public final Resources n() {
        return activity.getResources();
    }

    public final Resources getResources() {
        return activity.getResources();
    }

    public final j o() {
        return manager;
    }

    public final String b(int resId) {
        return activity.getString(resId);
    }

    public final String getString(int resId) {
        return activity.getString(resId);
    }

    public final String a(int resId, Object... formatArgs) {
        return activity.getString(resId, formatArgs);
    }

    public final void a(Intent intent) {
        activity.startActivity(intent);
    }

    public final void startActivity(Intent intent) {
        activity.startActivity(intent);
    }
}
