/*
 * Client action that hands a fixed zzazz value to an AdClient through deliver. The argument must
 * be an AdClient, or the cast fails.
 */
package app.ads.bridge;

import com.google.android.gms.internal.ads.zzazz;

public final class ParcelWriter implements ClientAction {
    public final zzazz parcel;

    public ParcelWriter(zzazz parcel) {
        this.parcel = parcel;
    }

    @Override
    public final void accept(Object client) {
        ((AdClient) client).deliver(this.parcel);
    }
}
