/*
 * Shows the videos that match a filter passed in the navigation arguments, in a grid whose span
 * count is recomputed on each configuration change. onViewCreated holds the enter transition until
 * the first draw, passes the filter to the view model and observes its video list. Each emission
 * goes through updateLayout, which replaces the placeholder adapter with a VideoListAdapter once a
 * non-empty list arrives. The "DID_LOAD" flag in the view model's saved state handle limits the
 * delayed slide-up to the first load.
 */
package com.lornelin.kdramaost.fragments

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager
import app.adapter.VideoAdapter
import app.adapter.VideoListAdapter
import app.databinding.FragmentFilterDetailBinding
import app.nav.args.FilterDetailFragmentArgs
import com.lornelin.kdramaost.utils.adjustSpanCount
import app.viewmodel.SlideUpTransition
import app.viewmodel.ViewModelFactories
import app.viewmodel2.RecentViewModel
import com.lornelin.kdramaost.data.Video
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FilterDetailFragment : Fragment() {
    /**
     * The view model is scoped to this fragment and is built by a factory that receives both the
     * activity and the fragment.
     */
    private val detailViewModel: RecentViewModel by viewModels(factoryProducer = { ViewModelFactories.createVideoFactory(requireActivity(), this) })
    private val args: FilterDetailFragmentArgs by navArgs()
    /**
     * Created with the fragment rather than the view, so the same instance is reattached if the
     * view is recreated.
     */
    private val placeholderAdapter = VideoAdapter()
    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentFilterDetailBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentFilterDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateSpanCount()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        postponeEnterTransition()
        // The postponed enter transition starts only once the view is laid out and about to draw.
        view.doOnPreDraw {
            startPostponedEnterTransition()
        }

        binding.toolbar.setNavigationOnClickListener {
            val controller = it.findNavController()
            controller.navigateUp()
        }

        binding.setFilter(args.filter)
        val filter = args.filter
        val videoAdapter = VideoListAdapter(this, filter = filter)
        val recycler = binding.recyclerBinding.recyclerView.apply {
            // Each add finishes at once, so inserted items skip the default fade-in.
            itemAnimator = object : DefaultItemAnimator() {
                override fun animateAdd(holder: RecyclerView.ViewHolder): Boolean {
                    dispatchAddFinished(holder)
                    return false
                }
            }
        }
        val slideUp = SlideUpTransition()

        fun updateLayout(videos: List<Video>) {
            lifecycleScope.launch {
                // Animate only the first load; later updates are shown at once
                if (detailViewModel.savedStateHandle.get<Boolean>("DID_LOAD") != true) {
                    // This coroutine runs in the fragment's lifecycleScope, not the view's, so it
                    // can outlive the view.
                    delay(375)
                    TransitionManager.beginDelayedTransition(binding.recyclerBinding.recyclerView, slideUp)
                }
                // The flag is set after the check, so every later emission skips the delay and the
                // transition.
                detailViewModel.savedStateHandle.set("DID_LOAD", true)
                if (videos.isNotEmpty()) {
                    if (recycler.adapter != videoAdapter) recycler.adapter = videoAdapter
                    videoAdapter.submitList(videos)
                }
            }
        }
        // This cast throws ClassCastException unless the layout manager is already a
        // GridLayoutManager.
        updateSpanCount()
        // Clears excludedVideoId on the argument's filter object itself before it is handed to
        // setFilter.
        filter.excludedVideoId = ""
        detailViewModel.setFilter(filter)
        // Starts with the plain adapter; updateLayout swaps in videoAdapter only once a non-empty
        // list arrives, so an empty result leaves this adapter in place.
        recycler.adapter = placeholderAdapter
        // Observing through viewLifecycleOwner stops delivery once the view is destroyed.
        detailViewModel.videos.observe(viewLifecycleOwner) { videos -> updateLayout(videos) }
    }

    /**
     * Called at setup and again on each configuration change.
     */
    private fun updateSpanCount() {
        val manager: GridLayoutManager =
            binding.recyclerBinding.recyclerView.layoutManager as GridLayoutManager
        manager.adjustSpanCount(requireContext())
    }
}
