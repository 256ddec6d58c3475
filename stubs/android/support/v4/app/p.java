/*
 * Stand-in for the support library's fragment pager adapter (shortened name p): a(i) gives page
 * i's fragment, b() the page count and b(i) the page title.
 */
package android.support.v4.app;

import android.view.View;
import android.view.ViewGroup;

public abstract class p {
    private final j manager;

    public p(j manager) {
        this.manager = manager;
    }

    public abstract Fragment a(int position);

    public abstract int b();

    public abstract CharSequence b(int position);

    /** Makes the view of page position's fragment inside the pager. */
    public View instantiateItem(ViewGroup pager, int position) {
        return manager.addPage(a(position), pager);
    }
}
