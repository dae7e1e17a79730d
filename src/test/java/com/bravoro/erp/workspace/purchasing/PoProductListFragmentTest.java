/*
 * Checks the product lines of an order's detail screen. It covers removing a line, adding a
 * product picked through the category screens, and changing a line's product. Each change must
 * update the amount and quantity totals shown on the order. Saving must write the lines back to
 * the local draft tables under the order's number.
 */
package com.bravoro.erp.workspace.purchasing;

import android.support.v7.widget.RecyclerView;

import com.bravoro.erp.R;
import com.bravoro.erp.database.PoDao;
import com.bravoro.erp.workspace.purchasing.order.model.PoProduct;
import com.bravoro.erp.workspace.purchasing.order.model.PoStatus;
import com.bravoro.erp.workspace.purchasing.order.ui.PoDetailActivity;
import com.bravoro.erp.workspace.purchasing.product.add.ui.AddProductActivity;
import com.bravoro.erp.workspace.purchasing.product.info.ProductListActivity;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class PoProductListFragmentTest extends PurchasingTest {

    @Test
    public void removingALineUpdatesTheTotalsAndTheSavedDraft() throws Exception {
        saveDraft(4500, "华北饮品有限公司", 801, line(7001, "矿泉水", 24, 2), line(7002, "橙汁", 96.5, 1));
        PoDetailActivity detail = openOrder(PoStatus.LOCAL.getID(), 4500);
        RecyclerView table = (RecyclerView) detail.findViewById(R.id.rv_content);
        // The adapter here reports ten items per order line, so two lines give 20.
        assertEquals(2 * 10, table.getAdapter().getItemCount());
        // 24 × 2 + 96.5 × 1 = 48 + 96.5 = 144.5.
        assertEquals("144.5", text(detail, R.id.tv_amount));

        // Lets layout run so the first row's view exists before it is looked up by position.
        idleFor(50);
        table.getLayoutManager().findViewByPosition(0).findViewById(R.id.iv_delete).performClick();
        confirmDialog();
        assertEquals(10, table.getAdapter().getItemCount());
        // Removing the water line, worth 48 at quantity 2, leaves 96.5 and quantity 1.
        assertEquals("96.5", text(detail, R.id.tv_amount));
        assertEquals("1", text(detail, R.id.tv_quantity));

        click(detail, R.id.tv_operator_right);
        assertEquals("保存成功!", toast());
        List<PoProduct> saved = PoDao.getInstance().getPoProductDao().queryForEq("po_sys_no", 4500);
        assertEquals(1, saved.size());
        assertEquals("橙汁", saved.get(0).getProductName());
        // Saving rewrites the draft's lines and total to the one remaining line.
        assertEquals(96.5, PoDao.getInstance().getPoDetailDao().queryForId(4500).getTotalAmt(), 0.001);
    }

    @Test
    public void aProductPickedFromTheCategoriesIsAddedWithQuantityPriceAndRate() throws Exception {
        saveDraft(4600, "华北饮品有限公司", 801, line(7001, "矿泉水", 24, 2));
        PoDetailActivity detail = openOrder(PoStatus.LOCAL.getID(), 4600);
        assertTrue(detail.findViewById(R.id.tv_add_product).isEnabled());
        click(detail, R.id.tv_add_product);
        AddProductActivity add = follow(AddProductActivity.class);

        click(add, R.id.tv_select_product);
        ProductListActivity products = follow(ProductListActivity.class);
        // The product screen opens on a category whose list holds two products.
        waitFor(() -> rows(products, R.id.rcv_product) == 2);
        assertTrue(texts(products.findViewById(R.id.rcv_C2)).contains("饮料"));
        assertTrue(texts(products.findViewById(R.id.rcv_product)).contains("橙汁"));

        clickText(products.findViewById(R.id.rcv_C1), "日用");
        // Switching the top-level category reloads both the subcategories and the products.
        waitFor(() -> rows(products, R.id.rcv_product) == 1 && rows(products, R.id.rcv_C2) == 2);
        clickText(products.findViewById(R.id.rcv_C2), "洗护");
        waitFor(() -> texts(products.findViewById(R.id.rcv_product)).contains("洗发水"));
        clickText(products.findViewById(R.id.rcv_C2), "纸品");
        waitFor(() -> texts(products.findViewById(R.id.rcv_product)).contains("抽纸"));
        clickText(products.findViewById(R.id.rcv_product), "抽纸");
        waitFor(products::isFinishing);

        assertEquals("抽纸", text(add, R.id.tv_product_name));
        assertEquals("25.8", text(add, R.id.et_product_price));
        assertEquals("0.13", text(add, R.id.tv_product_rate));
        assertEquals("上海快消品仓储", text(add, R.id.tv_product_vendor));
        type(add, R.id.et_product_quantity, "3");
        // The line total is price × quantity, 25.8 × 3 = 77.4, shown with two decimals.
        assertEquals("77.40", text(add, R.id.tv_total_amt));
        click(add, R.id.tv_product_save);
        assertTrue(add.isFinishing());

        RecyclerView table = (RecyclerView) detail.findViewById(R.id.rv_content);
        assertEquals(2 * 10, table.getAdapter().getItemCount());
        // 48 from the water line plus 77.4 gives 125.4, and quantities 2 + 3 give 5.
        assertEquals("125.4", text(detail, R.id.tv_amount));
        assertEquals("5", text(detail, R.id.tv_quantity));

        // a line whose product is changed stays the order's when it is saved
        clickText(table, "矿泉水");
        AddProductActivity edit = follow(AddProductActivity.class);
        click(edit, R.id.tv_select_product);
        ProductListActivity others = follow(ProductListActivity.class);
        waitFor(() -> rows(others, R.id.rcv_product) == 2);
        clickText(others.findViewById(R.id.rcv_product), "橙汁");
        waitFor(others::isFinishing);
        type(edit, R.id.et_product_quantity, "1");
        click(edit, R.id.tv_product_save);
        click(detail, R.id.tv_operator_right);
        // After the edit and save the order still has exactly two lines. The line whose product
        // changed stays linked to this order.
        assertEquals(2, PoDao.getInstance().getPoProductDao().queryForEq("po_sys_no", 4600).size());
    }
}
