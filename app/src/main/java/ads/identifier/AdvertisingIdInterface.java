/*
 * Declares the two calls of the advertising-ID binder service: the ID string and the
 * limit-ad-tracking flag.
 */
package ads.identifier;

import android.os.IInterface;
import android.os.RemoteException;

public interface AdvertisingIdInterface extends IInterface {
    /**
     * 广告ID
     *
     * @return 广告标识
     */
    String getId() throws RemoteException;

    boolean isLimitAdTrackingEnabled(boolean z) throws RemoteException;
}
