package com.bravoro.erp.entity;

import java.util.List;

/**
 * The message centre: one entry per message category.
 */
public class MessageHomeBean {

    private List<HomeMsgEntity> HomeMsg;

    public List<HomeMsgEntity> getHomeMsg() {
        return HomeMsg;
    }

    /**
     * One category: Type 11 system, 12 teamwork, 13 product news, 14 company notice; its latest
     * message and IsRead 0 while any of its messages is unread.
     */
    public static class HomeMsgEntity {
        private int Type;
        private String Content;
        private String DateTime;
        private int IsRead;

        public int getType() {
            return Type;
        }

        public String getContent() {
            return Content;
        }

        public String getDateTime() {
            return DateTime;
        }

        public int getIsRead() {
            return IsRead;
        }
    }
}
