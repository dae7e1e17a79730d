/*
 * Builds the visit data form at run time from the plan info the server returns, then sends the
 * filled form back. execRequest asks AddPlanLogic for the plan, and the VisitPlanInfoEvent handler
 * turns each item into a section of photo, dropdown and summary rules or into a table of rows.
 * Table rows live both as children of tempTable1Layout/tempTable2Layout and in the parallel row
 * lists, each row tagged with its DatasBean. Add, update and delete events edit those rows by
 * position, so a row's list index must equal its child index. A SaveEvent validates the form and
 * uploads createUploadModel() with the new photo files, and SaveInfoEvent handles the reply.
 */
package com.bravoro.erp.workspace.visitmanagement.update.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.bravoro.erp.R;
import com.bravoro.erp.app.data.MemoryData;
import com.bravoro.erp.ui.dialog.DialogWarning;
import com.bravoro.erp.ui.dialog.StoreDialog;
import com.bravoro.erp.ui.fragment.HomeBaseFragment;
import com.bravoro.erp.util.ListUtils;
import com.bravoro.erp.util.ResourcesUtils;
import com.bravoro.erp.util.ScreenUtils;
import com.bravoro.erp.util.StorageUtils;
import com.bravoro.erp.util.StringUtils;
import com.bravoro.erp.util.Toaster;
import com.bravoro.erp.workspace.app.Image2DetailActivity;
import com.bravoro.erp.workspace.app.model.extra.ImageExtra;
import com.bravoro.erp.workspace.storemanagement.model.StoreDialogModel;
import com.bravoro.erp.workspace.visitmanagement.update.biz.AddPlanLogic;
import com.bravoro.erp.workspace.visitmanagement.update.model.VisitPlanInfo;
import com.bravoro.erp.workspace.visitmanagement.update.model.VisitPlanInfoItem;
import com.bravoro.erp.workspace.visitmanagement.update.model.VisitUploadModel;
import com.bravoro.erp.workspace.visitmanagement.update.model.event.DeleteTypeEvent;
import com.bravoro.erp.workspace.visitmanagement.update.model.event.FromAddEvent;
import com.bravoro.erp.workspace.visitmanagement.update.model.event.FromUpdateEvent;
import com.bravoro.erp.workspace.visitmanagement.update.model.event.LocateVisitEvent;
import com.bravoro.erp.workspace.visitmanagement.update.model.event.SaveEvent;
import com.bravoro.erp.workspace.visitmanagement.update.model.event.SaveInfoEvent;
import com.bravoro.erp.workspace.visitmanagement.update.model.event.VisitPlanInfoEvent;
import com.bravoro.erp.workspace.visitmanagement.update.model.extra.AddTypeExtra;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.BasePostprocessor;
import com.facebook.imagepipeline.request.Postprocessor;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 拜访任务：拜访数据填写
 */
public class VisitDataFragment extends HomeBaseFragment {

    /**
     * Outer container: every section built from the plan info is appended here in server order.
     */
    @Bind(R.id.ll_visit_type)
    LinearLayout llVisitType;

