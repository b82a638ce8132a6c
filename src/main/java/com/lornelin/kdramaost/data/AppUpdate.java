/*
 * Holds maintenance and update information as a Parcelable value, with Gson keys given by
 * @SerializedName. The constructor rejects null strings. writeToParcel and
 * AppUpdateCreator.createFromParcel move the seven constructor fields in one fixed order, so the
 * two must change together. equals, hashCode and toString cover the same seven fields.
 */
package com.lornelin.kdramaost.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class AppUpdate implements Parcelable {

    /**
     * Android looks up this static CREATOR by name to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<AppUpdate> CREATOR = new AppUpdateCreator();

    /**
     * Not set by the constructor, not written to the parcel, and not used in equals, hashCode or
     * toString; it stays 0 unless assigned directly.
     */
    public int appId;

    @SerializedName("maintenance")
    public int maintenance;

    @SerializedName("maintenance_title")
    public String maintenanceTitle;

    @SerializedName("maintenance_desc")
    public String maintenanceDesc;

    @SerializedName("version_code")
    public int versionCode;

    @SerializedName("force_update")
    public int forceUpdate;

    @SerializedName("update_title")
    public String updateTitle;

    @SerializedName("update_desc")
    public String updateDesc;

    @Override
    public int describeContents() {
        return 0;
    }

    public static final class AppUpdateCreator implements Parcelable.Creator {
        @Override
        public AppUpdate createFromParcel(Parcel parcel) {
            // Reads in writeToParcel's order: an int, two strings, two ints, two strings. Swapping
            // any two reads would assign values to the wrong fields or misread types. A null
            // string written to the parcel comes back null and then fails the constructor's
            // checks.
            Intrinsics.checkNotNullParameter(parcel, "in");
            return new AppUpdate(parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readInt(),
                    parcel.readInt(), parcel.readString(), parcel.readString());
        }

        @Override
        public AppUpdate[] newArray(int size) {
            return new AppUpdate[size];
        }
    }

    public AppUpdate(int maintenance, String maintenanceTitle, String maintenanceDesc, int versionCode, int forceUpdate, String updateTitle, String updateDesc) {
        // Fails fast on a null string, so instances built through this constructor start with four
        // non-null texts.
        Intrinsics.checkNotNullParameter(maintenanceTitle, "maintenanceTitle");
        Intrinsics.checkNotNullParameter(maintenanceDesc, "maintenanceDesc");
        Intrinsics.checkNotNullParameter(updateTitle, "updateTitle");
        Intrinsics.checkNotNullParameter(updateDesc, "updateDesc");
        this.maintenance = maintenance;
        this.maintenanceTitle = maintenanceTitle;
        this.maintenanceDesc = maintenanceDesc;
        this.versionCode = versionCode;
        this.forceUpdate = forceUpdate;
        this.updateTitle = updateTitle;
        this.updateDesc = updateDesc;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof AppUpdate) {
                AppUpdate update = (AppUpdate) o;
                // Strings are compared with Intrinsics.areEqual, which is null-safe, because the
                // public fields can still be set to null after construction.
                if (maintenance == update.maintenance && Intrinsics.areEqual(maintenanceTitle, update.maintenanceTitle)
                        && Intrinsics.areEqual(maintenanceDesc, update.maintenanceDesc) && versionCode == update.versionCode
                        && forceUpdate == update.forceUpdate && Intrinsics.areEqual(updateTitle, update.updateTitle)
                        && Intrinsics.areEqual(updateDesc, update.updateDesc)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A 31-multiplier fold over the seven fields in declaration order, with null strings
        // counted as 0. For example, with every string null, maintenance=1, versionCode=2 and
        // forceUpdate=3 give 887566146. Objects that are equal under equals therefore get equal
        // hashes.
        int result = maintenance * 31;
        result = (result + (maintenanceTitle != null ? maintenanceTitle.hashCode() : 0)) * 31;
        result = (((result + (maintenanceDesc != null ? maintenanceDesc.hashCode() : 0)) * 31 + versionCode) * 31
                + forceUpdate) * 31;
        result = (result + (updateTitle != null ? updateTitle.hashCode() : 0)) * 31;
        return result + (updateDesc != null ? updateDesc.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("AppUpdate(maintenance=");
        sb.append(maintenance);
        sb.append(", maintenanceTitle=");
        sb.append(maintenanceTitle);
        sb.append(", maintenanceDesc=");
        sb.append(maintenanceDesc);
        sb.append(", versionCode=");
        sb.append(versionCode);
        sb.append(", forceUpdate=");
        sb.append(forceUpdate);
        sb.append(", updateTitle=");
        sb.append(updateTitle);
        sb.append(", updateDesc=");
        sb.append(updateDesc);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeInt(maintenance);
        parcel.writeString(maintenanceTitle);
        parcel.writeString(maintenanceDesc);
        parcel.writeInt(versionCode);
        parcel.writeInt(forceUpdate);
        parcel.writeString(updateTitle);
        parcel.writeString(updateDesc);
    }
}
