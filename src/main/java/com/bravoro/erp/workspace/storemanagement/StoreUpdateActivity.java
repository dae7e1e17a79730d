/*
 * Screen for creating or editing a store record. The launching extra picks ADD or UPDATE mode;
 * initData sets defaults, initViews locks or mirrors fields, and initRequests asks
 * StoreManageLogic for option lists, departments and, when updating, the current details. EventBus
 * handlers fill the option lists and the form. Dialogs, the department picker and the area popup
 * write the chosen keys into the id fields. Saving runs checkValid, builds an UploadModel and
 * sends it with the one cropped photo in tempPhoto; a server error code "-2" opens a verify
 * dialog, and its StoreVerifyEvent resubmits with withOutCheck 0.
 */
package com.bravoro.erp.workspace.storemanagement;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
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
import com.bravoro.erp.ui.activity.TitleBarActivity;
import com.bravoro.erp.ui.dialog.SelectionDialog;
import com.bravoro.erp.ui.dialog.StoreDialog;
import com.bravoro.erp.ui.widget.AreaPopupWindow;
import com.bravoro.erp.ui.widget.TitleBar;
import com.bravoro.erp.util.LayoutUtils;
import com.bravoro.erp.util.ListUtils;
import com.bravoro.erp.util.Logger;
import com.bravoro.erp.util.StorageUtils;
import com.bravoro.erp.util.StringUtils;
import com.bravoro.erp.util.Toaster;
import com.bravoro.erp.workspace.app.ImageDetailActivity;
import com.bravoro.erp.workspace.storemanagement.biz.StoreManageLogic;
import com.bravoro.erp.workspace.storemanagement.model.BaseStoreModel;
import com.bravoro.erp.workspace.storemanagement.model.FirstDepartment;
import com.bravoro.erp.workspace.storemanagement.model.SecondDepartment;
import com.bravoro.erp.workspace.storemanagement.model.StoreArea;
import com.bravoro.erp.workspace.storemanagement.model.StoreAttribute;
import com.bravoro.erp.workspace.storemanagement.model.StoreBossAge;
import com.bravoro.erp.workspace.storemanagement.model.StoreBusinessArea;
import com.bravoro.erp.workspace.storemanagement.model.StoreCity;
import com.bravoro.erp.workspace.storemanagement.model.StoreDetails;
import com.bravoro.erp.workspace.storemanagement.model.StoreDialogModel;
import com.bravoro.erp.workspace.storemanagement.model.StoreGrade;
import com.bravoro.erp.workspace.storemanagement.model.StoreProvince;
import com.bravoro.erp.workspace.storemanagement.model.StoreSkuNumber;
import com.bravoro.erp.workspace.storemanagement.model.StoreStatus;
import com.bravoro.erp.workspace.storemanagement.model.StoreType;
import com.bravoro.erp.workspace.storemanagement.model.ThirdDepartment;
import com.bravoro.erp.workspace.storemanagement.model.UploadModel;
import com.bravoro.erp.workspace.storemanagement.model.event.AddStoreEvent;
import com.bravoro.erp.workspace.storemanagement.model.event.DepartmentEvent;
import com.bravoro.erp.workspace.storemanagement.model.event.SalesManEvent;
import com.bravoro.erp.workspace.storemanagement.model.event.StoreAttrEvent;
import com.bravoro.erp.workspace.storemanagement.model.event.UpdateDetailsEvent;
import com.bravoro.erp.workspace.storemanagement.model.event.UpdateStoreEvent;
import com.bravoro.erp.workspace.storemanagement.model.extra.StoreUpdateExtra;
import com.bravoro.erp.workspace.storemanagement.model.response.AddStoreResponse;
import com.bravoro.erp.workspace.storemanagement.ui.dialog.StoreVerifyDialog;
import com.bravoro.erp.workspace.storemanagement.ui.dialog.StoreVerifyEvent;
import com.bigkoo.pickerview.OptionsPickerView;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.BasePostprocessor;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.facebook.imagepipeline.request.Postprocessor;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as the callback for StoreDialog through storeSelection and for SelectionDialog through
 * managerSelection, passing this to both dialogs.
 */
