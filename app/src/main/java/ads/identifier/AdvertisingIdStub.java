/*
 * Turns a raw IBinder into an AdvertisingIdInterface for callers, returning null for a null
 * binder.
 */
package ads.identifier;

import android.os.IBinder;
import android.os.IInterface;

public abstract class AdvertisingIdStub extends BaseStub implements AdvertisingIdInterface {

    public static AdvertisingIdInterface asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface iInterface =
                binder.queryLocalInterface("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        // A local implementation registered under the same descriptor is returned directly;
        // otherwise calls cross the binder through a new AdvertisingIdProxy.
        return iInterface instanceof AdvertisingIdInterface
                ? (AdvertisingIdInterface) iInterface : new AdvertisingIdProxy(binder);
    }
}
