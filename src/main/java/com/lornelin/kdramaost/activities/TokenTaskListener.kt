/*
 * Saves the device's messaging token once the fetch completes, and failed or null results are
 * dropped.
 */
package com.lornelin.kdramaost.activities

import androidx.lifecycle.lifecycleScope
import app.db.FcmToken
import app.viewmodel2.insertFcmToken
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.launch

class TokenTaskListener(private val activity: MainActivity) : OnCompleteListener<String> {

    override fun onComplete(task: Task<String>) {

        if (!task.isSuccessful) { return }

        val token = task.result ?: return
        // The second field is the text before the first colon, or the whole token if it has none.
        val fcmToken = FcmToken(token, token.split(":")[0], false)
        // Running in the activity's scope means the insert is cancelled if the activity is
        // destroyed first.
        activity.lifecycleScope.launch {
            activity.mainViewModel.insertFcmToken(fcmToken)
        }
    }
}
