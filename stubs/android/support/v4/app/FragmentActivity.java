/*
 * Stand-in for the support library's FragmentActivity: d() gives its fragment manager, the
 * activity's start, resume, pause and stop are handed on to its fragments, and Back pops the
 * manager's back stack before it closes the activity.
 */
package android.support.v4.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
    final j fragments = new j(this);

    public final j d() {
        return fragments;
    }

    @Override
    protected void onStart() {
        super.onStart();
        for (Fragment fragment : fragments.all()) {
            fragment.c();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        fragments.resume();
    }

    @Override
    protected void onPause() {
        fragments.pause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        for (Fragment fragment : fragments.all()) {
            fragment.d();
        }
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        if (!fragments.popBackStack()) {
            super.onBackPressed();
        }
    }
}
