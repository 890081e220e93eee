/*
 * Client side of the advertising-ID binder service: each method builds a request Parcel carrying
 * the interface token, sends it through transactForReply with a fixed transaction code, reads one
 * value from the reply and recycles it.
 */
package ads.identifier;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdvertisingIdProxy extends RemoteProxyBase implements AdvertisingIdInterface {
    AdvertisingIdProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
    }

    @Override
    public final boolean isLimitAdTrackingEnabled(boolean z) throws RemoteException {
        Parcel data = this.obtainParcelWithToken();
        ParcelHelper.writeBoolean(data, true);
        Parcel reply = this.transactForReply(2, data);
        boolean result = ParcelHelper.readBoolean(reply);
        reply.recycle();
        return result;
    }

    @Override
    public final String getId() throws RemoteException {
        // Transaction code 1 returns the ID as a string; the request Parcel is recycled inside
        // transactForReply.
        Parcel reply = this.transactForReply(1, this.obtainParcelWithToken());
        String result = reply.readString();
        reply.recycle();
        return result;
    }
}
