/*
 * Quantity control with minus and plus areas around a number text that starts at 1. The minus and
 * plus handlers change the text directly without calling the listener. The listener is called only
 * when the number text itself is tapped, and it receives the parsed value.
 */
package com.bravoro.erp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravoro.erp.R;

public class NumberBox extends LinearLayout {
    private TextView etNum;
    private ImageView ivAdd;
    private ImageView ivSub;
    private OnNumChangedListener listener;
    private LinearLayout llSub;
    private LinearLayout llAdd;

    public NumberBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.cart_numberbox, this);
        etNum = (TextView) findViewById(R.id.edit);
        ivAdd = (ImageView) findViewById(R.id.jia);
        ivSub = (ImageView) findViewById(R.id.jian);
        llSub = (LinearLayout) findViewById(R.id.ll_jian);
        llAdd = (LinearLayout) findViewById(R.id.ll_jia);
        etNum.setText("1");
        etNum.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Requires a listener to be set and the text to be numeric; Integer.parseInt
                // throws on anything else, including empty text.
                listener.onNumChanged(Integer.parseInt(etNum.getText().toString()));
            }
        });
        llSub.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                int num = getNum();
                // At 1 or below, the value is left unchanged and minus is disabled. For example,
                // from 2 one tap shows 1, and the next tap disables minus.
                if (num <= 1) {
                    llSub.setEnabled(false);
                    llAdd.setEnabled(true);
                }else {
                    llSub.setEnabled(true);
                    llAdd.setEnabled(true);
                    etNum.setText((num - 1) + "");
                }
            }
        });
        llAdd.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View arg0) {
                int num = getNum();
                // There is no upper bound; plus also re-enables minus.
                etNum.setText((num + 1) + "");
                llSub.setEnabled(true);
            }
        });
    }

    public int getNum() {
        String numStr = etNum.getText().toString().trim();
        int num = 0;
        // Empty text reads as 0 and writes 0 back into the field; non-numeric text throws.
        if (!"".equals(numStr)) {
            num = Integer.parseInt(numStr);
        } else {
            etNum.setText("0");
        }
        return num;
    }

    public void setNum(int num) {
        // Only the text changes; the enabled state of minus and plus is left as it was.
        etNum.setText(num + "");
        invalidate();
        requestLayout();
    }

    public void setOnNumChangedListener(OnNumChangedListener onNumChangedListener) {
        listener = onNumChangedListener;
    }

    public interface OnNumChangedListener {
        void onNumChanged(int num);
    }

}
