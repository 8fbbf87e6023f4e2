/*
 * Base PagerAdapter whose subclasses supply inflateView and bindView. instantiateItem maps each
 * pager position to an item index, inflates and binds that page with viewType 0, and adds it to
 * the container. destroyItem removes the page again, and isViewFromObject works because the page
 * view itself is the key object.
 */
package slider;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * The PagerAdapter LoopingViewPager expects. When looping, one mirror page sits at each end:
 * with n items the count is n + 2, position 0 shows item n - 1 and position n + 1 shows item 0.
 */
public abstract class SliderBaseAdapter<T> extends PagerAdapter {

    public Context context;
    public List<T> itemList;
    public boolean loopEnabled;

    public SliderBaseAdapter(Context context, List<T> itemList, boolean loopEnabled) {
        this.context = context;
        this.itemList = itemList;
        this.loopEnabled = loopEnabled;
    }

    public abstract View inflateView(int position, ViewGroup container, int viewType);

    public abstract void bindView(View view, int position, int viewType);

    public int getRealCount() {
        // A null list counts as empty.
        return itemList == null ? 0 : itemList.size();
    }

    @Override
    public int getCount() {
        int count = getRealCount();
        // Mirror pages are added only when there is at least one item, so an empty looped list
        // reports 0 rather than 2.
        return loopEnabled && count > 0 ? count + 2 : count;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // With n = 3 and looping, positions 0 to 4 map to (p + 2) % 3 = 2, 0, 1, 2, 0; without
        // looping the position is used unchanged. The modulus needs at least one item, which holds
        // because getCount() is 0 for an empty list.
        int realPosition = loopEnabled ? (position + getRealCount() - 1) % getRealCount() : position;
        View view = inflateView(realPosition, container, 0);
        bindView(view, realPosition, 0);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
