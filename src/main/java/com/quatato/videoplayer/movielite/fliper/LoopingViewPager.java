/*
 * ViewPager that can loop through its pages, advance on a timer, size itself by an aspect ratio or
 * by its tallest page, and report positions to an indicator. Settings come from XML attributes in
 * the constructor. LoopingPageListener, registered there, updates the public scroll and position
 * fields read by getIndicatorPosition and getNextPosition. In loop mode adapter page 1 is the
 * first real item and there is a padding page at each end, so indicator positions are adapter
 * positions minus one. While autoPlayActive, each selection posts autoPlayTask, which selects the
 * next page and so posts it again.
 */
package com.quatato.videoplayer.movielite.fliper;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import com.quatato.videoplayer.movielite.R;

import slider.SliderBaseAdapter;

public class LoopingViewPager extends ViewPager {

    public boolean loopEnabled;
    public boolean autoPlay;
    public boolean wrapContentHeight;
    public float aspectRatio;
    /**
     * Delay in milliseconds between a selection and the next automatic advance.
     */
    public int interval;
    public int previousPosition;
    public int currentPosition;
    public boolean autoPlayActive;

    public Handler handler;
    public Runnable autoPlayTask;

    public int previousScrollState;
    public int scrollState;
    public boolean scrollingForward;

    /**
     * When true the indicator follows only drags; when false it also follows settling and
     * programmatic scrolls, with extra checks during drags.
     */
    public boolean smartIndicator;

    public IndicatorListener indicatorListener;

