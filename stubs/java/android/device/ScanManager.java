// Stand-in for the handheld scanner vendor SDK (android.device, present only on the device): only the members this app calls.
package android.device;

/**
 * The scanner service of the handheld. On the device, decoded barcodes arrive by broadcast
 * ("urovo.rcv.message"); off the device there is no scanner, so the calls only keep the state and
 * nothing is ever broadcast.
 */
public class ScanManager {

    private boolean mOpen;
    private int mOutputMode;
    private boolean mTriggerLocked;

    public boolean openScanner() {
        mOpen = true;
        return mOpen;
    }

    public boolean closeScanner() {
        mOpen = false;
        return true;
    }

    /** 0 sends results as broadcasts, 1 types them into the focused field. */
    public boolean switchOutputMode(int mode) {
        mOutputMode = mode;
        return true;
    }

    /** Locks the scan trigger so key presses start no decode. */
    public boolean lockTriggler() {
        mTriggerLocked = true;
        return true;
    }

    public boolean unlockTrigger() {
        mTriggerLocked = false;
        return true;
    }

    public boolean stopDecode() {
        return mOpen;
    }
}
