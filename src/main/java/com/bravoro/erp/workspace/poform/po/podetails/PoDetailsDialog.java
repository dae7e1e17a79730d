/*
 * Shows AlertDialogs for purchase order detail lines from one shared instance got through
 * getInstance. One is a date list that passes the tapped date to SelectDateListener. Purchase and
 * replenishment editors write into a PoDetailsItem and pass it, with its list position, to
 * PurchaseProductListener. Each show method inflates a layout, binds its views through a
 * ButterKnife holder, stores the new dialog in the dialog field and shows it, so dismissDialog
 * closes whichever dialog was shown last. Both editors refill the shared rate list through
 * reSortRateList for their tax-rate spinner, cap decimals with lengthfilter, and validate the
 * fields on confirm before writing back.
 */
package com.bravoro.erp.workspace.poform.po.podetails;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bravoro.erp.R;
import com.bravoro.erp.util.LayoutUtils;
import com.bravoro.erp.util.PreciseComputeUtils;
import com.bravoro.erp.workspace.poform.po.podetails.model.PoDetailsItem;

import java.util.ArrayList;
import java.util.List;

public class PoDetailsDialog {

    /**
     * Set by showDialog; each date row's click handler reads this field when tapped, so a later
     * showDialog call redirects taps to the newer listener.
     */
    private SelectDateListener listener;

    /**
     * 含税价格保留的小数位数
     */
    private static final int PRICE_DECIMAL_DIGITS = 6;
    /**
     * 数量保留的小数位数
     */
    private static final int QTY_DECIMAL_DIGITS = 2;
    /**
     * 箱数保留的小数位数，为0即不保留小数
     */
    private static final int STANDARD_QTY_DECIMAL_DIGITS = 0;
    /**
     * Holds only the dialog built by the most recent show method; each show method overwrites it
     * and dismissDialog acts on it alone.
     */
    private Dialog dialog; //定义Dialog,用于显示Dialog对话框
    /**
     * Shared instance created on the first getInstance call; every caller shares its dialog,
     * listener and rate list.
     */
    public static PoDetailsDialog mDialog;
    /**
     * Tax-rate entries for the editors' spinner. Each editor clears and refills it through
     * reSortRateList, then builds its ArrayAdapter on this same list object.
     */
    private List<String> list = new ArrayList<>();

    /**
     * Called with the tapped row's date string, just before the date dialog closes.
     */
    public interface SelectDateListener {
        void selectDate(String date);
    }

    /**
     * Private, so instances come only from getInstance.
     */
    private PoDetailsDialog() {

    }

    //实例化Dialog
    public static PoDetailsDialog getInstance() {
        // Lazy creation without locking: the first call builds the instance and later calls return
        // that same one.
        if (mDialog == null) {
            mDialog = new PoDetailsDialog();
        }
        return mDialog;
    }

    /**
     * 弹出选择时间对话框
     */
    public void showDialog(Context context, List<String> list, SelectDateListener listener) {

        /**第一步:引入布局*/
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with no parent, so the view gets no layout params from a container;
        // MATCH_PARENT width and WRAP_CONTENT height are set on it below before it goes into the
        // dialog.
        View view = inflater.inflate(R.layout.dialog_purchase_details_date, null);//定义布局文件

        DetailsDateHolder holder = new DetailsDateHolder(view);

        // The adapter uses the list parameter, which shadows the field; the field that feeds the
        // rate spinner is not touched here.
        SelectDateAdapter adapter = new SelectDateAdapter(context, list);

        // Stored before the dialog is shown, so any row that can be tapped already has a listener
        // to call.
        this.listener = listener;
        holder.rcvDateList.setLayoutManager(new LinearLayoutManager(context));
        holder.rcvDateList.setHasFixedSize(true);
        holder.rcvDateList.setAdapter(adapter);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        view.setLayoutParams(params);

        // A new dialog is built on every call and replaces the previous one in the dialog field;
        // an earlier dialog that is still showing can no longer be closed through dismissDialog.
        dialog = new AlertDialog.Builder(context, AlertDialog.THEME_DEVICE_DEFAULT_DARK).setView(view).create();
        dialog.setCanceledOnTouchOutside(true); //点击对话框外关闭对话框
        dialog.setCancelable(true); //包括点击Back等软键，也可以关闭对话框
        if (!dialog.isShowing()) {
            dialog.show(); //显示Dialog
        }
    }

