package app.os.result;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import androidx.annotation.RestrictTo;

/**
 * Parcelable callback that delivers a result code and data either locally or,
 * once parcelled, across processes through an {@link IResultReceiver}.
 */
@SuppressLint("BanParcelableUsage")
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public class ParcelableResultReceiver implements Parcelable {
    public static final Creator<ParcelableResultReceiver> CREATOR =
            new Creator<ParcelableResultReceiver>() {
                @Override
                public ParcelableResultReceiver createFromParcel(Parcel source) {
                    return new ParcelableResultReceiver(source);
                }

                @Override
                public ParcelableResultReceiver[] newArray(int size) {
                    return new ParcelableResultReceiver[size];
                }
            };
    public final Handler handler;
    public final boolean isLocal;
    public IResultReceiver receiver;

    public ParcelableResultReceiver(Handler handler) {
        isLocal = true;
        this.handler = handler;
    }

    /**
     * A receiver rebuilt from a parcel is never local and has no handler. If the parcel held no
     * binder, receiver stays null and send does nothing.
     */
    public ParcelableResultReceiver(Parcel in) {
        isLocal = false;
        handler = null;
        receiver = IResultReceiver.Stub.asInterface(in.readStrongBinder());
    }

    /**
     * Send a result to the callback.
     *
     * @param resultCode Arbitrary result code to deliver, as defined by you.
     * @param resultData Any additional data provided by you.
     */
    public void send(int resultCode, Bundle resultData) {
        // Local delivery posts to the handler when one was given. Otherwise it calls
        // onReceiveResult synchronously on the caller's thread.
        if (isLocal) {
            if (handler != null) {
                handler.post(new DeliverRunnable(resultCode, resultData));
            } else {
                onReceiveResult(resultCode, resultData);
            }
            return;
        }
        // A failed remote call is dropped silently, and the result is lost.
        if (receiver != null) {
            try {
                receiver.onResult(resultCode, resultData);
            } catch (RemoteException ignored) {
            }
        }
    }

    /**
     * Override to intercept and handle results. Runs on the handler's thread when a handler
     * was given, otherwise on the thread that delivers the result.
     */
    public void onReceiveResult(int resultCode, Bundle resultData) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The lock makes concurrent parcelling create only one stub. Every parcelled copy then
        // shares one binder and reports back to this object.
        synchronized (this) {
            if (receiver == null) {
                receiver = new ResultStub();
            }
            dest.writeStrongBinder(receiver.asBinder());
        }
    }

    /**
     * Receives results sent from other processes and delivers them by the same handler-or-direct
     * rule as a local send.
     */
    public class ResultStub extends IResultReceiver.Stub {
        @Override
        public void onResult(int resultCode, Bundle resultData) {
            if (handler != null) {
                handler.post(new DeliverRunnable(resultCode, resultData));
            } else {
                onReceiveResult(resultCode, resultData);
            }
        }
    }

    public class DeliverRunnable implements Runnable {
        public final int resultCode;
        public final Bundle resultData;

        public DeliverRunnable(int resultCode, Bundle resultData) {
            this.resultCode = resultCode;
            this.resultData = resultData;
        }

        @Override
        public void run() {
            onReceiveResult(resultCode, resultData);
        }
    }
}
