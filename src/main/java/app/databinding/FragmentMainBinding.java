/*
 * Abstract binding for the main screen layout that keeps seven of the ten views it receives as
 * final fields, plus a click-listener variable whose setter the subclass supplies. The app bar,
 * header image and toolbar reach the constructor but are not stored, so code that needs them must
 * look them up from the root view. inflate builds the concrete binding for R.layout.fragment_main.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.lornelin.kdramaost.R;

public abstract class FragmentMainBinding extends ViewDataBinding {

    /**
     * Assigned in the static block rather than by an initializer, so Java does not treat it as a
     * compile-time constant and callers read the field at run time.
     */
    public static final int NONE;

    public final FrameLayout adViewContainer;

    public final CoordinatorLayout coordinatorLayout;

    public final FloatingActionButton fabButton;

    public final ViewPager2 viewPager;

    public final ImageView settingsButton;

    public final TabLayout tabLayout;

    public final TextView titleView;
    @Nullable
    public View.OnClickListener clickListener;

    static {
        NONE = 0;
    }

    /**
     * Two parameters are ImageViews, headerImage and settingsButton. If they are swapped, the call
     * still compiles but the wrong view is stored as settingsButton, so the argument order must
     * match exactly.
     */
    public FragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
                           FrameLayout adViewContainer, AppBarLayout appBarLayout, CoordinatorLayout coordinatorLayout,
                           FloatingActionButton fabButton, ImageView headerImage, ViewPager2 viewPager,
                           ImageView settingsButton, TabLayout tabLayout, TextView titleView,
                           Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adViewContainer = adViewContainer;
        this.coordinatorLayout = coordinatorLayout;
        this.fabButton = fabButton;
        this.viewPager = viewPager;
        this.settingsButton = settingsButton;
        this.tabLayout = tabLayout;
        this.titleView = titleView;
    }

    public abstract void setClickListener(@Nullable final View.OnClickListener clickListener);

    public static FragmentMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_main, root, attachToRoot, null);
    }

}
