/*
 * Lets the user build the range of products used for picking: each barcode scan adds a product,
 * the delete text on a row removes that product, and the title bar's right text clears them all.
 * One of two scanner paths is fixed in initData from an intent extra: a ScanUtils callback, or a
 * ScanManager whose results arrive through a broadcast receiver registered in onResume. Every
 * change goes through PickingSettingLogic, and its results come back as PickingSettingEvent to the
 * EventBus handler. A successful result reloads or resets mBeanList, the list the adapter shows,
 * and a failure shows a dialog. Around each dialog the scanner is paused or its trigger locked,
 * and each button that closes the dialog resumes or unlocks it.
 */
package com.bravoro.erp.workspace.warehouse.picking.setting;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.device.ScanManager;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Vibrator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.bravoro.erp.R;
import com.bravoro.erp.network.response.ErrorInfo;
import com.bravoro.erp.ui.activity.TitleBarActivity;
import com.bravoro.erp.ui.dialog.DialogWarning;
import com.bravoro.erp.ui.widget.TitleBar;
import com.bravoro.erp.util.Logger;
import com.bravoro.erp.util.Toaster;
import com.bravoro.erp.util.scanutil.ScanUtils;
import com.bravoro.erp.workspace.warehouse.picking.setting.model.PickingSettingEvent;
import com.bravoro.erp.workspace.warehouse.picking.setting.model.RegisterProductList;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 拣货设置界面
 */
public class PickingSettingActivity extends TitleBarActivity {
    /**
     * Set from the layout by the view binder; initData uses it at once, so binding must have
     * happened by then.
     */
    @Bind(R.id.rv_picking_setting)
    RecyclerView rvPickingSetting;
    private PickingSettingAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;
    /**
     * This same instance is handed to the adapter, so it is cleared and refilled in place and
     * never reassigned, letting notifyDataSetChanged show each change.
     */
    private List<RegisterProductList.DataBean> mBeanList;
    /**
     * Holds the last decoded barcode on the broadcast path; it is read only inside onReceive.
     */
    private String barcodeStr;
    /**
     * Intent extra key: true selects the ScanUtils path, and false or absent selects the
     * ScanManager path.
     */
    public static final String INTENT_HT380K = "ht380k";
    /**
     * 扫码结果广播Action
     */
    private static final String SCAN_ACTION = "urovo.rcv.message";

