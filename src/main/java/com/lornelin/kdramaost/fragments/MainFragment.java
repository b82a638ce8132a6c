/*
 * Runs the main screen, made of a tab pager and click handling that leads to search, settings or a
 * filter bottom sheet. onCreate reads the interstitial ad id from the ad configuration and starts
 * loading the ad, and the load callback stores the ad on the fragment. onCreateView inflates the
 * binding, and onViewCreated then uses it to attach the pager adapter and the tab labels and to
 * register this fragment as the click listener.
 */
package com.lornelin.kdramaost.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.lornelin.kdramaost.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.adapter.TabPagerAdapter;
import app.databinding.FragmentMainBinding;
import app.nav.NavExtensions;
import app.nav.args.FilterBottomSheetFragment;
import app.viewmodel.AdLoader;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

/**
 * The main fragment.
 *
 * It contains the recent and watchlist tabs and opens the search screen,
 * the settings screen and the filter sheet.
 */
public final class MainFragment extends Fragment implements View.OnClickListener {

    /**
     * Holds the ad handed over by the load callback built in onCreate.
     */
    public InterstitialAd interstitialAd;

    public String interstitialAdId;

    /**
     * Assigned in onCreateView and read by onViewCreated, so onViewCreated must run after it.
     */
    public FragmentMainBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The split configuration must have at least three fields, or get(2) throws
        // IndexOutOfBoundsException and onCreate fails.
        Context context = requireContext();
        // The third ";"-separated field of the ad configuration is the interstitial ad id.
        interstitialAdId = StringsKt.split(AdLoader.readAdConfig(context, AdLoader.prepareAdConfig(context, AdLoader.getAdConfig())), new String[]{";"}, false, 0).get(2);
        // Kotlin function of one argument (the arity passed to super) that takes the loaded
        // InterstitialAd and stores it on the enclosing fragment, returning Unit as Kotlin callers
        // expect.
        final class AdLoadCallback extends Lambda implements Function1 {

            AdLoadCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object object) {
                InterstitialAd ad = (InterstitialAd) object;
                MainFragment.this.interstitialAd = ad;
                return Unit.INSTANCE;
            }
        }
        AdLoader.loadInterstitialAd(interstitialAdId, requireContext(), new AdLoadCallback());
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        FragmentMainBinding mainBinding = FragmentMainBinding.inflate(inflater, container, false);
        binding = mainBinding;
        return mainBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Holds the enter transition until a tab's list is drawn; the tab then starts it again
     * (MainFragmentRunnable).
     */
    public void prepareForShow() {
        postponeEnterTransition();
    }

    @Override
    public void onClick(@Nullable View view) {
        // A null view is ignored, as is any id not matched below.
        if (view == null) {
            return;
        }

        switch (view.getId()) {
            case R.id.title: {
                NavController controller = NavHostFragment.findNavController(this);
                // navigateSafe gets the main fragment's destination id alongside the action to the
                // search screen.
                NavExtensions.navigateSafe(controller, R.id.mainFragment, R.id.action_mainFragment_to_searchFragment, null);
                return;
            }
            case R.id.fab: {
                // Each FAB tap builds a new sheet; it has not been added yet, so its tag is null
                // when it is shown.
                FilterBottomSheetFragment sheet = new FilterBottomSheetFragment();
                FragmentActivity activity = requireActivity();
                FragmentManager manager = activity.getSupportFragmentManager();
                sheet.show(manager, sheet.getTag());
                return;
            }
            case R.id.settings: {
                NavController controller = NavHostFragment.findNavController(this);
                NavExtensions.navigateSafe(controller, R.id.mainFragment, R.id.action_mainFragment_to_settingsFragment, null);
                return;
            }
            default:
                return;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        FragmentMainBinding mainBinding = this.binding;
        TabLayout tabLayout = mainBinding.tabLayout;

        ViewPager2 viewPager = mainBinding.viewPager;

        // A limit of 2 keeps up to two pages on each side of the current one alive, so the tab
        // fragments are not recreated when switching between nearby tabs.
        viewPager.setOffscreenPageLimit(2);
        // The adapter must be set before the mediator attaches, because attach needs the pager's
        // adapter. In the mediator, position 0 gets the recent label, 1 the watchlist label and
        // any later position null text. autoRefresh is false, so the tabs are not rebuilt when the
        // adapter reports changes.
        viewPager.setAdapter(new TabPagerAdapter(this));

        // Wires the tabs to the pager the way TabLayoutMediator.attach() does.
        new TabLayoutMediator(tabLayout, viewPager, false, (tab, position) -> tab.setText(position == 0 ? getString(R.string.recent) : position == 1 ? getString(R.string.watchlist) : null)).attach();

        // Gives this fragment to the binding as its click listener; onClick then dispatches on the
        // clicked view's id.
        mainBinding.setClickListener(this);
    }
}
