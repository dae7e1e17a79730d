/*
 * Shows a modal retry dialog whose single button forwards each tap to an OnGlobalTry callback. The
 * callback comes from setOnGlobalTry, only the latest one is kept, and a tap never dismisses the
 * dialog.
 */
package com.bravoro.erp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.bravoro.erp.R;

public class GlobalDialog extends Dialog {
	

	private Button button;
	private OnGlobalTry onGlobalTry;
	
	public GlobalDialog(Context context) {
		super(context,R.style.global_dialog);
		init(context);
	}

	private void init(final Context context){
		View view = View.inflate(context, R.layout.global_dialog, null);
		setContentView(view);
		button = ButterKnife.findById(view, R.id.btn_try_again);
		// Outside touches are ignored, but the back key can still cancel the dialog.
		setCanceledOnTouchOutside(false);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onGlobalTry.onTryAgain();
			}
		});

	}

	public void setOnGlobalTry(OnGlobalTry onGlobalTry){
		this.onGlobalTry = onGlobalTry;
	}

	public interface OnGlobalTry{
		public void onTryAgain();
	}
}
