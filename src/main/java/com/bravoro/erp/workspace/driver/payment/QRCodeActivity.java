/*
 * Displays an image whose URL arrives in the launching intent. initData reads the extra and hands
 * the parsed URI to the Fresco drawee, so sdvCode must be bound before initData runs.
 */
package com.bravoro.erp.workspace.driver.payment;

import android.net.Uri;

import butterknife.Bind;

import com.bravoro.erp.R;
import com.bravoro.erp.ui.activity.BaseActivity;
import com.bravoro.erp.workspace.driver.payment.model.CodeImageUrlExtra;
import com.facebook.drawee.view.SimpleDraweeView;

public class QRCodeActivity extends BaseActivity {
    @Bind(R.id.sdv_code)
    SimpleDraweeView sdvCode;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_qrcode;
    }

    @Override
    protected void initData() {
        super.initData();
        CodeImageUrlExtra extra = getExtraFromJumpIntent(CodeImageUrlExtra.getExtraName());
        String imageUrl = extra.getImageUrl();
        // Fresco fetches and shows the image asynchronously. A missing extra or a null URL fails
        // before this call.
        sdvCode.setImageURI(Uri.parse(imageUrl));
    }

}
