/*
 * Screen for choosing a vendor or a supplier. The mode comes from the jump intent's
 * VendorSupplierExtra and falls back to SUPPLIER when no extra is present. In VENDOR mode the list
 * is first filled with past picks read from the local database, newest first. The query button and
 * row taps go to VendorSelectionPresenter, which reads the mode and the typed text back through
 * the IVendorSelectionView getters and sends results through clearSelections and
 * onFetchSelections. Picking a row hands the bean and the mode to the presenter and then closes
 * the screen.
 */
package com.bravoro.erp.workspace.purchasing.vendorselection;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bravoro.erp.R;
import com.bravoro.erp.database.VendorDao;
import com.bravoro.erp.ui.activity.TitleBarActivity;
import com.bravoro.erp.util.Logger;
import com.bravoro.erp.util.Toaster;
import com.bravoro.erp.workspace.purchasing.order.model.extra.VendorSupplierExtra;
import com.bravoro.erp.workspace.purchasing.vendorselection.model.VendorSelectionAdapter;
import com.bravoro.erp.workspace.purchasing.vendorselection.model.entity.VendorSupplierBean;
import com.bravoro.erp.workspace.purchasing.vendorselection.presenter.VendorSelectionPresenter;
import com.bravoro.erp.workspace.purchasing.vendorselection.view.IVendorSelectionView;
import com.j256.ormlite.dao.RuntimeExceptionDao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * 供应商/供货商
 */
public class VendorSelectionActivity extends TitleBarActivity implements IVendorSelectionView,
        VendorSelectionAdapter.OnSelectionListener {

    /**
     * 供应商
     */
    public final static int VENDOR = 1;
    /**
     * 供货商(默认查询供货商)
     */
    public final static int SUPPLIER = 2;

    /**
     * These three views are filled by ButterKnife's binder for this activity; they are null until
     * binding runs and again after unbind.
     */
    @Bind(R.id.et_selection_query)
    EditText etSelectionQuery;
    @Bind(R.id.tv_selection_query)
    TextView tvSelectionQuery;
    @Bind(R.id.rcv_selection)
    RecyclerView rcvSelection;

    private VendorSelectionAdapter mVendorSelectionAdapter;
    /**
     * The same list object is passed to the adapter, so clear and setItems on the adapter change
     * this list directly.
     */
    private List<VendorSupplierBean> mSelectionList;
    private VendorSelectionPresenter mVendorSelectionPresenter;

    /**
     * 页面跳转参数
     */
    private int mQueryType;

    @Override
    protected void initTitleBar() {

    }

    @Override
    public int getLayoutResID() {
        return R.layout.activity_vendor_selection;
    }

    @Override
    protected void initData() {
        super.initData();

        // With no extra mQueryType becomes SUPPLIER (2). An extra of type 1 selects VENDOR, which
        // also loads the history list below.
        VendorSupplierExtra extra = getExtraFromJumpIntent(VendorSupplierExtra.getExtraName());
        mQueryType = extra == null ? SUPPLIER : extra.getType();
        setTitle(mQueryType);

        mVendorSelectionPresenter = new VendorSelectionPresenter(this);
        mSelectionList = new ArrayList<>();

        mVendorSelectionAdapter = new VendorSelectionAdapter(mActivity, mSelectionList);
        mVendorSelectionAdapter.setOnSelectionListener(this);
        rcvSelection.setLayoutManager(new LinearLayoutManager(mActivity));
        rcvSelection.setHasFixedSize(true); //recyclerview高度固定
        rcvSelection.setAdapter(mVendorSelectionAdapter);

        // 供应商显示历史列表
        if (mQueryType == VENDOR) {
            // History is shown only in VENDOR mode. The adapter appends these rows to the still
            // empty shared list.
            List<VendorSupplierBean> historyList = getVendorHistoryList();
            mVendorSelectionAdapter.setItems((ArrayList) historyList);
        }
    }


    /**
     * 供应商查询历史
     */
    public List<VendorSupplierBean> getVendorHistoryList(){
        // The list starts empty, so if the query throws SQLException the method still returns an
        // empty list instead of null.
        List<VendorSupplierBean> list = new ArrayList<>();
        RuntimeExceptionDao<VendorSupplierBean, Integer> dao = VendorDao.getInstance().getVendorDao();
        // Passing false to orderBy sorts the time column in descending order, so the most recent
        // entry comes first.
        try {
            // 根据time列倒序排列
            list = dao.queryBuilder().orderBy("time", false).query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // Logs each entry's vendor number under the tag "CCC"; the returned list is not changed.
        for (int i =0;i<list.size();i++) {
            Logger.d("CCC",""+list.get(i).getVendorSysNo());
        }
        return list;
    }


    @Override
    protected void initViews() {
        super.initViews();
        rcvSelection.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false lets the RecyclerView still handle the touch, so scrolling and
                // row taps keep working while the keyboard is hidden.
                mVendorSelectionPresenter.hideSoftInput();
                return false;
            }
        });
    }

    @Override
    public void setTitle(int type) {
        // Only VENDOR and SUPPLIER change the title and hint; any other value leaves both as they
        // were.
        switch (type) {
            case VENDOR:
                mTitleBar.setTitle("供应商选择");
                etSelectionQuery.setHint("供应商挑选");
                break;
            case SUPPLIER:
                mTitleBar.setTitle("供货商挑选");
                etSelectionQuery.setHint("供货商关键字");
                break;
        }
    }

    /**
     * 传递类型
     */
    @Override
    public int getVendorType() {
        return mQueryType;
    }

    /**
     * 获取输入框的值
     */
    @Override
    public String getVendorName() {
        // Trimmed, so an input of "  abc " is returned as "abc" and input made only of spaces
        // becomes an empty string.
        return etSelectionQuery.getText().toString().trim();
    }

    /**
     * toast
     */
    @Override
    public void showMsg(String message) {
        Toaster.showShortToast(message);
    }

    /**
     * 清空列表
     */
    @Override
    public void clearSelections() {
        mVendorSelectionAdapter.clear();
    }

    /**
     * 刷新列表
     */
    @Override
    public void onFetchSelections(ArrayList<VendorSupplierBean> selectionSet) {
        // The adapter appends, so the old rows are only replaced when clearSelections runs first.
        mVendorSelectionAdapter.setItems(selectionSet);
    }

    /**
     * Query条件搜索
     */
    @OnClick(R.id.tv_selection_query)
    public void onClick() {
        mVendorSelectionPresenter.query();
    }

    /**
     * 触屏隐藏软键盘
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The keyboard is hidden only while some view has focus; the event then goes on to the
        // default handling.
        if (this.getCurrentFocus() != null) {
            mVendorSelectionPresenter.hideSoftInput();
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the presenter release what it holds once the activity is torn down.
        mVendorSelectionPresenter.onDestroy();
    }

    /**
     * adapter 接口
     */
    @Override
    public void onSelectionItemClick(VendorSupplierBean dataBean) {
        // The presenter receives the chosen bean together with the current mode, and then finish
        // closes the screen right after.
        mVendorSelectionPresenter.onItemClick(dataBean, mQueryType);
        finish();
    }
}
