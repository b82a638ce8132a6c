/*
 * Holds one video mapped from JSON by Gson field names, and passes it between Android components
 * as a Parcelable. watchlist is transient, so Gson skips it and it travels only through the
 * Parcel.
 */
package com.lornelin.kdramaost.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Calendar;

data class Video(
    @JvmField
    @SerializedName("video_id") val videoId: String,
    @JvmField
    @SerializedName("title") val title: String,
    @JvmField
    @SerializedName("thumbnail") val thumbnail: String,
    @JvmField
    @SerializedName("view_count") val viewCount: Long,
    @JvmField
    @SerializedName("published_at") val publishedAt: Calendar,
    @JvmField
    @Transient val watchlist: Boolean
) : Parcelable {

    /**
     * publishedAt comes back through Java serialization and is cast to Calendar; watchlist is
     * rebuilt from the int flag, where any nonzero value reads as true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readSerializable() as Calendar,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(videoId)
        parcel.writeString(title)
        parcel.writeString(thumbnail)
        parcel.writeLong(viewCount)
        // Calendar is Serializable, so it is written with writeSerializable instead of a primitive
        // write.
        parcel.writeSerializable(publishedAt)
        parcel.writeInt(if (watchlist) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Video> {
        override fun createFromParcel(parcel: Parcel): Video {
            return Video(parcel)
        }

        override fun newArray(size: Int): Array<Video?> {
            return arrayOfNulls(size)
        }
    }

}
