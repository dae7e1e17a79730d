/*
 * Started service that sends the cached position to the server once a minute. A self-rescheduling
 * Runnable runs on a main-looper Handler. Each run sends one GET with the base parameters plus the
 * latitude and longitude strings read from MemoryData, and then queues the next run.
 * onStartCommand restarts the chain and onDestroy cancels it. Replies are only logged.
 */
package com.bravoro.erp.workspace.home;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.bravoro.erp.app.data.MemoryData;
import com.bravoro.erp.network.Params;
import com.bravoro.erp.network.URLs;
import com.bravoro.erp.network.handler.JsonHandler;
import com.bravoro.erp.network.request.CommonRequest;
import com.bravoro.erp.network.request.RequestManager;
import com.bravoro.erp.network.response.BaseResponse;
import com.bravoro.erp.util.Logger;
import com.loopj.android.http.RequestParams;

/**
 * Records the driver's position while it runs: the last known latitude and longitude from
 * MemoryData are sent to ITrack/Record at once and then every RECORD_INTERVAL milliseconds, until
 * the service is stopped.
 */
public class LongRunningService extends Service {
    /**
     * 60 * 1000 = 60000 ms, so records go out at 0 s, 60 s, 120 s and so on after each start.
     */
    private static final long RECORD_INTERVAL = 60 * 1000;

    /**
     * Bound to the main looper, so each recordLocation call and its rescheduling run on the main
     * thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mRecordTask = new Runnable() {
        @Override
        public void run() {
            recordLocation();
            // Rescheduling comes after the request is sent, so the request's outcome never stops
            // the chain.
            mHandler.postDelayed(this, RECORD_INTERVAL);
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Removing pending runs first keeps repeated start commands from running two chains at
        // once; every start also records at once.
        mHandler.removeCallbacks(mRecordTask);
        mHandler.post(mRecordTask);
        // START_STICKY asks the system to recreate the service if its process is killed, and
        // onStartCommand then starts the chain again.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        // Without this the Handler would keep posting the task after the service is gone.
        mHandler.removeCallbacks(mRecordTask);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Not bindable; it only runs through start commands.
        return null;
    }

    private void recordLocation() {
        CommonRequest request = new CommonRequest(this, RequestManager.RequestMethod.GET);
        request.setUrl(URLs.UPLOAD_LOCATION);
        RequestParams params = request.getBaseRequestParams();
        // Sends whatever MemoryData holds at that moment; LocationServiceManager.updateLocation
        // writes these strings.
        params.add(Params.LAT, MemoryData.getLat());
        params.add(Params.LNG, MemoryData.getLng());
        request.setRequestParams(params);
        request.request(new JsonHandler<BaseResponse>() {
            @Override
            public Class<BaseResponse> getResponseClass() {
                return BaseResponse.class;
            }

            @Override
            public void onRightResult(BaseResponse response, String responseString, String uri) {
                Logger.d("LongRunningService", "location recorded");
            }

            @Override
            public void onFinalFailure(FailureType failureType, String uri, BaseResponse response) {
                // A failure is only logged; the next tick sends a fresh position anyway.
                Logger.d("LongRunningService", "location not recorded: " + failureType);
            }
        });
    }
}
