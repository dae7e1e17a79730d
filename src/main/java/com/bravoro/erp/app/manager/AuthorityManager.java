/*
 * Keeps the signed-in user's authority list in one shared instance. The holder class builds it on
 * the first getInstance call. updateFullAuthorities replaces the stored entries, and
 * getAvailableAuthorityCode reduces them to the codes of the entries marked available.
 */
package com.bravoro.erp.app.manager;

import com.bravoro.erp.util.ListUtils;
import com.bravoro.erp.workspace.login.model.entity.AuthorityBean;

import java.util.ArrayList;
import java.util.List;

public class AuthorityManager {
    private List<AuthorityBean> mFullAuthorityList;

    private AuthorityManager() {
        mFullAuthorityList = new ArrayList<>();
    }

    public static AuthorityManager getInstance() {
        return AuthorityManagerHolder.sInstance;
    }

    public void updateFullAuthorities(List<AuthorityBean> authorityList) {
        // When the incoming list counts as empty, the old authorities are kept. Passing an empty
        // list never clears them.
        if (!ListUtils.isEmpty(authorityList)) {
            mFullAuthorityList.clear();
            mFullAuthorityList.addAll(authorityList);
        }
    }

    public List<AuthorityBean> getFullAuthorities() {
        // Returns the internal list, so a caller's changes alter the manager's state.
        return mFullAuthorityList;
    }

    public List<Integer> getAvailableAuthorityCode() {
        // Returns null when nothing is stored, and an empty list when entries exist but none is
        // available.
        List<Integer> authorityCodes = null;
        if (!ListUtils.isEmpty(mFullAuthorityList)) {
            authorityCodes = new ArrayList<>();
            for (AuthorityBean authorityBean: mFullAuthorityList) {
                if (authorityBean.isAvailable()) {
                    authorityCodes.add(authorityBean.getAuthorityCode());
                }
            }
        }
        return authorityCodes;
    }

    /**
     * The JVM initializes this class only on first access, so the instance is built lazily without
     * explicit locking.
     */
    private static final class AuthorityManagerHolder {
        private static AuthorityManager sInstance = new AuthorityManager();
    }
}
