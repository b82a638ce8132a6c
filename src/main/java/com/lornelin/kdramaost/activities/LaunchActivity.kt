/*
 * Splash screen that applies the saved theme, waits for the app-update check and, once it
 * succeeds, passes the result to MainActivity and closes itself.
 */
package com.lornelin.kdramaost.activities

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.dialog.BaseActivity
import app.viewmodel.AdLoader
import app.viewmodel.ApiViewModelFactory
import app.viewmodel.Resource
import app.viewmodel2.AppUpdateViewModel
import com.lornelin.kdramaost.R
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class LaunchActivity : BaseActivity() {

    val appUpdateViewModel: AppUpdateViewModel by viewModels { ApiViewModelFactory(this) }

    override fun onCreate(savedInstanceState: Bundle?) {

        // The saved theme ("THEME": "0" light, "1" dark, "2" system) is applied before any screen shows.
        AdLoader.applyTheme(AdLoader.getPreference(this, "THEME"))
        super.onCreate(savedInstanceState)
        setTheme(R.style.Theme_KDRAMAOST_Launcher)

        lifecycleScope.launch {

            // Only a Success result moves on, and any other state leaves the splash screen
            // showing.
            appUpdateViewModel.getUpdates().collectLatest {

                if (it is Resource.Success) {

                    val intent = Intent(this@LaunchActivity, MainActivity::class.java)
                    intent.putExtra("EXTRA_APP_UPDATE", it.data)
                    startActivity(intent)
                    // Finishing removes the splash from the back stack, and the do_nothing
                    // animations hide the switch.
                    finish()
                    overridePendingTransition(R.anim.do_nothing, R.anim.do_nothing)
                }
            }
        }
    }
}
