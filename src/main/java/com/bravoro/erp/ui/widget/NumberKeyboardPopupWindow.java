/*
 * Shows a full-width numeric keypad in a popup and keeps the typed digits in a StringBuffer, which
 * is copied into an EditText after every key press. The constructor builds and wires the keypad
 * through setup, then gives the caller's listener to the OK button only; the caller reads the
 * result with getTextValue. initInputLable sets the starting text and the digit limit before the
 * popup is shown. The inner click listener then edits the buffer (append a digit, delete the last
 * one, add one or subtract one) and keeps it within that limit.
 */
package com.bravoro.erp.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.bravoro.erp.R;
import com.bravoro.erp.util.StringUtils;

/**
 * @category 自定义数字键盘
 */
@SuppressLint("ViewConstructor")
public class NumberKeyboardPopupWindow extends PopupWindow {
	
	private Context context = null;

	private View keyboardView;
	private ImageView digitkeypad_reduce;
	private ImageView digitkeypad_add;
	private Button digitkeypad_1;
	private Button digitkeypad_2;
	private Button digitkeypad_3;
	private Button digitkeypad_4;
	private Button digitkeypad_5;
	private Button digitkeypad_6;
	private Button digitkeypad_7;
	private Button digitkeypad_8;
	private Button digitkeypad_9;
	private Button digitkeypad_0;
	private ImageView digitkeypad_c;
	private Button digitkeypad_ok;
	private EditText digitkeypad_edittext;
	
	/**
	 * Holds the entered digits; the EditText is rewritten from this buffer after each change, so
	 * the buffer, not the field, holds the current value.
	 */
	private StringBuffer digitnum = new StringBuffer();
	/**
	 * Maximum number of digits; it stays 6 until initInputLable replaces it.
	 */
	private int length = 6;

    public NumberKeyboardPopupWindow(Context context, View.OnClickListener itemsOnClick) {
        super(context);
        this.context = context;
        // setup must run first, because it assigns digitkeypad_ok, which is null before then.
        setup();
        // 设置按钮监听
        digitkeypad_ok.setOnClickListener(itemsOnClick);
    }
    
    public String getTextValue(){
    	return digitkeypad_edittext.getText().toString();
    }
    
    public View setup(){
    	keyboardView = LayoutInflater.from(context).inflate(R.layout.popupnumberkeyboard, null);
        // 设置弹出窗体的View
        this.setContentView(keyboardView);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // 设置弹出窗体动画效果
        this.setAnimationStyle(R.style.popwin_anim_style);
        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        // keyboardView添加OnTouchListener监听判断获取触屏位置如果在键盘外面则销毁弹出框
        keyboardView.setOnTouchListener(new View.OnTouchListener() {
			@SuppressWarnings("deprecation")
			public boolean onTouch(View v, MotionEvent event) {
				// Top of the key area, measured in the content view's coordinates, the same space
				// that event.getY() uses; a release above it, on the translucent part of the
				// popup, closes the popup. Returning true consumes every touch on the content
				// view.
				int height = keyboardView.findViewById(R.id.keyboard_linear).getTop();
				int y = (int) event.getY();
				if (event.getAction() == MotionEvent.ACTION_UP) {
					if (y < height) {
						dismiss();
					}
				}
				return true;
			}
		});
        digitkeypad_reduce = (ImageView) keyboardView.findViewById(R.id.digitkeypad_reduce);
    	digitkeypad_add = (ImageView) keyboardView.findViewById(R.id.digitkeypad_add);
    	digitkeypad_1 = (Button) keyboardView.findViewById(R.id.digitkeypad_1);
    	digitkeypad_2 = (Button) keyboardView.findViewById(R.id.digitkeypad_2);
    	digitkeypad_3 = (Button) keyboardView.findViewById(R.id.digitkeypad_3);
    	digitkeypad_4 = (Button) keyboardView.findViewById(R.id.digitkeypad_4);
    	digitkeypad_5 = (Button) keyboardView.findViewById(R.id.digitkeypad_5);
    	digitkeypad_6 = (Button) keyboardView.findViewById(R.id.digitkeypad_6);
    	digitkeypad_7 = (Button) keyboardView.findViewById(R.id.digitkeypad_7);
    	digitkeypad_8 = (Button) keyboardView.findViewById(R.id.digitkeypad_8);
    	digitkeypad_9 = (Button) keyboardView.findViewById(R.id.digitkeypad_9);
    	digitkeypad_0 = (Button) keyboardView.findViewById(R.id.digitkeypad_0);
    	digitkeypad_c = (ImageView) keyboardView.findViewById(R.id.digitkeypad_c);
    	digitkeypad_ok = (Button) keyboardView.findViewById(R.id.digitkeypad_ok);
    	digitkeypad_edittext = (EditText) keyboardView.findViewById(R.id.digitpadedittext);
    	
    	DigitPasswordKeypadOnClickListener dkol = new DigitPasswordKeypadOnClickListener();
    	digitkeypad_reduce.setOnClickListener(dkol);
    	digitkeypad_add.setOnClickListener(dkol);
    	digitkeypad_1.setOnClickListener(dkol);
    	digitkeypad_2.setOnClickListener(dkol);
    	digitkeypad_3.setOnClickListener(dkol);
    	digitkeypad_4.setOnClickListener(dkol);
    	digitkeypad_5.setOnClickListener(dkol);
    	digitkeypad_6.setOnClickListener(dkol);
    	digitkeypad_7.setOnClickListener(dkol);
    	digitkeypad_8.setOnClickListener(dkol);
    	digitkeypad_9.setOnClickListener(dkol);
    	digitkeypad_0.setOnClickListener(dkol);
    	digitkeypad_c.setOnClickListener(dkol);
    	
    	return keyboardView;
    }
    
