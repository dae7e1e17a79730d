/*
 * Shows an animated loading spinner in a dialog that outside touches cannot close. Cancelling it,
 * for example with the back key, cancels the requests RequestManager holds for the host context.
 * When the constructor flag is set, it also finishes the host activity.
 */
package com.bravoro.erp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.bravoro.erp.R;
import com.bravoro.erp.network.request.RequestManager;
import com.bravoro.erp.ui.activity.BaseActivity;

public class LoadingDialog extends Dialog {


	private boolean finishHostOnCanceled;
	
	public LoadingDialog(Context context, boolean finishHostOnCanceled) {
		super(context,R.style.Dialog_Dim2);
		this.finishHostOnCanceled = finishHostOnCanceled;
		init(context);
	}

	private void init(final Context context){
		View view = View.inflate(context, R.layout.dialog_loading_primary, null);  
	    setContentView(view);
		ImageView ivLoading = ButterKnife.findById(view, R.id.iv_loading);
		// The layout must give this image an AnimationDrawable background, or this cast throws
		// ClassCastException.
		AnimationDrawable animationDrawable = (AnimationDrawable) ivLoading.getBackground();
		animationDrawable.start();
		setCanceledOnTouchOutside(false);
		setOnCancelListener(new OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				RequestManager.cancelRequest(context);
				if(finishHostOnCanceled){
					// If the context is not a BaseActivity the cast throws and the exception is
					// swallowed, so only the request cancel takes effect.
					try {
						((BaseActivity) context).finish();
					} catch (Exception e) {	}
				}
			}
		});
	}
}
