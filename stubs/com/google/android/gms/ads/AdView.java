/*
 * Stand-in for the ads library's banner view: a blank box of the size asked. No ad is fetched; a
 * load reports success to the listener.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class AdView extends View {
    private d adSize;
    private AdListener listener;

    public AdView(Context context) {
        super(context);
        setBackgroundColor(Color.DKGRAY);
    }

    /** Sets the ad unit; the stand-in fetches no ads, so it is not kept. */
    public void a(String adUnitId) {
    }

    public void a(d adSize) {
        this.adSize = adSize;
    }

    public void a(AdListener listener) {
        this.listener = listener;
    }

    public void a(AdRequest request) {
        if (listener != null) {
            listener.a();
        }
    }

    /** Destroys the view. */
    public void a() {
        listener = null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        int width = adSize.width < 0 ? MeasureSpec.getSize(widthMeasureSpec) : (int) (adSize.width * density);
        setMeasuredDimension(width, (int) (adSize.height * density));
    }
}
