// Stand-in for the handheld scanner vendor SDK (android.jb, present only on the device): only the members this app calls.
package android.jb.barcode;

import android.content.Context;

/**
 * The scanner engine of the handheld. Off the device there is no scan engine: the manager opens,
 * starts and stops as asked, and no barcode is ever read, so the callback is never called.
 */
public class BarcodeManager {

    public interface Callback {
        void Barcode_Read(byte[] buffer, String codeId, int errorCode);
    }

    private static BarcodeManager sInstance;

    private Callback mCallback;
    private boolean mOpen;
    private boolean mDecoding;

    private BarcodeManager() {
    }

    public static synchronized BarcodeManager getInstance() {
        if (sInstance == null) {
            sInstance = new BarcodeManager();
        }
        return sInstance;
    }

    /** Opens the engine for reads delivered to the callback; returns whether it is open. */
    public boolean Barcode_Open(Context context, Callback callback) {
        mCallback = callback;
        mOpen = true;
        return mOpen;
    }

    public void Barcode_Close() {
        mOpen = false;
        mDecoding = false;
        mCallback = null;
    }

    /** Starts one decode if the engine is open; a result would go to the callback. */
    public void Barcode_Start() {
        mDecoding = mOpen;
    }

    public void Barcode_Stop() {
        mDecoding = false;
    }
}
