package com.tools.tools;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.app.p;
import android.support.v4.view.ViewPager;
import android.support.v4.view.az;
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
	private az listener;
	private int indicatorColor, indicatorHeight, underlineHeight, textSize, textColor;

	public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
		super(context, attrs);
		setWillNotDraw(false);
	}

	public void a(ViewPager viewPager) {
		this.pager = viewPager;
		viewPager.setOnPageChangeListener(new az() {
			@Override
			public void a(int position) {
				invalidate();
				if (listener != null) {
					listener.a(position);
				}
			}

			@Override
			public void a(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void b(int state) {
			}
		});
	}

	/** Makes the tabs from the adapter's titles. */
	public void a() {
		removeAllViews();
		p adapter = pager.getAdapter();
		for (int i = 0; i < adapter.b(); i++) {
			final int position = i;
			TextView tab = new TextView(getContext());
			tab.setText(adapter.b(i));
			tab.setGravity(Gravity.CENTER);
			tab.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					pager.setCurrentItem(position);
				}
			});
			addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
		}
	}

	public void a(int color) {
		indicatorColor = color;
	}

	public void b(int height) {
		indicatorHeight = height;
	}

	public void c(int height) {
		underlineHeight = height;
	}

	public void d(int size) {
		textSize = size;
	}

	public void e(int color) {
		textColor = color;
	}

	/** Applies the text size and colour to the tabs. */
	public void b() {
		for (int i = 0; i < getChildCount(); i++) {
			TextView tab = (TextView) getChildAt(i);
			tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
			tab.setTextColor(textColor);
		}
	}

	public void a(az pageListener) {
		this.listener = pageListener;
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		int height = getHeight();
		paint.setColor(textColor);
		canvas.drawRect(0, height - underlineHeight, getWidth(), height, paint);
		View tab = getChildAt(pager.getCurrentItem());
		paint.setColor(indicatorColor);
		canvas.drawRect(tab.getLeft(), height - indicatorHeight, tab.getRight(), height, paint);
	}
}
