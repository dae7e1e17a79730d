/*
 * Shows one store's details and lets the user call its contacts or open its edit screen. initData
 * reads the store number and check flag from the launching extra, and initRequests asks
 * StoreManageLogic for the details. The reply arrives as a StoreDetailsEvent; handleStoreData
 * fills the views and keeps the phone numbers and customerSysNo that later clicks and the edit
 * screen use. The store image loads through Fresco with a postprocessor that hands its PNG bytes
 * to MemoryData, which onDestroy empties again. A successful UpdateStoreEvent reloads the details
 * with the returned number and flag.
 */
package com.bravoro.erp.workspace.storemanagement;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.bravoro.erp.R;
import com.bravoro.erp.app.data.MemoryData;
import com.bravoro.erp.ui.activity.TitleBarActivity;
import com.bravoro.erp.ui.dialog.DialogWarning;
import com.bravoro.erp.ui.widget.TitleBar;
import com.bravoro.erp.util.LayoutUtils;
import com.bravoro.erp.util.ListUtils;
import com.bravoro.erp.util.StringUtils;
import com.bravoro.erp.workspace.app.ImageDetailActivity;
import com.bravoro.erp.workspace.storemanagement.biz.StoreManageLogic;
import com.bravoro.erp.workspace.storemanagement.model.StoreDetails;
import com.bravoro.erp.workspace.storemanagement.model.StoreStatus;
import com.bravoro.erp.workspace.storemanagement.model.event.StoreDetailsEvent;
import com.bravoro.erp.workspace.storemanagement.model.event.UpdateStoreEvent;
import com.bravoro.erp.workspace.storemanagement.model.extra.StoreManageExtra;
import com.bravoro.erp.workspace.storemanagement.model.extra.StoreUpdateExtra;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.BasePostprocessor;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.facebook.imagepipeline.request.Postprocessor;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/*
    门店资料明细
 */

public class StoreDetailsActivity extends TitleBarActivity {

