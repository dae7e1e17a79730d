package com.bravoro.erp.workspace.sale;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.bravoro.erp.workspace.customer.CtmFragmentAdapter;

import java.util.List;

/**
 * Pager adapter over the period tabs; the titles label the TabLayout set up with this pager.
 */
public class SaleFragmentAdapter extends CtmFragmentAdapter {

    public SaleFragmentAdapter(FragmentManager fm, String[] titles, List<Fragment> fragmentList) {
        super(fm, titles, fragmentList);
    }
}
