/*
 * Shows a list of Video items in a RecyclerView, drawing null items as pulsing placeholders and
 * real items through data binding, and opens the player when a row is clicked. Every view holder
 * gets the same fragment, filter and listener from the adapter. The fragment's type picks the
 * navigation action and decides whether an interstitial ad may come first. Clicks from
 * RecentFragment or WatchlistFragment read and write the "LOAD" time through AdLoader, and may
 * leave navigation to the ad's callback. Each list update that grows a non-empty list by two or
 * more items asks the listener to load more.
 */
package app.adapter

import android.animation.Animator
import android.animation.ObjectAnimator
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.VideoItemBinding
import app.nav.args.FilterDetailToPlayerAction
import app.nav.args.InterstitialAdCallback
import app.nav.args.MainToPlayerAction
import app.nav.args.RecentFragment
import app.nav.args.WatchlistFragment
import app.viewmodel.AdLoader
import com.lornelin.kdramaost.R
import com.lornelin.kdramaost.data.Filter
import com.lornelin.kdramaost.data.Video
import com.lornelin.kdramaost.fragments.FilterDetailFragment
import com.lornelin.kdramaost.fragments.MainFragment
import com.lornelin.kdramaost.fragments.SearchFragment
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * fragment decides the navigation route, and filter goes to every row binding and to the player.
 * listener, when given, hears clicks and load-more requests. Both filter and listener may be null.
 */
