/*
 * Hosts the navigation graph and counts the launch. It runs the repository preload in the
 * background and opens the app-update screen when LaunchActivity's update info calls for it. It
 * also registers the messaging token.
 */
package com.lornelin.kdramaost.activities

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import app.dialog.BaseActivity
import app.viewmodel.ContentViewModelFactory
import app.viewmodel2.MainViewModel
import com.lornelin.kdramaost.R
import com.lornelin.kdramaost.data.AppUpdate
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class MainActivity : BaseActivity() {

    val mainViewModel: MainViewModel by viewModels { ContentViewModelFactory(this) }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        lifecycleScope.launch {

            // One launch counted per app start (not on recreation); PlayerReviewFlow reads it.
            if (savedInstanceState == null) mainViewModel.mainRepository.increaseLaunchCount()
            // flowOn moves the preload upstream onto the IO dispatcher, and the empty collector
            // only drives the flow to completion.
            mainViewModel.mainRepository.preloadSync()
                .flowOn(Dispatchers.IO).collectLatest {}
        }

        val appUpdate = intent.getParcelableExtra<AppUpdate>("EXTRA_APP_UPDATE")
            // Once per start: a recreated activity restores its own screens (dialog or not).
            .takeIf { savedInstanceState == null }

        appUpdate?.let {

            // Either condition opens the update screen; for example, versionCode 10 with
            // maintenance 0 does.
            if (it.maintenance == 1 || it.versionCode > 9) {

                val navHost = supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
                val controller = navHost.navController

                // This check skips navigation when the update screen is already showing, so it is
                // not pushed twice.
                if (controller.currentDestination?.id != R.id.appUpdateFragment) {

                    controller.navigate(R.id.action_mainFragment_to_appUpdateFragment, Bundle()
                        .apply {
                            putParcelable("appUpdate", it)
                        })
                }
            }
        }

        // The listener keeps this activity to reach its view model and lifecycle scope.
        FirebaseMessaging.getInstance().token.addOnCompleteListener(TokenTaskListener(this))

    }

}
