package com.lornelin.kdramaost.fragments;

import android.view.View;

import androidx.navigation.NavController;

import g.i.b.e_2;

/**
 * Toolbar navigation click handler of the settings screen.
 */
public final class NavigateUpListener implements View.OnClickListener {
    /**
     * Holds no state, so one shared instance serves every toolbar.
     */
    public static final NavigateUpListener INSTANCE = new NavigateUpListener();

    @Override
    public final void onClick(View it) {
        NavController navController = e_2.t(it);
        navController.g();
    }
}
