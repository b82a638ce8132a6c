/*
 * Shows recent videos in a grid. On view creation it calls prepareForShow on the parent
 * MainFragment and queues a one-shot pre-draw callback on that parent's view. It then passes a
 * recent-type filter to the view model and starts the list on a placeholder adapter, which the
 * real adapter replaces at the first non-empty videos emission. A saved-state flag under
 * CURRENT_LIST_CHANGED is set to true by load-more and to false by scrolling back to item 0. The
 * flag feeds binding.setIsExpanded. The span count is recomputed when the view is created and on
 * each configuration change.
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
import androidx.recyclerview.widget.RecyclerView
import app.adapter.VideoAdapter
import app.adapter.VideoListAdapter
import app.databinding.FragmentRecentBinding
import com.lornelin.kdramaost.utils.adjustSpanCount
import app.viewmodel.ViewModelFactories
import app.viewmodel2.RecentViewModel
import com.lornelin.kdramaost.data.Filter
import com.lornelin.kdramaost.data.Video
import com.lornelin.kdramaost.fragments.MainFragment

class RecentFragment : Fragment(), VideoListAdapter.VideoActionListener {
    /**
     * The adapter and the view model share this one filter object, and onViewCreated changes it
     * before handing it to setFilter.
     */
    private val filter = Filter("TYPE_RECENT")
    private val videoAdapter = VideoListAdapter(this, this, filter)
    private val placeholderAdapter = VideoAdapter()

    private lateinit var binding: FragmentRecentBinding
    /**
     * The factory lambda runs only when the view model is first read, which is in onViewCreated,
     * so requireActivity has an activity to return.
     */
    private val viewModel by viewModels<RecentViewModel> { ViewModelFactories.createVideoFactory(requireActivity(), this) }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Passing false lets the fragment manager attach the returned root itself, and the binding
        // must be set before onViewCreated or updateSpanCount reads it.
        binding = FragmentRecentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onVideoClick(position: Int, video: Video) {
        // A click only scrolls the list so the tapped position is visible; the video argument is
        // not used.
        binding.recyclerView.recyclerView.scrollToPosition(position)
    }

    override fun onLoadMore() {
        // Loading more marks the list as changed; the currentListChanged observer picks this up
        // through binding.setIsExpanded.
        viewModel.savedStateHandle["CURRENT_LIST_CHANGED"] = true
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateSpanCount()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (parentFragment as MainFragment).prepareForShow()
        (parentFragment as MainFragment).view?.let {
            // The listener calls this runnable once, just before the parent's view is next drawn,
            // and then removes itself.
            val runnable = MainFragmentRunnable(it, parentFragment as MainFragment)
            OneShotPreDrawListener.add(it, runnable)
        }
        val recyclerView = binding.recyclerView.recyclerView

        updateSpanCount()
        filter.excludedVideoId = ""
        viewModel.setFilter(filter)
        // The placeholder adapter fills the list until the view model delivers real items.
        recyclerView.adapter = placeholderAdapter

        viewModel.videos.observe(viewLifecycleOwner) {
            // An empty list never changes the adapter, so the placeholder stays until the first
            // non-empty result, and later empty lists keep the old items on screen.
            if (it.isNotEmpty()) {
                // The adapter is swapped only once, so each emission after that becomes a diff
                // through submitList instead of a full rebind.
                if (recyclerView.adapter != videoAdapter) {
                    recyclerView.adapter = videoAdapter
                }
                videoAdapter.submitList(it)
            }
        }
        viewModel.currentListChanged.observe(viewLifecycleOwner) {
            binding.setIsExpanded(it)
        }
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                val rv = binding.recyclerView.recyclerView
                // This cast requires the included layout's RecyclerView to use a
                // GridLayoutManager, and updateSpanCount depends on the same rule.
                val layoutManager = rv.layoutManager as GridLayoutManager
                // When no item is fully visible, this is -1 (NO_POSITION), so the flag stays as it
                // is.
                val first = layoutManager.findFirstCompletelyVisibleItemPosition()
                // Reaching the top row clears the new-content flag, which hides whatever
                // binding.setIsExpanded drives.
                if (first == 0) {
                    viewModel.savedStateHandle["CURRENT_LIST_CHANGED"] = false
                }
            }
        })

        binding.button.setOnClickListener {
            // The button takes the list back to its first item.
            binding.recyclerView.recyclerView.scrollToPosition(0)
        }
    }

    private fun updateSpanCount() {
        val rv = binding.recyclerView.recyclerView
        val layoutManager = rv.layoutManager as GridLayoutManager
        val context = requireContext()
        // The adjustSpanCount extension works out the column count from the current context, so a
        // rotation or a size change can change the number of columns.
        layoutManager.adjustSpanCount(context)
    }
}
