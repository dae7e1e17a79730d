/*
 * ViewPager adapter that serves fragments from a list it holds by reference and lets callers
 * replace, add or remove them, calling notifyDataSetChanged after each change. getItemPosition
 * looks each existing fragment up in the list, and that is how the pager learns which pages to
 * keep, move or drop.
 */
package com.bravoro.erp.base.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.bravoro.erp.ui.fragment.BaseFragment;

import java.util.List;

public class FragmentAdapter<E extends BaseFragment> extends FragmentStatePagerAdapter {
	private List<E> mFragmentList;

	public FragmentAdapter(FragmentManager fm) {
		super(fm);
	}

	public FragmentAdapter(FragmentManager fm, List<E> fragmentList) {
		this(fm);
		mFragmentList = fragmentList;
	}

	public <T extends FragmentActivity> FragmentAdapter(T context) {
		super(context.getSupportFragmentManager());
	}

	public <T extends FragmentActivity> FragmentAdapter(T context, List<E> fragmentList) {
		this(context);
		mFragmentList = fragmentList;
	}

	public void update(List<E> fragmentList) {
		mFragmentList = fragmentList;
		this.notifyDataSetChanged();
	}

	public void remove(int position) {
		if (mFragmentList != null) {
			mFragmentList.remove(position);
			this.notifyDataSetChanged();
		}
	}

	public void remove(E fragment) {
		if (mFragmentList != null) {
			mFragmentList.remove(fragment);
			this.notifyDataSetChanged();
		}
	}

	/**
	 * Ignored until a list has been supplied through a constructor or update.
	 */
	public void add(E fragment) {
		if (mFragmentList != null) {
			mFragmentList.add(fragment);
			this.notifyDataSetChanged();
		}
	}

	@Override
	public Fragment getItem(int i) {
		return mFragmentList == null ? null : mFragmentList.get(i);
	}

	@Override
	public int getCount() {
		return mFragmentList == null ? 0 : mFragmentList.size();
	}

	/**
	 * 不在列表中的Fragment返回POSITION_NONE，使其在notifyDataSetChanged()后被移除
	 */
	@Override
	public int getItemPosition(Object object) {
		// Assumes a list has been set; if the pager asks before then, this line throws
		// NullPointerException. A fragment still in the list returns its current index.
		int index = mFragmentList.indexOf(object);
		if (index < 0) {
			index = FragmentStatePagerAdapter.POSITION_NONE;
		}
		return index;
	}
}
