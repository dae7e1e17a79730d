/*
 * Binds the ReportFragment fields used for the report screen: the item list, the pull-to-refresh
 * container and six summary text views. Each field is found by id in the source view and cast to
 * its declared type. findRequiredView fails with a message naming the field when an id is absent.
 * unbind clears every field again. ReportFragment triggers that from onDestroyView, so the
 * fragment holds no views once its view is destroyed.
 */
package com.bravoro.erp.workspace.poform.report.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bravoro.erp.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class ReportFragment$$ViewBinder<T extends ReportFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is followed by a cast to the field's declared type; the description string
    // appears in the failure message if the id is missing or the view has the wrong type.
    view = finder.findRequiredView(source, R.id.rcv_po_report, "field 'rcvPoReport'");
    target.rcvPoReport = finder.castView(view, R.id.rcv_po_report, "field 'rcvPoReport'");
    view = finder.findRequiredView(source, R.id.ptr_po_report, "field 'ptrPoReport'");
    target.ptrPoReport = finder.castView(view, R.id.ptr_po_report, "field 'ptrPoReport'");
    // The six text views from here on are the footer figures that ReportFragment.loadBottomData
    // fills on every successful response.
    view = finder.findRequiredView(source, R.id.tv_po_report_ruku, "field 'tvPoReportRuku'");
    target.tvPoReportRuku = finder.castView(view, R.id.tv_po_report_ruku, "field 'tvPoReportRuku'");
    view = finder.findRequiredView(source, R.id.tv_po_report_tidian, "field 'tvPoReportTidian'");
    target.tvPoReportTidian = finder.castView(view, R.id.tv_po_report_tidian, "field 'tvPoReportTidian'");
    view = finder.findRequiredView(source, R.id.tv_po_report_xiaoshou, "field 'tvPoReportXiaoshou'");
    target.tvPoReportXiaoshou = finder.castView(view, R.id.tv_po_report_xiaoshou, "field 'tvPoReportXiaoshou'");
    view = finder.findRequiredView(source, R.id.tv_po_report_yingfan, "field 'tvPoReportYingfan'");
    target.tvPoReportYingfan = finder.castView(view, R.id.tv_po_report_yingfan, "field 'tvPoReportYingfan'");
    view = finder.findRequiredView(source, R.id.tv_po_report_kesu, "field 'tvPoReportKesu'");
    target.tvPoReportKesu = finder.castView(view, R.id.tv_po_report_kesu, "field 'tvPoReportKesu'");
    view = finder.findRequiredView(source, R.id.tv_po_report_maoli, "field 'tvPoReportMaoli'");
    target.tvPoReportMaoli = finder.castView(view, R.id.tv_po_report_maoli, "field 'tvPoReportMaoli'");
  }

  @Override public void unbind(T target) {
    // Each field bound above is cleared, so none keeps a view from the destroyed layout.
    target.rcvPoReport = null;
    target.ptrPoReport = null;
    target.tvPoReportRuku = null;
    target.tvPoReportTidian = null;
    target.tvPoReportXiaoshou = null;
    target.tvPoReportYingfan = null;
    target.tvPoReportKesu = null;
    target.tvPoReportMaoli = null;
  }
}
