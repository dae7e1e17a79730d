/*
 * Provides a composite title bar that inflates its layout into itself, binds the child views and
 * shows or hides them according to a Mode. Each managed element has a distinct prime in primes,
 * and a mode's value is the product of the primes of the elements it shows. setVisibility shows a
 * view exactly when that product is divisible by the view's prime. Setters for text, colours,
 * images and click listeners return this so calls can be chained. Status bar colouring goes
 * through the BaseActivity passed to setActivity.
 */
package com.bravoro.erp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bravoro.erp.R;
import com.bravoro.erp.ui.activity.BaseActivity;
import com.bravoro.erp.util.LayoutUtils;
import com.bravoro.erp.util.ResourcesUtils;
import com.bravoro.erp.util.StatusBarUtils;

public class TitleBar extends RelativeLayout {

    /**
     * 布局模式
     */
    private Mode mMode;


    @Bind(R.id.rl_titlebar_root)
    RelativeLayout mRlRoot;
    @Bind(R.id.iv_titlebar_navi_back)
    ImageView mIvNaviBack;
    @Bind(R.id.tv_titlebar_title)
    TextView mTvTitle;
    @Bind(R.id.fl_titlebar_right)
    FrameLayout mFlRight;
    @Bind(R.id.iv_titlebar_right)
    ImageView mIvRight;
    @Bind(R.id.tv_titlebar_right)
    TextView mTvRight;
    @Bind(R.id.iv_titlebar_add)
    ImageView ivTitlebarAdd;
    @Bind(R.id.iv_titlebar_filter)
    ImageView ivTitlebarFilter;
    @Bind(R.id.ll_titlebar_right_images)
    LinearLayout llTitlebarRightImages;
    /**
     * Null until setActivity is called; only setTitleBarBackgroundResource reads it.
     */
    private BaseActivity mActivity;//状态栏设置需要在BaseActivity之中设置

    /**
     * 参与组合的元素
     */
    public static final int NAVI_BACK = 0;
    public static final int TITLE = 1;
    public static final int RIGHT_IMAGE = 2;

    public static final int RIGHT_TEXT = 3;
    /**
     * These constants are indices into primes, not the primes themselves. EMPTY selects 13, which
     * belongs to no shown element, so Empty_All's value 13 is not divisible by 2, 3, 5, 7 or 11
     * and setMode hides all five managed views. STORE selects 11, which controls
     * llTitlebarRightImages.
     */
    public static final int EMPTY = 4;
    public static final int STORE = 5;

    /**
     * 状态集合
     */
    public static int[] primes = new int[]{
            2 * 1, 3 * 1, 5 * 1, 7 * 1, 13 * 1, 11 * 1
    };