    /**
     * Each field is filled by StoreDetailsActivity$$ViewBinder.bind from the id in its annotation
     * and set back to null by its unbind.
     */
    @Bind(R.id.sdv_store_image)
    SimpleDraweeView sdvStoreImage;
    @Bind(R.id.tv_store_name)
    TextView tvStoreName;
    @Bind(R.id.tv_store_address)
    TextView tvStoreAddress;
    @Bind(R.id.tv_contact)
    TextView tvContact;
    @Bind(R.id.ll_contact)
    LinearLayout llContact;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.tv_is_valid)
    TextView tvIsValid;
    @Bind(R.id.tv_store_type)
    TextView tvStoreType;
    @Bind(R.id.tv_business_area)
    TextView tvBusinessArea;
    @Bind(R.id.tv_store_grade)
    TextView tvStoreGrade;
    @Bind(R.id.tv_custome_id)
    TextView tvCustomeId;
    @Bind(R.id.ll_customer_account)
    LinearLayout llCustomerAccount;
    @Bind(R.id.tv_customer_name)
    TextView tvCustomerName;
    @Bind(R.id.tv_department_name)
    TextView tvDepartmentName;
    @Bind(R.id.tv_username_phone)
    TextView tvUsernamePhone;
    @Bind(R.id.ll_customer_manager)
    LinearLayout llCustomerManager;
    @Bind(R.id.tv_age)
    TextView tvAge;
    @Bind(R.id.tv_sku)
    TextView tvSku;

    /**
     * Check flag from the extra or the last successful UpdateStoreEvent; sent with every details
     * request and passed on to the edit screen.
     */
    private int isCheck;
    /**
     * Store number, -999999 when the activity was started without an extra; replaced by the number
     * in a successful UpdateStoreEvent.
     */
    private int sysNo;
    /**
     * Holds at most one entry, the PNG bytes of the last loaded store image; it stays empty until
     * the postprocessor has run, and that gates the image click.
     */
    private List<byte[]> imageDrawable;

    /**
     * The three numbers below are kept from the last details response for the dial rows; each is
     * null until that response is handled, and dialPhone checks them with StringUtils.isEmpty
     * before dialing.
     */
    private String contact;
    private String customerPhone;
    private String managerPhone;
    private String customerName;
    /**
     * Also null until the first details response is handled; only used when opening the edit
     * screen.
     */
    private String customerSysNo;

    @Override
    protected void initTitleBar() {
        mTitleBar.setMode(TitleBar.Mode.NaviBack_Title_RightText).setRightText("编辑").setTitle("门店资料明细");
    }

    @Override
    protected void onTitleBarRightClick() {
        super.onTitleBarRightClick();

        // customerSysNo is still null here if edit is tapped before the first details response is
        // handled.
        StoreUpdateExtra extra = new StoreUpdateExtra(String.valueOf(sysNo), 1, isCheck);
        extra.setCustomerSysNo(customerSysNo);
        simpleStartActivity(StoreUpdateActivity.class, extra);
    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_store_details;
    }

    @Override
    protected void initData() {
        super.initData();

        imageDrawable = new ArrayList<>();

        StoreManageExtra extra = getExtraFromJumpIntent(StoreManageExtra.getExtraName());
        // Without an extra the request still goes out, with sysNo "-999999" and isCheck 0.
        sysNo = extra == null ? -999999 : extra.getStoreManageSysNo();
        isCheck = extra == null ? 0 : extra.getIsCheck();
    }

    @Override
    protected void initRequests() {
        super.initRequests();
        // The reply is delivered later to onEventMainThread(StoreDetailsEvent), not returned here.
        new StoreManageLogic(mActivity).getStoreDetails(String.valueOf(sysNo), isCheck, StoreManageLogic.SHOW_TYPE_QUERY);
    }

    @Subscribe
    public void onEventMainThread(StoreDetailsEvent event) {
        if (event.isSuccess()) {
            handleStoreData(event.getResponse().getData());
        } else if (event.getErrorInfo() == null) {
            Toast.makeText(mActivity, "请检查网络", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(mActivity, event.getErrorInfo().getErrorMsg(), Toast.LENGTH_SHORT).show();
        }

    }

    private void handleStoreData(StoreDetails data) {

        customerName = data.getCustomerName();
        // Java string concatenation prints a null part as "null", so a missing phone shows as the
        // name, a tab, then "null".
        LayoutUtils.setText(tvUsernamePhone, data.getUserName() + "\t" + data.getMobilePhone());
        LayoutUtils.setText(tvDepartmentName, data.getDepartmentName());
        LayoutUtils.setText(tvCustomerName, data.getCustomerName());
        LayoutUtils.setText(tvCustomeId, data.getCustomerID());
        // Four parts joined with no separator, e.g. province "A", city "B", district "C", address
        // "D" show as "ABCD".
        LayoutUtils.setText(tvAddress, data.getProvince() + data.getCity() + data.getDistrict() + data.getAddress());
        LayoutUtils.setText(tvStoreName, data.getName());
        // The line under the store name shows district, grade and type run together, not the
        // street address.
        LayoutUtils.setText(tvStoreAddress, data.getDistrict() + data.getStoreGrade() + data.getStoreType());
        LayoutUtils.setText(tvContact, data.getContact() + "\t" + data.getCellPhone());
        // isValid must be a numeric string: "1" parses to 1 and that StoreStatus's name is shown,
        // while null or non-numeric text throws NumberFormatException here and the rest of this
        // method does not run.
        LayoutUtils.setText(tvIsValid, StoreStatus.getStatusFromId(Integer.parseInt(data.getIsValid())).getName());
        LayoutUtils.setText(tvStoreType, data.getStoreType());
        LayoutUtils.setText(tvBusinessArea, data.getBusinessArea());
        LayoutUtils.setText(tvStoreGrade, data.getStoreGrade());
        LayoutUtils.setText(tvAge, data.getBossAge());
        LayoutUtils.setText(tvSku, data.getSKUNumber());

        // The postprocessor is attached to this request, so each loaded image also replaces the
        // bytes kept in imageDrawable.
        ImageRequest request = ImageRequestBuilder
                .newBuilderWithSource(Uri.parse(data.getImgPath()))
                .setPostprocessor(redMeshPostprocessor)
                .build();
        // Passing the old controller lets Fresco reuse it when the details are reloaded after an
        // update.
        PipelineDraweeController controller = (PipelineDraweeController) Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setOldController(sdvStoreImage.getController())
                .build();
        sdvStoreImage.setController(controller);

        // These assignments come after the view updates, so if an earlier line throws, the dial
        // numbers and customerSysNo keep their previous values.
        contact = data.getCellPhone();
        // The customer account row dials the value shown as the customer ID.
        customerPhone = data.getCustomerID();
        managerPhone = data.getMobilePhone();
        customerSysNo = data.getCustomerSysNo();
    }

    // Keeps the loaded store image as PNG bytes so the image detail screen can show it
    Postprocessor redMeshPostprocessor = new BasePostprocessor() {
        @Override
        public String getName() {
            return super.getName();
        }

        @Override
        public void process(Bitmap bitmap) {
            super.process(bitmap);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // PNG is lossless, so the quality argument 100 does not change the bytes.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
            byte[] bitmapByte = baos.toByteArray();
            // Clearing first keeps the list at one entry, the latest image.
            imageDrawable.clear();
            imageDrawable.add(bitmapByte);
            // The same list object is given to MemoryData on every load; onDestroy replaces it
            // with an empty list.
            MemoryData.setTempImages(imageDrawable);
            Log.d("devuser", bitmapByte.length + "");
        }
    };

    @OnClick({R.id.sdv_store_image, R.id.ll_contact, R.id.ll_customer_account, R.id.ll_customer_manager})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sdv_store_image:

                // Tapping before the image has loaded does nothing, because no bytes have been
                // stored yet.
                if (!ListUtils.isEmpty(imageDrawable))
                    simpleStartActivity(ImageDetailActivity.class);

                break;
            case R.id.ll_contact:
                // Each row passes its own view, so only that row is disabled while its dialog is
                // open.
                dialPhone(mActivity, llContact, contact);
                break;
            case R.id.ll_customer_account:
                dialPhone(mActivity, llCustomerAccount, customerPhone);
                break;
            case R.id.ll_customer_manager:
                dialPhone(mActivity, llCustomerManager, managerPhone);
                break;
            default:
                break;
        }
    }

    private void dialPhone(Context context, final View view, final String number) {
        // An empty number shows an error toast and opens no dialog.
        if (StringUtils.isEmpty(number)) {
            Toast.makeText(context, "手机号码错误", Toast.LENGTH_SHORT).show();
        } else {
            // Disabling the row blocks repeated taps until the dialog is dismissed or the call is
            // confirmed.
            view.setEnabled(false);
            DialogWarning.getInstance().showTelDialog(context, null, "确定要拨打电话嘛？", null,
                    null, new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            // Re-enables the row however the dialog is closed.
                            view.setEnabled(true);
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            DialogWarning.getInstance().dismissDialog();
                            view.setEnabled(true);

                            // ACTION_CALL dials directly and needs the CALL_PHONE permission;
                            // without it startActivity throws a SecurityException.
                            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number));
                            startActivity(intent);
                        }
                    });
        }

    }

    @Subscribe
    public void onEventMainThread(UpdateStoreEvent event) {
        if (event.isSuccess()) {
            // The event's sysNo must be numeric or parseInt throws; a failed update event changes
            // nothing here.
            sysNo = Integer.parseInt(event.getSysNo());
            isCheck = event.getIsCheck();

            // Reloads with the same query type as initRequests, so the reply goes through
            // handleStoreData again.
            new StoreManageLogic(mActivity).getStoreDetails(String.valueOf(sysNo), isCheck, StoreManageLogic.SHOW_TYPE_QUERY);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaves an empty list in MemoryData, so no bytes from this store remain there after the
        // screen closes.
        MemoryData.setTempImages(new ArrayList<byte[]>());
    }
}
