package com.lornelin.kdramaost.data;

import android.os.Parcel;
import android.os.Parcelable;

import d.d.e.b0.b;

import j.q.b.i_2;

public final class AppUpdate implements Parcelable {

    public static final Parcelable.Creator<AppUpdate> CREATOR = new AppUpdateCreator();

    public int appId;

    @b("maintenance")
    public int maintenance;

    @b("maintenance_title")
    public String maintenanceTitle;

    @b("maintenance_desc")
    public String maintenanceDesc;

    @b("version_code")
    public int versionCode;

    @b("force_update")
    public int forceUpdate;

    @b("update_title")
    public String updateTitle;

    @b("update_desc")
    public String updateDesc;

    @Override
    public int describeContents() {
        // No file descriptors in the parcel.
        return 0;
    }

    public static final class AppUpdateCreator implements Parcelable.Creator {
        @Override
        public AppUpdate createFromParcel(Parcel parcel) {
            i_2.e(parcel, "in");
            // The read order must match writeToParcel exactly: int, String, String, int, int,
            // String, String. Reordering either side shifts every later field.
            return new AppUpdate(parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readInt(),
                    parcel.readInt(), parcel.readString(), parcel.readString());
        }

        @Override
        public AppUpdate[] newArray(int size) {
            return new AppUpdate[size];
        }
    }

    /**
     * The four strings must be non-null and are checked before any field is set. The ints are
     * stored as given.
     */
    public AppUpdate(int maintenance, String maintenanceTitle, String maintenanceDesc, int versionCode, int forceUpdate, String updateTitle, String updateDesc) {
        i_2.e(maintenanceTitle, "maintenanceTitle");
        i_2.e(maintenanceDesc, "maintenanceDesc");
        i_2.e(updateTitle, "updateTitle");
        i_2.e(updateDesc, "updateDesc");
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
        // The same reference is equal at once. Any other type, or null, is unequal.
        if (this != o) {
            if (o instanceof AppUpdate) {
                AppUpdate update = (AppUpdate) o;
                if (maintenance == update.maintenance && i_2.a(maintenanceTitle, update.maintenanceTitle)
                        && i_2.a(maintenanceDesc, update.maintenanceDesc) && versionCode == update.versionCode
                        && forceUpdate == update.forceUpdate && i_2.a(updateTitle, update.updateTitle)
                        && i_2.a(updateDesc, update.updateDesc)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier hash over the same seven fields equals compares, so equal objects
        // hash equally. A null string adds 0. Overflow wraps silently, which is fine for hashing.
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

    /**
     * A string field set to null after construction is written as a null string. createFromParcel
     * then fails the non-null check when it reads the parcel back.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        i_2.e(parcel, "parcel");
        parcel.writeInt(maintenance);
        parcel.writeString(maintenanceTitle);
        parcel.writeString(maintenanceDesc);
        parcel.writeInt(versionCode);
        parcel.writeInt(forceUpdate);
        parcel.writeString(updateTitle);
        parcel.writeString(updateDesc);
    }
}