    public TitleBar(Context context) {
        super(context);
        init(context);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public void init(Context context) {
        View parent = View.inflate(context, R.layout.widget_title_bar, this);
        // View.inflate with a non-null root attaches the layout to this bar and returns the bar,
        // so binding fills this instance's @Bind fields; it must come before setMode, which
        // dereferences them.
        ButterKnife.bind(parent);
        // mMode has no initializer, so during construction this is always null and NaviBack_Title
        // is applied.
        if (mMode == null) {
            setMode(Mode.getDefault());
        }
    }

    /**
     * 设置上下文对象
     *
     * @param activity
     */
    public void setActivity(BaseActivity activity) {
        this.mActivity = activity;
    }

    /**
     * 设置标题颜色
     *
     * @param resID
     * @return
     */
    public TitleBar setTitleColorByResId(int resID) {

        LayoutUtils.setTextColorByResID(mTvTitle, resID);
        return this;
    }

    public TitleBar setTitleColor(int color) {
        LayoutUtils.setTextColor(mTvTitle, color);
        return this;
    }

    /**
     * 设置MainTitleBar背景
     *
     * @param resID       svg图片或color颜色
     * @param isColorRgba 是否为颜色
     * @return
     */
    public TitleBar setTitleBarBackgroundResource(int resID, boolean isColorRgba) {
        LayoutUtils.setBackgroundResource(mRlRoot, resID);
        //svg图片或color颜色
        if (isColorRgba) {
            // With isColorRgba, the same resource also colours the status bar through mActivity,
            // so setActivity should be called first.
            StatusBarUtils.setColorResource(mActivity, resID);
        }
        return this;
    }

    /**
     * 设置标题
     *
     * @param resID
     * @return
     */
    public TitleBar setTitle(int resID) {
        LayoutUtils.setText(mTvTitle, resID);
        return this;
    }

    /**
     * 设置标题
     *
     * @param text
     * @return
     */
    public TitleBar setTitle(CharSequence text) {
        LayoutUtils.setText(mTvTitle, text);
        return this;
    }

    /**
     * 设置右边文字
     *
     * @param resID
     * @return
     */
    public TitleBar setRightText(int resID) {
        // Resolves the string, then delegates to the CharSequence overload.
        setRightText(ResourcesUtils.getString(resID));
        return this;
    }

    public TitleBar setRightText(CharSequence text) {
        LayoutUtils.setText(mTvRight, text);
        return this;
    }

    public TitleBar setRightTextColorByResId(int resId) {
        LayoutUtils.setTextColorByResID(mTvRight, resId);
        return this;
    }

    /**
     * 设置导航返回图像
     *
     * @param resId
     * @return
     */
    public TitleBar setBackImageResource(int resId) {
        LayoutUtils.setImageResource(mIvNaviBack, resId);
        return this;
    }

    /**
     * 设置右边图像
     *
     * @param resID
     * @return
     */
    public TitleBar setRightImageResource(int resID) {
        LayoutUtils.setImageResource(mIvRight, resID);
        return this;
    }

    /**
     * 监听返回按钮
     *
     * @param onClickListener
     * @return
     */
    public TitleBar setBackOnClickListener(OnClickListener onClickListener) {
        LayoutUtils.setClickListener(mIvNaviBack, onClickListener);
        return this;
    }
    /**
     * Has the same effect as setBackOnClickListener: the listener goes on the back icon.
     */
    public TitleBar setBackClickListener(OnClickListener onClickListener) {
        LayoutUtils.setClickListener(mIvNaviBack, onClickListener);
        return this;
    }

    /**
     * 监听右边区域
     *
     * @param onClickListener
     * @return
     */
    public TitleBar setRightClickListener(OnClickListener onClickListener) {
        // The listener goes on the right-hand container, not on the right image or text inside it.
        LayoutUtils.setClickListener(mFlRight, onClickListener);
        return this;
    }

    /**
     * Attaches the listener to ivTitlebarAdd and leaves its visibility unchanged, because setMode
     * does not manage it.
     */
    public TitleBar setLeftImageClickListener(OnClickListener onClickListener) {
        LayoutUtils.setClickListener(ivTitlebarAdd, onClickListener);
        return this;
    }

    public TitleBar setRightImageClickListener(OnClickListener onClickListener) {
        LayoutUtils.setClickListener(ivTitlebarFilter, onClickListener);
        return this;
    }

    /**
     * 设置标题栏模式
     *
     * @param mode
     * @return
     */
    public TitleBar setMode(Mode mode) {
        // Only five views are handled here; mFlRight, ivTitlebarAdd and ivTitlebarFilter keep
        // whatever visibility they already have.
        mMode = mode;
        setVisibility(mIvNaviBack, primes[NAVI_BACK]);
        setVisibility(mTvTitle, primes[TITLE]);
        setVisibility(mIvRight, primes[RIGHT_IMAGE]);
        setVisibility(mTvRight, primes[RIGHT_TEXT]);
        setVisibility(llTitlebarRightImages, primes[STORE]);
        return this;
    }

    /**
     * 见 mode模式 intValue说明
     *
     * @param view
     * @param primeNo
     */
    private void setVisibility(View view, int primeNo) {
        // For NaviBack_Title (6): 6 % 2 and 6 % 3 are 0, so the back icon and title are VISIBLE; 6
        // % 5, 6 % 7 and 6 % 11 are not, so the other three are GONE.
        view.setVisibility(mMode.getIntValue() % primeNo == 0 ? VISIBLE : GONE);
    }

    /**
     * Each value is computed from primes when Mode is first initialized; primes is public and not
     * final, so changing it later changes the divisors used by setVisibility but not these stored
     * products.
     */
    public enum Mode {
        /**
         * 模式值为参与显示的元素所对应数值的乘积
         */
        Empty_All(primes[EMPTY]),
        Title_Only(primes[TITLE]),
        NaviBack_Title(primes[NAVI_BACK] * primes[TITLE]),
        /**
         * Title_RightImage is 3 × 5 = 15, which shows the title and right image only.
         */
        Title_RightImage(primes[TITLE] * primes[RIGHT_IMAGE]),
        NaviBack_Title_RightText(primes[NAVI_BACK] * primes[TITLE] * primes[RIGHT_TEXT]),
        NaviBack_Title_RightImage(primes[NAVI_BACK] * primes[TITLE] * primes[RIGHT_IMAGE]),
        /**
         * NaviBack_Title_RightImages is 2 × 3 × 11 = 66, which shows the back icon, the title and
         * the right image row.
         */
        NaviBack_Title_RightImages(primes[NAVI_BACK] * primes[TITLE] * primes[STORE]);

        /**
         * 当前mode模式值
         * intValue % primeNo == 0 显示view，否则隐藏view
         */
        private int mIntValue;

        /**
         * 构造函数
         *
         * @param intValue
         */
        Mode(int intValue) {
            this.mIntValue = intValue;
        }

        /**
         * 获取默认值
         *
         * @return
         */
        public static Mode getDefault() {
            // init applies this mode on construction.
            return NaviBack_Title;
        }

        /**
         * 获取当前mode模式值
         *
         * @return
         */
        public int getIntValue() {
            return mIntValue;
        }
    }
}
