/*
 * Lays out fixed-size tags in width-packed rows like TagsFlowLayout, but tracks selection by each
 * model's key and lets several tags be highlighted at once. Each click toggles that tag and
 * reports the clicked model alone through the shared tagList. initViews ends by calling
 * setDefaultSelect, which highlights tags whose value matches either of two literal values.
 * setDefault, setDefaultSelect and clear all use isSelected, so a non-empty initViews must have
 * run first. They also index tvList by list position, so they need the same list that initViews
 * was given.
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

public class TagsFlowLayoutNew extends LinearLayout {

    private Context mContext;

    private static final int DP_5 = ScreenUtils.dpToPx(5);//分类流布局内边距

    /**
     * Tag text views in list order; index i is the tag for list item i.
     */
    private List<TextView> tvList = new ArrayList<>();
    /**
     * Maps a model key to its model for every highlighted tag; tags that share a key share one
     * entry, so after one is selected, a click on another is handled as a deselect.
     */
    private Map<Integer, TagsNeedModel> isSelected;
    /**
     * One list instance is reused for every callback and is cleared and refilled on each report,
     * so a receiver that keeps the reference sees its contents change.
     */
    final List<TagsNeedModel> tagList = new ArrayList<>();

    public TagsFlowLayoutNew(Context context) {
        this(context, null);
    }

    public TagsFlowLayoutNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        setOrientation(VERTICAL);
    }

    /**
     * 初始化流布局
     */
    public void initViews(final List<TagsNeedModel> list, final OnItemClick onItemClick) {

        if (null == list || list.size() == 0) {
            return;
        }

        this.removeAllViews();
        tvList.clear();

        LinearLayout linearLayout = null;
        LayoutParams layoutParams = null;
        boolean isNewLine = true;
        // This is 0 before measurement, which leaves each tag alone on its own row.
        int screenWidth = this.getMeasuredWidth();//View宽度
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

            // The first tag on a fresh row is always placed, so an item too wide for the space
            // cannot stall the loop.
            if (leftWidth >= viewWidth || isNewLine) {//添加一行内View
                isNewLine = false;
                tvList.add(itemView);
                linearLayout.addView(view, itemLp);

                currentWidth = currentWidth + viewWidth;

            } else {//添加新行
                addView(linearLayout, layoutParams);

                isNewLine = true;
                // Retries the same item on the new row; the view inflated in this pass is not
                // added.
                i--;
                currentWidth = DP_5 * 2;
            }

            // j is the model's key and drives the selection lookup; k is the list index used for
            // list and tvList.
            final int j = list.get(i).getKey();
            final int k = i;
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClick != null) {
                        // A tag whose key is already selected is removed from the map and
                        // unhighlighted; the callback still receives a list holding only the
                        // clicked model, the same as on selection.
                        if (isSelected.containsKey(j)) {
                            isSelected.remove(j);
                            tagList.clear();
                            tagList.add(list.get(k));
                            tvList.get(k).setSelected(false);
                            tvList.get(k).setTextColor(getResources().getColor(R.color.dialog_text));
                            if (tagList.size()==0){
                                tagList.add(new TagsNeedModel(-999999,"全部"));
                            }
                            onItemClick.onClick(tagList);
                        } else {
                            // Selecting adds to the map without clearing it, so earlier highlights
                            // stay.
                            isSelected.put(j, list.get(k));
                            tagList.clear();
                            tagList.add(list.get(k));
                            itemView.setSelected(true);
                            itemView.setTextColor(getResources().getColor(R.color.global_orange));
                            onItemClick.onClick(tagList);

                        }
                    }
                }
            });
        }
        // Adds the last row, which the loop itself never adds; the defaults applied next can fire
        // the callback before initViews returns.
        addView(linearLayout, layoutParams);
        setDefaultSelect(list,onItemClick);
    }

    /**
     * Each tag whose value matches is put in the map, highlighted and reported on its own; with
     * two matches the callback runs twice and tagList ends up holding only the second.
     * Non-matching tags are left untouched. onItemClick is called here without a null check, so it
     * must be non-null whenever a value matches, and every value must be non-null for equals.
     */
    public void setDefaultSelect(List<TagsNeedModel> list, OnItemClick onItemClick) {
        isSelected.clear();
        for (int i = 0; i < list.size(); i++) {
            int key = list.get(i).getKey();
            String value=list.get(i).getValue();
            if (value.equals("BD配店") ||value.equals("代理配店")) {
                isSelected.put(key, list.get(i));
                tvList.get(i).setSelected(true);
                tvList.get(i).setTextColor(getResources().getColor(R.color.global_orange));
                tagList.clear();
                tagList.add(list.get(i));
                onItemClick.onClick(tagList);
            }
        }
    }

    /**
     * Restores the default highlighting without a callback and empties tagList; unlike
     * setDefaultSelect, it also unhighlights tags that do not match.
     */
    public void setDefault(List<TagsNeedModel> list) {
        isSelected.clear();
        for (int i = 0; i < list.size(); i++) {
            int key = list.get(i).getKey();
            String value=list.get(i).getValue();
                if (value.equals("BD配店") ||value.equals("代理配店")) {
                    isSelected.put(key, list.get(i));
                    tvList.get(i).setSelected(true);
                    tvList.get(i).setTextColor(getResources().getColor(R.color.global_orange));
                }else {
                    tvList.get(i).setSelected(false);
                    tvList.get(i).setTextColor(getResources().getColor(R.color.dialog_text));
                }
        }
        tagList.clear();
    }

    /**
     * Unselects every tag and empties tagList, without a callback.
     */
    public void clear() {
        isSelected.clear();
        for (int i = 0; i < tvList.size(); i++) {
            tvList.get(i).setSelected(false);
            tvList.get(i).setTextColor(getResources().getColor(R.color.dialog_text));
        }
        tagList.clear();
    }

    /**
     * @description 流布局每一项点击回调
     */
    public interface OnItemClick {
        /**
         * Always receives the shared tagList, which holds one model after a click.
         */
        public void onClick(List<TagsNeedModel> data);
    }

}
