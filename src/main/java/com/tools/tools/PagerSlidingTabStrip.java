/*
 * Draws a row of equal-width text tabs above a ViewPager. setViewPager must be called first,
 * because notifyDataSetChanged reads the pager's adapter to build one tab per page and
 * dispatchDraw reads its current item. The style setters only store values, and updateTabStyles
 * applies the text size and colour only to tabs that already exist, so it belongs after
 * notifyDataSetChanged.
 */
package com.tools.tools;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One tab per pager page, titled from the pager adapter. Tapping a tab selects its page; the
 * selected tab gets the indicator under it, and the listener hears of each page change.
 */
public class PagerSlidingTabStrip extends LinearLayout {
	private final Paint paint = new Paint();
	private ViewPager pager;
	private ViewPager.OnPageChangeListener listener;
	private int indicatorColor, indicatorHeight, underlineHeight, textSize, textColor;

	public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
		super(context, attrs);
		setWillNotDraw(false);
	}

	public void setViewPager(ViewPager viewPager) {
		this.pager = viewPager;
		// This replaces any page listener already set on the pager. Only onPageSelected is passed
		// on, together with a redraw so the indicator moves to the new tab.
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				invalidate();
				if (listener != null) {
					listener.onPageSelected(position);
				}
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
	}

	/** Makes the tabs from the adapter's titles. */
	public void notifyDataSetChanged() {
		removeAllViews();
		PagerAdapter adapter = pager.getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			// The click listener captures a final copy of i, so each tab selects its own page
			// index.
			final int position = i;
			TextView tab = new TextView(getContext());
			tab.setText(adapter.getPageTitle(i));
			tab.setGravity(Gravity.CENTER);
			tab.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					pager.setCurrentItem(position);
				}
			});
			// A width of 0 with weight 1 gives every tab an equal share of the strip's width.
			addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
		}
	}

	public void setIndicatorColor(int color) {
		indicatorColor = color;
	}

	public void setIndicatorHeight(int height) {
		indicatorHeight = height;
	}

	public void setUnderlineHeight(int height) {
		underlineHeight = height;
	}

	public void setTextSize(int size) {
		textSize = size;
	}

	public void setTextColor(int color) {
		textColor = color;
	}

	/** Applies the text size and colour to the tabs. */
	public void updateTabStyles() {
		for (int i = 0; i < getChildCount(); i++) {
			TextView tab = (TextView) getChildAt(i);
			// The stored size is applied in pixels, not in scaled units.
			tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
			tab.setTextColor(textColor);
		}
	}

	public void setOnPageChangeListener(ViewPager.OnPageChangeListener pageListener) {
		this.listener = pageListener;
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		int height = getHeight();
		paint.setColor(textColor);
		// The underline spans the full width in the text colour; with a height of 48 and
		// underlineHeight 2, it covers y 46 to 48.
		canvas.drawRect(0, height - underlineHeight, getWidth(), height, paint);
		View tab = getChildAt(pager.getCurrentItem());
		paint.setColor(indicatorColor);
		// The indicator is drawn after the underline, so under the selected tab it covers the
		// underline from that tab's left edge to its right edge.
		canvas.drawRect(tab.getLeft(), height - indicatorHeight, tab.getRight(), height, paint);
	}
}
