/*
 * Decides what happens when leaving the player. When the launch count is 3 and the fragment
 * already holds a review info, it shows the in-app review flow and navigates up only once that
 * flow completes. Otherwise it navigates up at once.
 */
package app.nav.args

import androidx.navigation.fragment.findNavController
import app.repository.getLaunchCount
import com.lornelin.kdramaost.fragments.PlayerFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn

class PlayerReviewFlow(private val backPressedCallback: PlayerFragment.BackPressedCallback) {

    suspend fun start() {
        // The launch-count flow is read on the IO dispatcher. start suspends while it collects,
        // and each emitted count runs the check below again.
        backPressedCallback.fragment.playerViewModel.recentRepository.getLaunchCount()
                .flowOn(Dispatchers.IO)
                .collectLatest { launchCount ->
                    val fragment = backPressedCallback.fragment
                    val reviewInfo = fragment.reviewInfo
                    if (launchCount.count == 3 && reviewInfo != null) {
                        val flow = backPressedCallback.reviewManager.launchReviewFlow(fragment.requireActivity(), reviewInfo)
                        // Leave the player once the review flow is done, whatever its result
                        flow.addOnCompleteListener {
                            // Any failure to navigate up here is caught and dropped, so the review
                            // flow's completion can never crash the app.
                            try {
                                backPressedCallback.fragment.findNavController().navigateUp()
                            } catch (e: Exception) {
                            }
                        }
                    } else {
                        backPressedCallback.fragment.findNavController().navigateUp()
                    }
                }
    }

}
