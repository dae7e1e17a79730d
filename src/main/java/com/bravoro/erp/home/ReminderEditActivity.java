/*
 * Lets the user add a reminder (showType "0") or edit an existing one (showType "1"): text, an
 * optional reminder time and up to three photos. In edit mode initRequests asks ReminderLogic for
 * the detail, and onReminderDetailEvent fills the form and lists the server images in
 * returnImages. New photos go through the camera and then a crop that writes back into tempFile,
 * and each result joins fileList. The save button builds a ReminderDetail and sends it with
 * fileList; when ReminderSaveEvent reports success and a time is set, a calendar event and an
 * AlarmReceive alarm are added before the screen closes.
 */
package com.bravoro.erp.home;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.bravoro.erp.R;
import com.bravoro.erp.entity.ReminderDetail;
import com.bravoro.erp.entity.ReminderDetailEvent;
import com.bravoro.erp.entity.ReminderDetailItem;
import com.bravoro.erp.entity.ReminderSaveEvent;
import com.bravoro.erp.home.model.ReminderLogic;
import com.bravoro.erp.ui.activity.TitleBarActivity;
import com.bravoro.erp.ui.widget.TitleBar;
import com.bravoro.erp.util.EventReminderUtils;
import com.bravoro.erp.util.ResourcesUtils;
import com.bravoro.erp.util.StorageUtils;
import com.bravoro.erp.util.TimeUtils;
import com.bravoro.erp.util.Toaster;
import com.bigkoo.pickerview.TimePickerView;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 作用：编辑备忘录 与添加公用
 */
public class ReminderEditActivity extends TitleBarActivity {

    @Bind(R.id.reminder_add_rl)
    RelativeLayout addImg;

    @Bind(R.id.reminder_content_et)
    EditText contentEt;

    @Bind(R.id.reminder_switch)
    Switch switchBtn;

    @Bind(R.id.reminder_time)
    TextView reminderTime;

    @Bind(R.id.reminder_img)
    LinearLayout photoLl;

    private TimePickerView pvCustomTime;

    private ReminderDetail detailBean;

    /**
     * Reminder id from the "sysNo" extra, 0 when absent; used only to load the detail in edit
     * mode.
     */
    private int sysNo;

    /**
     * "0" takes the add path and "1" the edit path; any other value loads nothing and saves
     * through the edit path, which stops while detailBean is null.
     */
    private String showType;

    private ReminderLogic logic;

    /**
     * Alarm time in epoch milliseconds, set from the loaded detail or from the picker; setClock
     * schedules at this value.
     */
    private long time;

    private boolean isOpen;

    /**
     * Request codes that tell the camera result (2) from the crop result (4) in onActivityResult.
     */
    public static final int REQUEST_TAKE_PHOTO = 2;
    private final int CROP_PHOTO = 4;

    /**
     * Files taken and cropped on this screen, sent with every save; deleting a photo view removes
     * its file here.
     */
    private List<File> fileList = new ArrayList<>();
    /**
     * Server images of an edited reminder. A deleted one is flagged with isDelete "1" and kept
     * rather than removed, so it is still sent on save.
     */
    private List<ReminderDetailItem> returnImages = new ArrayList<>();
    /**
     * Target file of the current capture and crop; each new capture replaces it.
     */
    private File tempFile;

    @Override
    protected void initTitleBar() {
        mTitleBar.setMode(TitleBar.Mode.NaviBack_Title_RightText)
                .setTitle("编辑备忘录")
                .setRightText("保存");
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_reminder_edit;
    }

    @Override
    protected void initData() {
        super.initData();
        sysNo = getIntent().getIntExtra("sysNo", 0);
        showType = getIntent().getStringExtra("showType");
    }

