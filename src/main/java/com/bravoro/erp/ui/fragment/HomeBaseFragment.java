package com.bravoro.erp.ui.fragment;

import android.os.Bundle;
import android.view.View;

/**
 * A page of a ViewPager that loads its data only when first shown: execRequest runs once the
 * page's view exists and the page is visible to the user, and again after its view was destroyed
 * and made anew.
 */
public abstract class HomeBaseFragment extends BaseFragment {

    private boolean isViewCreated;
    /**
     * True while the page's data is still to be loaded; a page may set it again to load anew.
     */
    protected boolean isFirst;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewCreated = true;
        isFirst = true;
        requestIfShown();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        requestIfShown();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isViewCreated = false;
    }

    private void requestIfShown() {
        if (isViewCreated && getUserVisibleHint() && isFirst) {
            isFirst = false;
            execRequest();
        }
    }

    /**
     * Loads the page's data.
     */
    protected abstract void execRequest();
}
