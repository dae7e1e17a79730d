/*
 * Shows a full-page loading spinner with an optional text line below it. setMessage sets that text
 * and shows or hides the line. The cancel listener cancels requests tied to the context and can
 * finish the host activity. Because the dialog is not cancelable, that listener runs only when
 * cancel() is called in code.
 */
package com.bravoro.erp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bravoro.erp.R;
import com.bravoro.erp.network.request.RequestManager;
import com.bravoro.erp.ui.activity.BaseActivity;
import com.bravoro.erp.util.StringUtils;

public class PageLoadingDialog extends Dialog {

	String  message;
	private boolean finishHostOnCanceled;


	public PageLoadingDialog(Context context, boolean finishHostOnCanceled) {
		super(context,R.style.Dialog_Dim2);
		this.finishHostOnCanceled = finishHostOnCanceled;
		init(context);
	}

	/**
	 * Looks the text view up on the dialog's own content on each call, so it works at any time
	 * after construction. An empty message hides the line rather than leaving blank space.
	 */
	public void setMessage(String message){
		this.message = message;
		TextView tvLoadingMessage = ButterKnife.findById(this, R.id.tv_loading_message);
		tvLoadingMessage.setText(message);
		tvLoadingMessage.setVisibility(StringUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
	}
	
	private void init(final Context context){
		View view = View.inflate(context, R.layout.dialog_page_loading, null);  
	    setContentView(view);
		ImageView ivLoading = ButterKnife.findById(view, R.id.iv_page_loading);
		TextView tvLoadingMessage = ButterKnife.findById(view, R.id.tv_loading_message);
		// The message view starts hidden; setMessage shows it.
		tvLoadingMessage.setVisibility(View.GONE);
		if(!StringUtils.isEmpty(message)){
			tvLoadingMessage.setText(message);
		}
		AnimationDrawable animationDrawable = (AnimationDrawable) ivLoading.getBackground();
		animationDrawable.start();
		setCanceledOnTouchOutside(false);
		// Together with the line above, this blocks both outside taps and the back key.
		setCancelable(false);
		setOnCancelListener(new OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				RequestManager.cancelRequest(context);
				if(finishHostOnCanceled){
					try {
						((BaseActivity) context).finish();
					} catch (Exception e) {	}
				}
			}
		});
	}
}
