/*
 * Describes a list filter by type and label, plus a mutable excluded video id and query, and
 * passes it through a Parcel. It also supplies a default filter set and a RecyclerView diff rule.
 * The Parcel constructor reads the four strings in the order writeToParcel writes them, so both
 * must change together.
 */
package com.lornelin.kdramaost.data;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.recyclerview.widget.DiffUtil;

data class Filter(
    @JvmField
    val type: String = "",
    @JvmField
    val name: String = "",
    @JvmField
    var excludedVideoId: String = "",
    @JvmField
    var query: String = ""
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(type)
            writeString(name)
            writeString(excludedVideoId)
            writeString(query)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * types and labels are paired by index, so they must keep the same length; index 0 gives
         * Filter("TYPE_RECENT", "Recent").
         */
        val types = listOf("TYPE_RECENT", "TYPE_POPULAR")
        val labels = listOf("Recent", "Popular")
        // One filter per type, labelled by the entry at the same index
        val defaultFilters by lazy { types.mapIndexed { index, type -> Filter(type, labels[index]) } }
        @JvmField
        val diffCallback: DiffUtil.ItemCallback<Filter> = object : DiffUtil.ItemCallback<Filter>() {
            // Type alone identifies an item, so two filters with the same type count as one row
            // even when their queries differ.
            override fun areItemsTheSame(oldItem: Filter, newItem: Filter): Boolean {
                return oldItem.type == newItem.type
            }

            // Data-class equality compares all four fields, so a changed query or excluded id
            // makes the row rebind.
            override fun areContentsTheSame(oldItem: Filter, newItem: Filter): Boolean {
                return oldItem == newItem
            }
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Filter> = object : Parcelable.Creator<Filter> {
            override fun createFromParcel(parcel: Parcel): Filter {
                return Filter(parcel)
            }

            override fun newArray(size: Int): Array<Filter?> {
                return arrayOfNulls(size)
            }
        }
    }
}
