package com.bravoro.erp.workspace.department;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.bravoro.erp.workspace.customer.CtmFragmentAdapter;

import java.util.List;

/**
 * Pager adapter over the period tabs; the titles label the TabLayout set up with this pager.
 */
public class DptFragmentAdapter extends CtmFragmentAdapter {

    public DptFragmentAdapter(FragmentManager fm, String[] titles, List<Fragment> fragmentList) {
        super(fm, titles, fragmentList);
    }
}
