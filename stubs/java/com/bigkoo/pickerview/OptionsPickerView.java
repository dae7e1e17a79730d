// Stand-in for the Android-PickerView library (not served by any registry): only the members this app calls.
package com.bigkoo.pickerview;

import android.content.Context;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

/**
 * One to three wheels of options. Linked wheels show the sub-list of the item picked on the wheel
 * before them; 确定 reports the three picked positions (0 for a wheel not in use).
 */
public class OptionsPickerView<T> extends BasePickerView {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }

    private final NumberPicker mWheel1;
    private final NumberPicker mWheel2;
    private final NumberPicker mWheel3;
    private ArrayList<T> mItems1 = new ArrayList<>();
    private ArrayList<ArrayList<T>> mItems2;
    private ArrayList<ArrayList<ArrayList<T>>> mItems3;
    private boolean mLinkage;
    private boolean mCyclic1;
    private boolean mCyclic2;
    private boolean mCyclic3;
    private int mSelect1;
    private int mSelect2;
    private int mSelect3;
    private OnOptionsSelectListener mListener;

    public OptionsPickerView(Context context) {
        super(context);
        mWheel1 = addWheel();
        mWheel2 = addWheel();
        mWheel3 = addWheel();
        mWheel1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (mLinkage) {
                    fillWheel2(0);
                    fillWheel3(0);
                }
            }
        });
        mWheel2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (mLinkage) {
                    fillWheel3(0);
                }
            }
        });
    }

    public void setPicker(ArrayList<T> options1Items, ArrayList<ArrayList<T>> options2Items, boolean linkage) {
        setPicker(options1Items, options2Items, null, linkage);
    }

    public void setPicker(ArrayList<T> options1Items, ArrayList<ArrayList<T>> options2Items,
                          ArrayList<ArrayList<ArrayList<T>>> options3Items, boolean linkage) {
        mItems1 = options1Items == null ? new ArrayList<T>() : options1Items;
        mItems2 = options2Items;
        mItems3 = options3Items;
        mLinkage = linkage;
    }

    public void setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
        mCyclic1 = cyclic1;
        mCyclic2 = cyclic2;
        mCyclic3 = cyclic3;
    }

    public void setSelectOptions(int option1, int option2) {
        setSelectOptions(option1, option2, 0);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        mSelect1 = option1;
        mSelect2 = option2;
        mSelect3 = option3;
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener listener) {
        mListener = listener;
    }

    @Override
    protected void onShow() {
        fill(mWheel1, texts(mItems1), mSelect1, mCyclic1);
        fillWheel2(mSelect2);
        fillWheel3(mSelect3);
    }

    private void fillWheel2(int index) {
        fill(mWheel2, texts(pick(mItems2, mLinkage ? mWheel1.getValue() : 0)), index, mCyclic2);
    }

    private void fillWheel3(int index) {
        List<ArrayList<T>> level = pick(mItems3, mLinkage ? mWheel1.getValue() : 0);
        fill(mWheel3, texts(pick(level, mLinkage ? mWheel2.getValue() : 0)), index, mCyclic3);
    }

    private static <E> E pick(List<E> list, int index) {
        return list != null && index >= 0 && index < list.size() ? list.get(index) : null;
    }

    private static String[] texts(List<?> items) {
        if (items == null) {
            return new String[0];
        }
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            Object item = items.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        return texts;
    }

    @Override
    protected void onConfirm() {
        mSelect1 = mWheel1.getValue();
        mSelect2 = mWheel2.getVisibility() == NumberPicker.VISIBLE ? mWheel2.getValue() : 0;
        mSelect3 = mWheel3.getVisibility() == NumberPicker.VISIBLE ? mWheel3.getValue() : 0;
        if (mListener != null && !mItems1.isEmpty()) {
            mListener.onOptionsSelect(mSelect1, mSelect2, mSelect3);
        }
    }
}
