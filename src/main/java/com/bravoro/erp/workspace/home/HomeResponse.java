/*
 * Parsed reply of the user info request. HomeLogic.getUserInfo reads it and copies its three parts
 * into AuthorityManager and MemoryData.
 */
package com.bravoro.erp.workspace.home;

import com.bravoro.erp.network.response.BaseResponse;
import com.bravoro.erp.workspace.app.model.ERPUserInfo;
import com.bravoro.erp.workspace.login.model.entity.AuthorityBean;

import java.util.List;

/**
 * Reply to GetUserINfo: the logged-in user's profile, login type and authorities.
 */
public class HomeResponse extends BaseResponse {
    /**
     * Read by HomeLogic.onRightResult, which takes all three fields of UserData from it.
     */
    private UserData data;

    public UserData getData() {
        return data;
    }

    public static class UserData {
        private ERPUserInfo UserInfo;
        /**
         * 2 self-support staff, 3 vendor (see PoReportActivity).
         */
        private int LoginType;
        /**
         * HomeLogic passes the list whole to AuthorityManager.updateFullAuthorities.
         */
        private List<AuthorityBean> Authorities;

        public ERPUserInfo getUserInfo() {
            return UserInfo;
        }

        /**
         * Stored as given through MemoryData.setLoginType.
         */
        public int getLoginType() {
            return LoginType;
        }

        public List<AuthorityBean> getAuthorities() {
            return Authorities;
        }
    }
}