    /**
     * Every scanner call branches on this flag, so on a given screen only one of mScanUtils or
     * mScanManager is ever created.
     */
    private boolean isHT380KModel;
    private ScanUtils mScanUtils;
    private ScanManager mScanManager;
    private boolean isScaning = false;
    /**
     * Created in initScan with room for one stream; soundid is the clip it loads, played on each
     * broadcast scan.
     */
    private SoundPool soundpool = null;
    private int soundid;
    /**
     * Obtained only on the ScanManager path, where each scan vibrates for 100 ms.
     */
    private Vibrator mVibrator;
    /**
     * Created in initData after the list and adapter exist; scan callbacks and dialog buttons send
     * all their requests through it.
     */
    private PickingSettingLogic logic;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_picking_setting;
    }

    @Override
    protected void initTitleBar() {
        // This mode shows a back arrow, the title and a right text; tapping that right text calls
        // onTitleBarRightClick.
        mTitleBar.setMode(TitleBar.Mode.NaviBack_Title_RightText);
        mTitleBar.setTitle(R.string.picking_setting);
        mTitleBar.setRightText(R.string.picking_clear);
        mTitleBar.setRightTextColorByResId(R.color.global_white);
    }

    @Override
    protected void onTitleBarRightClick() {
        super.onTitleBarRightClick();

        // Scanning is held while the clear dialog is open, so no scan can send an add at the same
        // time.
        if (isHT380KModel) {
            mScanUtils.onPauseScan();
        } else {
            mScanManager.lockTriggler();
        }

        DialogWarning.getInstance().
                showPickingWarningDialog(this, "您确定清空拣货商品范围吗?清空后需要重新设置", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isHT380KModel) {
                            mScanUtils.onResumeScan();
                        } else {
                            mScanManager.unlockTrigger();
                        }
                        DialogWarning.getInstance().dismissDialog();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only the second listener asks for the clear; the first listener only
                        // resumes scanning and closes the dialog.
                        logic.setClearAllProduct();
                        if (isHT380KModel) {
                            mScanUtils.onResumeScan();
                        } else {
                            mScanManager.unlockTrigger();
                        }
                        DialogWarning.getInstance().dismissDialog();
                    }
                });

    }

    @Override
    protected void initData() {
        super.initData();
        // The flag must be read before anything else, because every later step in initData and the
        // lifecycle methods branches on it.
        isHT380KModel = getIntent().getBooleanExtra(INTENT_HT380K, false);
        if (isHT380KModel) {
            mScanUtils = new ScanUtils(this);
            mScanUtils.setOnGetScanResult(new ScanUtils.IGetScanResult() {
                @Override
                public void onGetScanResult(String codes) {
                    //商品编码取条码中第一个A之前的部分
                    String productNo;
                    // For example "12345A0007" gives "12345", and a code with no A is sent whole.
                    if (codes.contains("A")) {
                        productNo = codes.split("A")[0];
                    } else {
                        productNo = codes;
                    }
                    logic.setAddProductNo(productNo);
                }
            });
        } else {
            // Only the broadcast path vibrates, so the vibrator is fetched only here.
            mVibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        }

        mBeanList = new ArrayList<>();
        // The adapter gets the activity itself so that a delete tap on a row can call back into
        // deleteProduct.
        mAdapter = new PickingSettingAdapter(this, mBeanList);
        mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvPickingSetting.setLayoutManager(mLayoutManager);
        rvPickingSetting.setAdapter(mAdapter);
        // The RecyclerView's own size does not depend on its items, so item changes do not force
        // it to lay out again.
        rvPickingSetting.setHasFixedSize(true);
        logic = new PickingSettingLogic(this);
        // The logic is created last, and the current list is requested at once so the screen opens
        // showing the saved range.
        logic.getRegisterList();
    }

    /**
     * Results from the logic. Error code "0" means success. Types PICKING_ADD and PICKING_DELETE reload the list, PICKING_GET_ALL
     * replaces it and PICKING_CLEAR empties it; other types are ignored. Any failure pauses scanning behind a
     * one-button dialog that resumes it.
     */
    @Subscribe
    public void onEventMainThread(PickingSettingEvent event) {
        // 网络失败时没有错误信息，按无网络提示
        if (event.getErrorInfo() == null) event.setErrorInfo(new ErrorInfo("-1", getString(R.string.request_no_network)));
        switch (event.getType()) {
            case PickingSettingEvent.PICKING_ADD:
                // A successful add does not touch the list directly; it fetches the list again so
                // the rows match the server after the change.
                if (event.getErrorInfo().getErrorCode().equals("0")) {
                    logic.getRegisterList();
                } else {
                    if (isHT380KModel) {
                        mScanUtils.onPauseScan();
                    } else {
                        mScanManager.lockTriggler();
                    }

                    DialogWarning.getInstance().showPickingOneButtonWarnDialog(
                            this, String.valueOf(event.getErrorInfo().getErrorMsg()), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (isHT380KModel) {
                                        mScanUtils.onResumeScan();
                                    } else {
                                        mScanManager.unlockTrigger();
                                    }
                                    DialogWarning.getInstance().dismissDialog();
                                }
                            });
                }
                break;
            case PickingSettingEvent.PICKING_DELETE:
                if (event.getErrorInfo().getErrorCode().equals("0")) {
                    // A successful delete is handled like an add: the list is fetched again
                    // instead of the row being removed locally.
                    logic.getRegisterList();
                } else {
                    if (isHT380KModel) {
                        mScanUtils.onPauseScan();
                    } else {
                        mScanManager.lockTriggler();
                    }
                    DialogWarning.getInstance().showPickingOneButtonWarnDialog(
                            this, String.valueOf(event.getErrorInfo().getErrorMsg()), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (isHT380KModel) {
                                        mScanUtils.onResumeScan();
                                    } else {
                                        mScanManager.unlockTrigger();
                                    }
                                    DialogWarning.getInstance().dismissDialog();
                                }
                            });
                }
                break;
            case PickingSettingEvent.PICKING_GET_ALL:
                if (event.getErrorInfo().getErrorCode().equals("0")) {
                    // On success, null data means nothing is registered: the list is still emptied
                    // so no old rows stay, and the user is told to scan.
                    if (event.getResponse().getData() != null) {
                        mBeanList.clear();
                        mBeanList.addAll(event.getResponse().getData());
                        mAdapter.notifyDataSetChanged();
                    } else {
                        Toaster.showShortToast("您还没有添加商品,点击扫描按钮添加商品!");
                        mBeanList.clear();
                        mAdapter.notifyDataSetChanged();
                    }
                    // This unlocks the trigger that onReceive locked before sending the add. A
                    // successful add leads here through the reload, which frees the ScanManager
                    // path for the next scan; the ScanUtils callback never paused anything, so it
                    // needs no resume here.
                    if (!isHT380KModel) {
                        mScanManager.unlockTrigger();
                    }
                } else {
                    if (isHT380KModel) {
                        mScanUtils.onPauseScan();
                    } else {
                        mScanManager.lockTriggler();
                    }
                    DialogWarning.getInstance().showPickingOneButtonWarnDialog(
                            this, String.valueOf(event.getErrorInfo().getErrorMsg()), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (isHT380KModel) {
                                        mScanUtils.onResumeScan();
                                    } else {
                                        mScanManager.unlockTrigger();
                                    }
                                    DialogWarning.getInstance().dismissDialog();

                                }
                            });
                }
                break;
            case PickingSettingEvent.PICKING_CLEAR:
                if (event.getErrorInfo().getErrorCode().equals("0")) {
                    // A successful clear empties the local list without fetching it again.
                    mBeanList.clear();
                    mAdapter.notifyDataSetChanged();
                } else {
                    if (isHT380KModel) {
                        mScanUtils.onPauseScan();
                    } else {
                        mScanManager.lockTriggler();
                    }
                    DialogWarning.getInstance().showPickingOneButtonWarnDialog(
                            this, String.valueOf(event.getErrorInfo().getErrorMsg()), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (isHT380KModel) {
                                        mScanUtils.onResumeScan();
                                    } else {
                                        mScanManager.unlockTrigger();
                                    }
                                    DialogWarning.getInstance().dismissDialog();
                                }
                            });
                }
                break;
        }
    }

    //删除该商品
    public void deleteProduct(final int position) {
        if (isHT380KModel) {
            mScanUtils.onPauseScan();
        } else {
            mScanManager.lockTriggler();
        }
        DialogWarning.getInstance().showPickingWarningDialog(this, "您确定要删除此条数据吗?",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancel closes the dialog and resumes scanning without sending any
                        // request.
                        DialogWarning.getInstance().dismissDialog();
                        if (isHT380KModel) {
                            mScanUtils.onResumeScan();
                        } else {
                            mScanManager.unlockTrigger();
                        }
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RegisterProductList.DataBean dataBean = mBeanList.get(position);
                        logic.setDeleteProductNo(String.valueOf(dataBean.getSysNo()));
                        if (isHT380KModel) {
                            mScanUtils.onResumeScan();
                        } else {
                            mScanManager.unlockTrigger();
                        }
                        DialogWarning.getInstance().dismissDialog();
                    }
                });
    }

    /**
     * The receiver is registered here and unregistered in onPause so the two always pair. initScan
     * runs on every resume but opens the scanner and loads the sound only once; both are released
     * in onDestroy.
     */
    @Override
    protected void onResume() {
        if (isHT380KModel) {
            // ScanUtils handles its own resume; only the broadcast path needs initScan and a
            // receiver.
            mScanUtils.onResumeScan();
        } else {
            initScan();
            IntentFilter filter = new IntentFilter();
            filter.addAction(SCAN_ACTION);
            // The receiver gets only intents with the scanner's result action.
            registerReceiver(mScanReceiver, filter);
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        if (isHT380KModel) {
            mScanUtils.onPauseScan();
        } else {
            if (mScanManager != null) {
                // Stops any decode still running when the screen leaves the foreground; the null
                // check covers the case where no manager was created yet.
                mScanManager.stopDecode();
                isScaning = false;
            }
            unregisterReceiver(mScanReceiver);
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (isHT380KModel) {
            // On the ScanUtils path, destroying the scanner is left to ScanUtils; the branch below
            // handles only the ScanManager path and its sound.
            mScanUtils.onDestroyScan();
        } else {
            if (mScanManager != null) {
                mScanManager.stopDecode();
                isScaning = false;
                // Decoding is stopped before the scanner is closed, and soundpool is set to null
                // after release so no released pool is kept.
                mScanManager.closeScanner();
            }
            if (soundpool != null) {
                soundpool.release();
                soundpool = null;
            }
        }
        super.onDestroy();
    }

    /**
     * Handles one decoded scan from the broadcast: it plays the beep, vibrates, turns the byte
     * extras into text, takes the product number and sends it as an add.
     */
    private BroadcastReceiver mScanReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            isScaning = false;
            soundpool.play(soundid, 1, 1, 0, 0, 1);
            mVibrator.vibrate(100);
            byte[] barcode = intent.getByteArrayExtra("barocode");
            // Only the first length bytes become text, and they are decoded with the platform's
            // default charset.
            int barocodelen = intent.getIntExtra("length", 0);
            // The barcode type is only written to the log.
            byte temp = intent.getByteExtra("barcodeType", (byte) 0);
            Logger.d("debug", "----codetype--" + temp);
            barcodeStr = new String(barcode, 0, barocodelen);

            //商品编码取条码中第一个A之前的部分
            String productNo;
            if (barcodeStr.contains("A")) {
                productNo = barcodeStr.split("A")[0];
            } else {
                productNo = barcodeStr;
            }
            // The trigger is locked before the request, so the next scan waits until the reload
            // succeeds or the failure dialog is closed.
            mScanManager.lockTriggler();
            logic.setAddProductNo(productNo);

        }
    };

    private void initScan() {
        if (mScanManager == null) {
            mScanManager = new ScanManager();
            mScanManager.openScanner();
            // Applied only once, right after the scanner is opened, since this block runs only
            // while mScanManager is null.
            mScanManager.switchOutputMode(0);
        }
        if (soundpool == null) {
            // One stream at a time; load returns the id that onReceive passes to play.
            soundpool = new SoundPool(1, AudioManager.STREAM_NOTIFICATION, 100);
            soundid = soundpool.load("/etc/Scan_new.ogg", 1);
        }
    }
}
