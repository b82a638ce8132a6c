/*
 * Holds a JSON record whose "name" key maps to id and "date_modified" to dateModified, and passes
 * it between Android components as a Parcelable by writing and reading both strings in one fixed
 * order.
 */
package com.lornelin.kdramaost.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

data class DateModify(
    @JvmField
    @SerializedName("name") val id: String,
    @JvmField
    @SerializedName("date_modified") val dateModified: String
) : Parcelable {

    /**
     * Reads the strings in the order writeToParcel writes them; a null string in the Parcel throws
     * here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(dateModified)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DateModify> {
        override fun createFromParcel(parcel: Parcel): DateModify {
            return DateModify(parcel)
        }

        override fun newArray(size: Int): Array<DateModify?> {
            return arrayOfNulls(size)
        }
    }

}
