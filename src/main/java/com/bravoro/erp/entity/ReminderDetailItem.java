/*
 * Describes one item attached to a reminder, holding its number, an MDSysNO number, an image name
 * and a delete flag kept as a String.
 */
package com.bravoro.erp.entity;

public class ReminderDetailItem {

        private int SysNo;
        /**
         * The setter below assigns through this. because its parameter has exactly the field's
         * name; the other setters differ only by a lower-case first letter.
         */
        private int MDSysNO;
        private String ImageName;
        /**
         * Unlike the int IsDelete in ReminderDetail, this flag is text, so a null or unexpected
         * value is not caught here.
         */
        private String IsDelete;

        public int getSysNo() {
            return SysNo;
        }

        public void setSysNo(int sysNo) {
            SysNo = sysNo;
        }

        public int getMDSysNO() {
            return MDSysNO;
        }

        public void setMDSysNO(int MDSysNO) {
            this.MDSysNO = MDSysNO;
        }

        public String getImageName() {
            return ImageName;
        }

        public void setImageName(String imageName) {
            ImageName = imageName;
        }

        public String getIsDelete() {
            return IsDelete;
        }

        public void setIsDelete(String isDelete) {
            IsDelete = isDelete;
        }
}
