/*
 * Shows three linked NumberPicker wheels in a popup for picking from a three-level list: the
 * PoSite entries in areaList, each site's stock items, and each stock item's sd items. The
 * constructor stores the starting indices; setData then fills the wheels from them and installs
 * value listeners, so changing an upper wheel rebuilds the lower ones and resets them to index 0.
 * The chosen indices are kept in provincePosition, cityPosition and areaPosition, and callers read
 * them through the getters when the confirm button fires their listener. isStock is set to true
 * when a lower level has no entries and a single placeholder entry is shown instead.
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
import com.bravoro.erp.workspace.purchasing.order.model.PoSite;
import com.bravoro.erp.workspace.purchasing.order.model.PoStock;

import java.lang.reflect.Field;
import java.util.List;

@SuppressLint("ViewConstructor")
public class StockPopupWindow extends PopupWindow {
	public NumberPicker provinceNumberPicker = null, cityNumberPicker = null, areaNumberPicker = null;
	private TextView btnSure;
	private View mMenuView;
	private List<PoSite> areaList;
	private Context context;
	// 省级选择器的适配器
	private AreaAdapter provinceAdapter = null;
	// 市级选择器的适配器
	private AreaAdapter cityAdapter = null;
	// 县级选择器的适配器
	private AreaAdapter countyAdapter = null;

	// 省级滚轮的选择
	private int provincePosition = 0;
	// 市级滚轮的选择
	private int cityPosition = 0;
	// 县级滚轮的选择
	private int areaPosition = 0;
	// 该市是否存在库区
	public boolean isStock = false;

	/**
	 * The starting indices must be valid for areaList, because setData indexes the list with them
	 * and passes them to setValue before any listener runs.
	 */
	public StockPopupWindow(Context context, View.OnClickListener itemsOnClick, List<PoSite> areaList, int provincePosition,
			int cityPosition, int areaPosition) {
		super(context);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mMenuView = inflater.inflate(R.layout.areapopupwindow, null);
		this.context = context;
		this.areaList = areaList;
		this.setContentView(mMenuView);// 设置视图
		this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);// 设置宽度
		this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);// 设置高度
		this.setFocusable(true);// 设置可获取焦点
		this.setAnimationStyle(R.style.popwin_anim_style);// 设置显示隐藏动画
		this.setTouchable(true); // 设置触摸
		this.setOutsideTouchable(true);// 设置窗口范围外可触
		this.setFocusable(true);// 获取焦点，可操作控件
		this.provincePosition = provincePosition;
		this.cityPosition = cityPosition;
		this.areaPosition = areaPosition;
		// setData must run before initListener, because setData is where btnSure is looked up.
		setData();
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

		String[] provinceArray = getProvinceArray();
		// Wheel values are indices into the name arrays: a list of 5 names gives the range 0 to 4.
		int pMax = provinceArray.length - 1;
		provinceNumberPicker.setMinValue(0);
		provinceNumberPicker.setMaxValue(pMax);
		// Blocking focus on child views keeps the wheel's inner text field from taking focus, so a
		// value can only be chosen by scrolling.
		provinceNumberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
		provinceNumberPicker.setDisplayedValues(provinceArray);
		// Only the province wheel is kept from wrapping past its ends.
		provinceNumberPicker.setWrapSelectorWheel(false);
		provinceNumberPicker.setValue(provincePosition);
		setNumberPickerDivider(provinceNumberPicker);

		String[] cityArray = getCityArray(provincePosition);
		// A null or empty city list is shown as one placeholder entry and sets isStock.
		if (cityArray == null || cityArray.length == 0) {
			cityArray = new String[] { "暂无" };
			isStock = true;
		} else {
			isStock = false;
		}
		int cMax = cityArray.length - 1;
		cityNumberPicker.setMinValue(0);
		cityNumberPicker.setMaxValue(cMax);
		cityNumberPicker.setDisplayedValues(cityArray);
		cityNumberPicker.setValue(cityPosition);
		cityNumberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
		setNumberPickerDivider(cityNumberPicker);

		// This check runs after the city check, so its result decides the final value of isStock.
		String[] area = getAreaArray(provincePosition, cityPosition);
		if (area == null || area.length == 0) {
			area = new String[] { "暂无" };
			isStock = true;
		} else {
			isStock = false;
		}
		int areaMax = area.length - 1;
		areaNumberPicker.setMinValue(0);
		areaNumberPicker.setMaxValue(areaMax);
		areaNumberPicker.setDisplayedValues(area);
		areaNumberPicker.setValue(areaPosition);
		areaNumberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
		setNumberPickerDivider(areaNumberPicker);

		initNumberValueListener();
	}

	/**
	 * 通过反射修改NumberPicker的分割线颜色
	 * 
	 * @param numberPicker
	 */
	private void setNumberPickerDivider(NumberPicker numberPicker) {
		try {
			// Replaces the divider drawable and divider height through private NumberPicker
			// fields; if a field is missing or cannot be accessed, the exception is logged and the
			// wheel keeps its default look.
			Field field = NumberPicker.class.getDeclaredField("mSelectionDivider");
			field.setAccessible(true);
			field.set(numberPicker, new ColorDrawable(context.getResources().getColor(R.color.black)));
			Field fieldHight = NumberPicker.class.getDeclaredField("mSelectionDividerHeight");
			fieldHight.setAccessible(true);
			fieldHight.set(numberPicker, 1);
		} catch (Exception e) {
			Logger.e(e.toString());
		}
	}

	private void initNumberValueListener() {
		provinceNumberPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
			public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
				// Changing the province resets both lower wheels to index 0 and reloads the area
				// wheel from the first city of the new province.
				provincePosition = newVal;
				String[] provinceArray = getCityArray(provincePosition);
				String[] areaArray = getAreaArray(provincePosition, 0);
				if (provinceArray == null) {
					provinceArray = new String[] { "暂无" };
					isStock = true;
				} else {
					isStock = false;
				}
				if (areaArray == null) {
					areaArray = new String[] { "暂无" };
					isStock = true;
				} else {
					isStock = false;
				}
				int cityLength = provinceArray.length - 1;
				int areaLength = areaArray.length - 1;
				// The order of the two calls matters because setDisplayedValues rejects an array
				// shorter than the current range. When the list grows, the longer array is
				// installed before the maximum is raised; when it shrinks, the maximum is lowered
				// first. For example, going from 5 entries to 3 sets the maximum to 2, then
				// installs the 3-entry array.
				if (cityLength > cityNumberPicker.getMaxValue()) {
					cityNumberPicker.setDisplayedValues(provinceArray);
					cityNumberPicker.setMaxValue(cityLength);
					cityNumberPicker.setValue(0);
					cityPosition = 0;
				} else {
					cityNumberPicker.setMaxValue(cityLength);
					cityNumberPicker.setDisplayedValues(provinceArray);
					cityNumberPicker.setValue(0);
					cityPosition = 0;
				}
				cityNumberPicker.invalidate();
				if (areaLength > areaNumberPicker.getMaxValue()) {
					areaNumberPicker.setDisplayedValues(areaArray);
					areaNumberPicker.setMaxValue(areaLength);
					areaNumberPicker.setValue(0);
					areaPosition = 0;
				} else {
					areaNumberPicker.setMaxValue(areaLength);
					areaNumberPicker.setDisplayedValues(areaArray);
					areaNumberPicker.setValue(0);
					areaPosition = 0;
				}
				areaNumberPicker.invalidate();
			}
		});
		cityNumberPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
			public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
				cityPosition = newVal;
				// Reloads the area wheel for the new city within the current province and resets
				// it to index 0.
				String[] areaArray = getAreaArray(provincePosition, cityPosition);
				if (areaArray == null) {
					areaArray = new String[] { "暂无" };
					isStock = true;
				} else {
					isStock = false;
				}
				int areaLength = areaArray.length - 1;
				if (areaLength > areaNumberPicker.getMaxValue()) {
					areaNumberPicker.setDisplayedValues(areaArray);
					areaNumberPicker.setMaxValue(areaLength);
					areaNumberPicker.setValue(0);
					areaPosition = 0;
				} else {
					areaNumberPicker.setMaxValue(areaLength);
					areaNumberPicker.setDisplayedValues(areaArray);
					areaNumberPicker.setValue(0);
					areaPosition = 0;
				}
				areaNumberPicker.invalidate();
			}
		});
		areaNumberPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
			@Override
			public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
				Logger.e("zhangsan", "oldVal=" + oldVal + "--newVal=" + newVal);
				// Only records the index; no other wheel depends on the area wheel.
				areaPosition = newVal;
			}
		});
	}

	/**
	 * 获取省份数据----->数组
	 */
	public String[] getProvinceArray() {
		return ListUtils.listProvinceToArray(areaList);
	}

	/**
	 * 获取城市数据----->数组
	 */
	public String[] getCityArray(int pIndex) {
		// pIndex must be a valid index into areaList.
		return ListUtils.listCityToArray(areaList.get(pIndex).getStockItems());
	}

	/**
	 * 获取县区数据----->数组
	 */
	public String[] getAreaArray(int pIndex, int cIndex) {

		// Returns null when there are no sites or the chosen site has no stock items; callers
		// replace null with the placeholder entry.
		if (ListUtils.isEmpty(areaList)) {
			return null;
		}
		if (ListUtils.isEmpty(areaList.get(pIndex).getStockItems())) {
			return null;
		}
		// cIndex must be a valid index into the site's stock items, and each of those items is
		// cast to PoStock.
		return ListUtils.listAreaToArray(((PoStock) areaList.get(pIndex).getStockItems().get(cIndex)).getSdItems());
	}

	// 初始化监听器
	private void initListener(View.OnClickListener listener) {
		// 设置自定义监听器
		btnSure.setOnClickListener(listener);
	}

	public int getProvincePosition() {
		return provincePosition;
	}

	public int getCityPosition() {
		return cityPosition;
	}

	public int getCountyPosition() {
		return areaPosition;
	}

	/**
	 * These setters change only the stored index; they do not move the wheels, which keep their
	 * current value.
	 */
	public void setProvincePosition(int provincePosition) {
		this.provincePosition = provincePosition;
	}

	public void setCityPosition(int cityPosition) {
		this.cityPosition = cityPosition;
	}

	public void setAreaPosition(int areaPosition) {
		this.areaPosition = areaPosition;
	}

}
