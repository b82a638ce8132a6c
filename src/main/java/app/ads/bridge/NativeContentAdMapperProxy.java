/*
 * Client-side binder proxy for a remote native content ad mapper, identified by the descriptor
 * passed to ProxyBase. Each getter builds a request parcel and sends it with a fixed transaction
 * code through callRemote. Views come back as ObjectWrapper, the video controller, logo and icon
 * as strong binders turned into interfaces, and the extras as a Bundle.
 */
package app.ads.bridge;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import app.ads.dynamic.ObjectWrapper;
import app.support.ParcelHelper;

public final class NativeContentAdMapperProxy extends ProxyBase implements IInterface {
    public NativeContentAdMapperProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.mediation.client.INativeContentAdMapper");
    }

    public final ObjectWrapper getMediaView() {
        return ParcelHelper.readObjectWrapper(callRemote(21, newRequest()));
    }

    public final ObjectWrapper getAdChoicesView() {
        return ParcelHelper.readObjectWrapper(callRemote(20, newRequest()));
    }

    public final RemoteVideoController getVideoController() {
        // The reply parcel is recycled once the binder has been read from it, so it must not be
        // used after this point.
        Parcel parcel = callRemote(16, newRequest());
        RemoteVideoController controller = RemoteVideoControllerStub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return controller;
    }

    public final RemoteLogo getLogo() {
        Parcel parcel = callRemote(5, newRequest());
        RemoteLogo logo = RemoteLogoStub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return logo;
    }

    public final RemoteIcon getIcon() {
        Parcel parcel = callRemote(19, newRequest());
        RemoteIcon icon = RemoteIconStub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return icon;
    }

    public final Bundle getExtras() {
        Parcel parcel = callRemote(13, newRequest());
        // The Bundle is read with Bundle.CREATOR before the reply parcel is recycled.
        Bundle bundle = ParcelCodec.readParcelable(parcel, Bundle.CREATOR);
        parcel.recycle();
        return bundle;
    }

    public final ObjectWrapper getAdView() {
        return ParcelHelper.readObjectWrapper(callRemote(15, newRequest()));
    }
}