    @Override
    protected void initViews() {
        super.initViews();
        initCustomTimePicker();

        switchBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Turning the switch off also clears the shown time, so a reminder saved with the
                // switch off gets the placeholder date instead of a stale time.
                isOpen = isChecked;
                if (!isChecked) {
                    reminderTime.setText("");
                }
            }
        });

    }

    @Override
    protected void initRequests() {
        super.initRequests();
        logic = new ReminderLogic(this);


        if (showType.equals("1")) {
            logic.GetMemorandumDetail(sysNo);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReminderDetailEvent(ReminderDetailEvent event) {

        if (event.isSuccess()) {

            detailBean = event.getResponse().getData();
            contentEt.setText(detailBean.getContent());

            // Empty text or "1900-01-01", the value a save writes when no time is set, means no
            // reminder, so the switch is left as it is.
            if (TextUtils.isEmpty(detailBean.getReminderTime()) || detailBean.getReminderTime().equals("1900-01-01")) {
            } else {
                // setChecked goes through the listener from initViews, which sets isOpen to true.
                switchBtn.setChecked(true);
                reminderTime.setText(detailBean.getReminderTime());
                // Parsed with the same pattern getTime writes, so setClock gets the stored time
                // even if the picker is never used.
                time = TimeUtils.getMillis(detailBean.getReminderTime(), "yyyy-MM-dd HH:mm", false);
            }

            showPhoto(detailBean);

        } else if (event.getErrorInfo() != null) {
            Toaster.showShortToast(String.valueOf(event.getErrorInfo().getErrorMsg()));
        } else {
            Toaster.showShortToast(ResourcesUtils.getString(R.string.request_no_network));
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReminderSaveEvent(ReminderSaveEvent event) {

        if (event.isSuccess()) {

            String remTime = reminderTime.getText().toString();

            // Calendar entry and alarm are added only when the switch is on and a time is shown;
            // otherwise the reminder is saved without them.
            if (isOpen) {

                if (!TextUtils.isEmpty(remTime)) {
                    String remContent = contentEt.getText().toString();
                    EventReminderUtils.addCalendarEvent(this, remTime, remContent);
                    // Uses the millisecond field time, while the calendar event uses the text, so
                    // both must describe the same moment.
                    setClock();
                }
            }
            Toast.makeText(this, "保存成功！", Toast.LENGTH_SHORT).show();
            // The screen closes only on success; on failure it stays open with its input so the
            // user can save again.
            finish();

        } else if (event.getErrorInfo() != null) {
            Toaster.showShortToast(String.valueOf(event.getErrorInfo().getErrorMsg()));
        } else {
            Toaster.showShortToast(ResourcesUtils.getString(R.string.request_no_network));
        }


    }

    /**
     * Adds one removable view per server image, each inserted at index 0 so the last item ends up
     * first, and records every item in returnImages.
     */
    private void showPhoto(ReminderDetail reminderDetail) {

        for (final ReminderDetailItem bean : reminderDetail.getItems()) {

            final View photoView = LayoutInflater.from(this).inflate(R.layout.reminder_photo_item, null);
            ImageView ivDelete = (ImageView) photoView.findViewById(R.id.reminder_delete);
            SimpleDraweeView sdv = (SimpleDraweeView) photoView.findViewById(R.id.reminder_photo);
            sdv.setImageURI(Uri.parse(bean.getImageName()));

            returnImages.add(bean);
            photoView.setTag(bean.getImageName());

            ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    photoLl.removeView(photoView);
                    bean.setIsDelete("1");
                }
            });

            photoLl.addView(photoView, 0);
        }


    }

    @OnClick({R.id.reminder_add_rl, R.id.reminder_time_img})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.reminder_add_rl:

                // The limit counts the child views of photoLl, which holds both server image views
                // and new photo views: with two photo views already there, one more is allowed.
                if (photoLl.getChildCount() >= 3) {
                    Toast.makeText(mActivity, "拍照已达上限", Toast.LENGTH_SHORT).show();
                } else {
                    File imgFile = StorageUtils.getOutputMediaFile(mActivity);
                    takePhoto(imgFile);
                }

                break;
            case R.id.reminder_time_img:
                if (isOpen) {
                    pvCustomTime.show();
                } else {
                    Toast.makeText(this, "请先打开提醒开关", Toast.LENGTH_SHORT).show();
                }
                break;

            default:
                break;
        }
    }


    @Override
    protected void onTitleBarRightClick() {
        super.onTitleBarRightClick();

        // Refuses to save a reminder that is switched on but has no time, before anything is sent.
        if (isOpen && TextUtils.isEmpty(reminderTime.getText().toString())) {
            Toast.makeText(this, "请先设置提醒时间", Toast.LENGTH_SHORT).show();
            return;
        }

        ReminderDetail reminderDetail = new ReminderDetail();

        // Add path: sends a fixed sysNo and no server images; only the files in fileList carry
        // photos.
        if (showType.equals("0")) {
            reminderDetail.setSysNo(-999999);
            reminderDetail.setContent(contentEt.getText().toString());

            String time = reminderTime.getText().toString();
            if (!TextUtils.isEmpty(time)) {
                reminderDetail.setReminderTime(time);
            } else {
                // Placeholder for no time, recognised again by onReminderDetailEvent when the
                // reminder is reopened.
                reminderDetail.setReminderTime("1900-01-01");
            }

        } else {
            // The detail may have failed to load or not arrived yet; without it there is no sysNo
            // or image list to send.
            if (detailBean == null) {
                Toaster.showShortToast(ResourcesUtils.getString(R.string.request_no_network));
                return;
            }
            reminderDetail.setSysNo(detailBean.getSysNo());
            reminderDetail.setContent(contentEt.getText().toString());

            String time = reminderTime.getText().toString();
            if (!TextUtils.isEmpty(time)) {
                reminderDetail.setReminderTime(time);
            } else {
                reminderDetail.setReminderTime("1900-01-01");
            }

            reminderDetail.setItems(returnImages);
        }

        logic.GetSaveMemorandum(reminderDetail, fileList);

    }


    private void takePhoto(File imageFile) {

        // A null file means StorageUtils gave no output file, so no camera is started.
        if (imageFile == null) {
            Toast.makeText(mActivity, "请检查SDK", Toast.LENGTH_SHORT).show();
            return;
        }

        tempFile = imageFile;
        try {
            Intent mIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            Uri mUri = Uri.fromFile(imageFile);
            mIntent.putExtra(MediaStore.EXTRA_OUTPUT, mUri);
            startActivityForResult(mIntent, REQUEST_TAKE_PHOTO);
        } catch (RuntimeException e) {
            Toast.makeText(mActivity, "您未授予本应用相机权限", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            if (tempFile == null) {
                Toast.makeText(mActivity, "请重新拍摄", Toast.LENGTH_SHORT).show();
            } else {
                // The two codes differ, so at most one branch runs: a camera result (2) starts the
                // crop, and the crop result (4) adds the photo.
                if (requestCode == REQUEST_TAKE_PHOTO) {
                    cropImageUri(Uri.fromFile(tempFile), CROP_PHOTO);
                }
                if (requestCode == CROP_PHOTO) {

                    final View photoView = LayoutInflater.from(mActivity).inflate(R.layout.reminder_photo_item, null);
                    ImageView ivDelete = (ImageView) photoView.findViewById(R.id.reminder_delete);
                    SimpleDraweeView sdv = (SimpleDraweeView) photoView.findViewById(R.id.reminder_photo);

                    sdv.setImageURI(Uri.fromFile(tempFile.getAbsoluteFile()));

                    // the file shown by this view; tempFile changes with the next photo
                    final File photoFile = tempFile;
                    ivDelete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            photoLl.removeView(photoView);
                            fileList.remove(photoFile);
                        }
                    });

                    photoView.setTag(tempFile.getAbsolutePath());
                    photoLl.addView(photoView, 0);

                    // Only the cropped file is recorded; a capture whose crop is cancelled leaves
                    // no entry.
                    fileList.add(tempFile);

                }
            }
        }
    }


    /**
     * Asks for a square 500 by 500 JPEG written back over tempFile; with return-data false the
     * image comes back only through that file.
     */
    private void cropImageUri(Uri uri, int requestCode) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 500);
        intent.putExtra("outputY", 500);
        intent.putExtra("scale", true);

        intent.putExtra("return-data", false);

        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true); // no face detection

        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, requestCode);
    }

    private void initCustomTimePicker() {

        pvCustomTime = new TimePickerView(this, TimePickerView.Type.ALL);

        Calendar calendar = Calendar.getInstance();
        // Picker years run from 20 years before the current year to 20 years after it: a current
        // year of Y gives Y-20 to Y+20.
        pvCustomTime.setRange(calendar.get(Calendar.YEAR) - 20, calendar.get(Calendar.YEAR) + 20);
        pvCustomTime.setTime(new Date());
        pvCustomTime.setCyclic(false);
        pvCustomTime.setCancelable(true);

        pvCustomTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                reminderTime.setText(getTime(date));
                time = date.getTime();
            }
        });
    }

    private void setClock() {

        Intent intent = new Intent(this, AlarmReceive.class);
        // Request code 0 with the same intent yields the same PendingIntent, so each new alarm
        // replaces the previous one from this screen.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
        AlarmManager am = (AlarmManager) getSystemService(ALARM_SERVICE);
        // RTC_WAKEUP takes wall-clock epoch milliseconds and wakes the device to deliver the
        // broadcast.
        am.set(AlarmManager.RTC_WAKEUP, time, pendingIntent);
    }


    /**
     * Formats in the default time zone with a 24-hour clock: 9:05 in the evening ends in "21:05".
     */
    public static String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");

        return format.format(date);
    }
}
