/*
 * Popup with delete and modify actions that forwards taps to a PopupListener. Both constructors
 * run setup, which inflates the layout, sizes the popup to its content, and makes it focusable
 * with an animation and a translucent backdrop. setup also wires the touch and click handlers.
 * setPopupListener must be called before either action is tapped.
 */
package com.bravoro.erp.workspace.visitmanagement.plan.ui.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bravoro.erp.R;

@SuppressLint("ViewConstructor")
public class TestPopup extends PopupWindow {

	private Context context = null;
	private TextView modify, delete;
	private PopupListener listener;
	private int fatherPosition;
	private String date;
	private int childPosition;
	private int sysNo;
	private View keyboardView;

	public TestPopup(Context context) {
		super(context);
		this.context = context;
		setup();
	}

	public TestPopup(Context context, int fatherPosition, String date, int childPosition, int sysNo) {
		super(context);
		this.context = context;
		this.fatherPosition = fatherPosition;
		this.date = date;
		this.childPosition = childPosition;
		this.sysNo = sysNo;
		setup();
	}
	public void setPopupListener(PopupListener listener){
		this.listener = listener;
	}

	public View setup() {

		keyboardView = LayoutInflater.from(context).inflate(R.layout.popup_visit, null);
		delete = (TextView) keyboardView.findViewById(R.id.tv_delete);
		modify = (TextView) keyboardView.findViewById(R.id.tv_modify);


		setContentView(keyboardView);
		setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
		setHeight(WindowManager.LayoutParams.WRAP_CONTENT);

		setFocusable(true);
		setAnimationStyle(R.style.popwin_anim_style);

		// ARGB color with alpha 0xb0 over black, so content behind the popup shows through dimmed.
		ColorDrawable dw = new ColorDrawable(0xb0000000);
		setBackgroundDrawable(dw);

		// Dismiss when the touch is released above the content area
		keyboardView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Both values are in keyboardView's coordinates, so a release above the top of the
				// test view dismisses. Returning true consumes every touch that reaches the root,
				// while child buttons still handle their own clicks.
				int height = keyboardView.findViewById(R.id.test).getTop();
				int y = (int) event.getY();
				if (event.getAction() == MotionEvent.ACTION_UP) {
					if (y < height) {
						dismiss();
					}
				}
				return true;
			}
		});

		delete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The popup stays open after either action; dismissing it is left to the listener.
				listener.popupDelete();
			}
		});
		modify.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.popupModify();
			}
		});
		return keyboardView;
	}
	public interface PopupListener{
		void popupDelete();

		void popupModify();
	}
}
