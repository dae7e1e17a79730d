package com.bravoro.erp.entity;

import java.util.List;

/**
 * The message categories of the message centre, each with its newest message.
 */
public class MessageHomeBean {

    private List<HomeMsgEntity> HomeMsg;

    public List<HomeMsgEntity> getHomeMsg() {
        return HomeMsg;
    }

    public static class HomeMsgEntity {

        /**
         * 11 system, 12 teamwork, 13 products, 14 company notices
         */
        private int Type;
        private String Content;
        private String DateTime;
        /**
         * 0 unread
         */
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
