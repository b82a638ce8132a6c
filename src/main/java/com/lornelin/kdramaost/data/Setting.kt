/*
 * Represents one settings row with a fixed id and title and a mutable value and icon resource, and
 * passes it through a Parcel. The companion also holds parallel lists of ids, titles and icons,
 * and a RecyclerView diff rule. The Parcel constructor reads three strings and an int in the order
 * writeToParcel writes them.
 */
package com.lornelin.kdramaost.data;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.recyclerview.widget.DiffUtil;

import com.lornelin.kdramaost.R;

data class Setting(@JvmField val id: String, @JvmField val title: String, @JvmField var value: String, @JvmField var icon: Int) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(value)
        parcel.writeInt(icon)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * keys, titles and icons are read by shared index: index 1 is "THEME" with "Theme" and
         * R.drawable.ic_theme, so all three lists must keep the same length and order.
         */
        @JvmField
        val keys = listOf("NOTIFY", "THEME", "REPEAT", "FROM_DEVELOPER", "PRIVACY")
        @JvmField
        val titles = listOf("Notification", "Theme", "Repeat", "More from developer", "Privacy Policy")
        @JvmField
        val icons = listOf(R.drawable.ic_notifications, R.drawable.ic_theme, R.drawable.ic_repeat, R.drawable.ic_more, R.drawable.ic_privacy)
        @JvmField
        val diffCallback: DiffUtil.ItemCallback<Setting> = object : DiffUtil.ItemCallback<Setting>() {
            // The id alone decides identity, so a row whose value changes is still treated as the
            // same item.
            override fun areItemsTheSame(oldItem: Setting, newItem: Setting): Boolean {
                return oldItem.id == newItem.id
            }

            // Equality also covers value and icon, so changing either makes the row rebind.
            override fun areContentsTheSame(oldItem: Setting, newItem: Setting): Boolean {
                return oldItem == newItem
            }
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Setting> = object : Parcelable.Creator<Setting> {
            override fun createFromParcel(parcel: Parcel): Setting {
                return Setting(parcel)
            }

            override fun newArray(size: Int): Array<Setting?> {
                return arrayOfNulls(size)
            }
        }
    }
}
