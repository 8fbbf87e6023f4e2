/*
 * Tests the main screen's looping image slider and language list, both filled from the config.
 * There are four languages and four slider items, and the slider auto-advances and wraps from the
 * last page back to the first. It stops advancing once the screen is destroyed, and shows mirror
 * pages at both ends. The pager holds two extra pages: position 0 shows the last item and position
 * realCount + 1 shows the first. The real items therefore sit at positions 1 to 4, and the
 * indicator maps them back to 0 to 3.
 */
package com.quatato.videoplayer.movielite.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.quatato.videoplayer.movielite.R;
import com.quatato.videoplayer.movielite.fliper.LoopingViewPager;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainScreenSliderTest {

    private static Main_Screen open() {
        Main_Screen main = Robolectric.buildActivity(Main_Screen.class).setup().get();
        // Idling without advancing the clock runs only queued tasks, so no timed auto-advance
        // happens inside open().
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** Runs the clock, drawing a frame every 100 ms as the screen would, until the pager rests on another page. */
    private static int nextPage(LoopingViewPager pager) {
        View parent = (View) pager.getParent();
        // Frames are drawn because ViewPager moves its scroller only when drawing calls
        // computeScroll; without drawing, a smooth scroll would never settle.
        Canvas canvas = new Canvas(Bitmap.createBitmap(parent.getWidth(), parent.getHeight(), Bitmap.Config.ARGB_8888));
        int start = pager.getCurrentItem();
        // Gives up after 10 s of simulated time, checked in 100 steps of 100 ms each, and returns
        // whatever page is current.
        for (int t = 0; t < 10000; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            parent.draw(canvas);
            // Both conditions are required so that a page passed mid-scroll is not reported as the
            // page the pager settled on.
            if (pager.getCurrentItem() != start && pager.scrollState == ViewPager.SCROLL_STATE_IDLE) {
                break;
            }
        }
        return pager.getCurrentItem();
    }

    @Test
    public void flipperAndLanguagesFillFromConfigAndSliderWraps() {
        Main_Screen main = open();

        Main_Screen.LangAdapter langs = (Main_Screen.LangAdapter) main.langRecyclerView.getAdapter();
        assertEquals(4, langs.getItemCount());
        assertEquals("Hindi", langs.langItems.get(0).getLang());

        LoopingViewPager pager = main.flipperPager;
        Main_Screen.FlipperAdapter flipper = (Main_Screen.FlipperAdapter) pager.getAdapter();
        // Once the slider data has arrived, the loading dialog must be gone.
        assertFalse(main.loadingDialog.isShowing());
        assertEquals(4, flipper.getRealCount());
        assertEquals("Iron Harbor", flipper.items.get(0).getTitle());
        // The pager starts on position 1, the first real item, because position 0 is a mirror
        // page.
        assertEquals(1, pager.getCurrentItem());

        // Pages 2, 3, 4, then the mirror page 5, which settles back on page 1.
        for (int page : new int[] {2, 3, 4, 1}) {
            assertEquals(page, nextPage(pager));
        }
    }

    @Test
    public void closedScreenStopsTheAutoPlay() {
        ActivityController<Main_Screen> controller = Robolectric.buildActivity(Main_Screen.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        LoopingViewPager pager = controller.get().flipperPager;
        // After destroy, 20 simulated seconds must leave the page unchanged, which shows the
        // auto-advance timer no longer fires.
        controller.pause().stop().destroy();

        int page = pager.getCurrentItem();
        shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.SECONDS);
        assertEquals(page, pager.getCurrentItem());
    }

    @Test
    public void mirrorPagesShowTheOtherEnd() {
        Main_Screen main = open();
        LoopingViewPager pager = main.flipperPager;
        Main_Screen.FlipperAdapter flipper = (Main_Screen.FlipperAdapter) pager.getAdapter();

        // Page 0 mirrors the last item ("Qureka", an ad card); page 5 mirrors the first.
        View last = (View) flipper.instantiateItem(pager, 0);
        assertEquals(View.VISIBLE, last.findViewById(R.id.ad_card).getVisibility());
        View first = (View) flipper.instantiateItem(pager, 5);
        assertEquals("Iron Harbor", ((TextView) first.findViewById(R.id.tv_auto_image_slider)).getText().toString());

        pager.setCurrentItem(0, false);
        // The indicator shows real indices: mirror position 0 maps to item 3, the last of four,
        // and mirror position 5 maps to item 0.
        assertEquals(3, pager.getIndicatorPosition());
        pager.setCurrentItem(5, false);
        assertEquals(0, pager.getIndicatorPosition());
    }
}
