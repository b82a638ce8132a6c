/*
 * Zero-argument function objects that each create a fresh page fragment: id 0 builds a
 * RecentFragment and id 1 a WatchlistFragment. The two shared instances are the page factories
 * used by the tab pager.
 */
package app.adapter;

import app.nav.args.RecentFragment;
import app.nav.args.WatchlistFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentFactory extends Lambda implements Function0 {

    public static final FragmentFactory RECENT_PAGE = new FragmentFactory(0);
    public static final FragmentFactory WATCHLIST_PAGE = new FragmentFactory(1);
    public final int id;

    public FragmentFactory(int id) {
        super(0);
        this.id = id;
    }

    @Override
    public final Object invoke() {
        int i = id;
        if (i != 0 && i != 1) {
            // Any other id throws a NullPointerException, because that is what throwing null does.
            throw null;
        }
        if (i == 0) {
            return new RecentFragment();
        }

        return new WatchlistFragment();
    }
}
