/*
 * Supplies a RecyclerView with rows of the item_video layout that never receive any data. Every
 * position, up to Integer.MAX_VALUE of them, is bound by putting its holder into the loading
 * state. The holders are VideoListAdapter.VideoViewHolder instances borrowed from that adapter.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lornelin.kdramaost.R;

import kotlin.jvm.internal.Intrinsics;

// Endless list of video items bound without any data
public final class VideoAdapter extends RecyclerView.Adapter {
    @Override
    public int getItemCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final VideoListAdapter.VideoViewHolder viewHolder =
                (VideoListAdapter.VideoViewHolder)holder;

        Intrinsics.checkNotNullParameter(viewHolder, "holder");

        // The position is never read, so every row looks the same.
        viewHolder.showLoading();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        // Only the inflated binding is supplied; the constructor's three other arguments are null.
        return new VideoListAdapter.VideoViewHolder(
                null,
                null,
                DataBindingUtil.inflate(
                        LayoutInflater.from(parent.getContext()),
                        R.layout.item_video,
                        parent,
                        false,
                        null
                ),
                null
        );
    }
}
