package com.bravoro.erp.workspace.purchasing;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bravoro.erp.R;
import com.bravoro.erp.ServerTest;
import com.bravoro.erp.app.data.MemoryData;
import com.bravoro.erp.base.BaseExtra;
import com.bravoro.erp.database.BaseDBHelper;
import com.bravoro.erp.database.BaseDao;
import com.bravoro.erp.database.PoDao;
import com.bravoro.erp.database.VendorDao;
import com.bravoro.erp.util.CommonUtils;
import com.bravoro.erp.workspace.app.model.ERPUserInfo;
import com.bravoro.erp.workspace.purchasing.order.model.PoDetail;
import com.bravoro.erp.workspace.purchasing.order.model.PoProduct;
import com.bravoro.erp.workspace.purchasing.order.model.PoStatus;
import com.bravoro.erp.workspace.purchasing.order.model.extra.PoDetailExtra;
import com.bravoro.erp.workspace.purchasing.order.ui.PoDetailActivity;
import com.bravoro.erp.workspace.purchasing.vendorselection.model.entity.VendorSupplierBean;
import com.j256.ormlite.dao.RuntimeExceptionDao;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The purchasing screens as their host runs them: a signed-in buyer, and the local databases
 * (purchasing.db, vendor.db) of this test's fresh app data.
 */
public abstract class PurchasingTest extends ServerTest {
    protected static final String BUYER = "buyer01";

    @Before
    public void signedInBuyer() throws Exception {
        ERPUserInfo user = new ERPUserInfo();
        user.setUserID(BUYER);
        user.setUserName("测试采购");
        user.setDepartmentName("采购一部");
        MemoryData.setErpUserInfo(user);
        MemoryData.setPoSiteList(null);
        // The DAO singletons outlive a test, but each test has its own app data directory: open both
        // databases afresh, each helper with its own name and tables (they share BaseDBHelper's statics).
        reopen(PoDao.getInstance(), "purchasing.db", PoDetail.class, PoProduct.class);
        PoDao.getInstance().getPoDetailDao();
        PoDao.getInstance().getPoProductDao();
        open(PoDao.getInstance());
        reopen(VendorDao.getInstance(), "vendor.db", VendorSupplierBean.class);
        VendorDao.getInstance().getVendorDao();
        open(VendorDao.getInstance());
    }

    /** Creates the database file now, while BaseDBHelper's statics name this helper's tables. */
    private static void open(BaseDao dao) throws Exception {
        Field field = BaseDao.class.getDeclaredField("mDBHelper");
        field.setAccessible(true);
        ((BaseDBHelper) field.get(dao)).getWritableDatabase();
    }

    private static void reopen(BaseDao dao, String name, Class<?>... tables) throws Exception {
        set(BaseDBHelper.class, null, "sDBName", name);
        set(BaseDBHelper.class, null, "sDBVersion", 1);
        set(BaseDBHelper.class, null, "sInitTables", tables);
        set(BaseDao.class, dao, "mDBHelper", null);
        set(BaseDao.class, dao, "mDaoList", null);
        for (Field field : dao.getClass().getDeclaredFields()) {
            if (field.getType() == RuntimeExceptionDao.class) {
                field.setAccessible(true);
                field.set(dao, null);
            }
        }
    }

    private static void set(Class<?> type, Object target, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }

    /** A local draft of the signed-in buyer, as the order screen saves it. */
    protected static PoDetail saveDraft(int sysNo, String vendorName, int vendorSysNo, PoProduct... products) {
        PoDetail draft = new PoDetail();
        draft.setSysNo(sysNo);
        draft.setUserID(BUYER);
        draft.setStatus(PoStatus.LOCAL.getID());
        draft.setUserName("测试采购");
        draft.setVendorName(vendorName);
        draft.setVendorSysNo(vendorSysNo);
        draft.setIsSupplies(1);
        draft.setStockSysNo(11);
        draft.setStockFullName("华北,北京仓,A区");
        draft.setNote("");
        draft.setMemo("");
        draft.setGenerateTime("2026-12-01 10:00:00");
        double amount = 0;
        int quantity = 0;
        for (PoProduct product : products) {
            product.setPoSysNo(sysNo);
            PoDao.getInstance().getPoProductDao().create(product);
            amount += product.getOrderPrice();
            quantity += product.getQuantity();
        }
        draft.setTotalAmt(amount);
        draft.setTotalQty(quantity);
        PoDao.getInstance().getPoDetailDao().createOrUpdate(draft);
        return draft;
    }

    protected static PoProduct line(int productSysNo, String name, double price, int quantity) {
        PoProduct product = new PoProduct();
        product.setProductSysNo(productSysNo);
        product.setProductID("P" + productSysNo);
        product.setProductName(name);
        product.setPrice(price);
        product.setQuantity(quantity);
        product.setTaxRate(0.13);
        product.setOrderPrice(price * quantity);
        product.setUnitCost(price);
        product.setVendorGodSysNo(901);
        product.setVendorGodName("北京饮品配送中心");
        return product;
    }

    /** Lets delayed posts (the order screens wait 300 ms before drawing) run. */
    protected static void idleFor(long millis) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The intent the app's screens build to open screen with extra (BaseActivity.createJumpIntentWidthData). */
    protected static Intent intentFor(Class<? extends Activity> screen, BaseExtra extra) {
        if (BaseExtra.getExtraName() == null) {
            BaseExtra.setExtraName(CommonUtils.autoCreateExtraName());
        }
        return new Intent(org.robolectric.RuntimeEnvironment.getApplication(), screen)
                .putExtra(BaseExtra.getExtraName(), extra);
    }

    /** An order's screen as the order list opens it (a row tap), drawn once its data is in. */
    protected static PoDetailActivity openOrder(int status, int sysNo) {
        PoDetailActivity detail = Robolectric.buildActivity(PoDetailActivity.class,
                intentFor(PoDetailActivity.class, new PoDetailExtra(false, status, sysNo))).setup().get();
        idleFor(400);
        waitFor(() -> detail.findViewById(R.id.ll_po_detail).getVisibility() == View.VISIBLE);
        idleFor(400);
        return detail;
    }

    /** The intent of the activity the app just started, which must be expected. */
    protected static Intent started(Class<? extends Activity> expected) {
        Intent intent = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Builds the activity the app just started, from the intent it started it with. */
    protected static <T extends Activity> T follow(Class<T> expected) {
        return Robolectric.buildActivity(expected, started(expected)).setup().get();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The right-hand (确定) button of the latest two-button dialog. */
    protected static void confirmDialog() {
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_purchase_dialog_right).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** The message of the latest one-button dialog, "" when none is showing. */
    protected static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View message = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(R.id.tv_purchase_error_msg);
        return message == null ? "" : ((TextView) message).getText().toString();
    }

    /** The text of the app's latest toast (Toaster's or a plain Toast). */
    protected static String toast() throws Exception {
        idleFor(200);
        return toasterText();
    }

    @SuppressWarnings("unchecked")
    protected static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return (T) fragment;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Clicks the first view under root showing exactly text. */
    protected static void clickText(View root, String text) {
        idleFor(50);
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("nothing shows " + text);
        }
        // Rows take the click on their item root; walk up to the first clickable view.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        click(view);
    }

    protected static View find(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected static int rows(Activity activity, int recyclerId) {
        RecyclerView.Adapter adapter = ((RecyclerView) activity.findViewById(recyclerId)).getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    protected static List<String> texts(View root) {
        List<String> all = new ArrayList<>();
        if (root instanceof TextView) {
            all.add(((TextView) root).getText().toString());
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                all.addAll(texts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return all;
    }
}
