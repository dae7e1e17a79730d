/*
 * Shows a coupon dialog. initData reads a coupon list and four ints from the launching Intent,
 * writes four numbers into text views and wraps the list in a CouponAdapter. initViews then puts
 * that adapter on a vertical RecyclerView and makes the close icon finish the activity. initData
 * must run after the views are bound, since it sets their text, and before initViews, which would
 * otherwise give the RecyclerView a null adapter. initRequests sends nothing.
 */
package com.bravoro.erp.workspace.driver.statistical;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.bravoro.erp.R;
import com.bravoro.erp.ui.activity.BaseActivity;
import com.bravoro.erp.workspace.driver.statistical.model.CouponAdapter;
import com.bravoro.erp.workspace.driver.statistical.model.StatisticalTablesResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 代金券弹窗
 */
public class CouponDialogActivity extends BaseActivity {
    @Bind(R.id.iv_coupon_close)
    ImageView ivCouponClose;
    @Bind(R.id.tv_coupon_used)
    TextView tvCouponUsed;
    @Bind(R.id.tv_coupon_unUsed)
    TextView tvCouponUnUsed;
    @Bind(R.id.tv_coupon_total)
    TextView tvCouponTotal;
    @Bind(R.id.tv_coupon_back)
    TextView tvCouponBack;
    @Bind(R.id.rv_coupon)
    RecyclerView rvCoupon;
    private List<StatisticalTablesResponse.DataBean.ACashCouponVModelListBean> couponList;
    CouponAdapter mAdapter;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_coupon;
    }

    @Override
    protected void initData() {
        super.initData();
        couponList=new ArrayList<>();
        // The "coupon" extra must be a Serializable List of ACashCouponVModelListBean. If it is
        // absent, addAll receives null and throws NullPointerException, and the cast itself is
        // unchecked.
        couponList.addAll((List<StatisticalTablesResponse.DataBean.ACashCouponVModelListBean>) getIntent().getSerializableExtra("coupon"));
        int sopoint = getIntent().getIntExtra("sopoint", 0);
        int dopoint =  getIntent().getIntExtra("dopoint", 0);
        int totalCoupon =  getIntent().getIntExtra("totalcoupon", 0);
        int backCoupon =  getIntent().getIntExtra("backcoupon", 0);
        // Appending "" turns the int into text; a bare int passed to setText would be read as a
        // string resource id.
        tvCouponUsed.setText(sopoint +"");
        // Subtraction runs before the concatenation, so sopoint 5 and dopoint 2 show "3". A
        // missing extra counts as 0.
        tvCouponUnUsed.setText(sopoint-dopoint +"");
        tvCouponTotal.setText(totalCoupon +"");
        tvCouponBack.setText(backCoupon +"");
        mAdapter=new CouponAdapter(this,couponList);
    }

    @Override
    protected void initViews() {
        super.initViews();
        ivCouponClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rvCoupon.setLayoutManager(new LinearLayoutManager(this));
        // Tells the RecyclerView its own size does not change with adapter content, so item
        // changes skip a full relayout.
        rvCoupon.setHasFixedSize(true);
        rvCoupon.setAdapter(mAdapter);
    }

    @Override
    protected void initRequests() {
        super.initRequests();
    }

}
