/*
 * Shows a popup with three linked NumberPicker wheels for province, city and county, filled from a
 * list of StoreProvince whose cities hold their areas. The constructor stores the list and the
 * starting indices, setData fills all three wheels from those indices, and the value listeners
 * refill the lower wheels whenever a higher wheel moves. pPosition, cPosition and cCPosition are
 * shared by the listeners and the getters, so the confirm click listener passed in can read the
 * current selection through getProvincePosition and the others. isStock is set true when a wheel
 * has to show the placeholder entry.
 */
package com.bravoro.erp.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bravoro.erp.R;
import com.bravoro.erp.ui.widget.model.AreaAdapter;
import com.bravoro.erp.util.ListUtils;
import com.bravoro.erp.util.Logger;
import com.bravoro.erp.workspace.storemanagement.model.StoreCity;
import com.bravoro.erp.workspace.storemanagement.model.StoreProvince;

import java.lang.reflect.Field;
import java.util.List;

@SuppressLint("ViewConstructor")
public class AreaPopupWindow extends PopupWindow {
    /**
     * Inflated layout that holds the three pickers and the confirm button; every findViewById
     * lookup goes through it.
     */
    private View mMenuView;
    public NumberPicker provinceNumberPicker = null;
    public NumberPicker cityNumberPicker = null;
    public NumberPicker areaNumberPicker = null;
    private List<StoreProvince> areaList;
    private AreaAdapter pAdapter = null;
    private AreaAdapter cAdapter = null;
    private AreaAdapter cCAdapter = null;
    private TextView btnSure;
    /**
     * Selected indices for the three wheels: seeded by the constructor, updated by the value
     * listeners, and reset to 0 for the lower wheels when a higher wheel changes.
     */
    private int pPosition = 0;
    private int cPosition = 0;
    private int cCPosition = 0;
    private Context context;
    /**
     * True when the city or county wheel shows the placeholder because its list was null or empty;
     * the county check runs after the city check, so its outcome is what remains.
     */
    public boolean isStock = false;

