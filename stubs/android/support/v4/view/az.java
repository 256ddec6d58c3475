/*
 * Stand-in for the support library's page change listener (shortened name az): a(position) when a
 * page is selected, a(position, offset, offsetPixels) while scrolling, b(state) on a scroll state
 * change.
 */
package android.support.v4.view;

public interface az {
    void a(int position);

    void a(int position, float positionOffset, int positionOffsetPixels);

    void b(int state);
}
