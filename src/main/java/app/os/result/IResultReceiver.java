package app.os.result;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface through which a result code and optional data are delivered to a receiver.
 */
public interface IResultReceiver extends IInterface {
    /**
     * Called when the receiver gets a new result.
     *
     * @param resultCode Arbitrary code indicating the result of a particular operation.
     * @param resultData Any additional data, may be null.
     */
    void onResult(int resultCode, Bundle resultData) throws RemoteException;

    /**
     * Default implementation of {@link IResultReceiver} that does nothing.
     */
    class DefaultImpl implements IResultReceiver {
        @Override
        public void onResult(int resultCode, Bundle resultData) throws RemoteException {
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }

    abstract class Stub extends Binder implements IResultReceiver {
        /**
         * Both ends must use this same string. The Proxy writes it as the interface token,
         * enforceInterface checks it on arrival, and queryLocalInterface looks it up, so changing
         * it on one side only breaks the link.
         */
        private static final String DESCRIPTOR = "android.support.v4.os.IResultReceiver";
        public static final int TRANSACTION_onResult = (FIRST_CALL_TRANSACTION);

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an IResultReceiver interface, generating
         * a proxy if needed.
         */
        public static IResultReceiver asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface iInterface = binder.queryLocalInterface(DESCRIPTOR);
            // In the same process this returns the Stub itself, so calls skip parcelling and run
            // directly on the caller's thread.
            if ((iInterface != null) && (iInterface instanceof IResultReceiver)) {
                return (IResultReceiver) iInterface;
            }
            return new Proxy(binder);
        }

        /**
         * Set the default implementation for IResultReceiver.
         */
        public static boolean setDefaultImpl(IResultReceiver impl) {
            // Only the first non-null implementation is kept.
            if (Proxy.sDefaultImpl == null && impl != null) {
                Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        /**
         * Get the default implementation of IResultReceiver.
         */
        public static IResultReceiver getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_onResult:
                    data.enforceInterface(DESCRIPTOR);
                    // The read order must mirror Proxy.onResult: the code, then a presence flag
                    // where 0 means a null Bundle, then the Bundle itself.
                    onResult(data.readInt(), data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
                    return true;
            }
            // Unknown codes fall through to the platform's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public static class Proxy implements IResultReceiver {
            public static IResultReceiver sDefaultImpl;

            private IBinder mRemote;

            public Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public void onResult(int resultCode, Bundle resultData) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(resultCode);
                    // The presence flag lets a null Bundle cross the boundary. It is 1 followed by
                    // the Bundle, or just 0.
                    if (resultData != null) {
                        data.writeInt(1);
                        resultData.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // The call is one-way, so it does not wait for the receiver and no reply
                    // parcel is used. The default implementation is tried only when transact
                    // returns false.
                    if (!mRemote.transact(Stub.TRANSACTION_onResult, data, null, FLAG_ONEWAY)
                            && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().onResult(resultCode, resultData);
                    }
                } finally {
                    // Runs even if writing throws, so the pooled parcel is always returned.
                    data.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            /**
             * Interface descriptor.
             */
            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }
        }
    }
}
