/*
 * Shared plumbing for hand-written binder proxies: it keeps the remote IBinder and interface
 * descriptor, builds request Parcels stamped with that descriptor, and runs transactions.
 * Subclasses call obtainParcelWithToken first, write their arguments, then pass the Parcel to
 * transactForReply and read and recycle the returned reply.
 */
package ads.identifier;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base Proxy class for AIDL and binder
 */
public class RemoteProxyBase implements IInterface {

    private final IBinder binder;
    private final String descriptor;

    protected RemoteProxyBase(IBinder binder, String descriptor) {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    /**
     * 获取写入token的Parcel
     */
    protected final Parcel obtainParcelWithToken(){
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    /**
     * 请求binder，并获取reply。data在请求结束后释放，reply由调用方释放。
     */
    protected final Parcel transactForReply(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            binder.transact(code, data, reply, 0);
            // Rethrows an exception the remote side wrote into the reply, so errors surface before
            // any value is read.
            reply.readException();
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
        return reply;
    }

    @Override
    public IBinder asBinder() {
        // 返回给对端的binder对象
        return binder;
    }
}
