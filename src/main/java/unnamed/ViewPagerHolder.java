/*
 * Groups a ViewPager2, an androidx.viewpager2.widget.c instance and a RecyclerView in final
 * fields; isCallbackActive returns the result of j() on that c instance.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public final class ViewPagerHolder {
    public final ViewPager2 viewPager;
    public final androidx.viewpager2.widget.c pageChangeCallback;
    public final RecyclerView recyclerView;

    public ViewPagerHolder(ViewPager2 viewPager, androidx.viewpager2.widget.c pageChangeCallback, RecyclerView recyclerView) {
        this.viewPager = viewPager;
        this.pageChangeCallback = pageChangeCallback;
        this.recyclerView = recyclerView;
    }

    public boolean isCallbackActive() {
        return this.pageChangeCallback.j();
    }
}