    public LoopingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);

        loopEnabled = true;
        autoPlay = false;
        wrapContentHeight = true;
        interval = 5000;
        previousPosition = 0;
        currentPosition = 0;
        autoPlayActive = false;
        handler = new Handler();
        autoPlayTask = new Runnable() {
            @Override
            public void run() {
                if (getAdapter() != null && autoPlay && getAdapter().getCount() >= 2) {
                    // Without looping, the last page wraps to page 0. With looping the index
                    // simply moves onto the trailing padding page, and the listener then jumps
                    // back to page 1.
                    if (!loopEnabled &&
                            (getAdapter().getCount() - 1) == currentPosition)
                        currentPosition = 0;
                    else
                        currentPosition += 1;

                    setCurrentItem(currentPosition, true);
                }
            }
        };
        previousScrollState = 0;
        scrollState = 0;
        scrollingForward = true;
        smartIndicator = false;

        TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.LoopingViewPager, 0, 0);
        try {
            // These attribute defaults replace the values set above, so looping is off unless
            // isInfinite is set in XML.
            loopEnabled = attributes.getBoolean(R.styleable.LoopingViewPager_isInfinite, false);
            autoPlay = attributes.getBoolean(R.styleable.LoopingViewPager_autoPlay, false);
            wrapContentHeight = attributes.getBoolean(R.styleable.LoopingViewPager_wrap_content, true);
            interval = attributes.getInt(R.styleable.LoopingViewPager_scrollInterval, 5000);
            aspectRatio = attributes.getFloat(R.styleable.LoopingViewPager_viewpagerAspectRatio, 0);

            // The constructor posts nothing; the first timed advance follows setInterval or a page
            // selection.
            autoPlayActive = autoPlay;
        } finally {
            attributes.recycle();
        }


        LoopingPageListener listener = new LoopingPageListener(this);

        // registers the page change listener
        addOnPageChangeListener(listener);

        if (loopEnabled)
            setCurrentItem(1, false);
    }

    /**
     * Uses the real item count (0 for a null list) for a SliderBaseAdapter. Other adapters use getCount()
     * directly and must not be null.
     */
    public int getIndicatorCount() {
        if (getAdapter() instanceof SliderBaseAdapter) {
            List list = ((SliderBaseAdapter) getAdapter()).itemList;
            return list == null ? 0 : list.size();
        } else {
            return getAdapter().getCount();
        }
    }

    public int getIndicatorPosition() {
        if (!loopEnabled) {
            return currentPosition;
        } else if (getAdapter() instanceof SliderBaseAdapter) {
            if (currentPosition == 0) {
                List list = ((SliderBaseAdapter) getAdapter()).itemList;
                // Adapter page 0 is the padding copy of the last item, so it shows the last
                // indicator; with 3 items this gives 2.
                return (list != null ? list.size() : 0) - 1;
            } else if (currentPosition == ((SliderBaseAdapter) getAdapter()).getRealCount() + 1) {
                return 0;
            } else {
                // Real pages sit one ahead of their indicator: adapter page 2 is indicator 1.
                return currentPosition - 1;
            }
        }
        return currentPosition;
    }

    public void setInterval(int milliseconds) {
        interval = milliseconds;

        autoPlayActive = false;
        // Cancelling any pending advance makes the new delay start now; if autoPlay is false the
        // posted task does nothing.
        handler.removeCallbacks(autoPlayTask);
        autoPlayActive = true;
        handler.postDelayed(autoPlayTask, interval);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);

        if (aspectRatio > 0) {
            // Height follows width: 1080 px wide at ratio 1.5 gives 720 px.
            int height = Math.round(((float) MeasureSpec.getSize(widthMeasureSpec) / aspectRatio));

            super.onMeasure(MeasureSpec
                            .makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        } else if (wrapContentHeight) {
            int mode = MeasureSpec.getMode(heightMeasureSpec);

            if (mode == MeasureSpec.UNSPECIFIED || mode == MeasureSpec.AT_MOST) {
                // A first pass lets ViewPager measure and add its page views before their heights
                // are read.
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);

                int h = 0;

                int child_widthSpec = MeasureSpec.makeMeasureSpec(
                        width - getPaddingLeft()
                                - getPaddingRight(),
                        MeasureSpec.EXACTLY);

                int unspecifiedSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    // Each page is measured with unlimited height so it reports its natural
                    // height; the tallest, plus vertical padding, becomes an exact height.
                    child.measure(child_widthSpec, unspecifiedSpec);

                    int measuredHeight = child.getMeasuredHeight();
                    if (measuredHeight > h) {
                        h = measuredHeight;
                    }
                }

                heightMeasureSpec = MeasureSpec.makeMeasureSpec(getPaddingTop()
                                + h + getPaddingBottom(),
                        MeasureSpec.EXACTLY);
            }

            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);

        if (loopEnabled) {
            // Each new adapter starts on the first real page rather than on the leading padding
            // page.
            setCurrentItem(1, false);
        }
    }

    /**
     * A pager taken off its screen stops auto-play, so the task no longer reposts itself through
     * page selections and keeps the pager and its context alive.
     */
    @Override
    protected void onDetachedFromWindow() {
        autoPlayActive = false;
        handler.removeCallbacks(autoPlayTask);
        super.onDetachedFromWindow();
    }

    public void setIndicatorPageChangeListener(IndicatorListener listener) {
        indicatorListener = listener;
    }

    public void setIndicatorSmart(boolean smart) {
        smartIndicator = smart;
    }

    public int getNextPosition(boolean forward) {
        // While idle or settling, or when a drag interrupts a settle, the current indicator
        // position is returned instead of a neighbour.
        if (scrollState == SCROLL_STATE_SETTLING || scrollState == SCROLL_STATE_IDLE ||
                previousScrollState == SCROLL_STATE_SETTLING && scrollState == SCROLL_STATE_DRAGGING) {
            return getIndicatorPosition();
        }

        int tmp = forward ? 1 : -1;
        if (loopEnabled) {
            if (!(getAdapter() instanceof SliderBaseAdapter)) {
                return currentPosition + tmp;
            } else if (currentPosition == 1 && !forward) {
                return ((SliderBaseAdapter) getAdapter()).getRealCount() - 1;
            } else if (currentPosition == ((SliderBaseAdapter) getAdapter()).getRealCount() && forward) {
                return 0;
            } else {
                // Otherwise the neighbouring page minus the padding offset: page 2 going forward
                // gives indicator 2.
                return currentPosition + tmp - 1;
            }
        } else {
            return currentPosition + tmp;
        }
    }

    public interface IndicatorListener {
        void onIndicatorScrolled(int newPosition, float offset);

        void onIndicatorSelected(int newPosition);
    }
}