class VideoListAdapter(private val fragment: Fragment, private val listener: VideoActionListener? = null, private val filter: Filter? = null) :
        ListAdapter<Video, VideoListAdapter.VideoViewHolder>(DIFF_CALLBACK) {

    /**
     * Callbacks to the host: onVideoClick fires before any navigation, and onLoadMore fires after
     * a list update adds at least two items to a non-empty list.
     */
    interface VideoActionListener {
        fun onVideoClick(position: Int, video: Video)
        fun onLoadMore()
    }

    override fun onBindViewHolder(holder: VideoViewHolder, position: Int) {
        val video = getItem(position)
        // A null item stands for a row whose data has not arrived, so a placeholder is drawn
        // instead.
        if (video == null) {
            holder.showLoading()
        } else {
            holder.bindTo(video)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoViewHolder {
        val binding = VideoItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false)
        return VideoViewHolder(fragment, filter, binding, listener)
    }

    class VideoViewHolder(val fragment: Fragment?, val filter: Filter?, private val binding: VideoItemBinding, private val listener: VideoActionListener?) : RecyclerView.ViewHolder(binding.root) {

        init {
            // The listener is set once per holder and reads the bound video only on click, so a
            // recycled holder needs no new listener.
            binding.setClickListener(View.OnClickListener { view ->
                val videoFragment = fragment
                if (videoFragment is RecentFragment || videoFragment is WatchlistFragment) {
                    // The parent of these two fragments must be a MainFragment, which holds the
                    // interstitial ad; any other parent makes this cast throw.
                    val mainFragment = (videoFragment.parentFragment as MainFragment)
                    val callback = { navigateToPlayer(view) }
                    val context = mainFragment.requireContext()
                    // The interstitial is shown at most once a minute; "LOAD" keeps the time it was last allowed
                    val dateFormat = SimpleDateFormat("MMM dd yyyy HH:mm:ss", Locale.US)
                    val lastLoad = AdLoader.getPreference(context, "LOAD")
                    val date = Date()
                    var showAd = true
                    if (lastLoad.isNotEmpty()) {
                        val lastDate = dateFormat.parse(lastLoad)!!
                        // Integer division gives whole seconds: 59,999 ms gives 59, so no ad,
                        // while 75,000 ms gives 75, so an ad and a new stored time. With no ad the
                        // stored time stays as it was, so the minute counts from the last allowed
                        // ad.
                        showAd = (date.time - lastDate.time) / 1000 >= 60
                        if (showAd) {
                            AdLoader.savePreference(context, "LOAD", dateFormat.format(date))
                        }
                    } else {
                        // With no stored time, the first click saves the current time and still
                        // allows an ad.
                        AdLoader.savePreference(context, "LOAD", dateFormat.format(date))
                    }
                    if (showAd) {
                        val interstitialAd = mainFragment.interstitialAd
                        if (interstitialAd != null) {
                            interstitialAd.show(mainFragment.requireActivity())
                            // Navigation is handed to InterstitialAdCallback along with the
                            // callback, and the return keeps this click from also navigating
                            // below.
                            mainFragment.interstitialAd?.fullScreenContentCallback = InterstitialAdCallback(mainFragment, callback)
                            return@OnClickListener
                        }
                    }
                    // Reached when no ad is due or none is loaded, so the player opens right away.
                    callback()
                } else {
                    navigateToPlayer(view)
                }
            })
        }

        /**
         * Fades animatedLayout from full to 30% opacity and back every 1500 ms without end, as the
         * placeholder pulse. When the animation is ended, onAnimationEnd sets itemView back to
         * full opacity.
         */
        private val loadingAnimator: ObjectAnimator = ObjectAnimator.ofFloat(binding.animatedLayout, View.ALPHA, 1f, 0.3f, 1f).apply {
            repeatCount = ObjectAnimator.INFINITE
            duration = 1500
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    itemView.alpha = 1f
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationStart(animation: Animator) {}
            })
        }

        fun showLoading() {
            // The play time comes from the shared clock less 30 ms per row, so rows pulse in a
            // wave and keep their phase when rebound. For example, at a clock of 10,000 ms, row 2
            // starts at (10,000 - 60) % 1500 = 940 ms.
            loadingAnimator.currentPlayTime = (SystemClock.elapsedRealtime() - adapterPosition * 30L) % 1500
            loadingAnimator.start()
            // Grey shapes stand in for the thumbnail and the three text views until bindTo clears
            // the backgrounds.
            binding.thumbnailView.setImageResource(R.drawable.ic_square)
            binding.titleView.setBackgroundResource(R.drawable.ic_bar_rectagle)
            binding.viewsView.setBackgroundResource(R.drawable.ic_bar_rectagle)
            binding.dateView.setBackgroundResource(R.drawable.ic_bar_rectagle)
        }

        fun bindTo(item: Video) {
            // Stops the placeholder pulse, so a recycled placeholder row does not keep fading once
            // it shows a real video.
            loadingAnimator.end()
            binding.setVideo(item)
            binding.setFilter(filter)
            // Applies the bindings now rather than on the next frame, so the row does not show the
            // previous video, and does so before the placeholder backgrounds are cleared below.
            binding.executePendingBindings()
            binding.titleView.setBackgroundResource(0)
            binding.viewsView.setBackgroundResource(0)
            binding.dateView.setBackgroundResource(0)
        }

        private fun navigateToPlayer(view: View) {
            // binding.video is null until bindTo runs, so clicking a placeholder does nothing.
            binding.video?.let { video ->
                listener?.onVideoClick(adapterPosition, video)
                // Without a filter, the listener is told of the click but no navigation happens.
                filter?.let { filter ->
                    val extras = FragmentNavigatorExtras(
                            binding.root to binding.root.transitionName,
                            binding.titleView to binding.titleView.transitionName,
                            binding.viewsView to binding.viewsView.transitionName,
                            binding.dateView to binding.dateView.transitionName)
                    // Each view is shared with the player under its own transitionName, and a
                    // fragment type not listed here gets no navigation. SearchFragment reuses
                    // MainToPlayerAction, so it sends the same argument keys as the main screen.
                    when (fragment) {
                        is RecentFragment, is WatchlistFragment -> {
                            view.findNavController().navigate(R.id.action_mainFragment_to_playerFragment, MainToPlayerAction(video, filter).toBundle(), null, extras)
                        }
                        is FilterDetailFragment -> {
                            view.findNavController().navigate(R.id.action_filterDetailFragment_to_playerFragment, FilterDetailToPlayerAction(video, filter).toBundle(), null, extras)
                        }
                        is SearchFragment -> {
                            view.findNavController().navigate(R.id.action_searchFragment_to_playerFragment, MainToPlayerAction(video, filter).toBundle(), null, extras)
                        }
                    }
                }
            }
        }
    }

    override fun onCurrentListChanged(previousList: MutableList<Video>, currentList: MutableList<Video>) {
        // Example: a list of 20 that becomes 40 gives 20 and asks for more. The first list
        // (previous size 0), a growth of one item, or a shrink does not ask.
        val addedCount = currentList.size - previousList.size
        if (previousList.size > 0 && addedCount >= 2) {
            listener?.onLoadMore()
        }
    }

    companion object {

        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Video>() {

            override fun areItemsTheSame(oldItem: Video, newItem: Video): Boolean {
                // Rows are matched by videoId, so a changed video with the same id is updated in
                // place instead of being removed and reinserted.
                return oldItem.videoId == newItem.videoId
            }

            override fun areContentsTheSame(oldItem: Video, newItem: Video): Boolean {
                // Uses Video's equals to decide whether a matched row needs rebinding.
                return oldItem == newItem
            }
        }
    }
}
