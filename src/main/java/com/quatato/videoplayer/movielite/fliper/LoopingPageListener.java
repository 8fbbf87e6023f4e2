/*
 * Keeps a LoopingViewPager's positions, scroll state and indicator in step with page events. It
 * writes the pager's shared fields (scrollState, previousScrollState, scrollingForward,
 * currentPosition, previousPosition), which getNextPosition and getIndicatorPosition read, so each
 * update comes before the pager is asked for a position. In loop mode it jumps off the end padding
 * pages once scrolling stops, and it re-arms the auto-play timer on each selection.
 */
package com.quatato.videoplayer.movielite.fliper;

import androidx.viewpager.widget.ViewPager;

public class LoopingPageListener implements ViewPager.OnPageChangeListener {

    public final LoopingViewPager pager;
    /**
     * Whole-page position at the last moment the offset was exactly 0; position plus offset is
     * compared with it to tell the scroll direction.
     */
    public float lastPosition;

    public LoopingPageListener(LoopingViewPager viewpager) {
        pager = viewpager;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // A drag that interrupts a settling scroll: with the plain indicator, snap it fully onto
        // the page it was heading to before the new drag is tracked.
        if (!pager.smartIndicator && pager.scrollState == ViewPager.SCROLL_STATE_SETTLING && state == ViewPager.SCROLL_STATE_DRAGGING) {
            if (pager.indicatorListener != null) {
                int position = pager.getNextPosition(pager.scrollingForward);
                pager.indicatorListener.onIndicatorScrolled(position, 1.0f);
            }
        }
        pager.previousScrollState = pager.scrollState;
        pager.scrollState = state;

        if (state == ViewPager.SCROLL_STATE_IDLE) {
            if (pager.loopEnabled) {
                if (pager.getAdapter() == null) return;

                int count = pager.getAdapter().getCount();
                if (count < 2) return;

                int current = pager.getCurrentItem();

                // With 3 real items the adapter has 5 pages. Resting on page 0 jumps to page 3,
                // and resting on page 4 jumps to page 1, without animation so the swap is not
                // seen.
                if (current == 0 /* to last real item */) {
                    pager.setCurrentItem(count - 2, false);
                } else if (current == count - 1 /* to first real item */) {
                    pager.setCurrentItem(1, false);
                }
            }

            if (pager.indicatorListener != null) {
                int position = pager.getIndicatorPosition();
                pager.indicatorListener.onIndicatorScrolled(position, 1.0f);
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (pager.indicatorListener == null) {
            return;
        }

        if (position + positionOffset >= lastPosition) {
            pager.scrollingForward = true;
        } else {
            pager.scrollingForward = false;
        }

        if (positionOffset == 0) {
            lastPosition = position;
        }

        int indicatorPosition = pager.getNextPosition(pager.scrollingForward);

        float offset;

        // A settle across more than one page, as after a jump, spreads the offset over the
        // distance. From page 1 to 4 going forward, position 2 at offset 0.5 gives 1/3 + 0.5/3 =
        // 0.5.
        if (pager.scrollState == ViewPager.SCROLL_STATE_SETTLING && Math.abs(pager.currentPosition - pager.previousPosition) > 1) {
            int difference = Math.abs(pager.currentPosition - pager.previousPosition);
            if (pager.scrollingForward) {
                offset = (position - pager.previousPosition) / (float) difference + positionOffset / (float) difference;
            } else {
                offset = (pager.previousPosition - (position + 1)) / (float) difference + (1 - positionOffset) / (float) difference;
            }
        } else {
            offset = pager.scrollingForward ? positionOffset : (1 - positionOffset);
        }

        if (offset == 0 || offset > 1) return;

        if (pager.smartIndicator) {
            if (pager.scrollState != ViewPager.SCROLL_STATE_DRAGGING) return;
        } else if (pager.scrollState == ViewPager.SCROLL_STATE_DRAGGING) {
            if (pager.scrollingForward && Math.abs(indicatorPosition - pager.currentPosition) == 2)
                return;

            if (!pager.scrollingForward && indicatorPosition == pager.currentPosition)
                return;
        }

        pager.indicatorListener.onIndicatorScrolled(indicatorPosition, offset);

    }

    @Override
    public void onPageSelected(int position) {
        pager.previousPosition = pager.currentPosition;
        pager.currentPosition = position;

        if (pager.indicatorListener != null) {
            int indicatorPosition = pager.getIndicatorPosition();
            pager.indicatorListener.onIndicatorSelected(indicatorPosition);
        }

        if (pager.autoPlayActive) {
            // Removing first keeps a single pending task, so each selection, including one caused
            // by auto-play itself, restarts the full interval.
            pager.handler.removeCallbacks(pager.autoPlayTask);
            pager.handler.postDelayed(pager.autoPlayTask, pager.interval);
        }
    }
}