    /**
     * Replaces the buffer with the trimmed value and sets the digit limit; value must not be null,
     * and the cursor is placed after the last character. A starting value longer than length is
     * kept as given, and digit keys are then ignored until it is shortened.
     */
    public void initInputLable(String value,int length){

    	String text_value = value.trim();
    	digitnum = new StringBuffer(text_value);
    	this.length = length;
    	digitkeypad_edittext.setText(digitnum);
    	digitkeypad_edittext.setSelection(digitnum.length());
    }
    
    private class DigitPasswordKeypadOnClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			int id = v.getId();
			if (id==R.id.digitkeypad_1 || id==R.id.digitkeypad_2 || id==R.id.digitkeypad_3
				|| id==R.id.digitkeypad_4 || id==R.id.digitkeypad_5 || id==R.id.digitkeypad_6 
				|| id==R.id.digitkeypad_7 || id==R.id.digitkeypad_8 || id==R.id.digitkeypad_9){
				// A digit is appended only while the buffer is under the limit; with length 6, a
				// seventh press leaves the buffer unchanged.
				if (digitnum.length()<length) {
					digitnum.append(((Button)v).getText());
				}
			}else if (id==R.id.digitkeypad_0) {
				if (digitnum.length()<length && digitnum.length()>=0) {
					digitnum.append(((Button)v).getText());
				}
			}else if (id==R.id.digitkeypad_c) {
				// Deleting on an empty buffer does nothing.
				if (digitnum.length() > 0 ) {
					digitnum.deleteCharAt(digitnum.length()-1);
				}
			}else if (id == R.id.digitkeypad_reduce) {
				if (StringUtils.isNotEmpty(digitnum)) {
					// Parsing needs the buffer to hold only digits, which is true when it was
					// built from the keys and from a numeric starting value. Leading zeros are
					// lost: 007 becomes 6.
					long digit_num = Long.parseLong(digitnum.toString());
					digit_num = digit_num - 1;
					// The value never goes below zero: at 0 this key does nothing.
					if (digit_num >= 0) {
						digitnum.replace(0, digitnum.length(), String.valueOf(digit_num));
					}
				}
			}else if (id == R.id.digitkeypad_add) {
				if (StringUtils.isNotEmpty(digitnum)) {
					long digit_num = Long.parseLong(digitnum.toString());
					digit_num = digit_num + 1;
					// The result must still fit the digit limit: with length 6, 999999 plus one
					// has seven digits and is rejected.
					if (String.valueOf(digit_num).length()<=length) {
						digitnum.replace(0, digitnum.length(), String.valueOf(digit_num));
					}
				}
			}
			digitkeypad_edittext.setText(digitnum);
			// Keeps the cursor at the end of the text.
			digitkeypad_edittext.setSelection(digitnum!=null?digitnum.length():0);
		}
    	
    }

}
