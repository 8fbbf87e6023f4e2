package scratchh6a;

import static org.robolectric.Shadows.shadowOf;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import com.quatato.videoplayer.movielite.R;
import com.quatato.videoplayer.movielite.activities.Main_Screen;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ScratchH6aTest {
    @Test
    public void probe() {
        long t0 = System.currentTimeMillis();
        Main_Screen main = Robolectric.buildActivity(Main_Screen.class).setup().get();
        System.out.println("SETUP ms " + (System.currentTimeMillis() - t0));
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        System.out.println("IDLE ms " + (System.currentTimeMillis() - t0));
        ViewGroup pager = main.flipperPager;
        System.out.println("ADAPTER " + pager + " " + ((androidx.viewpager.widget.ViewPager) (View) pager).getAdapter() + " children " + pager.getChildCount() + " w " + pager.getWidth());
        for (int i = 0; i < pager.getChildCount(); i++) {
            View c = pager.getChildAt(i);
            System.out.println("CHILD " + i + " ad " + c.findViewById(R.id.ad_card).getVisibility() + " item " + c.findViewById(R.id.item_card).getVisibility());
        }
    }
}
