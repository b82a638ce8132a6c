/*
 * Feeds a fragment-hosted ViewPager2 with two pages by looking each position up in a fixed map of
 * fragment factories. The item count is the map's size, so ViewPager2 only asks for positions 0
 * and 1, and both are mapped.
 */
package app.adapter;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

import java.util.Map;

public final class TabPagerAdapter extends FragmentStateAdapter {

    public final Map<Integer, Function0<Fragment>> fragments;

    public TabPagerAdapter(Fragment fragment) {
        super(fragment);

        // Page position -> factory creating the page's fragment
        Pair[] pairs = new Pair[]{
                new Pair<>(0, FragmentFactory.RECENT_PAGE),
                new Pair<>(1, FragmentFactory.WATCHLIST_PAGE)
        };
        fragments = MapsKt.mapOf(pairs);
    }

    @Override
    public Fragment createFragment(int position) {
        // Invokes the factory, so every call returns a new fragment instance, as
        // FragmentStateAdapter requires.
        return fragments.get(position).invoke();
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
