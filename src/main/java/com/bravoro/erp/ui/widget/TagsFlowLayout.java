/*
 * Builds rows of fixed-size tags from a list of models and keeps at most one tag selected.
 * initViews inflates one tag per model, packs tags left to right into horizontal row containers
 * using this view's measured width, and stacks the rows vertically. Each tag's click handler
 * updates the shared isSelected map and recolours the views in tvList. setDefault and clear change
 * the same state from code, and they need a non-empty initViews to have run first because
 * isSelected is created there.
 */
package com.bravoro.erp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravoro.erp.R;
import com.bravoro.erp.util.ScreenUtils;
import com.bravoro.erp.workspace.visitmanagement.plan.model.TagsNeedModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Tag流布局（自适应宽度）
 */

public class TagsFlowLayout extends LinearLayout {

    private Context mContext;

    /**
     * The row top margin and each tag's right margin; twice it is reserved at the start of every
     * row.
     */
    private static final int DP_5 = ScreenUtils.dpToPx(5);//分类流布局内边距

    /**
     * Tag text views in list order, so index i here is the tag for list item i; setDefault relies
     * on this.
     */
    private List<TextView> tvList = new ArrayList<>();
    /**
     * Maps the selected list index to its model; click handling and setDefault keep at most one
     * entry in it.
     */
    private Map<Integer, TagsNeedModel> isSelected;

    public TagsFlowLayout(Context context) {
        this(context, null);
    }

    public TagsFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        // Vertical orientation makes each row container added by initViews stack below the
        // previous one.
        setOrientation(VERTICAL);
    }

    /**
     * 初始化流布局
     */
    public void initViews(final List<TagsNeedModel> list, final OnItemClick onItemClick) {

        // A null or empty list returns before anything is removed, so the previous rows and
        // selection stay.
        if (null == list || list.size() == 0) {
            return;
        }

        this.removeAllViews();
        tvList.clear();

        LinearLayout linearLayout = null;
        LayoutParams layoutParams = null;
        boolean isNewLine = true;
        // Measured width is 0 until this view has been measured; then no row has room, and the
        // isNewLine rule below still places one tag per row.
        int screenWidth = this.getMeasuredWidth();//View宽度
        // Each row starts out charged 2 × DP_5, and each tag takes 80dp plus its 5dp right margin
        // (85dp). With a 360dp width the total runs 10, 95, 180, 265, 350 after four tags, leaving
        // 10dp < 85dp, so the fifth tag starts a new row.
        int currentWidth = DP_5 * 2; //view当前行宽度
        int len = list.size();

        isSelected = new HashMap<>();

        for (int i = 0; i < len; i++) {

            if (isNewLine) {//每行一个容器装View
                linearLayout = new LinearLayout(mContext);
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);//筛选项容器
                layoutParams.topMargin = DP_5;
            }

            View view = LayoutInflater.from(mContext).inflate(R.layout.item_tags, null, false);

            final TextView itemView = (TextView) view.findViewById(R.id.childView);
            final String c3Name = list.get(i).getValue();

            itemView.setText(c3Name);

            LayoutParams itemLp = new LayoutParams(ScreenUtils.dpToPx(80), ScreenUtils.dpToPx(25));//筛选项自身样式
            itemLp.rightMargin = DP_5;

            int viewWidth = ScreenUtils.dpToPx(80) + DP_5; //每次准备添加一个View时，view宽度
            int leftWidth = screenWidth - currentWidth; //流布局剩余宽度

            // The first tag on a fresh row is always accepted, even when it is wider than the
            // space, so the loop cannot keep retrying a tag that never fits.
            if (leftWidth >= viewWidth || isNewLine) {//添加一行内View
                isNewLine = false;
                tvList.add(itemView);
                linearLayout.addView(view, itemLp);

                currentWidth = currentWidth + viewWidth;

            } else {//添加新行
                // When the tag does not fit, the full row is added and the state is reset, and i--
                // makes the next pass retry the same item on a new row; the view inflated in this
                // pass is not added.
                addView(linearLayout, layoutParams);

                isNewLine = true;
                i--;
                currentWidth = DP_5 * 2;
            }

            // j is the list index; because tags are added in list order, it is also the tag's
            // position in tvList.
            final int j = i;
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClick != null) {
                        // Clicking the tag that is already selected deselects every tag and
                        // reports the fixed model built here instead of a list item.
                        if (isSelected.containsKey(j)) {
                            isSelected.clear();
                            for (TextView textView : tvList) {
                                textView.setSelected(false);
                                textView.setTextColor(getResources().getColor(R.color.dialog_text));
                            }
                            onItemClick.onClick(new TagsNeedModel(-999999, "全部"));
                        } else {
                            // Otherwise the map is cleared before the new entry goes in, keeping
                            // the selection single, and every tag is reset to the normal colour
                            // before the clicked one turns orange.
                            isSelected.clear();
                            isSelected.put(j, list.get(j));
                            for (TextView textView : tvList) {
                                textView.setSelected(false);
                                textView.setTextColor(getResources().getColor(R.color.dialog_text));

                            }
                            itemView.setSelected(true);
                            itemView.setTextColor(getResources().getColor(R.color.global_orange));
                            onItemClick.onClick(list.get(j));
                        }
                    }
                }
            });
        }
        // The loop adds a row only when it overflows, so the last row, full or not, is added here.
        addView(linearLayout, layoutParams);
    }

    /**
     * Highlights the tag at position and records tagsNeedModel as the selection without firing the
     * callback; a position outside tvList highlights nothing, but the map still gets the entry.
     */
    public void setDefault(int position, TagsNeedModel tagsNeedModel) {
        isSelected.clear();
        isSelected.put(position, tagsNeedModel);
        for (int i = 0; i < tvList.size(); i++) {
            if (i == position) {
                tvList.get(i).setSelected(true);
                tvList.get(i).setTextColor(getResources().getColor(R.color.global_orange));
            } else {
                tvList.get(i).setSelected(false);
                tvList.get(i).setTextColor(getResources().getColor(R.color.dialog_text));
            }
        }
    }

    /**
     * Drops the selection and resets every tag to the normal colour, without a callback.
     */
    public void clear() {
        isSelected.clear();
        for (int i = 0; i < tvList.size(); i++) {
            tvList.get(i).setSelected(false);
            tvList.get(i).setTextColor(getResources().getColor(R.color.dialog_text));
        }
    }

    /**
     * @description 流布局每一项点击回调
     */
    public interface OnItemClick {
        /**
         * Receives the clicked model, or the fixed model when the selected tag is clicked again.
         */
        public void onClick(TagsNeedModel data);
    }

}
