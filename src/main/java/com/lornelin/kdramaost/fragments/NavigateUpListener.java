/*
 * A stateless click listener that finds the nav controller from the clicked view and navigates up,
 * so the single INSTANCE can be reused.
 */
package com.lornelin.kdramaost.fragments;

import android.view.View;

import androidx.navigation.Navigation;

/**
 * Toolbar navigation click handler of the settings screen.
 */
public final class NavigateUpListener implements View.OnClickListener {
    public static final NavigateUpListener INSTANCE = new NavigateUpListener();

    @Override
    public final void onClick(View view) {
        Navigation.findNavController(view).navigateUp();
    }
}
