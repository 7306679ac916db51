/*
 * Robolectric tests for ParcelableResultReceiver. A receiver built without a handler stores the
 * code and the "k" string of each result in the test's fields. The first test sends directly. The
 * second sends through a copy rebuilt from a parcel, and the result must still reach the
 * original's onReceiveResult.
 */
package app.os.result;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelableResultReceiverTest {
    private int code;
    private String value;

    private ParcelableResultReceiver receiver() {
        // Each assert reads the fields right after send returns, so these tests rely on delivery
        // finishing within send when no Handler is given.
        return new ParcelableResultReceiver((android.os.Handler) null) {
            @Override
            public void onReceiveResult(int resultCode, Bundle resultData) {
                code = resultCode;
                value = resultData.getString("k");
            }
        };
    }

    @Test
    public void localSendReachesOnReceiveResult() {
        Bundle data = new Bundle();
        data.putString("k", "local");
        receiver().send(7, data);
        assertEquals(7, code);
        assertEquals("local", value);
    }

    @Test
    public void sendAfterParcelTripReachesTheOriginal() {
        ParcelableResultReceiver original = receiver();
        Parcel parcel = Parcel.obtain();
        original.writeToParcel(parcel, 0);
        // Rewinds the parcel so reading starts at what was just written.
        parcel.setDataPosition(0);
        // The copy is a separate object without the override, so the asserts pass only if its send
        // is routed back to the original.
        ParcelableResultReceiver copy = ParcelableResultReceiver.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        Bundle data = new Bundle();
        data.putString("k", "remote");
        copy.send(3, data);
        assertEquals(3, code);
        assertEquals("remote", value);
    }
}
