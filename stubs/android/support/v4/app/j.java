/*
 * Stand-in for the support library's fragment manager (shortened name j). It holds the pager's
 * fragments and the ones shown over the pager; a() starts a FragmentTransaction.
 */
package android.support.v4.app;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class j {
    final FragmentActivity activity;
    final List<Fragment> pages = new ArrayList<Fragment>();
    final List<Fragment> backStack = new ArrayList<Fragment>();
    ViewGroup container;

    j(FragmentActivity activity) {
        this.activity = activity;
    }

    public FragmentTransaction a() {
        return new FragmentTransaction(this);
    }

    /** Makes the page fragment's view inside the pager and keeps the fragment. */
    View addPage(Fragment fragment, ViewGroup pager) {
        pages.add(fragment);
        container = pager;
        return makeView(fragment);
    }

    private View makeView(Fragment fragment) {
        fragment.activity = activity;
        fragment.manager = this;
        fragment.view = fragment.a(activity.getLayoutInflater(), container);
        return fragment.view;
    }

    /** Shows the fragment over the pager; the fragments under it are paused. */
    void show(Fragment fragment, boolean addToBackStack) {
        pause();
        container.addView(makeView(fragment));
        if (addToBackStack) {
            backStack.add(fragment);
        }
        fragment.c();
        fragment.E();
    }

    /** Takes the top fragment off the back stack and resumes the ones under it. */
    boolean popBackStack() {
        if (backStack.isEmpty()) {
            return false;
        }
        Fragment top = backStack.remove(backStack.size() - 1);
        top.F();
        top.d();
        container.removeView(top.view);
        resume();
        return true;
    }

    List<Fragment> all() {
        List<Fragment> all = new ArrayList<Fragment>(pages);
        all.addAll(backStack);
        return all;
    }

    private List<Fragment> top() {
        return backStack.isEmpty() ? pages : backStack.subList(backStack.size() - 1, backStack.size());
    }

    void resume() {
        for (Fragment fragment : top()) {
            fragment.E();
        }
    }

    void pause() {
        for (Fragment fragment : top()) {
            fragment.F();
        }
    }
}
