/*
 * Connects a PoListActivity to its inflated layout for ButterKnife. bind finds each required view
 * by id in the source, casts it into the matching activity field, and adds click forwarding to
 * four of those views. unbind clears the same seventeen fields. findRequiredView fails when an id
 * is missing, and the description string names the field, and the method where there is one, so
 * the failure message shows which binding broke. The two selector texts forward clicks to onClicks
 * and the two drawer buttons forward to onClick, so the activity decides by view id what each
 * click means.
 */
package com.bravoro.erp.workspace.poform.po.polist;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bravoro.erp.R;
import com.bravoro.erp.ui.widget.CustomDrawerLayout;
import com.bravoro.erp.ui.widget.TagsFlowLayout;

public class PoListActivity$$ViewBinder<T extends PoListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup: each castView reads it before the next
    // findRequiredView replaces it.
    View view;
    view = finder.findRequiredView(source, R.id.tl_po_list, "field 'tlPoList'");
    // castView fails with the same description if the found view is not of the field's type, so
    // the layout and the declared field types must agree.
    target.tlPoList = finder.castView(view, R.id.tl_po_list, "field 'tlPoList'");
    view = finder.findRequiredView(source, R.id.fl_po_list_content, "field 'flPoListContent'");
    target.flPoListContent = finder.castView(view, R.id.fl_po_list_content, "field 'flPoListContent'");
    view = finder.findRequiredView(source, R.id.tv_po_list_purchase_title, "field 'tvPoListPurchaseTitle'");
    target.tvPoListPurchaseTitle = finder.castView(view, R.id.tv_po_list_purchase_title, "field 'tvPoListPurchaseTitle'");
    // The description names both the field and the click method because this one view backs both.
    // The listener below is attached to this same view object.
    view = finder.findRequiredView(source, R.id.tv_po_list_purchase_name, "field 'tvPoListPurchaseName' and method 'onClicks'");
    target.tvPoListPurchaseName = finder.castView(view, R.id.tv_po_list_purchase_name, "field 'tvPoListPurchaseName'");
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still being
    // handled, so a quick double tap reaches onClicks once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tags_po_list_date, "field 'tagsPoListDate'");
    target.tagsPoListDate = finder.castView(view, R.id.tags_po_list_date, "field 'tagsPoListDate'");
    view = finder.findRequiredView(source, R.id.tv_po_list_warehouse, "field 'tvPoListWarehouse' and method 'onClicks'");
    target.tvPoListWarehouse = finder.castView(view, R.id.tv_po_list_warehouse, "field 'tvPoListWarehouse'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_po_list_purchase_sysno_title, "field 'tvPoListPurchaseSysnoTitle'");
    target.tvPoListPurchaseSysnoTitle = finder.castView(view, R.id.tv_po_list_purchase_sysno_title, "field 'tvPoListPurchaseSysnoTitle'");
    view = finder.findRequiredView(source, R.id.et_po_list_purchase_sysno, "field 'etPoListPurchaseSysno'");
    target.etPoListPurchaseSysno = finder.castView(view, R.id.et_po_list_purchase_sysno, "field 'etPoListPurchaseSysno'");
    view = finder.findRequiredView(source, R.id.tv_po_list_vendor_title, "field 'tvPoListVendorTitle'");
    target.tvPoListVendorTitle = finder.castView(view, R.id.tv_po_list_vendor_title, "field 'tvPoListVendorTitle'");
    view = finder.findRequiredView(source, R.id.et_po_list_vendor_name, "field 'etPoListVendorName'");
    target.etPoListVendorName = finder.castView(view, R.id.et_po_list_vendor_name, "field 'etPoListVendorName'");
    view = finder.findRequiredView(source, R.id.et_po_list_product_id, "field 'etPoListProductId'");
    target.etPoListProductId = finder.castView(view, R.id.et_po_list_product_id, "field 'etPoListProductId'");
    view = finder.findRequiredView(source, R.id.et_po_list_product_name, "field 'etPoListProductName'");
    target.etPoListProductName = finder.castView(view, R.id.et_po_list_product_name, "field 'etPoListProductName'");
    view = finder.findRequiredView(source, R.id.ll_test, "field 'llTest'");
    target.llTest = finder.castView(view, R.id.ll_test, "field 'llTest'");
    // Both drawer buttons go to the same onClick, which tells the clear button from the search
    // button by view id.
    view = finder.findRequiredView(source, R.id.drawer_left, "field 'drawerLeft' and method 'onClick'");
    target.drawerLeft = finder.castView(view, R.id.drawer_left, "field 'drawerLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.drawer_right, "field 'drawerRight' and method 'onClick'");
    target.drawerRight = finder.castView(view, R.id.drawer_right, "field 'drawerRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.drawer_content, "field 'drawerContent'");
    target.drawerContent = finder.castView(view, R.id.drawer_content, "field 'drawerContent'");
    view = finder.findRequiredView(source, R.id.drawer_layout, "field 'drawerLayout'");
    target.drawerLayout = finder.castView(view, R.id.drawer_layout, "field 'drawerLayout'");
  }

  @Override
  public void unbind(T target) {
    // Nulling each field drops the activity's references to the views; any use of these fields
    // after unbind sees null.
    target.tlPoList = null;
    target.flPoListContent = null;
    target.tvPoListPurchaseTitle = null;
    target.tvPoListPurchaseName = null;
    target.tagsPoListDate = null;
    target.tvPoListWarehouse = null;
    target.tvPoListPurchaseSysnoTitle = null;
    target.etPoListPurchaseSysno = null;
    target.tvPoListVendorTitle = null;
    target.etPoListVendorName = null;
    target.etPoListProductId = null;
    target.etPoListProductName = null;
    target.llTest = null;
    target.drawerLeft = null;
    target.drawerRight = null;
    target.drawerContent = null;
    target.drawerLayout = null;
  }
}
