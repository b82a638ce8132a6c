/*
 * Shows a list of Filter items in a RecyclerView, each row inflated from item_filter through data
 * binding. As a ListAdapter it takes whole new lists from callers and lets Filter.diffCallback
 * decide which rows change. onCreateViewHolder builds a FilterViewHolder that shares the adapter's
 * single listener, and onBindViewHolder writes the row's Filter into that holder's binding. A tap
 * on a row reads whichever Filter the binding holds at that moment and passes it to the listener.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.lornelin.kdramaost.R;
import com.lornelin.kdramaost.data.Filter;

import app.databinding.FilterItemBinding;

import kotlin.jvm.internal.Intrinsics;

public final class FilterAdapter extends ListAdapter {

    /**
     * Shared by every holder this adapter creates; it may be null, and then taps on rows do
     * nothing.
     */
    public final FilterAdapter.FilterClickListener listener;

    public FilterAdapter(FilterAdapter.FilterClickListener listener) {
        super(Filter.diffCallback);
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        FilterViewHolder viewHolder =
                (FilterViewHolder)holder;

        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        Filter filter = (Filter) getItem(position);
        // A null item skips setFilter, so a recycled row keeps showing the Filter it was last
        // bound to.
        if (filter != null) {
            Intrinsics.checkNotNullParameter(filter, "item");
            viewHolder.binding.setFilter(filter);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The view is inflated with attachToParent false because RecyclerView adds the row view
        // itself. The listener is fixed when the holder is created, not on each bind.
        return new FilterAdapter.FilterViewHolder(
                this.listener,
                DataBindingUtil.inflate(
                        LayoutInflater.from(parent.getContext()),
                        R.layout.item_filter,
                        parent,
                        false,
                        null
                )
        );
    }

    public static final class FilterViewHolder extends RecyclerView.ViewHolder {
        public final FilterAdapter.FilterClickListener listener;
        public final FilterItemBinding binding;

        public FilterViewHolder(FilterAdapter.FilterClickListener listener, FilterItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.listener = listener;
            this.binding = binding;

            binding.setClickListener(
                    new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            // The Filter is read when the click happens rather than captured in
                            // the constructor. After the holder is rebound to another position, a
                            // tap therefore reports the new Filter.
                            Filter filter = binding.filter;
                            if (filter != null) {
                                if (listener != null) {
                                    Intrinsics.checkNotNullExpressionValue(filter, "filter");
                                    listener.onFilterClick(filter);
                                }
                            }
                        }
                    }
            );
        }
    }

    public interface FilterClickListener {

        void onFilterClick(Filter filter);
    }
}