    //采集次数
    private int frequency;
    /**
     * Photo strip of the most recently built photo rule; camera results, createPhotoPath and
     * save() all work on this one container.
     */
    private LinearLayout tempPhotoView;
    @Bind(R.id.ll_layout)
    LinearLayout llLayout;
    @Bind(R.id.iv_location_status)
    ImageView ivLocationStatus;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.iv_location_refresh)
    ImageView ivLocationRefresh;
    @Bind(R.id.sdv_test)
    SimpleDraweeView sdvTest;

    /**
     * Rows of table 1 in display order; an index here equals the row's child index in
     * tempTable1Layout, and event positions rely on that.
     */
    private List<LinearLayout> tempTable1RowList;
    private List<LinearLayout> tempTable2RowList;
    /**
     * Content containers of the first table (tableIndex 0) and of any later table; a third table
     * would replace the second reference.
     */
    private LinearLayout tempTable1Layout;
    private LinearLayout tempTable2Layout;

    private int visitSysNo;//拜访任务 sysno
    /**
     * These seven fields hold the selected option keys of the dropdown rules, filled by position:
     * the first dropdown built goes here, the seventh into kedanjia.
     */
    private String shangpinzhiliang;
    private String shangpinjiage;
    private String wuliupeisong;
    private String kehufuwu;
    private String yewugaofeng;
    private String keliuliang;
    private String kedanjia;
    /**
     * Sent with the upload; 0 for a normal save, set to 1 when the user confirms a save after a
     * "-2" or "-3" error.
     */
    private int isCheck = 0;
    /**
     * Single working file shared by the camera and the crop step; the crop writes its result over
     * the camera image.
     */
    private File tempFile;
    public static final int REQUEST_TAKE_PHOTO = 2;
    private final int CROP_PHOTO = 4;
    /**
     * Newly taken photo files, uploaded alongside the model in save().
     */
    private List<File> imageList;
    /**
     * Option keys of server photos the user removed, sent as delImages in the upload.
     */
    private List<String> delImages;
    /**
     * Values of server photos still shown; an entry is removed when its photo is deleted.
     */
    private List<String> returnImages;

    /**
     * Index of the tapped photo within the strip, set as a side effect of createPhotoPath().
     */
    private int imagePosition;

    private String storeName;
    /**
     * Record number from the plan info response, sent as the upload's sysNo.
     */
    private int sysNo;
    /**
     * Summary field of the last input rule built; its text becomes the upload summary.
     */
    private EditText tempEdit;
    private String summary;

    private AddPlanLogic mLogic;

    /**
     * PNG bytes collected by redMeshPostprocessor; the new-photo preview checks it for emptiness
     * alongside imageList.
     */
    private List<byte[]> imageDrawable;

    /**
     * Counts table items as they are built: the first gets 0 and is table 1, every later one is
     * treated as table 2.
     */
    int tableIndex;

    /**
     * Postprocessor that re-encodes each processed bitmap as lossless PNG (quality 100) and
     * appends the bytes to imageDrawable.
     */
    Postprocessor redMeshPostprocessor = new BasePostprocessor() {
        @Override
        public String getName() {
            return super.getName();
        }

        @Override
        public void process(Bitmap bitmap) {
            // Runs the base processing first so the encoded bytes reflect the processed bitmap.
            super.process(bitmap);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
            byte[] bitmapByte = baos.toByteArray();
            imageDrawable.add(bitmapByte);

            Log.d("dev_user", "" + bitmapByte.length);
        }
    };

    @Override
    protected void execRequest() {
        // mLogic is created here, so every other use of it (keyboard hiding, location check,
        // upload) depends on this having run; the plan request sends the stored latitude and
        // longitude, and the reply arrives as a VisitPlanInfoEvent.
        mLogic = new AddPlanLogic(mActivity);
        //请求服务端数据
        mLogic.getVisitPlanInfo(visitSysNo, MemoryData.getLat(), MemoryData.getLng());
    }

    @Override
    public int getLayoutResID() {
        return R.layout.fragment_visit_data;
    }

    @Override
    protected void initData() {
        super.initData();
        // Casts the host to AddPlanActivity, so this fragment only works inside that activity,
        // which supplies the visit number and store name.
        visitSysNo = ((AddPlanActivity) mActivity).getSysNo();
        storeName = ((AddPlanActivity) mActivity).getStoreName();

        // All lists start empty here; the plan-info and event handlers add to them and assume they
        // exist.
        imageList = new ArrayList<>();
        tempTable1RowList = new ArrayList<>();
        tempTable2RowList = new ArrayList<>();
        delImages = new ArrayList<>();
        returnImages = new ArrayList<>();
        imageDrawable = new ArrayList<>();
    }

    @Override
    protected void initViews(View parent) {
        super.initViews(parent);

        // Tapping the background hides the soft keyboard through the logic helper.
        llLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLogic.hideSoftInputFromWindow(mActivity);
            }
        });
    }

    /**
     * Launches the camera to write into the given file; a null file means no storage location was
     * available, and a RuntimeException while starting the camera is caught and shown as a toast
     * instead of crashing.
     */
    private void takePhoto(File output) {
        if (output == null) {
            Toast.makeText(mActivity, "请检查SDK", Toast.LENGTH_SHORT).show();
        } else {
            // Stored before launching so onActivityResult and the crop step know which file to
            // read and overwrite.
            tempFile = output;
            try {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                Uri uri = Uri.fromFile(output);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                startActivityForResult(intent, REQUEST_TAKE_PHOTO);
            } catch (RuntimeException e) {
                Toast.makeText(mActivity, "您未授予本应用相机权限", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Two-step flow: a camera result starts the system crop into the same file under CROP_PHOTO,
     * and the crop result adds a thumbnail to the front of the strip and the file to imageList.
     * Results other than RESULT_OK are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (tempFile == null) {
                Toast.makeText(mActivity, "请重新拍摄", Toast.LENGTH_SHORT).show();
            } else {
                if (requestCode == REQUEST_TAKE_PHOTO) {
                    cropImageUri(Uri.fromFile(tempFile), CROP_PHOTO);
                }
                if (requestCode == CROP_PHOTO) {
                    // Captures this photo's file so its delete and preview listeners keep pointing
                    // at it after tempFile is replaced by a later shot.
                    final File photoFile = tempFile;
                    final View view1 = LayoutInflater.from(mActivity).inflate(R.layout.item_photo, null);
                    ImageView ivDelete = (ImageView) view1.findViewById(R.id.iv_delete);
                    SimpleDraweeView sdvPhoto = (SimpleDraweeView) view1.findViewById(R.id.sdv_photo);
                    sdvPhoto.setImageURI(Uri.fromFile(tempFile.getAbsoluteFile()));
                    ivDelete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Deleting a new photo removes both its view and its file, so it is
                            // neither counted by save() nor uploaded.
                            tempPhotoView.removeView(view1);
                            imageList.remove(photoFile);
                        }
                    });

                    sdvPhoto.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Does nothing when there is no photo data at all; otherwise opens the
                            // viewer on the full strip with this photo selected.
                            if (ListUtils.isEmpty(imageList) && ListUtils.isEmpty(imageDrawable)) {
                            } else {
                                ImageExtra extra = new ImageExtra();
                                extra.setType(2);
                                extra.setImagePath(createPhotoPath(photoFile.getAbsolutePath()));
                                extra.setPosition(imagePosition);
                                mActivity.simpleStartActivity(Image2DetailActivity.class, extra);
                            }
                        }
                    });

                    // The tag holds the file path that createPhotoPath reads; adding at index 0
                    // shows the newest photo first.
                    view1.setTag(tempFile.getAbsolutePath());
                    tempPhotoView.addView(view1, 0);
                    imageList.add(tempFile);
                }
            }
        }
    }

    /**
     * Collects the tags of all strip children in display order and sets imagePosition to the index
     * whose tag equals the given one (the last match if several, the old value if none). Example:
     * children [new.jpg, urlB, urlA] with tag urlB returns three paths and sets imagePosition to
     * 1.
     */
    private List<String> createPhotoPath(String tag) {
        List<String> imagePath = new ArrayList<>();
        for (int i = 0; i < tempPhotoView.getChildCount(); i++) {
            String path = (String) tempPhotoView.getChildAt(i).getTag();
            imagePath.add(path);
            if (StringUtils.isEquals(tag, path)) {
                imagePosition = i;
            }
            Log.d("dev_user", "" + imagePath);

        }
        return imagePath;
    }

    // 打开系统的裁剪界面
    private void cropImageUri(Uri uri, int requestResult) {
        // Asks the system crop activity for a 1:1 crop scaled to 500x500; return-data false makes
        // it write to the output URI instead of returning a bitmap in the result Intent.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 500);
        intent.putExtra("outputY", 500);
        intent.putExtra("scale", true);
        intent.putExtra("return-data", false);


        // Output is the same tempFile, so the crop replaces the camera image and the CROP_PHOTO
        // branch reads the cropped file.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));

        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());

        intent.putExtra("noFaceDetection", true);

        // Lets the crop app read the source URI and write the output URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, requestResult);
    }

    /**
     * On success, records frequency and sysNo, shows the location state and builds the form; on
     * failure, a null error info gets a network message, otherwise the server's message is shown.
     */
    @Subscribe
    public void onEventMainThread(VisitPlanInfoEvent event) {
        if (event.isSuccess()) {
            frequency = event.getResponse().getVisitPlanInfo().getFrequency();
            showLocate(event.getResponse().getVisitPlanInfo().getColor(), event.getResponse().getVisitPlanInfo().getAddress());
            sysNo = event.getResponse().getVisitPlanInfo().getSysNo();
            handlePlanInfo(event.getResponse().getVisitPlanInfo());
        } else {
            if (event.getErrorInfo() == null) {
                Toast.makeText(mActivity, "请检查网络", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(mActivity, event.getErrorInfo().getErrorMsg(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * A color of 0 shows the out-of-range icon and any other value the in-range icon; the tag
     * keeps the raw color value.
     */
    private void showLocate(int color, String address) {
        //显示定位状态
        ivLocationStatus.setImageResource(color == 0 ? R.mipmap.dingweicuowu : R.mipmap.dingweiok);
        ivLocationStatus.setTag(color);
        tvAddress.setText(address);
    }

    /**
     * Items are handled in server order: AType 0 becomes an input section, any other value becomes
     * a table.
     */
    private void handlePlanInfo(VisitPlanInfo visitPlanInfo) {
        List<VisitPlanInfoItem> infoItemList = visitPlanInfo.getItems();
        for (VisitPlanInfoItem visitPlanInfoItem : infoItemList) {
            if (visitPlanInfoItem.getAType() == 0) {//填写类型
                handleInputData(visitPlanInfoItem);
            } else {//表格类型
                handleTableData(visitPlanInfoItem);
            }
        }
    }

    /**
     * Builds one section: its title, the first button's name when buttons exist (with no click
     * action here), then one block per rule chosen by RType 1 photo, 2 tags, 3 dropdown, 4 text
     * input; other types are skipped.
     */
    private void handleInputData(VisitPlanInfoItem visitPlanInfoItem) {
        //内容
        View middleLayout = LayoutInflater.from(mActivity).inflate(R.layout.module_middle, null);
        TextView nodule = (TextView) middleLayout.findViewById(R.id.tv_middle_title);
        nodule.setText(visitPlanInfoItem.getTitle());
        //按钮
        if (ListUtils.isEmpty(visitPlanInfoItem.getButtons())) {
            middleLayout.findViewById(R.id.tv_action).setVisibility(View.GONE);
        } else {
            TextView tvName = (TextView) middleLayout.findViewById(R.id.tv_action);
            tvName.setVisibility(View.VISIBLE);
            tvName.setText(visitPlanInfoItem.getButtons().get(0).getName());

        }
        //列表内容
        LinearLayout llContent = (LinearLayout) middleLayout.findViewById(R.id.ll_module_content);
        List<VisitPlanInfoItem.RulesBean> rulesBeanList = visitPlanInfoItem.getRules();
        for (VisitPlanInfoItem.RulesBean rulesBean : rulesBeanList) {
            switch (rulesBean.getRType()) {
                case 1://照相
                    createPhotoLayout(rulesBean, llContent);
                    break;
                case 2://标签
                    createTagsLayout(rulesBean, llContent);
                    break;
                case 3://下拉
                    createDropdownLayout(rulesBean, llContent);
                    break;
                case 4://填写
                    createInputLayout(rulesBean, llContent);
                    break;
                default:
                    break;
            }
        }
        llVisitType.addView(middleLayout);
    }

    /**
     * Builds the photo block and makes its strip the current tempPhotoView. Each server option
     * becomes a thumbnail whose value is both the image URI and the view tag; inserting at index 0
     * reverses them, so options [a, b] show as [b, a].
     */
    private void createPhotoLayout(final VisitPlanInfoItem.RulesBean rulesBean, LinearLayout llLayout) {
        //门店照片
        View view1 = LayoutInflater.from(mActivity).inflate(R.layout.module_photo, null);
        TextView contentTitle = (TextView) view1.findViewById(R.id.tv_content_title);
        contentTitle.setText(rulesBean.getTitle());
        final LinearLayout llPhotoContent = (LinearLayout) view1.findViewById(R.id.ll_photo_content);
        tempPhotoView = llPhotoContent;

        for (final VisitPlanInfoItem.RulesBean.OptionsBean optionsBean : rulesBean.getOptions()) {
            final View photoView = LayoutInflater.from(mActivity).inflate(R.layout.item_photo, null);
            ImageView ivDelete = (ImageView) photoView.findViewById(R.id.iv_delete);
            SimpleDraweeView sdvPhoto = (SimpleDraweeView) photoView.findViewById(R.id.sdv_photo);
            sdvPhoto.setImageURI(Uri.parse(optionsBean.getValue()));
            returnImages.add(optionsBean.getValue());
            photoView.setTag(optionsBean.getValue());

            ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    llPhotoContent.removeView(photoView);
                    // Records the server key for deletion and drops the value from the tracked
                    // list; the view goes away at once while the server is told on save.
                    delImages.add(optionsBean.getKey());
                    returnImages.remove(optionsBean.getValue());
                }
            });

            sdvPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ImageExtra extra = new ImageExtra();
                    extra.setType(2);
                    extra.setImagePath(createPhotoPath(optionsBean.getValue()));
                    extra.setPosition(imagePosition);
                    mActivity.simpleStartActivity(Image2DetailActivity.class, extra);
                }
            });

            llPhotoContent.addView(photoView, 0);
        }

        ImageView ivTakePhoto = (ImageView) view1.findViewById(R.id.iv_take_photo);
        ivTakePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count covers server and newly taken photos together, since both live in this
                // strip, so at most three photos can be shown.
                if (llPhotoContent.getChildCount() >= 3) {
                    Toast.makeText(mActivity, "拍照已达上限", Toast.LENGTH_SHORT).show();
                } else {
                    takePhoto(StorageUtils.getOutputMediaFile(mActivity));
                }
            }
        });

        llLayout.addView(view1);
    }


    private void createPhoto() {
    }

    private void createTagsLayout(VisitPlanInfoItem.RulesBean rulesBean, LinearLayout llLayout) {

    }

    /**
     * Order of dropdown rules as they are built; positions 0 to 6 map to the seven value fields
     * and later ones are kept in no field.
     */
    int dropdownIndex;

    private void createDropdownLayout(final VisitPlanInfoItem.RulesBean rulesBean, LinearLayout llLayout) {
        // The position is fixed before incrementing so the dialog callback below writes into the
        // same field.
        final int index = dropdownIndex;
        dropdownIndex++;
        //内容
        View view1 = LayoutInflater.from(mActivity).inflate(R.layout.module_infomation, null);
        TextView contentTitle = (TextView) view1.findViewById(R.id.tv_content_title);
        contentTitle.setText(rulesBean.getTitle());
        RelativeLayout rlContent = (RelativeLayout) view1.findViewById(R.id.rl_content);

        final TextView tvContent = (TextView) view1.findViewById(R.id.tv_content_value);
        // Seeds the field with the rule's current value, which is an option key.
        switch (index) {
            case 0:
                shangpinzhiliang = rulesBean.getValue();
                break;
            case 1:
                shangpinjiage = rulesBean.getValue();
                break;
            case 2:
                wuliupeisong = rulesBean.getValue();
                break;
            case 3:
                kehufuwu = rulesBean.getValue();
                break;
            case 4:
                yewugaofeng = rulesBean.getValue();
                break;
            case 5:
                keliuliang = rulesBean.getValue();
                break;
            case 6:
                kedanjia = rulesBean.getValue();
                break;
        }

        // Shows the label of the option whose key equals the current value; with no match the text
        // stays as inflated, and with several the last one wins.
        for (VisitPlanInfoItem.RulesBean.OptionsBean optionsBean : rulesBean.getOptions()) {
            if (optionsBean.getKey().equals(rulesBean.getValue())) {
                tvContent.setText(optionsBean.getValue());
            }
        }

        rlContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a picker over the rule's options; the choice shows its label and stores
                // its key in the field for this position.
                StoreDialog.getInstance().showStore(mActivity, rulesBean.getTitle(),
                        createNeedModel(rulesBean.getOptions()),
                        new StoreDialog.StoreConfirm() {
                            @Override
                            public void storeSelection(StoreDialogModel storeDialogModel) {
                                tvContent.setText(storeDialogModel.getValue());
                                switch (index) {
                                    case 0:
                                        shangpinzhiliang = storeDialogModel.getKey();
                                        break;
                                    case 1:
                                        shangpinjiage = storeDialogModel.getKey();
                                        break;
                                    case 2:
                                        wuliupeisong = storeDialogModel.getKey();
                                        break;
                                    case 3:
                                        kehufuwu = storeDialogModel.getKey();
                                        break;
                                    case 4:
                                        yewugaofeng = storeDialogModel.getKey();
                                        break;
                                    case 5:
                                        keliuliang = storeDialogModel.getKey();
                                        break;
                                    case 6:
                                        kedanjia = storeDialogModel.getKey();
                                        break;
                                }
                            }
                        });
            }
        });

        llLayout.addView(view1);
    }

    /**
     * Turns each option into a key/value picker entry, one for one and in the same order.
     */
    private List<StoreDialogModel> createNeedModel(List<VisitPlanInfoItem.RulesBean.OptionsBean> options) {
        List<StoreDialogModel> list = new ArrayList<>();
        for (VisitPlanInfoItem.RulesBean.OptionsBean optionsBean : options) {
            StoreDialogModel model = new StoreDialogModel(optionsBean.getKey(), optionsBean.getValue());
            list.add(model);
        }
        return list;
    }

    /**
     * Text block prefilled with the rule's value; the last input rule built becomes tempEdit,
     * whose text is uploaded as the summary.
     */
    private void createInputLayout(VisitPlanInfoItem.RulesBean rulesBean, LinearLayout llLayout) {
        //总结
        View view1 = LayoutInflater.from(mActivity).inflate(R.layout.module_summary, null);
        TextView tvTitle = (TextView) view1.findViewById(R.id.tv_content_title);
        tvTitle.setText(rulesBean.getTitle());
        final EditText etSummary = (EditText) view1.findViewById(R.id.et_summary);
        etSummary.setText(rulesBean.getValue());
        tempEdit = etSummary;

        llLayout.addView(view1);
    }

    /**
     * Builds one table section; its index is fixed before incrementing so rows know which table
     * they belong to. The button opens the add screen for table 1 when its action is "1" and for
     * table 2 otherwise, passing the first-column keys of that table's rows.
     */
    private void handleTableData(final VisitPlanInfoItem visitPlanInfoItem) {
        final int i = tableIndex;
        tableIndex++;
        //内容
        View middleLayout = LayoutInflater.from(mActivity).inflate(R.layout.module_middle, null);
        TextView nodule = (TextView) middleLayout.findViewById(R.id.tv_middle_title);
        nodule.setText(visitPlanInfoItem.getTitle());
        //按钮
        if (ListUtils.isEmpty(visitPlanInfoItem.getButtons())) {
            middleLayout.findViewById(R.id.tv_action).setVisibility(View.GONE);
        } else {
            final TextView tvName = (TextView) middleLayout.findViewById(R.id.tv_action);
            tvName.setVisibility(View.VISIBLE);
            tvName.setText(visitPlanInfoItem.getButtons().get(0).getName());
            tvName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (visitPlanInfoItem.getButtons().get(0).getAction().equals("1")) {
                        mActivity.simpleStartActivity(AddProductActivity.class, new AddTypeExtra(1, 1, visitSysNo, getRow1SysNo()));
                    } else {
                        mActivity.simpleStartActivity(AddProductActivity.class, new AddTypeExtra(2, 1, visitSysNo, getRow2SysNo()));
                    }
                }
            });
        }
        //列表内容
        LinearLayout llContent = (LinearLayout) middleLayout.findViewById(R.id.ll_module_content);
        List<String> columnList = visitPlanInfoItem.getColumnInfo();
        List<VisitPlanInfoItem.DatasBean> datasBeanList = visitPlanInfoItem.getDatas();
        createTableTitle(columnList, datasBeanList, llContent, i);
        llVisitType.addView(middleLayout);
    }

    /**
     * Registers the table's content container as table 1 or table 2 by index, adds one header cell
     * per column, then fills the rows.
     */
    private void createTableTitle(List<String> columnList, List<VisitPlanInfoItem.DatasBean> datasBeanList, final LinearLayout llContent, int i) {
        //标题
        View tableLayout = LayoutInflater.from(mActivity).inflate(R.layout.module_table, null);
        LinearLayout llTableTitle = (LinearLayout) tableLayout.findViewById(R.id.ll_table_title);
        LinearLayout llTableContent = (LinearLayout) tableLayout.findViewById(R.id.ll_table_content);
        if (i == 0) {
            tempTable1Layout = llTableContent;
        } else {
            tempTable2Layout = llTableContent;
        }
        for (String string : columnList) {
            TextView tvTitle = (TextView) LayoutInflater.from(mActivity).inflate(R.layout.table_title, null);
            tvTitle.setText(string);
            // Zero width with weight 1 gives every header cell an equal share of the row.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.weight = 1;
            llTableTitle.addView(tvTitle, params);
        }
        createTableContent(datasBeanList, llTableContent, i);
        llContent.addView(tableLayout);
    }

    /**
     * Adds one three-cell row per data bean: name, price name and quality name as text, with refer
     * number, price key and quality key as cell tags. Each row is tagged with its bean and
     * appended to both its list and the layout at the same index; an empty or null list adds
     * nothing.
     */
    private void createTableContent(List<VisitPlanInfoItem.DatasBean> datasBeanList, LinearLayout llTableContent, final int i) {
        if (!ListUtils.isEmpty(datasBeanList)) {
            for (VisitPlanInfoItem.DatasBean datasBean : datasBeanList) {
                // Rows get 10 dp margins on top, right and bottom.
                LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params1.topMargin = ScreenUtils.dpToPx(10);
                params1.rightMargin = ScreenUtils.dpToPx(10);
                params1.bottomMargin = ScreenUtils.dpToPx(10);
                //创建数据
                final LinearLayout llContent = (LinearLayout) LayoutInflater.from(mActivity).inflate(R.layout.table_content, null);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.weight = 1;
                final TextView tvContent1 = (TextView) LayoutInflater.from(mActivity).inflate(R.layout.table_title, null);
                final TextView tvContent2 = (TextView) LayoutInflater.from(mActivity).inflate(R.layout.table_title, null);
                final TextView tvContent3 = (TextView) LayoutInflater.from(mActivity).inflate(R.layout.table_title, null);
                tvContent1.setText(datasBean.getName());
                tvContent2.setText(datasBean.getPriceName());
                tvContent3.setText(datasBean.getQualityName());
                tvContent1.setTag(datasBean.getReferSysNo());
                tvContent2.setTag(datasBean.getPrice());
                tvContent3.setTag(datasBean.getQuality());
                llContent.addView(tvContent1, params);
                llContent.addView(tvContent2, params);
                llContent.addView(tvContent3, params);
                //load data
                if (i == 0) {
                    llContent.setTag(datasBean);
                    tempTable1RowList.add(llContent);
                } else {
                    llContent.setTag(datasBean);
                    tempTable2RowList.add(llContent);
                }
                llContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (i == 0) {
                            AddTypeExtra extra = new AddTypeExtra(1, 2, visitSysNo, getRow1SysNo());
                            extra.setFirstKey((String) tvContent1.getTag());
                            extra.setSecondKey((String) tvContent2.getTag());
                            extra.setThirdKey((String) tvContent3.getTag());
                            // The position is looked up at tap time, so it stays correct after
                            // earlier rows have been removed from the list.
                            extra.setPosition(tempTable1RowList.indexOf(llContent));
                            mActivity.simpleStartActivity(AddProductActivity.class, extra);
                        } else {
                            AddTypeExtra extra = new AddTypeExtra(2, 2, visitSysNo, getRow2SysNo());
                            extra.setFirstKey((String) tvContent1.getTag());
                            extra.setSecondKey((String) tvContent2.getTag());
                            extra.setThirdKey((String) tvContent3.getTag());
                            extra.setPosition(tempTable2RowList.indexOf(llContent));
                            mActivity.simpleStartActivity(AddProductActivity.class, extra);
                        }
                    }
                });

                View view = new View(mActivity);
                view.setBackgroundColor(getResources().getColor(R.color.global_content));
                LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dpToPx(0.5f));

                llTableContent.addView(llContent, params1);
            }
        }
    }

    /**
     * Removes or marks a row at the event's position in table 1 (type 1) or table 2. A row created
     * on this screen is removed from layout and list together, keeping indices aligned; a server
     * row is flagged isDelete 1 and hidden but kept so the upload reports it. Example: rows [A
     * server, B new]; deleting B leaves [A]; then deleting A hides it and uploads it with isDelete
     * 1.
     */
    @Subscribe
    public void onEventMainThread(DeleteTypeEvent event) {
        int position = event.getPosition();
        int type = event.getType();
        if (type == 1) {
            if (event.isCreated()) {
                tempTable1Layout.removeView(tempTable1RowList.get(position));
                tempTable1RowList.remove(position);
            } else {
                VisitPlanInfoItem.DatasBean datasBean = (VisitPlanInfoItem.DatasBean) tempTable1RowList.get(position).getTag();
                datasBean.setIsDelete(1);
                tempTable1RowList.get(position).setTag(datasBean);
                // Hidden rows stay in the layout, so child index and list index still match.
                tempTable1Layout.getChildAt(position).setVisibility(View.GONE);
            }
        } else {
            if (event.isCreated()) {
                tempTable2Layout.removeView(tempTable2RowList.get(position));
                tempTable2RowList.remove(position);
            } else {
                VisitPlanInfoItem.DatasBean datasBean = (VisitPlanInfoItem.DatasBean) tempTable2RowList.get(position).getTag();
                datasBean.setIsDelete(1);
                tempTable2RowList.get(position).setTag(datasBean);
                tempTable2Layout.getChildAt(position).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Appends a row added on this screen to table 1 (type 1) or table 2, building a fresh bean
     * from the keys and texts. Its tap handler marks the extra as created, so a later delete
     * removes it fully instead of flagging it.
     */
    public void createTableRow(final int type, final String firstKey, final String secondkey, final String thirdKey, final String firstText, final String secondText, final String thirdText) {
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params1.topMargin = ScreenUtils.dpToPx(10);
        params1.rightMargin = ScreenUtils.dpToPx(10);
        params1.bottomMargin = ScreenUtils.dpToPx(10);
        //创建数据
        final LinearLayout llContent = (LinearLayout) LayoutInflater.from(mActivity).inflate(R.layout.table_content, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.weight = 1;
        final TextView tvContent1 = (TextView) LayoutInflater.from(mActivity).inflate(R.layout.table_title, null);
        final TextView tvContent2 = (TextView) LayoutInflater.from(mActivity).inflate(R.layout.table_title, null);
        final TextView tvContent3 = (TextView) LayoutInflater.from(mActivity).inflate(R.layout.table_title, null);
        tvContent1.setText(firstText);
        tvContent2.setText(secondText);
        tvContent3.setText(thirdText);
        tvContent1.setTag(firstKey);
        tvContent2.setTag(secondkey);
        tvContent3.setTag(thirdKey);


        VisitPlanInfoItem.DatasBean datasBean = new VisitPlanInfoItem.DatasBean();
        // New rows go into the upload with sysNo "0" and isDelete 0.
        datasBean.setSysNo("0");
        datasBean.setIsDelete(0);
        datasBean.setReferSysNo(firstKey);
        datasBean.setName(firstText);
        datasBean.setPrice(secondkey);
        datasBean.setPriceName(secondText);
        datasBean.setQuality(thirdKey);
        datasBean.setQualityName(thirdText);
        if (type == 1) {
            llContent.setTag(datasBean);
            tempTable1RowList.add(llContent);
        } else {
            llContent.setTag(datasBean);
            tempTable2RowList.add(llContent);
        }
        llContent.addView(tvContent1, params);
        llContent.addView(tvContent2, params);
        llContent.addView(tvContent3, params);
        llContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 1) {
                    AddTypeExtra extra = new AddTypeExtra(type, 2, visitSysNo, getRow1SysNo());
                    extra.setCreated(true);
                    extra.setFirstKey(firstKey);
                    extra.setSecondKey(secondkey);
                    extra.setThirdKey(thirdKey);
                    extra.setPosition(tempTable1RowList.indexOf(llContent));
                    mActivity.simpleStartActivity(AddProductActivity.class, extra);
                } else {
                    AddTypeExtra extra = new AddTypeExtra(type, 2, visitSysNo, getRow2SysNo());
                    extra.setCreated(true);
                    extra.setFirstKey(firstKey);
                    extra.setSecondKey(secondkey);
                    extra.setThirdKey(thirdKey);
                    extra.setPosition(tempTable2RowList.indexOf(llContent));
                    mActivity.simpleStartActivity(AddProductActivity.class, extra);
                }
            }
        });

        View view = new View(mActivity);
        view.setBackgroundColor(getResources().getColor(R.color.global_content));
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dpToPx(0.5f));

        // Appending to the end of the layout matches the append to the row list above, keeping
        // indices equal.
        if (type == 1) {
            tempTable1Layout.addView(llContent, params1);
        } else {
            tempTable2Layout.addView(llContent, params1);
        }
    }

    @Subscribe
    public void onEventMainThread(FromAddEvent event) {
        //点击”确定“，创建
        createTableRow(event.getType(), event.getFirstKey(), event.getSecondKey(), event.getThirdKey(), event.getFirstText(), event.getSecondText(), event.getThirdText());
    }


    @Subscribe
    public void onEventMainThread(FromUpdateEvent event) {
        //编辑字段，更新数据
        if (event.getType() == 1) {
            // Uses the layout child at the same index as the row list, relying on the two staying
            // aligned.
            LinearLayout layout = (LinearLayout) tempTable1Layout.getChildAt(event.getPosition());
            ((TextView) layout.getChildAt(1)).setTag(event.getSecondKey());
            ((TextView) layout.getChildAt(2)).setTag(event.getThirdKey());

            ((TextView) layout.getChildAt(1)).setText(event.getSecondText());
            ((TextView) layout.getChildAt(2)).setText(event.getThirdText());

            // The bean is edited in place, so the upload built from the row tags carries the new
            // price and quality.
            VisitPlanInfoItem.DatasBean modelOne = (VisitPlanInfoItem.DatasBean) tempTable1RowList.get(event.getPosition()).getTag();
            modelOne.setPrice(event.getSecondKey());
            modelOne.setPriceName(event.getSecondText());
            modelOne.setQuality(event.getThirdKey());
            modelOne.setQualityName(event.getThirdText());
            tempTable1RowList.get(event.getPosition()).setTag(modelOne);
        } else {
            LinearLayout layout = (LinearLayout) tempTable2Layout.getChildAt(event.getPosition());
            ((TextView) layout.getChildAt(1)).setTag(event.getSecondKey());
            ((TextView) layout.getChildAt(2)).setTag(event.getThirdKey());

            ((TextView) layout.getChildAt(1)).setText(event.getSecondText());
            ((TextView) layout.getChildAt(2)).setText(event.getThirdText());

            VisitPlanInfoItem.DatasBean modelOne = (VisitPlanInfoItem.DatasBean) tempTable2RowList.get(event.getPosition()).getTag();
            modelOne.setPrice(event.getSecondKey());
            modelOne.setPriceName(event.getSecondText());
            modelOne.setQuality(event.getThirdKey());
            modelOne.setQualityName(event.getThirdText());
            tempTable2RowList.get(event.getPosition()).setTag(modelOne);
        }
    }

    /**
     * Called by the view binder's refresh listener; sends the current coordinates for a location
     * check answered by LocateVisitEvent.
     */
    @OnClick(R.id.iv_location_refresh)
    public void onClick() {
        mLogic.getLocateVisit(visitSysNo, MemoryData.getLat(), MemoryData.getLng());
    }


    /**
     * On success, updates frequency and the location icon and tag with the same color rule as
     * showLocate, plus a toast; a failed check changes nothing.
     */
    @Subscribe
    public void onEventMainThread(LocateVisitEvent event) {
        if (event.isSuccess()) {
            frequency = event.getResponse().getData().getFrequency();
            Toast.makeText(mActivity, (event.getResponse().getData().getColor() == 0) ? "不在商店范围内" : "已进入准确范围", Toast.LENGTH_SHORT).show();
            ivLocationStatus.setTag(event.getResponse().getData().getColor());
            ivLocationStatus.setImageResource((event.getResponse().getData().getColor() == 0) ? R.mipmap.dingweicuowu : R.mipmap.dingweiok);
        }
    }

    @Subscribe
    public void onEventMainThread(SaveEvent event) {
        // Runs the same validation and upload as a retry after a confirmed warning.
        save();
    }

    @Subscribe
    public void onEventMainThread(SaveInfoEvent event) {
        if (event.isSuccess()) {
            Toast.makeText(mActivity, "保存成功", Toast.LENGTH_SHORT).show();
            mActivity.finish();
        } else {
            isCheck = 0;
            if (event.getErrorInfo() != null) {
                switch (event.getErrorInfo().getErrorCode()) {
                    case "-2":
                        DialogWarning.getInstance().showTelDialog(mActivity, "", event.getErrorInfo().getErrorMsg(), "取消", "确定", new DialogInterface.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialog) {
                                    }
                                },
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        DialogWarning.getInstance().dismissDialog();
                                        isCheck = 1;
                                        save();
                                    }
                                });
                        break;
                    case "-3":
                        DialogWarning.getInstance().showTelDialog(mActivity, "", event.getErrorInfo().getErrorMsg(), "取消", "确定", new DialogInterface.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialog) {
                                    }
                                },
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        DialogWarning.getInstance().dismissDialog();
                                        isCheck = 1;
                                        save();
                                    }
                                });
                        break;
                    default:
                        Toast.makeText(mActivity, event.getErrorInfo().getErrorMsg(), Toast.LENGTH_SHORT).show();
                        break;
                }
            } else {
                Toaster.showShortToast(ResourcesUtils.getString(R.string.request_no_network));
            }
        }
    }

    /**
     * Checks in order: at least one photo in the current strip, then three dropdown values that
     * must parse as integers of 0 or more; the first failing check shows its toast and stops. Only
     * when all pass are the model and the new photo files sent through mLogic.
     */
    private void save() {
        if (tempPhotoView.getChildCount() <= 0) {
            Toast.makeText(mActivity, "请添加门店照片", Toast.LENGTH_SHORT).show();
        } else if (Integer.parseInt(yewugaofeng) < 0) {
            Toast.makeText(mActivity, "请输入业务高峰", Toast.LENGTH_SHORT).show();
        } else if (Integer.parseInt(keliuliang) < 0) {
            Toast.makeText(mActivity, "请输入客流量", Toast.LENGTH_SHORT).show();
        } else if (Integer.parseInt(kedanjia) < 0) {
            Toast.makeText(mActivity, "请输入客单价", Toast.LENGTH_SHORT).show();
        } else {
            mLogic.addVisitInfo(createUploadModel(), imageList);
        }
    }


    /**
     * First-cell tags (refer numbers or new-row first keys) of every table 1 row in list order,
     * hidden deleted rows included.
     */
    private List<String> getRow1SysNo() {
        List<String> list = new ArrayList<>();
        for (LinearLayout linearLayout : tempTable1RowList) {
            TextView textView = (TextView) linearLayout.getChildAt(0);
            list.add((String) textView.getTag());
        }
        return list;
    }

    private List<String> getRow2SysNo() {
        List<String> list = new ArrayList<>();
        for (LinearLayout linearLayout : tempTable2RowList) {
            TextView textView = (TextView) linearLayout.getChildAt(0);
            list.add((String) textView.getTag());
        }
        return list;
    }

    /**
     * Copies the ids, coordinates, seven dropdown keys, summary text and isCheck into the model,
     * then one item per table row, table 1 rows with referType 1 before table 2 rows with
     * referType 2, each with its delete flag.
     */
    private VisitUploadModel createUploadModel() {
        VisitUploadModel visitUploadModel = new VisitUploadModel();
        visitUploadModel.setSysNo(String.valueOf(sysNo));
        visitUploadModel.setLat(MemoryData.getLat());
        visitUploadModel.setLng(MemoryData.getLng());
        visitUploadModel.setVisitNo(String.valueOf(visitSysNo));
        visitUploadModel.setQuality(shangpinzhiliang);
        visitUploadModel.setPrice(shangpinjiage);
        visitUploadModel.setShip(wuliupeisong);
        visitUploadModel.setService(kehufuwu);
        visitUploadModel.setBusinessPeak(yewugaofeng);
        visitUploadModel.setFlow(keliuliang);
        visitUploadModel.setUnitPrice(kedanjia);
        // Reads tempEdit, so the plan must have contained at least one text input rule.
        visitUploadModel.setSummary(tempEdit.getText().toString());
        visitUploadModel.setIsCheck(isCheck);

        List<VisitUploadModel.UploadItem> items = new ArrayList<>();
        // Every row is sent, including hidden ones, so server rows marked deleted reach the server
        // with isDelete 1.
        for (LinearLayout linearLayout : tempTable1RowList) {
            VisitPlanInfoItem.DatasBean datasBean = (VisitPlanInfoItem.DatasBean) linearLayout.getTag();
            VisitUploadModel.UploadItem uploadItem = new VisitUploadModel.UploadItem();
            uploadItem.setSysNo(datasBean.getSysNo());
            uploadItem.setReferType(1);
            uploadItem.setReferSysNo(datasBean.getReferSysNo());
            uploadItem.setPrice(datasBean.getPrice());
            uploadItem.setName(datasBean.getName());
            uploadItem.setQuality(datasBean.getQuality());
            uploadItem.setIsDelete(datasBean.getIsDelete());
            items.add(uploadItem);
        }

        for (LinearLayout linearLayout : tempTable2RowList) {
            VisitPlanInfoItem.DatasBean datasBean = (VisitPlanInfoItem.DatasBean) linearLayout.getTag();
            VisitUploadModel.UploadItem uploadItem = new VisitUploadModel.UploadItem();
            uploadItem.setSysNo(datasBean.getSysNo());
            uploadItem.setReferType(2);
            uploadItem.setReferSysNo(datasBean.getReferSysNo());
            uploadItem.setPrice(datasBean.getPrice());
            uploadItem.setName(datasBean.getName());
            uploadItem.setQuality(datasBean.getQuality());
            uploadItem.setIsDelete(datasBean.getIsDelete());
            items.add(uploadItem);
        }

        visitUploadModel.setDelImages(delImages);
        visitUploadModel.setItems(items);
        return visitUploadModel;
    }

    @Override
    public void onDestroy() {
        // Replaces the shared temporary image list with an empty one before the base teardown
        // runs.
        MemoryData.setTempImages(new ArrayList<>());
        super.onDestroy();
    }
}
