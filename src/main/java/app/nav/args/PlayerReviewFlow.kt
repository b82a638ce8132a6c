package app.nav.args

import androidx.navigation.fragment.findNavController
import app.repository.getLaunchCount
import com.lornelin.kdramaost.fragments.PlayerFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn

class PlayerReviewFlow(private val outerScope: PlayerFragment.BackPressedCallback) {

    suspend fun start() {
        outerScope.fragment.playerViewModel.recentRepository.getLaunchCount()
                .flowOn(Dispatchers.IO)
                .collectLatest { item ->
                    val fragment = outerScope.fragment
                    val reviewInfo = fragment.reviewInfo
                    // The review flow is only offered on the third launch and when review info was
                    // already obtained; otherwise the player closes immediately.
                    if (item.count == 3 && reviewInfo != null) {
                        val flow = outerScope.reviewManager.launchReviewFlow(fragment.requireActivity(), reviewInfo)
                        // Leave the player once the review flow is done, whatever its result
                        flow.addOnCompleteListener {
                            try {
                                // Navigation may fail if the fragment is already detached when the
                                // flow completes, so the error is swallowed.
                                outerScope.fragment.findNavController().navigateUp()
                            } catch (e: Exception) {
                            }
                        }
                    } else {
                        outerScope.fragment.findNavController().navigateUp()
                    }
                }
    }

}