public class StoreUpdateActivity extends TitleBarActivity implements StoreDialog.StoreConfirm, SelectionDialog.ManagerConfirm {
    /**
     * Views filled by StoreUpdateActivity$$ViewBinder; they are non-null from bind until unbind.
     */
    @Bind(R.id.ll_hide_input)
    LinearLayout llHideInput;
    @Bind(R.id.tv_customer_id)
    EditText tvCustomerId;
    @Bind(R.id.tv_customer_name)
    EditText tvCustomerName;
    @Bind(R.id.tv_department_name)
    TextView tvDepartmentName;
    @Bind(R.id.tv_manager_name)
    TextView tvManagerName;
    @Bind(R.id.et_store_name)
    EditText etStoreName;
    @Bind(R.id.et_contact)
    EditText etContact;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.tv_status)
    TextView tvStatus;
    @Bind(R.id.tv_type)
    TextView tvType;
    @Bind(R.id.tv_area)
    TextView tvArea;
    @Bind(R.id.tv_sku)
    TextView tvSku;
    @Bind(R.id.tv_grade)
    TextView tvGrade;
    @Bind(R.id.tv_district)
    TextView tvDistrict;
    @Bind(R.id.et_address)
    EditText etAddress;
    @Bind(R.id.tv_age)
    TextView tvAge;
    @Bind(R.id.sdv_store_image)
    SimpleDraweeView sdvStoreImage;
    @Bind(R.id.ll_take_photo)
    LinearLayout llTakePhoto;
    @Bind(R.id.rl_customer_age)
    RelativeLayout rlCustomerAge;
    @Bind(R.id.rl_customer_manager)
    RelativeLayout rlCustomerManager;
    @Bind(R.id.iv_refresh)
    ImageView ivRefresh;
    @Bind(R.id.tv_tel_title)
    TextView tvTelTitle;

    /**
     * These option lists are filled only by handleAttrs after a successful StoreAttrEvent.
     * convertToModelList iterates its argument, so each list starts empty until it is loaded.
     */
    private List<StoreAttribute.BossAgeBean> bossAgeList = new ArrayList<>();
    /**
     * Unlike the other lists, this one already holds StoreDialogModel items, which handleAttrs
     * builds with keys "0" and "1", so onClick passes it to the dialog unconverted.
     */
    private List<StoreDialogModel> storeStatusList = new ArrayList<>();
    private List<StoreAttribute.StoreTypeBean> storeTypeList = new ArrayList<>();
    private List<StoreAttribute.StoreBusinessAreaBean> storeBusinessAreaList = new ArrayList<>();
    private List<StoreAttribute.StoreSkuNumberBean> storeSkuNumberList = new ArrayList<>();
    private List<StoreAttribute.StoreGradeBean> storeGradeList = new ArrayList<>();

    /**
     * Record and customer numbers from the launching extra, parsed with Integer.parseInt in
     * createUploadModel; a StoreVerifyEvent replaces customerSysNo.
     */
    private String sysNo;
    private String customerSysNo;
    /**
     * Chosen option keys kept as strings, the same form as StoreDialogModel keys. initData gives
     * each a default ("-1" for status, "0" for the rest) so the parseInt calls always have a
     * number to read. checkValid treats "0" as not chosen for type, area, SKU and grade.
     */
    private String statusId;
    private String ageId;
    private String typeId;
    private String areaId;
    private String skuId;
    private String gradeId;
    /**
     * phoneType "1" means landline and anything else means mobile. It decides whether etPhone's
     * text goes into phone or cellPhone, and which number check checkValid applies.
     */
    private String phoneType;
    /**
     * Both numbers are kept so the one not being edited is still sent; handleUpdateData loads both
     * from the server record.
     */
    String cellPhone;
    String phone;

    /**
     * Coordinates copied from MemoryData by refreshLocation in ADD mode; they stay empty strings
     * otherwise.
     */
    private String lat;
    private String lng;

    /**
     * Sales manager's sysNo, set by handleUpdateData or managerSelection and sent as SalesMan.
     */
    private int SalesMan;

    /**
     * Tags for the selection dialog that is open. currentType holds one of them so storeSelection
     * knows which field the picked model belongs to.
     */
    private static final int TYPE_AGE = 1;
    private static final int TYPE_STATUS = 2;
    private static final int TYPE_TYPE = 3;
    private static final int TYPE_AREA = 4;
    private static final int TYPE_SKU = 5;
    private static final int TYPE_GRADE = 6;
    private static final int TYPE_PHONE = 7;

    private int currentType;
    /**
     * Department sysNo, set by handleUpdateData, the department picker or the single-department
     * auto-select; it is also the argument used to load managers.
     */
    private int deptSysNo;

    private StoreManageLogic mLogic;

    /**
     * Request code for the crop step. It differs from REQUEST_TAKE_PHOTO (2) so onActivityResult
     * can tell the camera result from the crop result.
     */
    private static final int CROP_PHOTO = 4;
    /**
     * Lock flag taken from the extra in UPDATE mode. A value of 1 disables the customer and
     * department fields, skips the department request and makes a save send withOutCheck 0.
     */
    private int isCheck;
    //是否通过校验而执行修改商户信息
    private int isCheck2;
    /**
     * ADD or UPDATE from the extra; it stays 0 when no extra arrives.
     */
    private int source;
    /**
     * Holds zero or one file. onActivityResult clears it before adding the cropped photo, and the
     * save methods send element 0 or null.
     */
    private List<File> tempPhoto;
    /**
     * The file the camera writes to, and the same file the crop step overwrites.
     */
    File imageFile;
    /**
     * Encoded bytes of the last image decoded through redMeshPostprocessor, shared with
     * MemoryData. An empty list keeps onClicks from opening the detail screen.
     */
    private List<byte[]> imageDrawable;
    /**
     * 分别存储省，市，区的position
     */
    public int mPoSite = 0;
    public int mPoStock = 0;
    public int mPoSd = 0;
    /**
     * 选中地区的完整名称
     */
    private String addressTotalName;

    /**
     * Values of source. Only ADD also gets the location refresh, name and phone mirroring, and a
     * required photo.
     */
    public static final int UPDATE = 1;
    public static final int ADD = 2;
    //回传入参拼装的areassysno
    private String mPoSdSysNo;
    /**
     * Latest manager list received through SalesManEvent.
     */
    List<CustomerManager> managerList = new ArrayList<>();

    /**
     * Runs on each bitmap Fresco decodes for sdvStoreImage: it PNG-encodes the bitmap, swaps it
     * into imageDrawable and publishes the list through MemoryData.setTempImages.
     */
    Postprocessor redMeshPostprocessor = new BasePostprocessor() {
        @Override
        public String getName() {
            return super.getName();
        }

        @Override
        public void process(Bitmap bitmap) {
            super.process(bitmap);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
            byte[] bitmapByte = baos.toByteArray();
            // Clearing before adding keeps exactly one entry, the most recently decoded image.
            imageDrawable.clear();
            imageDrawable.add(bitmapByte);
            MemoryData.setTempImages(imageDrawable);
            Log.d("devlog", "" + bitmapByte.length);
        }
    };

    /**
     * Confirm handler for the area popup that showStock creates.
     */
    private View.OnClickListener confirmClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // When the popup's isStock() is true, the popup stays open and a toast asks the user
            // to choose again; nothing is stored.
            if (stockPopupWindow.isStock()) {
                Toast.makeText(mActivity, "暂无库区，请重新选择", Toast.LENGTH_SHORT).show();
            } else {
                stockPopupWindow.dismiss();
                // The three positions are kept so the next showStock reopens at the same
                // selection.
                mPoSite = stockPopupWindow.getProvincePosition();
                mPoStock = stockPopupWindow.getCityPosition();
                mPoSd = stockPopupWindow.getCountyPosition();

                // The display text is city and district joined by a comma, e.g. city A and
                // district B give "A,B". It also becomes addressTotalName, replacing the
                // province-prefixed form that handleUpdateData builds.
                StringBuffer sb = new StringBuffer();
                sb.append(MemoryData.getStoreProvinceList().get(mPoSite).getCity().get(mPoStock).getCityName()).append(",");
                sb.append(MemoryData.getStoreProvinceList().get(mPoSite).getCity().get(mPoStock).getArea().get(mPoSd).getDistrictName());
                StoreArea areaModel = MemoryData.getStoreProvinceList().get(mPoSite).getCity().get(mPoStock).getArea().get(mPoSd);
                // This district sysNo is what createUploadModel sends as AreaSysNo.
                mPoSdSysNo = MemoryData.getStoreProvinceList().get(mPoSite).getCity().get(mPoStock).getArea().get(mPoSd).getSysNo();
                addressTotalName = sb.toString();
                tvDistrict.setText(addressTotalName);
                Logger.d("area sysno", mPoSdSysNo);
            }
        }
    };

    /**
     * Department tree for OptionsPickerView: options2Imtes[i] is the second-level list of
     * departmentList[i], and options3Imtes[i][j] is the third-level list under that entry. The
     * picker and its listener depend on these indexes lining up.
     */
    private ArrayList<FirstDepartment> departmentList = new ArrayList<>();
    private ArrayList<ArrayList<SecondDepartment>> options2Imtes = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<ThirdDepartment>>> options3Imtes = new ArrayList<>();
    /**
     * Created anew on each showStock call.
     */
    private AreaPopupWindow stockPopupWindow;

    public static final int REQUEST_TAKE_PHOTO = 2;

    @Override
    protected void initTitleBar() {
        mTitleBar.setMode(TitleBar.Mode.NaviBack_Title_RightText)
                .setRightText("保存")
                .setTitle("门店资料明细");
    }


    @Override
    protected void onTitleBarRightClick() {
        super.onTitleBarRightClick();
        // A new store is sent with withOutCheck 1. An update sends 0 when isCheck is 1 and 1
        // otherwise, e.g. a locked record (isCheck 1) gives 0.
        if (source == ADD) {
            addStoreInfo(1);
        } else {
            updateStoreInfo(isCheck == 1 ? 0 : 1);
        }
    }

    /**
     * Validates first, then sends the model with the first photo or null; type becomes the model's
     * withOutCheck.
     */
    private void addStoreInfo(int type) {
        if (checkValid()) {
            mLogic.addStore(createUploadModel(type), tempPhoto.size() > 0 ? tempPhoto.get(0) : null);
        }
    }

    /**
     * Same flow as addStoreInfo, but also passes addressTotalName to updateStore.
     */
    private void updateStoreInfo(int type) {
        if (checkValid()) {
            mLogic.updateStore(createUploadModel(type), addressTotalName, tempPhoto.size() > 0 ? tempPhoto.get(0) : null);
        }
    }


    /**
     * Checks run in a fixed order and stop at the first failure, showing a toast that names the
     * missing or invalid field.
     */
    private boolean checkValid() {
        if (Integer.parseInt(statusId) == StoreStatus.NULL.getID()) {
            Toast.makeText(mActivity, "请选择门店状态", Toast.LENGTH_SHORT).show();
            return false;
        }
        // A closed store passes right after the status check, so the photo, phone, name, option,
        // district, address, department and manager checks do not apply to it.
        if (Integer.parseInt(statusId) == StoreStatus.CLOSE.getID()) {
            return true;
        }
        if (source == ADD) {
            // The signboard photo is required only when adding.
            if (tempPhoto.size() <= 0) {
                Toast.makeText(mActivity, "请设置门店招牌", Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        // An empty phone passes. A non-empty one must pass the landline check when phoneType is
        // "1" and the mobile check otherwise.
        if (phoneType.equals("1")) {
            if (!LayoutUtils.isTextViewEmpty(etPhone) && !mLogic.checkFixedPhone(LayoutUtils.getTextViewText(etPhone))) {
                Toast.makeText(mActivity, "固话输入有误", Toast.LENGTH_SHORT).show();
                return false;
            }
        } else {
            if (!LayoutUtils.isTextViewEmpty(etPhone) && !mLogic.checkPhoneNumber(LayoutUtils.getTextViewText(etPhone))) {
                Toast.makeText(mActivity, "手机号输入有误", Toast.LENGTH_SHORT).show();
                return false;
            }

        }
        if (LayoutUtils.isTextViewEmpty(etStoreName)) {
            Toast.makeText(mActivity, "请输入门店名称", Toast.LENGTH_SHORT).show();
            return false;
        }
        // Type, area, SKU and grade keep the default "0" until chosen or loaded, and "0" fails
        // these checks.
        if (Integer.parseInt(typeId) == 0) {
            Toast.makeText(mActivity, "请选择门店类别", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (Integer.parseInt(areaId) == 0) {
            Toast.makeText(mActivity, "请选择营业面积", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (Integer.parseInt(skuId) == 0) {
            Toast.makeText(mActivity, "请选择SKU数量", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (Integer.parseInt(gradeId) == 0) {
            Toast.makeText(mActivity, "请选择门店档次", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (LayoutUtils.isTextViewEmpty(tvDistrict)) {
            Toast.makeText(mActivity, "请选择市区", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (LayoutUtils.isTextViewEmpty(etAddress)) {
            Toast.makeText(mActivity, "请输入地址", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (LayoutUtils.isTextViewEmpty(tvDepartmentName)) {
            Toast.makeText(mActivity, "请输部门名称", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (LayoutUtils.isTextViewEmpty(tvManagerName)) {
            Toast.makeText(mActivity, "请输客户经理", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * withOutCheck comes from the caller: 1 or 0 from the save button, or 0 after verification.
     */
    private UploadModel createUploadModel(int withOutCheck) {
        UploadModel uploadModel = new UploadModel();
        uploadModel.setIsCheck(isCheck);
        uploadModel.setIsCheck2(isCheck2);
        uploadModel.setWithOutCheck(withOutCheck);
        uploadModel.setSysNo(Integer.parseInt(sysNo));
        uploadModel.setCustomerSysNo(Integer.parseInt(customerSysNo));
        uploadModel.setCustomerID(LayoutUtils.getTextViewText(tvCustomerId));
        uploadModel.setCustomerName(LayoutUtils.getTextViewText(tvCustomerName));
        // Only the number for the current phoneType is read from etPhone; the other keeps its
        // loaded or empty value. So an update switched from landline to mobile sends the new
        // mobile number and still sends the old landline.
        if ("1".equals(phoneType)) {
            phone = LayoutUtils.getTextViewText(etPhone);
        } else {
            cellPhone = LayoutUtils.getTextViewText(etPhone);
        }

        uploadModel.setPhone(phone);
        uploadModel.setCellPhone(cellPhone);


        // An area that was never picked or loaded is sent as 0.
        uploadModel.setAreaSysNo(StringUtils.isEmpty(mPoSdSysNo) ? 0 : Integer.parseInt(mPoSdSysNo));
        uploadModel.setAddress(LayoutUtils.getTextViewText(etAddress));
        uploadModel.setIsValid(Integer.parseInt(statusId));
        uploadModel.setStoreType(Integer.parseInt(typeId));
        uploadModel.setBusinessArea(Integer.parseInt(areaId));
        uploadModel.setSkuNumber(Integer.parseInt(skuId));
        uploadModel.setStoreGrade(Integer.parseInt(gradeId));
        uploadModel.setDeptSysNo(deptSysNo);
        uploadModel.setSalesMan(SalesMan);
        // Boss age is not checked by checkValid; its default "0" is sent unless a selection
        // replaced it.
        if (!StringUtils.isEmpty(ageId)) {
            uploadModel.setBossAge(Integer.parseInt(ageId));
        }
        // Empty fields are sent explicitly as "" instead of whatever getTextViewText returns for
        // them.
        if (LayoutUtils.isTextViewEmpty(etStoreName)) {
            uploadModel.setName("");
        } else {
            uploadModel.setName(LayoutUtils.getTextViewText(etStoreName));
        }

        if (LayoutUtils.isTextViewEmpty(etContact)) {
            uploadModel.setContact("");
        } else {
            uploadModel.setContact(LayoutUtils.getTextViewText(etContact));
        }

        uploadModel.setLat(lat);
        uploadModel.setLNG(lng);
        return uploadModel;
    }

    /**
     * Shorthand for withOutCheck 0.
     */
    private UploadModel createUploadModel() {
        return createUploadModel(0);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_store_update;
    }

    @Override
    protected void initData() {
        super.initData();
        mLogic = new StoreManageLogic(mActivity);
        // Defaults are set before initExtra, so values from the extra win. statusId starts at
        // "-1", outside the "0" and "1" keys the status dialog offers.
        ageId = "0";
        statusId = "-1";
        typeId = "0";
        areaId = "0";
        skuId = "0";
        gradeId = "0";
        lat = "";
        lng = "";
        // Mobile is the starting contact type, matching the mobile title set just below.
        phoneType = "2";
        phone = "";
        cellPhone = "";
        isCheck2 = -1;
        tvTelTitle.setText("手机");
        // Both lists must exist before any click, save or activity result reads them.
        tempPhoto = new ArrayList<>();
        imageDrawable = new ArrayList<>();
        initExtra((StoreUpdateExtra) getExtraFromJumpIntent(StoreUpdateExtra.getExtraName()));
    }

    /**
     * With a null extra nothing is set, so source stays 0, which is neither ADD nor UPDATE.
     */
    private void initExtra(StoreUpdateExtra extra) {
        if (extra != null) {
            source = extra.getSource();
            sysNo = extra.getCustomerAddressSysNo();
            customerSysNo = extra.getCustomerSysNo();

            // Only a new store shows the refresh icon and is prefilled from the current location;
            // an update takes isCheck from the extra instead.
            if (source == ADD) {
                ivRefresh.setVisibility(View.VISIBLE);
                refreshLocation();
            } else {
                ivRefresh.setVisibility(View.GONE);
                isCheck = extra.getIsCheck();

            }
        }
    }

    /**
     * Replaces the address with the street and number cached in MemoryData and copies the
     * coordinates. If either coordinate is empty, a toast asks for a refresh, but the address text
     * is still replaced.
     */
    private void refreshLocation() {
        LayoutUtils.setText(etAddress, "");
        lat = MemoryData.getLat();
        lng = MemoryData.getLng();
        LayoutUtils.setText(etAddress, MemoryData.getStreet() + MemoryData.getStreetNumber());

        if (StringUtils.isEmpty(lat) || StringUtils.isEmpty(lng)) {
            Toast.makeText(mActivity, "定位失败，请刷新地址", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        llHideInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLogic.hideSoftInputFromWindow(mActivity);
            }
        });

        // isCheck 1 locks the customer id, customer name, department and manager fields. This
        // depends on initExtra having already set isCheck and source.
        if (isCheck == 1) {
            tvCustomerId.setEnabled(false);
            tvCustomerName.setEnabled(false);
            tvDepartmentName.setEnabled(false);
            tvManagerName.setEnabled(false);
        } else {
            tvCustomerId.setEnabled(true);
            tvCustomerName.setEnabled(true);
            tvDepartmentName.setEnabled(true);
            tvManagerName.setEnabled(true);
        }
        // When adding, every edit copies the store name into the customer name and the phone into
        // the customer id.
        if (source == ADD) {
            etStoreName.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    LayoutUtils.setText(tvCustomerName, s.toString());
                }
            });

            etPhone.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    LayoutUtils.setText(tvCustomerId, s.toString());
                }
            });

        }
    }

    @Override
    protected void initRequests() {
        super.initRequests();
        mLogic.getStoreAttribute();
        // Departments are fetched only when the department field is editable; details are
        // requested only in UPDATE mode, passing isCheck and the update show type.
        if (isCheck != 1) {
            mLogic.getDepartmentList();
        }

        if (source == UPDATE) {
            mLogic.getUpdateStoreDetails(sysNo, isCheck, StoreManageLogic.SHOW_TYPE_UPDATE);
        }
    }


    @Subscribe
    public void onEventMainThread(UpdateDetailsEvent event) {
        // On failure, a null error info shows a network hint; otherwise the server's message is
        // shown.
        if (event.isSuccess()) {
            handleUpdateData(event.getResponse().getData());
        } else {
            if (event.getErrorInfo() == null) {
                Toast.makeText(mActivity, "请检查网络", Toast.LENGTH_SHORT).show();
            } else {

                Toast.makeText(mActivity, event.getErrorInfo().getErrorMsg(), Toast.LENGTH_SHORT).show();
            }
        }
    }


    @Subscribe
    public void onEventMainThread(StoreAttrEvent event) {
        // A failed attribute load is ignored, so the option lists keep their previous contents.
        if (event.isSuccess()) {
            handleAttrs(event.getResponse().getData());
        }
    }

    /**
     * The server's lists replace the current ones; the status list is rebuilt here with key "0"
     * for closed and "1" for open.
     */
    private void handleAttrs(StoreAttribute data) {
        storeTypeList = data.getStoreType();
        storeGradeList = data.getStoreGrade();
        storeBusinessAreaList = data.getStoreBusinessArea();
        storeSkuNumberList = data.getStoreSkuNumber();
        bossAgeList = data.getBossAge();
        storeStatusList = new ArrayList<>();
        storeStatusList.add(new StoreDialogModel("0", "关店停业"));
        storeStatusList.add(new StoreDialogModel("1", "正常营业"));
    }

    private void handleUpdateData(StoreDetails data) {
        LayoutUtils.setText(tvCustomerId, data.getCustomerID());
        LayoutUtils.setText(tvCustomerName, data.getCustomerName());
        LayoutUtils.setText(tvDepartmentName, data.getDepartmentName());
        LayoutUtils.setText(tvManagerName, data.getUserName());
        deptSysNo = data.getDeptSysNo();
        SalesMan = data.getSalesMan();

        LayoutUtils.setText(etStoreName, data.getName());
        LayoutUtils.setText(etContact, data.getContact());
        // The mobile number is shown when present, otherwise the landline, and the title and
        // phoneType follow the same choice; e.g. an empty mobile gives the landline title and
        // phoneType "1".
        LayoutUtils.setText(etPhone, StringUtils.isEmpty(data.getCellPhone()) ? data.getPhone() : data.getCellPhone());
        phone = data.getPhone();
        cellPhone = data.getCellPhone();
        LayoutUtils.setText(tvTelTitle, StringUtils.isEmpty(data.getCellPhone()) ? "固话" : "手机");
        phoneType = StringUtils.isEmpty(data.getCellPhone()) ? "1" : "2";
        // Each option id is replaced only when the record has a value, so a missing one keeps its
        // default and fails checkValid wherever that field is required.
        if (!StringUtils.isEmpty(data.getIsValid())) {
            statusId = data.getIsValid();
            LayoutUtils.setText(tvStatus, StoreStatus.getStatusFromId(Integer.parseInt(data.getIsValid())).getName());
        }
        if (!StringUtils.isEmpty(data.getBossAge())) {
            ageId = data.getBossAge();
            LayoutUtils.setText(tvAge, StoreBossAge.getAgeFromId(Integer.parseInt(data.getBossAge())).getName());
        }
        if (!StringUtils.isEmpty(data.getStoreType())) {
            LayoutUtils.setText(tvType, StoreType.getTypeFromId(Integer.parseInt(data.getStoreType())).getName());
            typeId = data.getStoreType();
        }
        if (!StringUtils.isEmpty(data.getSKUNumber())) {
            LayoutUtils.setText(tvSku, StoreSkuNumber.getNumberFromId(Integer.parseInt(data.getSKUNumber())).getName());
            skuId = data.getSKUNumber();
        }
        if (!StringUtils.isEmpty(data.getBusinessArea())) {
            LayoutUtils.setText(tvArea, StoreBusinessArea.getAreaFromId(Integer.parseInt(data.getBusinessArea())).getName());
            areaId = data.getBusinessArea();
        }
        if (!StringUtils.isEmpty(data.getStoreGrade())) {
            LayoutUtils.setText(tvGrade, StoreGrade.getGradeFromId(Integer.parseInt(data.getStoreGrade())).getName());
            gradeId = data.getStoreGrade();
        }
        // Finds province, city and district by sysNo. The shown text is city plus district with no
        // separator, while addressTotalName also starts with the province. With no match, the
        // district field, mPoSdSysNo and addressTotalName keep their previous values. This lookup
        // never changes the picker positions mPoSite, mPoStock and mPoSd.
        for (StoreProvince storeProvince : MemoryData.getStoreProvinceList()) {
            if (storeProvince.getSysNo().equals(data.getProvince())) {
                for (StoreCity storeCity : storeProvince.getCity()) {
                    if (storeCity.getSysNo().equals(data.getCity())) {
                        for (StoreArea storeArea : storeCity.getArea()) {
                            if (storeArea.getSysNo().equals(data.getDistrict())) {
                                LayoutUtils.setText(tvDistrict, storeCity.getCityName() + storeArea.getDistrictName());
                                mPoSdSysNo = data.getDistrict();
                                addressTotalName = storeProvince.getProvinceName() + storeCity.getCityName() + storeArea.getDistrictName();
                            }
                        }
                    }
                }
            }
        }
        LayoutUtils.setText(etAddress, data.getAddress());

        // The stored image goes through redMeshPostprocessor so imageDrawable and MemoryData
        // receive its bytes; passing the old controller lets Fresco reuse it.
        ImageRequest request = ImageRequestBuilder
                .newBuilderWithSource(Uri.parse(data.getImgPath()))
                .setPostprocessor(redMeshPostprocessor)
                .build();
        PipelineDraweeController controller = (PipelineDraweeController) Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setOldController(sdvStoreImage.getController())
                .build();
        sdvStoreImage.setController(controller);
    }

    @OnClick({R.id.tv_manager_name, R.id.tv_age, R.id.tv_sku, R.id.tv_department_name, R.id.tv_tel_title, R.id.tv_status, R.id.tv_type, R.id.tv_area, R.id.tv_grade, R.id.tv_district})
    public void onClick(View view) {
        // Each dialog case sets currentType before showing its dialog, because storeSelection
        // reads it when the user picks.
        switch (view.getId()) {
            case R.id.tv_manager_name:
                // Managers are loaded for deptSysNo, so a department must be chosen first; the
                // list then appears from the SalesManEvent handler.
                if (LayoutUtils.isTextViewEmpty(tvDepartmentName)) {
                    Toast.makeText(mActivity, "请先选择部门", Toast.LENGTH_SHORT).show();
                } else {
                    mLogic.getCustomerManager2(deptSysNo);
                }
                break;
            case R.id.tv_age:
                currentType = TYPE_AGE;
                StoreDialog.getInstance().showStore(mActivity, "老板年龄", convertToModelList(bossAgeList), this);
                break;
            case R.id.tv_sku:
                currentType = TYPE_SKU;
                StoreDialog.getInstance().showStore(mActivity, "SKU数量", convertToModelList(storeSkuNumberList), this);
                break;
            case R.id.tv_department_name:
                selectDepartment();
                break;

            case R.id.tv_tel_title:
                currentType = TYPE_PHONE;
                // The contact-type options are built here; their keys "1" and "2" are the values
                // phoneType takes.
                List<StoreDialogModel> temp = new ArrayList<>();
                StoreDialogModel storeDialogModel = new StoreDialogModel("1", "固话");
                StoreDialogModel storeDialogModel1 = new StoreDialogModel("2", "手机");
                temp.add(storeDialogModel);
                temp.add(storeDialogModel1);
                StoreDialog.getInstance().showStore(mActivity, "联系类型", temp, this);
                break;
            case R.id.tv_status:
                currentType = TYPE_STATUS;
                StoreDialog.getInstance().showStore(mActivity, "门店状态", storeStatusList, this);
                break;
            case R.id.tv_type:
                currentType = TYPE_TYPE;
                StoreDialog.getInstance().showStore(mActivity, "门店类别", convertToModelList(storeTypeList), this);
                break;
            case R.id.tv_area:
                currentType = TYPE_AREA;
                StoreDialog.getInstance().showStore(mActivity, "营业面积", convertToModelList(storeBusinessAreaList), this);
                break;
            case R.id.tv_grade:
                currentType = TYPE_GRADE;
                StoreDialog.getInstance().showStore(mActivity, "档次", convertToModelList(storeGradeList), this);
                break;
            case R.id.tv_district:
                showStock(mActivity, tvDistrict);
                break;

        }
    }

    /**
     * Maps each model through convertToModel; an empty list gives an empty dialog list.
     */
    private <T extends BaseStoreModel> List<StoreDialogModel> convertToModelList(List<T> baseStoreModels) {
        List<StoreDialogModel> models = new ArrayList<>();
        for (T baseStoreModel : baseStoreModels) {
            models.add(baseStoreModel.convertToModel());
        }
        return models;
    }

    @Override
    public void storeSelection(StoreDialogModel model) {
        // The model's key goes into the matching id field and its value into the label. E.g.
        // picking the landline option (key "1") sets phoneType "1", so checkValid then applies
        // checkFixedPhone.
        switch (currentType) {
            case TYPE_AGE:
                LayoutUtils.setText(tvAge, model.getValue());
                ageId = model.getKey();
                break;
            case TYPE_STATUS:
                LayoutUtils.setText(tvStatus, model.getValue());
                statusId = model.getKey();
                break;
            case TYPE_GRADE:
                LayoutUtils.setText(tvGrade, model.getValue());
                gradeId = model.getKey();
                break;
            case TYPE_SKU:
                LayoutUtils.setText(tvSku, model.getValue());
                skuId = model.getKey();
                break;
            case TYPE_AREA:
                LayoutUtils.setText(tvArea, model.getValue());
                areaId = model.getKey();
                break;
            case TYPE_TYPE:
                LayoutUtils.setText(tvType, model.getValue());
                typeId = model.getKey();
                break;
            case TYPE_PHONE:
                LayoutUtils.setText(tvTelTitle, model.getValue());
                phoneType = model.getKey();
                break;
        }
    }

    public void showStock(Activity activity, View view) {
        if (ListUtils.isEmpty(MemoryData.getStoreProvinceList())) {
            Toast.makeText(activity, "暂无地区信息", Toast.LENGTH_SHORT).show();
        } else {
            // The popup opens at the last confirmed positions, which start at 0, 0, 0.
            stockPopupWindow = new AreaPopupWindow(mActivity, confirmClick, MemoryData.getStoreProvinceList(), mPoSite, mPoStock, mPoSd);
            if (stockPopupWindow != null) {
                stockPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
            } else {
                Toaster.showShortToast("网络故障,地址获取失败");
            }
        }
    }

    @OnClick({R.id.sdv_store_image, R.id.ll_take_photo})
    public void onClicks(View view) {
        switch (view.getId()) {
            case R.id.sdv_store_image:
                // The detail screen opens only once a picture has passed through the
                // postprocessor.
                if (!ListUtils.isEmpty(imageDrawable)) {
                    simpleStartActivity(ImageDetailActivity.class);
                }
                break;
            case R.id.ll_take_photo:
                takePhoto();
                break;
        }
    }


    @OnClick(R.id.iv_refresh)
    public void locationRefresh() {
        refreshLocation();
    }


    private void takePhoto() {

        // The camera writes to imageFile; a null file means no output location could be created.
        imageFile = StorageUtils.getOutputMediaFile(mActivity);
        if (imageFile == null) {
            Toast.makeText(mActivity, "请检查SDK", Toast.LENGTH_SHORT).show();
        } else {
            try {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                Uri fileUri = Uri.fromFile(imageFile);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
                startActivityForResult(intent, REQUEST_TAKE_PHOTO);
            } catch (RuntimeException e) {
                Toast.makeText(mActivity, "您未授予本应用相机权限", Toast.LENGTH_SHORT).show();
            }

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored.
        if (resultCode == RESULT_OK) {

            if (imageFile == null) {
                Toast.makeText(mActivity, "请重新拍摄", Toast.LENGTH_SHORT).show();
            } else {
                // Two steps: the camera result (2) starts the crop (4) on the same file, and the
                // crop result loads the photo and keeps it.
                if (requestCode == REQUEST_TAKE_PHOTO) {
                    //调用系统截图方法裁剪图片
                    cropImageUri(Uri.fromFile(imageFile), CROP_PHOTO);
                }
                if (requestCode == CROP_PHOTO) {
                    // Both lists are emptied first, so tempPhoto ends with exactly this one file
                    // and imageDrawable is refilled by the postprocessor.
                    tempPhoto.clear();
                    imageDrawable.clear();
                    ImageRequest request = ImageRequestBuilder
                            .newBuilderWithSource(Uri.fromFile(imageFile.getAbsoluteFile()))
                            .setPostprocessor(redMeshPostprocessor)
                            .build();
                    PipelineDraweeController controller = (PipelineDraweeController) Fresco.newDraweeControllerBuilder()
                            .setImageRequest(request)
                            .setOldController(sdvStoreImage.getController())
                            .build();
                    sdvStoreImage.setController(controller);
                    tempPhoto.add(imageFile);
                }
                Log.d("devlog", "photo size=" + tempPhoto.size());

            }
        }
    }

    private void cropImageUri(Uri uri, int requestCode) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");//可裁剪

        // aspectX aspectY 是宽高的比例，这里设置的是正方形（长宽比为1:1）
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        //输出图片的宽高
        intent.putExtra("outputX", 500);
        intent.putExtra("outputY", 500);

        intent.putExtra("scale", true);
        // 不直接返回bitmap数据，裁剪结果写入文件
        intent.putExtra("return-data", false);
        //切下的图存放的路径
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(imageFile));

        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true); // no face detection
        // The grant flags let the crop app read and write the file URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, requestCode);
    }


    @Subscribe
    public void onEventMainThread(UpdateStoreEvent event) {
        // Success closes the screen. A null error info means a network hint, and any other error
        // shows the server message.
        if (event.isSuccess()) {
            Toast.makeText(mActivity, "保存成功", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            if (event.getErrorInfo() == null) {
                Toast.makeText(mActivity, "请检查网络", Toast.LENGTH_SHORT).show();
            } else if (event.getErrorInfo().getErrorCode().equals("-2")) {
                AddStoreResponse verifyReponse = new Gson().fromJson(event.getJsonString(), AddStoreResponse.class);
                StoreVerifyDialog.getInstance().showDialog(mActivity, event.getErrorInfo().getErrorMsg(), verifyReponse.getData());
            } else {
                Toast.makeText(mActivity, event.getErrorInfo().getErrorMsg(), Toast.LENGTH_SHORT).show();

            }
        }
    }


    @Subscribe
    public void onEventMainThread(AddStoreEvent event) {
        if (event.isSuccess()) {
            Toast.makeText(mActivity, "创建成功", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            if (event.getErrorInfo() == null) {
                // Unlike the update handler, a missing error info here reports that creation
                // failed rather than showing a network hint.
                Toast.makeText(mActivity, "创建失败", Toast.LENGTH_SHORT).show();
            } else if (event.getErrorInfo().getErrorCode().equals("-2")) {
                AddStoreResponse verifyReponse = new Gson().fromJson(event.getJsonString(), AddStoreResponse.class);
                StoreVerifyDialog.getInstance().showDialog(mActivity, event.getErrorInfo().getErrorMsg(), verifyReponse.getData());
            } else {
                Toast.makeText(mActivity, event.getErrorInfo().getErrorMsg(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Subscribe
    public void onEventMainThread(StoreVerifyEvent event) {
        // Adopts the verified store's customer id, check flag and sysNo, then resubmits in the
        // current mode with withOutCheck 0; checkValid runs again before sending.
        LayoutUtils.setText(tvCustomerId, event.getVerifyStore().getCustomerID());
        isCheck2 = event.getVerifyStore().getIsCheck();
        customerSysNo = String.valueOf(event.getVerifyStore().getSysNo());

        if (source == ADD) {
            addStoreInfo(0);
        } else {
            updateStoreInfo(0);
        }
    }


    /**
     * 部门列表返回；新增门店且只有一个部门时自动选中该部门
     */
    @Subscribe
    public void onEventMainThread(DepartmentEvent event) {
        // A failure or an empty list leaves the previous department data untouched.
        if (!event.isSuccess() || ListUtils.isEmpty(event.getResponse().getData()))
            return;
        // The three lists are cleared together; selectDepartment fills options2Imtes and
        // options3Imtes from the new departmentList.
        departmentList.clear();
        options2Imtes.clear();
        options3Imtes.clear();
        departmentList.addAll(event.getResponse().getData());
        // Auto-selection needs ADD mode, one first-level department and one second-level child
        // whose sysNo equals the parent's or -999999. E.g. parent 10 with a single child 10
        // selects 10 and loads its managers.
        if (source == ADD && departmentList.size() == 1 && departmentList.get(0).getDepartment2().size() == 1
                && (departmentList.get(0).getDepartment2().get(0).getSysNo() == departmentList.get(0).getSysNo() || departmentList.get(0).getDepartment2().get(0).getSysNo() == -999999)) {
            LayoutUtils.setText(tvDepartmentName, departmentList.get(0).getDepartmentName());
            deptSysNo = departmentList.get(0).getSysNo();
            mLogic.getCustomerManager2(deptSysNo);
        }

    }

    OptionsPickerView pvOptions;

    public void selectDepartment() {

        if (ListUtils.isEmpty(departmentList)) {
            Toast.makeText(mActivity, "部门信息获取失败，请刷新本页", Toast.LENGTH_SHORT).show();
            return;
        }

        // The casts require getDepartment2 and getDepartment3 to return ArrayList instances. Inner
        // lists are appended in departmentList order so the picker indexes match.
        for (FirstDepartment firstDepartment : departmentList) {
            options2Imtes.add(((ArrayList<SecondDepartment>) firstDepartment.getDepartment2()));
        }

        for (ArrayList<SecondDepartment> options2Imte : options2Imtes) {
            ArrayList<ArrayList<ThirdDepartment>> thirdListsss = new ArrayList<>();

            for (SecondDepartment secondDepartment : options2Imte) {
                thirdListsss.add(((ArrayList<ThirdDepartment>) secondDepartment.getDepartment3()));
            }
            options3Imtes.add(thirdListsss);
        }

        // pvOptions is kept in a field so onBackPressed can close it.
        pvOptions = new OptionsPickerView<>(this);
        pvOptions.setPicker(departmentList, options2Imtes, options3Imtes, true);
        pvOptions.setTitle("部门选择");
        pvOptions.setCyclic(false, false, false);
        pvOptions.setSelectOptions(0, 0, 0);
        pvOptions.setOnoptionsSelectListener((options1, option2, options3) -> {
            // The selection resolves upward. A second-level entry equal to its parent or -999999
            // picks the first level; otherwise a third-level entry equal to its parent or -999999
            // picks the second level; otherwise the third level is used. E.g. 10, 20, 20 gives
            // deptSysNo 20, and 10, 20, 30 gives 30.
            if (options2Imtes.get(options1).get(option2).getSysNo() == -999999 ||
                    options2Imtes.get(options1).get(option2).getSysNo() == departmentList.get(options1).getSysNo()) {
                LayoutUtils.setText(tvDepartmentName, departmentList.get(options1).getDepartmentName());
                deptSysNo = departmentList.get(options1).getSysNo();
            } else {
                if (options3Imtes.get(options1).get(option2).get(options3).getSysNo() == -999999 ||
                        options3Imtes.get(options1).get(option2).get(options3).getSysNo() == options2Imtes.get(options1).get(option2).getSysNo()) {
                    LayoutUtils.setText(tvDepartmentName, options2Imtes.get(options1).get(option2).getDepartmentName());
                    deptSysNo = options2Imtes.get(options1).get(option2).getSysNo();
                } else {
                    LayoutUtils.setText(tvDepartmentName, options3Imtes.get(options1).get(option2).get(options3).getDepartmentName());
                    deptSysNo = options3Imtes.get(options1).get(option2).get(options3).getSysNo();
                }
            }
            Log.d("devlog", "deptSysNo=" + deptSysNo + "deptName=" + LayoutUtils.getTextViewText(tvDepartmentName));

        });

        pvOptions.show();
    }

    @Override
    public void onBackPressed() {
        // Back closes an open department picker first instead of leaving the screen.
        if (pvOptions != null && pvOptions.isShowing()) {
            pvOptions.dismiss();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void managerSelection(CustomerManager manager) {
        // SalesMan takes the manager's sysNo, which createUploadModel sends.
        LayoutUtils.setText(tvManagerName, manager.getUserNamme());
        SalesMan = manager.getSysNo();

    }

    @Subscribe
    public void onEventMainThread(SalesManEvent event) {
        // An empty list shows no dialog and keeps the previous managerList.
        if (!ListUtils.isEmpty(event.getCtManagerList())) {
            managerList = event.getCtManagerList();
            SelectionDialog.getInstance().showManager(mActivity, managerList, this);
        }
    }
}
