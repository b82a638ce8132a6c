package com.lornelin.kdramaost.fragments

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.activity.addCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Transition
import androidx.transition.TransitionInflater
import androidx.transition.TransitionManager
import com.lornelin.kdramaost.R
import com.lornelin.kdramaost.adapters.VideoAdapter
import com.lornelin.kdramaost.data.Filter
import com.lornelin.kdramaost.data.Setting
import com.lornelin.kdramaost.data.Video
import com.lornelin.kdramaost.databinding.FragmentPlayerBinding
import app.viewmodel.SettingViewModelFactory
import app.viewmodel.SlideUpTransition
import app.viewmodel.VideoViewModelFactory
import com.lornelin.kdramaost.utils.decodeValue
import com.lornelin.kdramaost.utils.fromISOtoLocalTime
import com.lornelin.kdramaost.utils.keyName
import com.lornelin.kdramaost.utils.readValue
import app.viewmodel2.RecentViewModel
import app.viewmodel2.SettingViewModel
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.youtube.player.YouTubeInitializationResult
import com.google.android.youtube.player.YouTubePlayer
import com.google.android.youtube.player.YouTubePlayerSupportFragmentX
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PlayerFragment : Fragment(), YouTubePlayer.OnInitializedListener, VideoAdapter.VideoActionListener {

    private val videoViewModel: PlayerFragmentArgs by navArgs()
    private lateinit var binding: FragmentPlayerBinding

    /**
     * Created with the fragment, before any view exists; it is attached to the list only in
     * initRecyclerView.
     */
    private val adapter = VideoAdapter(this, this)
    private val playerViewModel: RecentViewModel by viewModels(
        ownerProducer = { this },
        factoryProducer = {
            VideoViewModelFactory(requireActivity(), this)
        })
    private val settingsViewModel: SettingViewModel by viewModels(
        ownerProducer = { this },
        factoryProducer = {
            SettingViewModelFactory(requireActivity(), this)
        })

    private lateinit var fragment: YouTubePlayerSupportFragmentX
    private var youTubePlayer: YouTubePlayer? = null
    private lateinit var filter: Filter

    private var isLandscape = false
    private lateinit var playerParams: ConstraintLayout.LayoutParams

    /**
     * Stays null until the review request completes successfully.
     */
    private var reviewInfo: ReviewInfo? = null

    private lateinit var video: Video
    private lateinit var apiKey: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val manager = ReviewManagerFactory.create(requireContext())
        manager.requestReviewFlow()
            .addOnCompleteListener {
                if (it.isSuccessful) {
                    reviewInfo = it.result
                }
            }

        // Back is intercepted: if a review flow was obtained it is launched, then the screen is
        // popped either way. If the request has not succeeded, back just pops.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            lifecycleScope.launch {
                reviewInfo?.let { info -> manager.launchReviewFlow(requireActivity(), info) }
                findNavController().popBackStack()
            }
        }

        apiKey = decodeValue(requireContext(), readValue(requireContext(), keyName()))
        // The decoded value is ';'-separated; its second part is the player key
        apiKey = apiKey.split(";")[1]

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentPlayerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        fragment = YouTubePlayerSupportFragmentX.newInstance()
        childFragmentManager.beginTransaction().add(R.id.frame_player, fragment).commit()

        // The player and the related list start only after the enter animation ends; listeners are
        // attached as soon as it starts.
        sharedElementEnterTransition = TransitionInflater.from(context)
            .inflateTransition(R.transition.image_shared_element_transition)
            .addListener(object : Transition.TransitionListener {
                override fun onTransitionStart(transition: Transition) {
                    initListeners()
                }

                override fun onTransitionCancel(transition: Transition) {}
                override fun onTransitionPause(transition: Transition) {}
                override fun onTransitionResume(transition: Transition) {}
                override fun onTransitionEnd(transition: Transition) {
                    initYouTubePlayer()
                    initRecyclerView()
                }
            })

        sharedElementReturnTransition = TransitionInflater.from(context)
            .inflateTransition(R.transition.image_shared_element_transition).addListener(object : Transition.TransitionListener {
                // The player is released as soon as the return animation starts and the reference
                // cleared, so later calls through the nullable field do nothing.
                override fun onTransitionStart(transition: Transition) {
                    youTubePlayer?.a()
                    youTubePlayer = null
                }

                override fun onTransitionCancel(transition: Transition) {}
                override fun onTransitionPause(transition: Transition) {}
                override fun onTransitionResume(transition: Transition) {}
                override fun onTransitionEnd(transition: Transition) {}
            })

        // Both come from the navigation arguments; the filter is changed below, before being bound
        // and passed to the view model.
        filter = videoViewModel.filter
        video = videoViewModel.video

        filter.setExcludedVideoId(video.videoId)
        binding.filter = filter
        binding.video = video

        playerViewModel.updateFilter(filter)

        binding.included.recycler.itemAnimator = object : DefaultItemAnimator() {
            override fun n(viewHolder: RecyclerView.ViewHolder): Boolean {
                g(viewHolder)
                return false
            }
        }

        // The actual layout params object of the player frame, changed in place on every
        // orientation update.
        playerParams = binding.framePlayer.layoutParams as ConstraintLayout.LayoutParams
        updateOrientationLayout()

        binding.executePendingBindings()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // On restore no shared-element transition runs, so its listeners never fire; setup is done
        // here instead, and only when there is saved state.
        savedInstanceState?.let {
            initYouTubePlayer()
            initRecyclerView()
            initListeners()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        youTubePlayer?.a()
        youTubePlayer = null

        // Undoes the portrait lock set in portrait mode so the activity rotates with the sensor
        // again.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
    }

    override fun onInitializationSuccess(provider: YouTubePlayer.Provider?, player: YouTubePlayer?, wasRestored: Boolean) {
        if (player != null) {
            youTubePlayer = player

            player.d(8)
            player.f(player.e() or 4)

            // A restored player keeps its own state, so the video is only loaded on a fresh start.
            if (!wasRestored) {
                player.b(video.videoId)
            }
        }
    }

    override fun onInitializationFailure(provider: YouTubePlayer.Provider?, result: YouTubeInitializationResult?) {}

    override fun onLoadMore() {}

    override fun itemClick(position: Int, video: Video) {
        // The chosen video becomes current, so later watchlist taps and the excluded id refer to
        // it.
        this.video = video
        youTubePlayer?.b(video.videoId)

        binding.title.setText(video.title)
        val viewCountText = String.format(getString(R.string.view_count_format), video.viewCount)
        binding.viewCount.setText(viewCountText)
        binding.date.setText(video.publishedAt.fromISOtoLocalTime())

        // Keeps the newly selected video out of the related list, the same rule applied on entry.
        filter.setExcludedVideoId(video.videoId)

        lifecycleScope.launch {
            playerViewModel.updateFilter(Filter(""))

            // The filter instance was mutated in place, so a different Filter is pushed first to
            // make the list observably change before the updated filter is set again; the delay
            // spaces the two updates 300 ms apart.
            delay(300)
            playerViewModel.updateFilter(filter)
        }

        observeWatchlist(video.videoId)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateOrientationLayout()
    }

    private fun initListeners() {
        // Null until the settings emit an entry with id "REPEAT"; taps on repeat before that have
        // no effect.
        var repeat: Setting? = null
        settingsViewModel.currentListChanged.observe(viewLifecycleOwner, { settings ->
            settings.forEach {
                if (it.id == "REPEAT") {
                    binding.setRepeat(it.value == "1")
                    repeat = it
                }
            }
        })

        observeWatchlist(video.videoId)

        binding.clickHandler =
            View.OnClickListener { v ->
                when(v.id) {
                    R.id.linear_repeat -> {
                        repeat?.let {
                            // Flips between "0" and "1"; any other stored value becomes "0".
                            it.value = if (it.value == "0") "1" else "0"
                            binding.setRepeat(it.value == "1")
                            settingsViewModel.updateSetting(requireContext(), it)
                        }
                    }
                    R.id.watchlist -> {
                        // The id is read before launching so the toggle applies to the video shown
                        // at tap time even if another is picked meanwhile.
                        val videoId = video.videoId
                        lifecycleScope.launch { playerViewModel.toggleWatchlist(videoId) }
                    }
                    else -> {

                    }
                }
            }
    }

    private fun initRecyclerView() {
        binding.included.recycler.adapter = adapter

        val transition = SlideUpTransition()
        playerViewModel.videos.observe(viewLifecycleOwner, { videos ->
            TransitionManager.beginDelayedTransition(binding.included.recycler, transition)
            adapter.submitList(videos)
        })
    }

    /**
     * Uses the key taken from the decoded value in onCreate.
     */
    private fun initYouTubePlayer() {
        fragment.initialize(apiKey, this)
    }

    private fun observeWatchlist(videoId: String) {
        playerViewModel.getVideoFrom(videoId).observe(viewLifecycleOwner, {
            // Marked as bookmarked whenever a stored entry exists for the id.
            binding.bookmarked = (it != null)
        })
    }

    private fun updateOrientationLayout() {
        isLandscape = requireActivity().resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

        // In landscape the player fills the screen and the other views are hidden; portrait shows
        // them and lets the player take its content height.
        if (isLandscape) {
            playerParams.width = MATCH_PARENT
            playerParams.height = MATCH_PARENT
            requireView().findViewById<Group>(R.id.group_other).visibility = View.GONE
        } else {
            requireView().findViewById<Group>(R.id.group_other).visibility = View.VISIBLE

            playerParams.width = MATCH_PARENT
            playerParams.height = WRAP_CONTENT

            // Portrait locks to sensor portrait; landscape leaves the requested orientation
            // untouched.
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        }
    }
}