    /**
     * 关闭Dialog
     */
    public void dismissDialog() {
        // Needs a prior show call: the dialog field is assigned only inside the show methods and
        // is null until one of them first runs. Does nothing if the last shown dialog is already
        // closed.
        if (dialog.isShowing()) {
            dialog.dismiss(); //关闭Dialog
        }
    }

    /**
     * Lists the date strings one row each; tapping a row passes that row's string to the stored
     * listener and then closes the dialog.
     */
    class SelectDateAdapter extends RecyclerView.Adapter<ViewHolder> {
        private Context context;
        private List<String> dateList;

        public SelectDateAdapter(Context context, List<String> dateList) {
            this.context = context;
            this.dateList = dateList;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_select_date, parent, false);
            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            // position is captured by the click handler below, so a tap reports
            // dateList.get(position) for the row as it was bound.
            holder.tvSelectDate.setText(dateList.get(position));

            holder.tvSelectDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener runs first and the dialog closes after it, both within the same
                    // click.
                    listener.selectDate(dateList.get(position));
                    dismissDialog();
                }
            });
        }

        @Override
        public int getItemCount() {
            return dateList.size();
        }
    }

    /**
     * Holds the single date TextView of an item_select_date row, bound by ButterKnife in the
     * constructor.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_select_date)
        TextView tvSelectDate;

        public ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

        }

    }

    /**
     * Holds the RecyclerView of the date dialog layout, bound in the constructor.
     */
    static class DetailsDateHolder {
        @Bind(R.id.rcv_details_date)
        RecyclerView rcvDateList;

        DetailsDateHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    /**
     * 如果采购供应商中该产品不存在该税率则添加，并设置为默认税率，如果已经存在该税率，则在改税率上设置默认
     * 如果该产品的税率为0或者空，则在列表第一位设置请选择
     *
     * @param data     采购单产品数据
     * @param dataList 供应商中已有的税率列表
     */
    private void reSortRateList(PoDetailsItem data, List<String> dataList) {
        int len = dataList.size();
        double rate = data.getTaxRate();
        boolean flag = false;
        // Copies dataList in order but puts every entry equal to the item's rate at the front.
        // Example: rate 13.0 with "6.0", "13.0", "17.0" gives "13.0", "6.0", "17.0".
        for (int i = 0; i < len; i++) {
            // Matching compares text made by String.valueOf(double), so a supplier entry "13" does
            // not match a rate of 13.0, whose text is "13.0".
            if (String.valueOf(rate).equals(dataList.get(i))) {
                list.add(0, String.valueOf(rate));
                flag = true;
            } else {
                list.add(dataList.get(i));
            }
        }
        // The rate is positive but not among the supplier's rates, so it is put first and the
        // spinner, which starts on the first entry, shows it.
        if (!flag && data.getTaxRate() > 0) {
            list.add(0, String.valueOf(rate));
        }
        // A rate of 0 or less puts the prompt entry above everything, even above a matching "0.0"
        // copy. Example: rate 0.0 with "6.0", "13.0" gives the prompt, "6.0", "13.0".
        if (rate <= 0) {
            list.add(0, "请选择");
        }
    }

    /**
     * Receives the edited PoDetailsItem, which is the same object passed into the editor, together
     * with the position the caller passed in.
     */
    public interface PurchaseProductListener {
        void setPurchaseProductInfo(PoDetailsItem data, int position);
    }

    /**
     * Views of dialog_purchase_product, filled by ButterKnife.bind in the constructor.
     */
    static class PurchaseDetailsHolder {
        @Bind(R.id.tv_product_id)
        TextView tvProductId;
        @Bind(R.id.tv_product_name)
        TextView tvProductName;
        @Bind(R.id.et_product_unit)
        TextView etProductUnit;
        @Bind(R.id.et_product_rate)
        Spinner etProductRate;
        @Bind(R.id.et_product_cost)
        EditText etProductCost;
        @Bind(R.id.et_product_sum)
        EditText etProductSum;
        @Bind(R.id.et_product_box)
        EditText etProductBox;
        @Bind(R.id.bt_dialog_cancel)
        Button btDialogCancel;
        @Bind(R.id.bt_dialog_confirm)
        Button btDialogConfirm;
        @Bind(R.id.ll_product_box)
        LinearLayout llProductBox;

        PurchaseDetailsHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Views of dialog_replenishment_product; the same as the purchase holder except for the rate
     * spinner's id and the extra llProductCost row.
     */
    static class ReplenishmentDetailsHolder {
        @Bind(R.id.tv_product_id)
        TextView tvProductId;
        @Bind(R.id.tv_product_name)
        TextView tvProductName;
        @Bind(R.id.et_product_unit)
        TextView etProductUnit;
        @Bind(R.id.et_product_rate_repl)
        Spinner etProductRate;
        @Bind(R.id.et_product_cost)
        EditText etProductCost;
        @Bind(R.id.et_product_sum)
        EditText etProductSum;
        @Bind(R.id.et_product_box)
        EditText etProductBox;
        @Bind(R.id.bt_dialog_cancel)
        Button btDialogCancel;
        @Bind(R.id.bt_dialog_confirm)
        Button btDialogConfirm;
        @Bind(R.id.ll_product_box)
        LinearLayout llProductBox;
        @Bind(R.id.ll_product_cost)
        LinearLayout llProductCost;

        ReplenishmentDetailsHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    //自定义过滤类,传递需要保留的小数位数
    private class lengthfilter implements InputFilter {
        //需要保留的小数位数
        private int decimal_digits;

        /**
         * decimal_digits is the largest number of digits allowed after the dot; 0 also refuses any
         * typed dot.
         */
        public lengthfilter(int decimal_digits) {
            this.decimal_digits = decimal_digits;
        }

        /**
         * Returns null to keep the typed text, "" to drop it, or a shorter piece of it, following
         * the InputFilter contract. The decimal count comes from the existing text dest, not from
         * where the cursor is.
         */
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            //删除等特殊字符，直接返回
            CharSequence result = null;
            // An empty source is a deletion and always passes. Without decimals the dot is refused.
            if ("".equals(source.toString())) {

            } else if (decimal_digits == 0 && source.toString().contains(".")) {
                // Any typed text that holds a dot, such as a pasted "3.5", is dropped entirely.
                result = "";
            } else {//如果不为空则进行下一步判断
                //获得已输入的字符串
                String dValue = dest.toString();
                //按"."点进行拆分，获取整数和小数两部分
                String[] splitArray = dValue.split("\\.");
                // split drops trailing empty strings, so "12." splits into one part and the first
                // digit typed after the dot is accepted.
                if (splitArray.length > 1) {
                    String dotValue = splitArray[1];
                    // diff is how many typed characters would exceed the limit. With 2 digits and
                    // dest "12.3", diff is 0 and a typed "5" is kept. With dest "12.34", diff is
                    // 1, and the one typed character is cut to subSequence(0, 0), which is empty.
                    int diff = (dotValue.length() + 1) - decimal_digits;
                    if (diff > 0) {
                        result = source.subSequence(start, end - diff);
                    }
                }
            }
            return result;
        }
    };

    /**
     * 单品采购弹出框
     *
     * @param context      context
     * @param rateList     该供应商的采购税率
     * @param details      产品数据
     * @param position     产品在列表中的位置
     * @param stringResult 回传接口
     */
    public void showPurchaseDetailsDialog(final Context context, List<String> rateList, final PoDetailsItem details,
                                          final int position, final PurchaseProductListener stringResult) {

        /**第一步:引入布局*/
        LayoutInflater inflater = LayoutInflater.from(context);
        // Edits one purchase line in place. details is written only after the cost, quantity and
        // box checks pass and a real rate is chosen; then the listener is called.
        View view = inflater.inflate(R.layout.dialog_purchase_product, null);//定义布局文件

        // Binding fails at once if the layout lacks any of the holder's ids.
        final PurchaseDetailsHolder holder = new PurchaseDetailsHolder(view);

        holder.tvProductId.setText(details.getProductID());
        holder.tvProductName.setText(details.getProductName());

        // Conversion type 0 shows the item's own unit; every other type shows the fixed unit
        // label.
        if (details.getConversionUnitType() == 0) {
            holder.etProductUnit.setText(details.getShowUnit());
        } else {
            holder.etProductUnit.setText("斤");
        }

        // The shared list is cleared first so that rates from an earlier dialog do not pile up.
        list.clear();
        reSortRateList(details, rateList);

        ArrayAdapter<String> dd = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, list);
        dd.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // The spinner starts on the first entry, which reSortRateList fills with the item's rate
        // or the prompt when it puts either at the front.
        holder.etProductRate.setAdapter(dd);
        holder.etProductRate.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Selection changes are only logged; the chosen rate is read from the spinner at
                // confirm time.
                Log.e("devname", (String) holder.etProductRate.getSelectedItem());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // A zero cost or box count leaves the field blank instead of showing 0.0 or 0.
        if (details.getUnitCost() != 0) {
            holder.etProductCost.setText(String.valueOf(details.getUnitCost()));
        }

        if (details.getBoxQty() != 0) {
            holder.etProductBox.setText(String.valueOf(details.getBoxQty()));
        }

        // Unit cost accepts up to PRICE_DECIMAL_DIGITS decimals in every conversion type.
        holder.etProductCost.setFilters(new InputFilter[]{new lengthfilter(PRICE_DECIMAL_DIGITS)});
        if (details.getConversionUnitType() == 0) {
            holder.llProductBox.setVisibility(View.GONE);
            // Type 0 quantities are whole numbers: the cast drops the fraction, so 12.7 shows as
            // 12, and the number-only input type keeps the dot out.
            int sumNumber = (int) details.getOrderQty();
            if (sumNumber != 0) {
                holder.etProductSum.setText(String.valueOf(sumNumber));
            }
            holder.etProductSum.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else {
            holder.llProductBox.setVisibility(View.VISIBLE);
            // Other types allow fractional quantities. The stored value goes through
            // PreciseComputeUtils.round with 2 places, quantity input is capped at
            // QTY_DECIMAL_DIGITS decimals, and the box count takes none.
            double sumNumber = PreciseComputeUtils.round(details.getOrderQty(), 2);
            if (sumNumber != 0) {
                holder.etProductSum.setText(String.valueOf(sumNumber));
            }
            holder.etProductSum.setFilters(new InputFilter[]{new lengthfilter(QTY_DECIMAL_DIGITS)});
            holder.etProductBox.setFilters(new InputFilter[]{new lengthfilter(STANDARD_QTY_DECIMAL_DIGITS)});
        }

        // Checks run in the order cost, quantity, box count (type 3 only), then rate; the first
        // failure shows a toast and leaves details unchanged.
        holder.btDialogConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (LayoutUtils.isTextViewEmpty(holder.etProductCost)) {
                    Toast.makeText(context, "请输入含税采购单价", Toast.LENGTH_SHORT).show();
                } else {
                    double tempCost = Double.parseDouble(holder.etProductCost.getText().toString().trim());
                    // Only negatives are refused here; a cost of 0 passes.
                    if (tempCost < 0) {
                        Toast.makeText(context, "含税采购单价必须大于0", Toast.LENGTH_SHORT).show();
                    } else {
                        if (LayoutUtils.isTextViewEmpty(holder.etProductSum)) {
                            Toast.makeText(context, "请输入采购数量", Toast.LENGTH_SHORT).show();
                        } else {
                            double tempSum = Double.parseDouble(holder.etProductSum.getText().toString().trim());
                            if (tempSum <= 0) {
                                Toast.makeText(context, "采购数量必须大于0", Toast.LENGTH_SHORT).show();
                            } else {
                                // Only conversion type 3 requires a box count; other types accept
                                // an empty or zero box field.
                                if (details.getConversionUnitType() == 3) {
                                    if (LayoutUtils.isTextViewEmpty(holder.etProductBox)) {
                                        Toast.makeText(context, "请输入采购箱数", Toast.LENGTH_SHORT).show();
                                        return;
                                    } else {
                                        double tempBox = Double.parseDouble(holder.etProductBox.getText().toString().trim());
                                        if (tempBox <= 0) {
                                            Toast.makeText(context, "采购箱数必须大于0", Toast.LENGTH_SHORT).show();
                                            return;
                                        }
                                    }
                                }

                                // The prompt entry exists only when the item's rate was 0 or less.
                                // details changes only once a rate is chosen.
                                if (holder.etProductRate.getSelectedItem().equals("请选择")) {
                                    Toast.makeText(context, "请选择税率", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                details.setOrderQty(Double.parseDouble(LayoutUtils.getTextViewText(holder.etProductSum)));
                                details.setUnitCost(Double.parseDouble(LayoutUtils.getTextViewText(holder.etProductCost)));

                                if (details.getConversionUnitType() == 0) {
                                    // For type 0 the box count mirrors the whole-number quantity,
                                    // so a quantity of 12 gives a boxQty of 12.
                                    details.setBoxQty(Integer.parseInt(LayoutUtils.getTextViewText(holder.etProductSum)));
                                } else {
                                    // For other types an empty box field is stored as 0.
                                    details.setBoxQty(LayoutUtils.isTextViewEmpty(holder.etProductBox) ? 0 : Integer.parseInt(LayoutUtils.getTextViewText(holder.etProductBox)));
                                }

                                // The line amount is quantity times unit cost, for example 3 × 2.5
                                // = 7.5, passed through round with 2 places.
                                double unitCostAmt = details.getOrderQty() * details.getUnitCost();
                                details.setUnitCostAmt(PreciseComputeUtils.round(unitCostAmt, 2));
                                // The spinner text is parsed back to a number, so "13.0" becomes
                                // 13.0; the prompt entry was turned away above.
                                details.setTaxRate(Double.parseDouble((String) holder.etProductRate.getSelectedItem()));
                                // The dialog closes before the listener runs, and the listener
                                // receives the same details object that was just edited.
                                dismissDialog();
                                stringResult.setPurchaseProductInfo(details, position);
                            }
                        }
                    }
                }

            }
        });

        // Cancel closes the dialog without touching details.
        holder.btDialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        view.setLayoutParams(params);

        // Replaces the dialog field, so from here on dismissDialog closes this editor.
        dialog = new AlertDialog.Builder(context, AlertDialog.THEME_DEVICE_DEFAULT_DARK).setView(view).create();
        dialog.setCanceledOnTouchOutside(true); //点击对话框外关闭对话框
        dialog.setCancelable(true); //包括点击Back等软键，也可以关闭对话框
        if (!dialog.isShowing()) {
            dialog.show(); //显示Dialog
        }
    }

    /**
     * 补货单采购弹出框
     *
     * @param context      context
     * @param rateList     该供应商采购的税率
     * @param details      产品数据
     * @param position     产品在列表中的位置
     * @param stringResult 回传接口
     * @param venderType   供应商类型：2需填写单价，1单价为0
     */
    public void showReplenishmentDetailsDialog(final Context context, List<String> rateList, final PoDetailsItem details,
                                               final int position, final PurchaseProductListener stringResult, final int venderType) {

        /**第一步:引入布局*/
        LayoutInflater inflater = LayoutInflater.from(context);
        // Same flow as the purchase editor, except that venderType decides whether the unit cost
        // is entered (2) or forced to 0 (1).
        View view = inflater.inflate(R.layout.dialog_replenishment_product, null);//定义布局文件

        final ReplenishmentDetailsHolder holder = new ReplenishmentDetailsHolder(view);

        holder.tvProductId.setText(details.getProductID());
        holder.tvProductName.setText(details.getProductName());
        if (details.getConversionUnitType() == 0) {
            holder.etProductUnit.setText(details.getShowUnit());
        } else {
            holder.etProductUnit.setText("斤");
        }

        // Uses the same shared rate list as the purchase editor, cleared and refilled here.
        list.clear();
        reSortRateList(details, rateList);

        ArrayAdapter<String> dd = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, list);
        dd.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        holder.etProductRate.setAdapter(dd);
        holder.etProductRate.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Log.e("devname", (String) holder.etProductRate.getSelectedItem());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        if (details.getUnitCost() != 0) {
            holder.etProductCost.setText(String.valueOf(details.getUnitCost()));
        }

        if (details.getBoxQty() != 0) {
            holder.etProductBox.setText(String.valueOf(details.getBoxQty()));
        }

        // Type 2 shows the cost row with the PRICE_DECIMAL_DIGITS cap, and type 1 hides it. Any
        // other venderType leaves the row as the layout defines it and sets no cost filter.
        if (venderType == 2) {
            holder.llProductCost.setVisibility(View.VISIBLE);
            holder.etProductCost.setFilters(new InputFilter[]{new lengthfilter(PRICE_DECIMAL_DIGITS)});
        } else if (venderType == 1) {
            holder.llProductCost.setVisibility(View.GONE);
        }

        // Same quantity and box setup as the purchase editor: whole numbers for type 0, and 2
        // decimals with a separate box count otherwise.
        if (details.getConversionUnitType() == 0) {
            holder.llProductBox.setVisibility(View.GONE);
            int sumNumber = (int) details.getOrderQty();
            if (sumNumber != 0) {
                holder.etProductSum.setText(String.valueOf(sumNumber));
            }
            holder.etProductSum.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else {
            holder.llProductBox.setVisibility(View.VISIBLE);
            double sumNumber = PreciseComputeUtils.round(details.getOrderQty(), 2);
            if (sumNumber != 0) {
                holder.etProductSum.setText(String.valueOf(sumNumber));
            }
            holder.etProductSum.setFilters(new InputFilter[]{new lengthfilter(QTY_DECIMAL_DIGITS)});
            holder.etProductBox.setFilters(new InputFilter[]{new lengthfilter(STANDARD_QTY_DECIMAL_DIGITS)});
        }

        holder.btDialogConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Cost is checked only for venderType 2, where 0 is accepted; type 1 skips the
                // check.
                if (venderType == 2) {
                    if (LayoutUtils.isTextViewEmpty(holder.etProductCost)) {
                        Toast.makeText(context, "请输入含税补货单价", Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        if (Double.parseDouble(holder.etProductCost.getText().toString().trim()) < 0) {
                            Toast.makeText(context, "含税补货单价不能小于0", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                } else if (venderType == 1) {
                }

                // Then come quantity, box count for type 3, and rate, each stopping at the first
                // failure with a toast.
                if (LayoutUtils.isTextViewEmpty(holder.etProductSum)) {
                    Toast.makeText(context, "请输入补货数量", Toast.LENGTH_SHORT).show();
                } else {
                    if (Double.parseDouble(holder.etProductSum.getText().toString().trim()) <= 0) {
                        Toast.makeText(context, "补货数量必须大于0", Toast.LENGTH_SHORT).show();
                    } else {
                        if (details.getConversionUnitType() == 3) {
                            if (LayoutUtils.isTextViewEmpty(holder.etProductBox)) {
                                Toast.makeText(context, "请输入补货箱数", Toast.LENGTH_SHORT).show();
                                return;
                            } else {
                                if (Double.parseDouble(holder.etProductBox.getText().toString().trim()) <= 0) {
                                    Toast.makeText(context, "补货箱数必须大于0", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            }
                        }

                        // details changes only once a rate is chosen.
                        if (holder.etProductRate.getSelectedItem().equals("请选择")) {
                            Toast.makeText(context, "请选择税率", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        details.setOrderQty(Double.parseDouble(LayoutUtils.getTextViewText(holder.etProductSum)));

                        // Type 1 stores a cost of 0 and type 2 the entered cost; any other
                        // venderType keeps the item's previous cost.
                        if (venderType == 1) {
                            details.setUnitCost(0);
                        } else if (venderType == 2) {
                            details.setUnitCost(Double.parseDouble(LayoutUtils.getTextViewText(holder.etProductCost)));
                        }
                        if (details.getConversionUnitType() == 0) {
                            details.setBoxQty(Integer.parseInt(LayoutUtils.getTextViewText(holder.etProductSum)));
                        } else {
                            details.setBoxQty(LayoutUtils.isTextViewEmpty(holder.etProductBox) ? 0 : Integer.parseInt(LayoutUtils.getTextViewText(holder.etProductBox)));
                        }
                        // With venderType 1 the cost is 0, so the line amount is 0 whatever the
                        // quantity.
                        double unitCostAmt = details.getOrderQty() * details.getUnitCost();
                        details.setUnitCostAmt(PreciseComputeUtils.round(unitCostAmt, 2));
                        details.setTaxRate(Double.parseDouble((String) holder.etProductRate.getSelectedItem()));

                        // Closes before calling back, as the purchase editor does.
                        dismissDialog();
                        stringResult.setPurchaseProductInfo(details, position);
                    }
                }


            }
        });
        holder.btDialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        view.setLayoutParams(params);

        dialog = new AlertDialog.Builder(context, AlertDialog.THEME_DEVICE_DEFAULT_DARK).setView(view).create();
        dialog.setCanceledOnTouchOutside(true); //点击对话框外关闭对话框
        dialog.setCancelable(true); //包括点击Back等软键，也可以关闭对话框
        if (!dialog.isShowing()) {
            dialog.show(); //显示Dialog
        }
    }

}
