/*
 * Keeps the look of the linkage table as static ints grouped by part (header, default content,
 * border, outer and cell dividers) and fills them from app resources. init must run before these
 * values are read; until then each field holds 0. It takes the context from the given table and
 * loads the groups one after another. Because the fields are static, the values are shared by
 * every table in the process, and each init call overwrites them.
 */
package com.bravoro.linkagetable;

import android.content.Context;

import com.bravoro.linkagetable.util.ResourceUtils;

public class LinkageProperty {

    /**
     * Reference to the table while init is running; cleared once its values are loaded.
     */
    private static LinkageTable mLinkageTable;

    /**
     * 左边列的宽度
     */
    public static int leftColumnWith;
    /**
     * 右边列每一个单元格的宽度
     */
    public static int rightColumnWith;
    /**
     * 表格的列数量
     */
    public static int totalColumnCount;
    /**
     * 除了第一列，其余的列数量
     */
    public static int rightColumnCount;

    /**
     * Filled by initHeaderProperty; gravity holds the raw int read from the resource.
     */
    public static class Header {
        /**
         * 表头的背景颜色
         */
        public static int backgroundColor;
        /**
         * 表头的字体大小
         */
        public static int fontSize;
        /**
         * 表头的字体颜色
         */
        public static int fontColor;
        /**
         * 表头内容重力
         */
        public static int gravity;
        /**
         * 表头内容的paddingLeft
         */
        public static int paddingLeft;
        /**
         * 表头内容的paddingTop
         */
        public static int paddingTop;
    }

    /**
     * Filled by initDefaultContentProperty from the content resources.
     */
    public static class DefaultContent {

        /**
         * 内容默认的背景颜色
         */
        public static int backgroundColor;
        /**
         * 内容默认的字体大小
         */
        public static int fontSize;
        /**
         * 内容默认的字体颜色
         */
        public static int fontColor;
        /**
         * 内容默认的重力
         */
        public static int gravity;
        /**
         * 内容默认的paddingLeft
         */
        public static int paddingLeft;
        /**
         * 内容默认的paddingTop
         */
        public static int paddingTop;
    }

    /**
     * Filled by initBorderProperty; only backgroundColor comes from a platform color rather than
     * an app resource.
     */
    public static class Border {
        /**
         * 表格边框的底色
         */
        public static int backgroundColor;
        /**
         * 边框（Divider）大小
         */
        public static int borderSize;
        /**
         * 边框（Divider）颜色
         */
        public static int borderColor;
    }


    public static class OuterDivider {
        /**
         * 外部Divider的大小
         */
        public static int size;
        /**
         * 外部Divider的颜色
         */
        public static int color;
    }

    public static class DefaultCellDivider {
        /**
         * 默认的单元格Divider大小
         */
        public static int size;
        /**
         * 默认的单元格Divider颜色
         */
        public static int color;
    }

    /**
     * Each step writes its own group and reads only resources, so their order does not change the
     * values.
     */
    public static void init(LinkageTable linkageTable) {
        mLinkageTable = linkageTable;
        // Every resource below is resolved against this context.
        Context context = linkageTable.getContext();
        initCommonProperty(context);
        initHeaderProperty(context);
        initDefaultContentProperty(context);
        initBorderProperty(context);
        initDividerProperty(context);
        // Cleared at the end so the static field no longer keeps the table, and through it its
        // context, reachable after loading.
        mLinkageTable = null;
    }

    private static void initCommonProperty(Context context) {
        // Widths are read as dimension resources through ResourceUtils and stored as ints.
        leftColumnWith = ResourceUtils.getDimension(context, R.dimen.left_column_width);
        rightColumnWith = ResourceUtils.getDimension(context, R.dimen.right_column_width);
    }

    private static void initHeaderProperty(Context context) {
        Header.backgroundColor = ResourceUtils.getColor(context, R.color.header_bg);
        Header.fontSize = ResourceUtils.getDimension(context, R.dimen.header_font_size);
        Header.fontColor = ResourceUtils.getColor(context, R.color.header_font_color);
        // Header and content gravity both read the same integer resource, text_gravity, so
        // changing it changes both.
        Header.gravity = ResourceUtils.getInteger(context, R.integer.text_gravity);
        Header.paddingLeft = ResourceUtils.getDimension(context, R.dimen.header_padding_left);
        Header.paddingTop = ResourceUtils.getDimension(context, R.dimen.header_padding_top);
    }

    private static void initDefaultContentProperty(Context context) {
        DefaultContent.backgroundColor = ResourceUtils.getColor(context, R.color.content_bg);
        DefaultContent.fontSize = ResourceUtils.getDimension(context, R.dimen.content_font_size);
        DefaultContent.fontColor = ResourceUtils.getColor(context, R.color.content_font_color);
        DefaultContent.gravity = ResourceUtils.getInteger(context, R.integer.text_gravity);
        DefaultContent.paddingLeft = ResourceUtils.getDimension(context, R.dimen.content_padding_left);
        DefaultContent.paddingTop = ResourceUtils.getDimension(context, R.dimen.content_padding_top);
    }

    private static void initBorderProperty(Context context) {
        // The border background uses the platform's white color, not an app color resource.
        Border.backgroundColor = ResourceUtils.getColor(context, android.R.color.white);
        Border.borderSize = ResourceUtils.getDimension(context, R.dimen.border_size);
        Border.borderColor = ResourceUtils.getColor(context, R.color.border_color);
    }


    private static void initDividerProperty(Context context) {
        // Outer and cell dividers read separate size and color resources, so each can be styled on
        // its own.
        OuterDivider.size = ResourceUtils.getDimension(context, R.dimen.outer_divider_size);
        OuterDivider.color = ResourceUtils.getColor(context, R.color.outer_divider_color);

        DefaultCellDivider.size = ResourceUtils.getDimension(context, R.dimen.cell_divider_size);
        DefaultCellDivider.color = ResourceUtils.getColor(context, R.color.cell_divider_color);
    }


}
