/*
 * Base list adapter that inflates one layout resource per row and leaves filling it to designView,
 * which subclasses implement. Items live in a List the adapter keeps by reference, so mutating
 * methods change the caller's list too; all except setDataList and rawUpdate call
 * notifyDataSetChanged. Child views of a row are looked up through a SparseArray stored in the
 * row's tag, so repeated lookups on a recycled row skip findViewById.
 */
package com.bravoro.erp.base.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public abstract class AbsListViewAdapter<E> extends BaseAdapter {
	protected Context mContext;
	protected List<E> mDataList;
	protected int mResID;
	protected AbsListView mAbsListView;

	public AbsListViewAdapter(Context context, int resID) {
		mContext = context;
		mResID = resID;
	}

	public AbsListViewAdapter(Context context, int resID, List<E> dataList) {
		this(context, resID);
		setDataList(dataList);
	}

	public AbsListViewAdapter(Context context, int resID, AbsListView absListView) {
		this(context, resID);
		setAbsListView(absListView);
	}

	public AbsListViewAdapter(Context context, int resID, List<E> dataList, AbsListView absListView) {
		this(context, resID);
		setDataList(dataList);
		setAbsListView(absListView);
	}

	public void setDataList(List<E> dataList) {
		mDataList = dataList;
	}

	public void setAbsListView(AbsListView absListView) {
		mAbsListView = absListView;
	}

	/**
	 * Replaces the list by reference and redraws; rawUpdate instead copies into the current list.
	 */
	public void update(List<E> dataList) {
		mDataList = dataList;
		this.notifyDataSetChanged();
	}

	/**
	 * Copies dataList into the current list without notifying, so the caller must call
	 * notifyDataSetChanged; a null dataList throws NullPointerException from addAll after the list
	 * has already been cleared.
	 */
	public void rawUpdate(List<E> dataList) {
		if (mDataList == null) {
			mDataList = new ArrayList<>();
		}
		mDataList.clear();
		mDataList.addAll(dataList);
	}

	/**
	 * These add and remove calls do nothing until a list has been set.
	 */
	public void remove(int position) {
		if (mDataList != null) {
			mDataList.remove(position);
			this.notifyDataSetChanged();
		}
	}

	public void remove(E data) {
		if (mDataList != null) {
			mDataList.remove(data);
			this.notifyDataSetChanged();
		}
	}

	public void add(E data) {
		if (mDataList != null) {
			mDataList.add(data);
			this.notifyDataSetChanged();
		}
	}

	public void add(int position, E data) {
		if (mDataList != null) {
			mDataList.add(position, data);
			this.notifyDataSetChanged();
		}
	}

	public void clear() {
		if (mDataList != null) {
			mDataList.clear();
			this.notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		return mDataList == null ? 0 : mDataList.size();
	}

	@Override
	public E getItem(int position) {
		return mDataList == null ? null : mDataList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are just positions, so they shift when items are inserted or removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Inflation happens only when no recycled view is offered, so designView receives reused
		// rows and must set every child it uses.
		if (convertView == null) {
			convertView = View.inflate(mContext, mResID, null);
		}
		designView(position, convertView, getItem(position));
		return convertView;
	}

	/**
	 * 通过保存在parent的tag中的SparseArray缓存子View
	 */
	public View findViewById(View parent, int id) {
		// The row's tag is reserved for this cache, and a tag of another type makes the cast fail.
		// Example: the first lookup of an id calls parent.findViewById and stores the result, and
		// a second lookup returns the stored view; a missing id stores null and is searched again
		// the next time.
		@SuppressWarnings("unchecked")
		SparseArray<View> viewHolder = (SparseArray<View>) parent.getTag();
		if (viewHolder == null) {
			viewHolder = new SparseArray<View>();
			parent.setTag(viewHolder);
		}
		View childView = viewHolder.get(id);
		if (childView == null) {
			childView = parent.findViewById(id);
			viewHolder.put(id, childView);
		}
		return childView;
	}

	public TextView findTextViewById(View parent, int id) {
		return (TextView) findViewById(parent, id);
	}

	public EditText findEditTextById(View parent, int id) {
		return (EditText) findViewById(parent, id);
	}

	public Button findButtonById(View parent, int id) {
		return (Button) findViewById(parent, id);
	}

	public ImageView findImageViewById(View parent, int id) {
		return (ImageView) findViewById(parent, id);
	}

	public LinearLayout findLinearLayoutById(View parent, int id) {
		return (LinearLayout) findViewById(parent, id);
	}

	public FrameLayout findFrameLayoutById(View parent, int id) {
		return (FrameLayout) findViewById(parent, id);
	}

	/**
	 * A row without this id yields null, and this call then throws NullPointerException.
	 */
	public void setTextViewText(View parent, int id, String text) {
		findTextViewById(parent, id).setText(text);
	}

	public void setTextViewText(View parent, int id, int resID) {
		findTextViewById(parent, id).setText(resID);
	}

	public void setImageViewResource(View parent, int id, int resID) {
		findImageViewById(parent, id).setImageResource(resID);
	}

	public abstract void designView(int position, View view, E data);
}
