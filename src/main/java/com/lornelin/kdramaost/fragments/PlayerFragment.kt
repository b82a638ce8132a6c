/*
 * Plays one video in an embedded YouTube player and lists related videos below it. The list
 * excludes the current video through the shared Filter object, which is passed to RecentViewModel.
 * The screen also tracks a repeat setting and whether the shown video is bookmarked. onCreate
 * fetches review info and the player key. onViewCreated wires transitions and reads the navigation
 * arguments, and the enter transition then triggers listener setup at its start and player and
 * list setup at its end. A restored fragment does the same setup directly in onActivityCreated.
 * Picking a related video swaps the player, the texts, the filter and the bookmark observer in
 * place.
 */
package com.lornelin.kdramaost.fragments

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Transition
import androidx.transition.TransitionInflater
import androidx.transition.TransitionManager
import com.lornelin.kdramaost.R
import app.adapter.VideoListAdapter
import com.lornelin.kdramaost.data.Filter
import com.lornelin.kdramaost.data.Setting
import com.lornelin.kdramaost.data.Video
import app.databinding.FragmentPlayerBinding
import app.viewmodel.AdLoader
import app.viewmodel.SlideUpTransition
import app.viewmodel.ViewModelFactories
import app.nav.args.PlayerFragmentArgs
import com.lornelin.kdramaost.utils.fromISOtoLocalTime
import app.nav.args.AddRemoveWatchlistCoroutine
import app.nav.args.PlayerReviewFlow
import app.viewmodel2.RecentViewModel
import app.viewmodel2.SettingViewModel
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.youtube.player.YouTubeInitializationResult
import com.google.android.youtube.player.YouTubePlayer
import com.google.android.youtube.player.YouTubePlayerSupportFragmentX
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PlayerFragment : Fragment(), YouTubePlayer.OnInitializedListener, VideoListAdapter.VideoActionListener {

    private val args: PlayerFragmentArgs by navArgs()
    private lateinit var binding: FragmentPlayerBinding

    private val adapter = VideoListAdapter(this, this)
    /**
     * Scoped to this fragment rather than the activity, so the list state lives and dies with this
     * screen; getViewModel exposes it to other code.
     */
    val playerViewModel: RecentViewModel by viewModels(
        ownerProducer = { this },
        factoryProducer = {
            ViewModelFactories.createVideoFactory(requireActivity(), this)
        })
    private val settingsViewModel: SettingViewModel by viewModels(
        ownerProducer = { this },
        factoryProducer = {
            ViewModelFactories.createSettingFactory(requireActivity(), this)
        })

    private lateinit var playerFragment: YouTubePlayerSupportFragmentX
    private var youTubePlayer: YouTubePlayer? = null
    /**
     * One Filter instance is kept and mutated: its excludedVideoId always holds the shown video,
     * and the same object is handed to the view model.
     */
    private lateinit var filter: Filter

    private var isLandscape = false
    /**
     * Holds the player frame's own LayoutParams object, so updateOrientationLayout changes the
     * frame's size by mutating it in place.
     */
    private lateinit var playerParams: ConstraintLayout.LayoutParams

    /**
     * Stays null until requestReviewFlow completes successfully, and stays null if it fails.
     */
    var reviewInfo: ReviewInfo? = null

    private lateinit var video: Video
    private lateinit var apiKey: String

    /** The shown video's watchlist entry, the only one the bookmark button follows. */
    private var watchlistEntry: LiveData<Video>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The request is asynchronous, so reviewInfo may still be null when back is pressed early.
        val reviewManager = ReviewManagerFactory.create(requireContext())
        reviewManager.requestReviewFlow()
            .addOnCompleteListener {
                if (it.isSuccessful) {
                    reviewInfo = it.result
                }
            }

        // Back goes through PlayerReviewFlow: on the third launch, with review info obtained, the
        // review flow is launched before leaving; otherwise back just navigates up.
        requireActivity().onBackPressedDispatcher.addCallback(this, BackPressedCallback(this, reviewManager))

        // Resolved once here, before any player initialization, because initYouTubePlayer reads
        // apiKey; the split below requires the value to contain at least one ';'.
        apiKey = AdLoader.readAdConfig(requireContext(), AdLoader.prepareAdConfig(requireContext(), AdLoader.getAdConfig()))
        // The config value is ';'-separated; its second part is the player key
        apiKey = apiKey.split(";")[1]

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentPlayerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A restored view already holds its player, restored with the fragment; it is reused.
        playerFragment = childFragmentManager.findFragmentById(R.id.frame_player) as YouTubePlayerSupportFragmentX? ?: YouTubePlayerSupportFragmentX.newInstance()
        // A reused player fragment is already attached, so it is only added when new; adding it
        // again would attach it twice.
        if (!playerFragment.isAdded) childFragmentManager.beginTransaction().add(R.id.frame_player, playerFragment).commit()

        // Listeners are wired as the animation starts, while the heavier player and list setup
        // waits until it ends.
        sharedElementEnterTransition = TransitionInflater.from(requireContext())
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

        sharedElementReturnTransition = TransitionInflater.from(requireContext())
            .inflateTransition(R.transition.image_shared_element_transition).addListener(object : Transition.TransitionListener {
                override fun onTransitionStart(transition: Transition) {
                    // The player is released as soon as the return animation starts, and nulling
                    // it makes later loadVideo and release calls no-ops.
                    youTubePlayer?.release()
                    youTubePlayer = null
                }

                override fun onTransitionCancel(transition: Transition) {}
                override fun onTransitionPause(transition: Transition) {}
                override fun onTransitionResume(transition: Transition) {}
                override fun onTransitionEnd(transition: Transition) {}
            })

        filter = args.filter
        video = args.video

        // The exclusion is set before the filter reaches the view model, so the first list already
        // omits the playing video.
        filter.excludedVideoId = video.videoId
        binding.setFilter(filter)
        binding.setVideo(video)

        playerViewModel.setFilter(filter)

        // animateAdd reports each add as finished at once and returns false, so the default add
        // animation never runs; the SlideUpTransition in initRecyclerView animates new items
        // instead.
        binding.recyclerView.recyclerView.itemAnimator = object : DefaultItemAnimator() {
            override fun animateAdd(viewHolder: RecyclerView.ViewHolder): Boolean {
                dispatchAddFinished(viewHolder)
                return false
            }
        }

        playerParams = binding.playerFrame.layoutParams as ConstraintLayout.LayoutParams
        updateOrientationLayout()

        binding.executePendingBindings()
    }

    /**
     * When savedInstanceState is non-null, the three init calls run here instead of from the enter
     * transition listener.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        savedInstanceState?.let {
            initYouTubePlayer()
            initRecyclerView()
            initListeners()
        }
    }

    /**
     * Undoes the portrait lock set by updateOrientationLayout, so the activity turns with the
     * sensor again after this screen.
     */
    override fun onDestroy() {
        super.onDestroy()
        youTubePlayer?.release()
        youTubePlayer = null

        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
    }

    override fun onInitializationSuccess(provider: YouTubePlayer.Provider?, player: YouTubePlayer?, wasRestored: Boolean) {
        if (player != null) {
            youTubePlayer = player

            // A custom fullscreen layout, together with always going fullscreen in landscape, lets
            // updateOrientationLayout resize the frame itself.
            player.setFullscreenControlFlags(YouTubePlayer.FULLSCREEN_FLAG_CUSTOM_LAYOUT)
            player.addFullscreenControlFlag(YouTubePlayer.FULLSCREEN_FLAG_ALWAYS_FULLSCREEN_IN_LANDSCAPE)

            // A restored player keeps its own state, so the video is only loaded on a fresh
            // initialization.
            if (!wasRestored) {
                player.loadVideo(video.videoId)
            }
        }
    }

    override fun onInitializationFailure(provider: YouTubePlayer.Provider?, result: YouTubeInitializationResult?) {}

    override fun onLoadMore() {}

    /**
     * Updates the views directly instead of rebinding the video, so the screen switches in place
     * without navigation.
     */
    override fun onVideoClick(position: Int, video: Video) {
        this.video = video
        youTubePlayer?.loadVideo(video.videoId)

        binding.titleText.setText(video.title)
        val viewCountText = String.format(getString(R.string.view_count_format), video.viewCount)
        binding.viewCountView.setText(viewCountText)
        binding.dateView.setText(video.publishedAt.fromISOtoLocalTime())

        filter.excludedVideoId = video.videoId

        // The view model first gets a different Filter and, 300 ms later, the same mutated object
        // again, so it receives two distinct values rather than the identical instance twice.
        lifecycleScope.launch {
            playerViewModel.setFilter(Filter(""))

            delay(300)
            playerViewModel.setFilter(filter)
        }

        // Moves the bookmark indicator to the newly picked video.
        observeWatchlist(video.videoId)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateOrientationLayout()
    }

    private fun initListeners() {
        // Captured by the click handler; it stays null until settings emit a row with id REPEAT,
        // and until then repeat clicks do nothing.
        var repeat: Setting? = null
        settingsViewModel.settings.observe(viewLifecycleOwner, { settings ->
            settings.forEach {
                if (it.id == "REPEAT") {
                    binding.setIsRepeat(it.value == "1")
                    repeat = it
                }
            }
        })

        observeWatchlist(video.videoId)

        binding.setClickHandler(
            View.OnClickListener { v ->
                when(v.id) {
                    R.id.linear_repeat -> {
                        repeat?.let {
                            // Toggles between "0" and "1"; any other stored value becomes "0". The
                            // new value is shown at once and then persisted.
                            it.value = if (it.value == "0") "1" else "0"
                            binding.setIsRepeat(it.value == "1")
                            settingsViewModel.setSettingValue(requireContext(), it)
                        }
                    }
                    R.id.watchlist -> {
                        // The id is read at click time, so it follows any video picked later
                        // through onVideoClick.
                        val videoId = video.videoId
                        lifecycleScope.launch(block = AddRemoveWatchlistCoroutine(this, videoId, null) as suspend CoroutineScope.() -> Unit)
                    }
                    else -> {

                    }
                }
            })
    }

    private fun initRecyclerView() {
        binding.recyclerView.recyclerView.adapter = adapter

        val transition = SlideUpTransition()
        // Each emitted list is animated with the slide-up transition before submitList diffs it
        // into the adapter.
        playerViewModel.videos.observe(viewLifecycleOwner, { videos ->
            TransitionManager.beginDelayedTransition(binding.recyclerView.recyclerView, transition)
            adapter.submitList(videos)
        })
    }

    /**
     * Uses the key taken from the config value in onCreate.
     */
    private fun initYouTubePlayer() {
        playerFragment.initialize(apiKey, this)
    }

    /**
     * Observers of the previous entry are removed first; on the first call watchlistEntry is null
     * and nothing is removed. A non-null emitted value means the video is bookmarked, and null
     * means it is not.
     */
    private fun observeWatchlist(videoId: String) {
        watchlistEntry?.removeObservers(viewLifecycleOwner)
        watchlistEntry = playerViewModel.getVideoFrom(videoId)
        watchlistEntry!!.observe(viewLifecycleOwner, {
            binding.setIsBookmarked(it != null)
        })
    }

    /**
     * In landscape the player fills the screen and group_other is hidden. In portrait the group
     * shows again, the player keeps full width with wrapped height, and orientation is locked to
     * sensor portrait.
     */
    private fun updateOrientationLayout() {
        isLandscape = requireActivity().resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

        if (isLandscape) {
            playerParams.width = MATCH_PARENT
            playerParams.height = MATCH_PARENT
            requireView().findViewById<Group>(R.id.group_other)!!.visibility = View.GONE
        } else {
            requireView().findViewById<Group>(R.id.group_other)!!.visibility = View.VISIBLE

            playerParams.width = MATCH_PARENT
            playerParams.height = WRAP_CONTENT

            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        }
    }

    fun getViewModel() = playerViewModel

    /**
     * Back in the player: PlayerReviewFlow decides whether the review flow is offered before the
     * screen is left.
     */
    class BackPressedCallback(val fragment: PlayerFragment, val reviewManager: ReviewManager) : OnBackPressedCallback(true) {
        /**
         * The callback is enabled from construction and registered with this fragment as lifecycle
         * owner, so it only intercepts back while the fragment is alive; the review decision runs
         * in the fragment's lifecycleScope.
         */
        override fun handleOnBackPressed() {
            fragment.lifecycleScope.launch { PlayerReviewFlow(this@BackPressedCallback).start() }
        }
    }

    /**
     * The binding is lateinit, so reading it through getBinding before onCreateView has run
     * throws.
     */
    companion object {
        /**
         * The binding, for AddRemoveWatchlistCoroutine, which reads the shown bookmark flag.
         */
        @JvmStatic
        fun getBinding(fragment: PlayerFragment) = fragment.binding
    }
}
