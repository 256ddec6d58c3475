/*
 * Stand-in for the support library's fragment transaction that j.a() returns: a(Fragment) shows a
 * fragment over the pager, a() puts it on the back stack and b() commits.
 */
package android.support.v4.app;

public class FragmentTransaction {
    private final j manager;
    private Fragment fragment;
    private boolean addToBackStack;

    FragmentTransaction(j manager) {
        this.manager = manager;
    }

    public FragmentTransaction a(Fragment fragment) {
        this.fragment = fragment;
        return this;
    }

    public FragmentTransaction a() {
        addToBackStack = true;
        return this;
    }

    public int b() {
        manager.show(fragment, addToBackStack);
        return 0;
    }
}
