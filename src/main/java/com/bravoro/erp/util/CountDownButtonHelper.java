package com.bravoro.erp.util;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Turns a button into a countdown ("120秒") that can't be pressed until the time is up; then the
 * button shows its text again, is enabled and the listener is told.
 */
public class CountDownButtonHelper {

    private final TextView mView;
    private final String mText;
    private final CountDownTimer mTimer;
    private OnFinishListener mListener;

    public interface OnFinishListener {
        void finish();
    }

    public CountDownButtonHelper(final TextView view, String text, int maxSeconds, int intervalSeconds) {
        mView = view;
        mText = text;
        // The extra 50 ms lets the first tick show the full count.
        mTimer = new CountDownTimer(maxSeconds * 1000L + 50, intervalSeconds * 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                mView.setText((millisUntilFinished / 1000) + "秒");
            }

            @Override
            public void onFinish() {
                mView.setEnabled(true);
                mView.setText(mText);
                if (mListener != null) {
                    mListener.finish();
                }
            }
        };
    }

    public void setOnFinishListener(OnFinishListener listener) {
        mListener = listener;
    }

    public void start() {
        mView.setEnabled(false);
        mTimer.start();
    }

    public void stop() {
        mTimer.cancel();
        mView.setEnabled(true);
        mView.setText(mText);
    }
}
