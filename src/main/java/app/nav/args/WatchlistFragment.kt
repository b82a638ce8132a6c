/*
 * Shows watchlist videos with the same setup as the recent list: it prepares the parent
 * MainFragment, queues a one-shot pre-draw callback on the parent's view, filters by a
 * watchlist-type filter and starts on a placeholder adapter. Each emission from the view model
 * also toggles binding.setIsVisible, to true for an empty list and to false for a non-empty one.
 * There is no changed-list flag and no scroll listener, and load-more requests do nothing here.
 * The span count follows configuration changes.
 */
package app.nav.args

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.OneShotPreDrawListener
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.adapter.VideoAdapter
import app.adapter.VideoListAdapter
import app.databinding.FragmentWatchlistBinding
import com.lornelin.kdramaost.utils.adjustSpanCount
import app.viewmodel.ViewModelFactories
import app.viewmodel2.RecentViewModel
import com.lornelin.kdramaost.data.Filter
import com.lornelin.kdramaost.data.Video
import com.lornelin.kdramaost.fragments.MainFragment

class WatchlistFragment : Fragment(), VideoListAdapter.VideoActionListener {
    /**
     * The adapter and the view model share this one filter object, and onViewCreated resets its
     * excluded id before setFilter.
     */
    private val filter = Filter("TYPE_WATCHLIST")
    private val videoAdapter = VideoListAdapter(this, this, filter)
    private val placeholderAdapter = VideoAdapter()

    private lateinit var binding: FragmentWatchlistBinding
    /**
     * This uses the same view model type and factory as the recent list, so only the filter type
     * separates the two screens' data.
     */
    private val viewModel by viewModels<RecentViewModel> { ViewModelFactories.createVideoFactory(requireActivity(), this) }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentWatchlistBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onVideoClick(position: Int, video: Video) {
        // A click only scrolls the list to the tapped position; the video argument is not used.
        binding.recyclerView.recyclerView.scrollToPosition(position)
    }

    /**
     * Load-more requests from the adapter are ignored on this screen.
     */
    override fun onLoadMore() {
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateSpanCount()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (parentFragment as MainFragment).prepareForShow()
        (parentFragment as MainFragment).view?.let {
            // The listener runs this runnable once, before the parent's next draw, and then
            // removes itself.
            val runnable = MainFragmentRunnable(it, parentFragment as MainFragment)
            OneShotPreDrawListener.add(it, runnable)
        }
        val recyclerView = binding.recyclerView.recyclerView

        updateSpanCount()
        filter.excludedVideoId = ""
        viewModel.setFilter(filter)
        recyclerView.adapter = placeholderAdapter

        // Unlike the recent list, an empty result here still has an effect: it sets the visibility
        // flag to true, while the placeholder or the last submitted items stay in the adapter.
        viewModel.videos.observe(viewLifecycleOwner) {
            if (it.isNotEmpty()) {
                // The real adapter replaces the placeholder only once, and later lists reach it
                // through submitList as diffs.
                if (recyclerView.adapter != videoAdapter) {
                    recyclerView.adapter = videoAdapter
                }
                videoAdapter.submitList(it)
                binding.setIsVisible(false)
            } else {
                binding.setIsVisible(true)
            }
        }
    }

    private fun updateSpanCount() {
        val rv = binding.recyclerView.recyclerView
        // This cast requires the included RecyclerView to use a GridLayoutManager.
        val layoutManager = rv.layoutManager as GridLayoutManager
        val context = requireContext()
        layoutManager.adjustSpanCount(context)
    }
}