    public AreaPopupWindow(Context context, View.OnClickListener itemsOnClick,
                           List<StoreProvince> areaList, int area_pIndex, int area_cIndex, int area_ccIndex) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.areapopupwindow, null);
        this.context = context;
        this.areaList = areaList;
        // 设置弹出窗体的View
        this.setContentView(mMenuView);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体可获取焦点
        this.setFocusable(true);
        // 设置弹出窗体动画效果
        this.setAnimationStyle(R.style.popwin_anim_style);
        this.setTouchable(true);
        this.setOutsideTouchable(true);
        this.setFocusable(true);
        // The indices are stored before setData, which reads them to pick the starting rows and to
        // look up the city and county lists, so they must be valid positions in areaList or
        // List.get throws.
        pPosition = area_pIndex;
        cPosition = area_cIndex;
        cCPosition = area_ccIndex;
        setData();
        // Runs after setData because btnSure is only looked up there.
        initListener(itemsOnClick);
    }

    public boolean isStock() {
        return isStock;
    }

    private void setData() {
        provinceNumberPicker = (NumberPicker) mMenuView.findViewById(R.id.dp_province);
        cityNumberPicker = (NumberPicker) mMenuView.findViewById(R.id.dp_city);
        areaNumberPicker = (NumberPicker) mMenuView.findViewById(R.id.dp_county);
        btnSure = (TextView) mMenuView.findViewById(R.id.area_btnSure);
        String[] proArray = getProvinceArray();
        // The wheel range is 0 to length - 1; for example, 34 province names give values 0..33.
        int provinceMax = proArray.length - 1;
        provinceNumberPicker.setMinValue(0);
        provinceNumberPicker.setMaxValue(provinceMax);
        provinceNumberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        provinceNumberPicker.setDisplayedValues(proArray);
        provinceNumberPicker.setWrapSelectorWheel(false);
        provinceNumberPicker.setValue(pPosition);
        setNumberPickerDivider(provinceNumberPicker);
        String[] cityArray = getCityArray(pPosition);
        // A null or empty city list is replaced by a single placeholder entry so the wheel still
        // has one value, 0, and isStock records that case.
        if (cityArray == null || cityArray.length == 0) {
            cityArray = new String[]{"暂无"};
            isStock = true;
        } else {
            isStock = false;
        }
        int cityMax = cityArray.length - 1;
        cityNumberPicker.setMinValue(0);
        cityNumberPicker.setMaxValue(cityMax);
        cityNumberPicker.setDisplayedValues(cityArray);
        cityNumberPicker.setValue(cPosition);
        cityNumberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        setNumberPickerDivider(cityNumberPicker);
        // County names come from the city at cPosition within the province at pPosition.
        String[] areaArray = getAreaArray(pPosition, cPosition);
        if (areaArray == null || areaArray.length == 0) {
            areaArray = new String[]{"暂无"};
            isStock = true;
        } else {
            isStock = false;
        }
        int countyMax = areaArray.length - 1;
        areaNumberPicker.setMinValue(0);
        areaNumberPicker.setMaxValue(countyMax);
        areaNumberPicker.setDisplayedValues(areaArray);
        areaNumberPicker.setValue(cCPosition);
        areaNumberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        setNumberPickerDivider(areaNumberPicker);
        initNumberValueListener();

    }

    /**
     * Uses reflection on NumberPicker's private divider fields to make the selection lines black
     * with height 1. Any exception is only logged, the remaining steps are skipped, and the
     * default divider stays.
     */
    private void setNumberPickerDivider(NumberPicker np) {
        try {
            Field field = NumberPicker.class.getDeclaredField("mSelectionDivider");
            field.setAccessible(true);
            // 设置分割线的颜色值
            field.set(np, new ColorDrawable(context.getResources().getColor(R.color.black)));

            Field f2 = NumberPicker.class.getDeclaredField("mSelectionDividerHeight");
            f2.setAccessible(true);
            // 设置分割线的高度
            f2.set(np, 1);
        } catch (Exception e) {
            Logger.e(e.toString());
        }
    }

    /**
     * 级联效果
     */
    private void initNumberValueListener() {
        // A province change reloads both lower wheels, with the cities of the new province and the
        // counties of its first city, and resets both selections to 0.
        provinceNumberPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            public void onValueChange(NumberPicker picker, int oldVal,
                                      int newVal) {
                pPosition = newVal;
                String[] city = getCityArray(pPosition);
                String[] area = getAreaArray(pPosition, 0);
                // As in setData, a null or empty array is replaced with the placeholder.
                if (city == null || city.length == 0) {
                    city = new String[]{"暂无"};
                    isStock = true;
                } else {
                    isStock = false;
                }
                if (area == null || area.length == 0) {
                    area = new String[]{"暂无"};
                    isStock = true;
                } else {
                    isStock = false;
                }
                int cityMax = city.length - 1;
                int countyMax = area.length - 1;
                // 市的长度赋值
                if (cityMax > cityNumberPicker.getMaxValue()) {
                    cityNumberPicker.setDisplayedValues(city);
                    cityNumberPicker.setMaxValue(cityMax);
                    cityNumberPicker.setValue(0);
                    cPosition = 0;
                } else {
                    cityNumberPicker.setMaxValue(cityMax);
                    cityNumberPicker.setDisplayedValues(city);
                    cityNumberPicker.setValue(0);
                    cPosition = 0;
                }
                cityNumberPicker.invalidate();

                // 县的长度赋值
                if (countyMax > areaNumberPicker.getMaxValue()) {
                    areaNumberPicker.setDisplayedValues(area);
                    areaNumberPicker.setMaxValue(countyMax);
                    areaNumberPicker.setValue(0);
                    cCPosition = 0;
                } else {
                    areaNumberPicker.setMaxValue(countyMax);
                    areaNumberPicker.setDisplayedValues(area);
                    areaNumberPicker.setValue(0);
                    cCPosition = 0;
                }
                areaNumberPicker.invalidate();
            }
        });
        // A city change reloads only the county wheel for the current province and the new city,
        // and resets the county selection to 0.
        cityNumberPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            public void onValueChange(NumberPicker picker, int oldVal,
                                      int newVal) {
                cPosition = newVal;
                String[] area = getAreaArray(pPosition, cPosition);
                if (area == null || area.length == 0) {
                    area = new String[]{"暂无"};
                    isStock = true;
                } else {
                    isStock = false;
                }
                int countyMax = area.length - 1;
                if (countyMax > areaNumberPicker.getMaxValue()) {
                    areaNumberPicker.setDisplayedValues(area);
                    areaNumberPicker.setMaxValue(countyMax);
                    areaNumberPicker.setValue(0);
                    cCPosition = 0;
                } else {
                    areaNumberPicker.setMaxValue(countyMax);
                    areaNumberPicker.setDisplayedValues(area);
                    areaNumberPicker.setValue(0);
                    cCPosition = 0;
                }
                areaNumberPicker.invalidate();
            }
        });

        // The county wheel has no dependent wheel, so its listener only records the selection.
        areaNumberPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                Logger.e("xiezhen", "oldVal=" + oldVal + "--newVal=" + newVal);
                cCPosition = newVal;
            }
        });

    }

    /**
     * 返回String[]Province
     */
    public String[] getProvinceArray() {
        return ListUtils.listProvinceToArray2(areaList);
    }


    /**
     * Requires a non-null areaList and a valid province_index. Unlike getAreaArray, it makes no
     * empty check first.
     */
    public String[] getCityArray(int province_index) {
        return ListUtils.listCityToArray2(areaList.get(province_index).getCity());
    }


    /**
     * 返回String[]区县
     */
    public String[] getAreaArray(int province_index, int city_index) {

        // Returns null rather than an empty array when there are no provinces or the province has
        // no cities; the callers treat null and empty the same way. city_index must be valid for
        // that province.
        if (ListUtils.isEmpty(areaList)) {
            return null;
        }

        return ListUtils.isEmpty(areaList.get(province_index).getCity()) ? null
                : ListUtils.listAreaToArray2(((StoreCity) areaList.get(province_index).getCity().get(city_index)).getArea());
    }

    private void initListener(View.OnClickListener itemsOnClick) {
        // 设置按钮监听
        btnSure.setOnClickListener(itemsOnClick);
    }

    /**
     * These getters report the current wheel selection for the confirm listener to read.
     */
    public int getProvincePosition() {
        return pPosition;
    }

    public int getCityPosition() {
        return cPosition;
    }

    public int getCountyPosition() {
        return cCPosition;
    }

    /**
     * These setters change only the stored index; they neither move the wheels nor reload the
     * lower lists.
     */
    public void setProvincePosition(int pPosition) {
        this.pPosition = pPosition;
    }

    public void setCityPosition(int cPosition) {
        this.cPosition = cPosition;
    }

    public void setAreaPosition(int cCPosition) {
        this.cCPosition = cCPosition;
    }

}
