/*
 * Drives a hardware barcode scanner for one Activity: a broadcast receiver turns presses of the F4
 * key into scan starts, and the BarcodeManager callback receives raw bytes. The callback stores
 * the bytes in codeBuffer and posts a message to mHandler, which decodes them, passes the text to
 * the registered IGetScanResult and plays a beep. The expected order is construct,
 * setOnGetScanResult, then onResumeScan/onPauseScan alongside the Activity lifecycle, and
 * onDestroyScan once at the end.
 */
package com.bravoro.erp.util.scanutil;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.jb.barcode.BarcodeManager;
import android.jb.utils.Tools;
import android.os.Handler;
import android.os.Message;

import com.bravoro.erp.util.Logger;

import java.io.UnsupportedEncodingException;

public class ScanUtils {
    /** 日志标志 */
    private final String Tag = "ScanUtils";
    private Activity mActivity;
    /**
     * Holds the most recent buffer from Barcode_Read; mHandler decodes whatever is stored here
     * when its message runs.
     */
    private byte[] codeBuffer;
    private long nowTime = 0;
    /**
     * Time of the last accepted key press, used to debounce.
     */
    private long lastTime = 0;
    private final int Handler_SHOW_RESULT = 2999;
    private final int Handler_Close_Loading = 3001;
    // 声明一个扫描对象
    private BarcodeManager barcodeManager;

    // 播放扫描后的声音
    private BeepManager beepManager;

    // 获取扫描结果回掉
    private IGetScanResult mGetResult;


    public interface IGetScanResult {
        /**
         * 如果你想要获取扫描结果，请实现这个接口再设置回调
         *
         * @param scanResult
         */
        void onGetScanResult(String scanResult);
    }

    /**
     * The receiver is registered here, at construction, so onDestroyScan must be called to
     * unregister it.
     */
    public ScanUtils(Activity activity) {
        mActivity = activity;

        //注册扫描枪广播接收者
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.jb.action.F4key");
        mActivity.registerReceiver(f4Receiver, intentFilter);

        //初始化扫描提示音
        beepManager = new BeepManager(activity, true, false);
    }

    private BroadcastReceiver f4Receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.hasExtra("F4key")) {
                if (intent.getStringExtra("F4key").equals("down")) {
                    /**
                     * 连续长按不能重复进行触发动作
                     * 即此按键在短于200ms之内不会生效
                     */
                    Logger.d("trig", "key down");
                    if (barcodeManager != null) {
                        nowTime = System.currentTimeMillis();
                        // A press 150 ms after the last accepted one fails the > 200 test and is
                        // ignored without moving lastTime, so a press at 250 ms is accepted. An
                        // accepted press stops any running scan and then starts a new one.
                        if ((nowTime - lastTime) > 200) {
                            barcodeManager.Barcode_Stop();
                            lastTime = nowTime;
                            if (barcodeManager != null) {
                                barcodeManager.Barcode_Start();
                            }
                        }
                    }
                } else if (intent.getStringExtra("F4key").equals("up")) {
                    Logger.d("trig", "key up");
                }
            }
        }
    };

    /**
     * Asks the system to release the serial port before opening the scanner, and reuses the
     * BarcodeManager singleton on later resumes.
     */
    public void onResumeScan() {
        // 通知系统释放串口
        mActivity.sendBroadcast(new Intent("ReleaseCom"));
        if (barcodeManager == null)
            barcodeManager = BarcodeManager.getInstance();

        barcodeManager.Barcode_Open(mActivity, dataReceived);
        mHandler.sendEmptyMessageDelayed(Handler_Close_Loading, 500);
    }

    /**
     * Broadcasts ReLoadCom to hand the port back, then closes and stops the scanner if it was
     * opened.
     */
    public void onPauseScan() {
        // 通知系统重新加载串口
        mActivity.sendBroadcast(new Intent("ReLoadCom"));
        if (barcodeManager != null) {
            barcodeManager.Barcode_Close();
            barcodeManager.Barcode_Stop();
        }
    }

    public void onDestroyScan() {
        mActivity.unregisterReceiver(f4Receiver);
        beepManager.close();
    }

    /**
     * Created on the constructing thread, so result handling runs on that thread's Looper whatever
     * thread the scanner callback uses.
     */
    protected Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case Handler_SHOW_RESULT:
                    if (codeBuffer == null)
                        break;
                    // Tools.returnType yields "default" for the platform charset, or else a
                    // charset name passed to the String constructor.
                    String type = Tools.returnType(codeBuffer);
                    String data = null;
                    if (type.equals("default")) {
                        // 使用系统的本地编码
                        data = new String(codeBuffer);
                    } else {
                        try {
                            // 使用指定编码
                            data = new String(codeBuffer, type);
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }
                    // mGetResult must already be set; if the charset is unsupported, data stays
                    // null and null is delivered.
                    mGetResult.onGetScanResult(data);
                    Logger.d(Tag, data);
                    beepManager.play();
                    break;
            }
        }
    };

    BarcodeManager.Callback dataReceived = new BarcodeManager.Callback() {
        @Override
        public void Barcode_Read(byte[] buffer, String codeId, int errorCode) {
            if (buffer != null) {
                codeBuffer = buffer;
                Message msg = new Message();
                msg.what = Handler_SHOW_RESULT;
                mHandler.sendMessage(msg);
                // Scanning stops after each read, so the next barcode needs another key press.
                barcodeManager.Barcode_Stop();
            }
        }
    };

    public void setOnGetScanResult(IGetScanResult result) {
        this.mGetResult = result;
    }

}
