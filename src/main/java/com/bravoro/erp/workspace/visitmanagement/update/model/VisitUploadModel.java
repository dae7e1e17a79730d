/*
 * Carries the fields sent when a visit record is uploaded: the customer and visit numbers, several
 * rating scores, a summary, coordinates, a check state, reference rows to add or remove, and image
 * names to delete. The ratings, numbers and coordinates are all kept as Strings, so numeric values
 * must be turned into text before they are set; only IsCheck is an int. The nested UploadItem type
 * describes one reference row. No accessor validates or converts anything, and each one reads or
 * writes exactly one field.
 */
package com.bravoro.erp.workspace.visitmanagement.update.model;

import java.util.List;

/**
 * Field names start with capital letters and match the keys shown in the sample above.
 */
public class VisitUploadModel {

    /**
     * SysNo : 0
     * VisitNo : 0
     * Quality : 8
     * Price : 7
     * Ship : 2
     * Service : 2
     * BusinessPeak : 2
     * Flow : 1
     * UnitPrice : 1
     * Summary : 111111111111111111
     * Items : [{"SysNo":1,"IsDelete":0,"Name":"sssssss","Price":"wwwwww","Quality":"555555","ReferType":1}]
     * DelImages : ["abc.jpg","ddd.jpg"]
     * Lat : 30
     * Lng : 56
     * IsCheck:0 未定 1异常 2正常
     */


    /**
     * 客户系统编号
     */
    private String SysNo;
    /**
     * 拜访编号
     */
    private String VisitNo;
    /**
     * 产品质量
     */
    private String Quality;
    /**
     * 价格
     */
    private String Price;
    /**
     * 物流
     */
    private String Ship;
    /**
     * 客服服务
     */
    private String Service;
    /**
     * 商圈
     */
    private String BusinessPeak;
    /**
     * 人流量
     */
    private String Flow;
    /**
     * 商品单价
     */
    private String UnitPrice;
    /**
     * 客户说明
     */
    private String Summary;
    /**
     * 要添加的项
     */
    private List<UploadItem> Items;
    /**
     * 要移除的图片
     */
    private List<String> DelImages;
    /**
     * 拜访经纬度
     */
    private String Lat;
    /**
     * 拜访经纬度
     */
    private String Lng;
    /**
     * IsCheck:0 未定 1异常 2正常
     */
    private int IsCheck;

    /**
     * The list reference is stored and returned without copying, so edits made through the
     * returned list change this object.
     */
    public List<String> getDelImages() {
        return DelImages;
    }

    public void setDelImages(List<String> delImages) {
        DelImages = delImages;
    }

    public String getVisitNo() {
        return VisitNo;
    }

    public void setVisitNo(String visitNo) {
        VisitNo = visitNo;
    }

    public String getQuality() {
        return Quality;
    }

    public void setQuality(String quality) {
        Quality = quality;
    }

    public String getPrice() {
        return Price;
    }

    public void setPrice(String price) {
        Price = price;
    }

    public String getShip() {
        return Ship;
    }

    public void setShip(String ship) {
        Ship = ship;
    }

    public String getService() {
        return Service;
    }

    public void setService(String service) {
        Service = service;
    }

    public String getBusinessPeak() {
        return BusinessPeak;
    }

    public void setBusinessPeak(String businessPeak) {
        BusinessPeak = businessPeak;
    }

    public String getFlow() {
        return Flow;
    }

    public void setFlow(String flow) {
        Flow = flow;
    }

    public String getUnitPrice() {
        return UnitPrice;
    }

    public void setUnitPrice(String unitPrice) {
        UnitPrice = unitPrice;
    }

    public String getSummary() {
        return Summary;
    }

    public void setSummary(String summary) {
        Summary = summary;
    }

    /**
     * A row whose IsDelete is 1 asks for removal rather than addition, so this one list can carry
     * both kinds of row at the same time.
     */
    public List<UploadItem> getItems() {
        return Items;
    }

    public void setItems(List<UploadItem> items) {
        Items = items;
    }

    public String getSysNo() {
        return SysNo;
    }

    public void setSysNo(String sysNo) {
        SysNo = sysNo;
    }

    /**
     * Lat and Lng are Strings, so a reading such as 30.5 has to be formatted as text by the
     * caller, and no range is checked here.
     */
    public String getLat() {
        return Lat;
    }

    public void setLat(String lat) {
        Lat = lat;
    }

    public String getLng() {
        return Lng;
    }

    public void setLng(String lng) {
        Lng = lng;
    }

    /**
     * Only 0, 1 and 2 are described for this value, but the setter stores any int.
     */
    public int getIsCheck() {
        return IsCheck;
    }

    public void setIsCheck(int isCheck) {
        IsCheck = isCheck;
    }


    /**
     * Describes one reference row inside Items. SysNo identifies the row itself and ReferSysNo
     * names the referenced series. ReferType is an int that selects how Price and Quality are
     * read, as the field comments describe.
     */
    public static class UploadItem {

        /**
         * SysNo : 1
         * IsDelete : 0
         * Name : sssssss
         * Price : wwwwww
         * Quality : 555555
         * ReferType : 1
         */

        private String SysNo;
        /**
         * 参考系列编号
         */
        private String ReferSysNo;
        /**
         * 是否移除 0没有移除，1移除
         */
        private int IsDelete;
        /**
         * 系列名称
         */
        private String Name;
        /**
         * 机容
         * 价格
         */
        private String Price;
        /**
         * 配置
         * 模具
         */
        private String Quality;

        /**
         * Type为0时，此处为模具，为1时为机容1
         */
        private int ReferType;

        public String getSysNo() {
            return SysNo;
        }

        /**
         * SysNo is a String here, unlike the int SysNo of VisitPlanInfo.
         */
        public void setSysNo(String sysNo) {
            SysNo = sysNo;
        }

        public String getReferSysNo() {
            return ReferSysNo;
        }

        public void setReferSysNo(String referSysNo) {
            ReferSysNo = referSysNo;
        }

        public int getIsDelete() {
            return IsDelete;
        }

        /**
         * Any int is stored, although only 0 and 1 have a listed meaning.
         */
        public void setIsDelete(int isDelete) {
            IsDelete = isDelete;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public String getPrice() {
            return Price;
        }

        public void setPrice(String price) {
            Price = price;
        }

        public String getQuality() {
            return Quality;
        }

        public void setQuality(String quality) {
            Quality = quality;
        }

        public int getReferType() {
            return ReferType;
        }

        public void setReferType(int referType) {
            ReferType = referType;
        }
    }
}
