/*
 * Stand-in for the support library's ViewPager: a(p) makes each page's fragment view, and one page
 * is shown at a time; setCurrentItem selects a page and tells the page change listener.
 */
package android.support.v4.view;

import android.content.Context;
import android.support.v4.app.p;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class ViewPager extends FrameLayout {
    private final List<View> pages = new ArrayList<View>();
    private p adapter;
    private az listener;
    private int currentItem;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void a(p adapter) {
        this.adapter = adapter;
        for (int i = 0; i < adapter.b(); i++) {
            View page = adapter.instantiateItem(this, i);
            pages.add(page);
            addView(page);
        }
        setCurrentItem(0);
    }

    public p getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int item) {
        currentItem = item;
        for (int i = 0; i < pages.size(); i++) {
            pages.get(i).setVisibility(i == item ? VISIBLE : GONE);
        }
        if (listener != null) {
            listener.a(item);
        }
    }

    public void setOnPageChangeListener(az listener) {
        this.listener = listener;
    }
}
