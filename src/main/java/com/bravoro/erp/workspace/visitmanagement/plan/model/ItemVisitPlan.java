/*
 * Data holder for one planned store visit, listed inside a VisitPlan day group. PlanVisitFragment
 * reads SysNo as the plan id when it opens, reschedules or deletes a plan. It reads Name as the
 * store name, and compares VisitTime against the server time to decide what the user may do. The
 * class has no logic of its own, and every field has a plain getter and setter.
 */
package com.bravoro.erp.workspace.visitmanagement.plan.model;

public class ItemVisitPlan {
    /**
     * Field names keep their capitalized form. Under Gson's default field naming these are the
     * JSON keys, so renaming a field would leave it unfilled.
     */
    private int SysNo;
    private int CustomerSysNo;
    private int CustomerAddressSysNo;
    private String Name;
    private String Contact;
    private String Phone;
    private int AreaSysNo;
    private int WebSiteSysNo;
    private String Address;
    /**
     * Latitude and longitude are kept as strings, the same type the fragment passes to the plan
     * request, so no numeric parsing happens here.
     */
    private String Lat;
    private String Lng;
    /**
     * Plain int code. VisitSource.getSourceFromId can turn it into an enum constant, and any
     * unmatched value gives VisitSource.NULL.
     */
    private int Source;
    /**
     * Date text that PlanVisitFragment hands to TimeUtils.compare and compare2 together with the
     * response time. A value those methods cannot parse blocks visiting from the list.
     */
    private String VisitTime;
    private int Interval;
    private int VisitType;
    private int VisitStatus;
    /**
     * Double, unlike the string coordinates, so it can be shown or compared directly without
     * parsing.
     */
    private double Distance;
    private String ImgPath;

    public int getSysNo() {
        return SysNo;
    }

    public void setSysNo(int sysNo) {
        SysNo = sysNo;
    }

    public int getCustomerSysNo() {
        return CustomerSysNo;
    }

    public void setCustomerSysNo(int customerSysNo) {
        CustomerSysNo = customerSysNo;
    }

    public int getCustomerAddressSysNo() {
        return CustomerAddressSysNo;
    }

    public void setCustomerAddressSysNo(int customerAddressSysNo) {
        CustomerAddressSysNo = customerAddressSysNo;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getContact() {
        return Contact;
    }

    public void setContact(String contact) {
        Contact = contact;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public int getAreaSysNo() {
        return AreaSysNo;
    }

    public void setAreaSysNo(int areaSysNo) {
        AreaSysNo = areaSysNo;
    }

    public int getWebSiteSysNo() {
        return WebSiteSysNo;
    }

    public void setWebSiteSysNo(int webSiteSysNo) {
        WebSiteSysNo = webSiteSysNo;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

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

    public int getSource() {
        return Source;
    }

    public void setSource(int source) {
        Source = source;
    }

    public String getVisitTime() {
        return VisitTime;
    }

    public void setVisitTime(String visitTime) {
        VisitTime = visitTime;
    }

    public int getInterval() {
        return Interval;
    }

    public void setInterval(int interval) {
        Interval = interval;
    }

    public int getVisitType() {
        return VisitType;
    }

    public void setVisitType(int visitType) {
        VisitType = visitType;
    }

    public int getVisitStatus() {
        return VisitStatus;
    }

    public void setVisitStatus(int visitStatus) {
        VisitStatus = visitStatus;
    }

    public double getDistance() {
        return Distance;
    }

    public void setDistance(double distance) {
        Distance = distance;
    }

    public String getImgPath() {
        return ImgPath;
    }

    public void setImgPath(String imgPath) {
        ImgPath = imgPath;
    }

    /**
     * These four fields are declared after the accessors above but belong to the same record.
     * Field order has no effect on serialization by name.
     */
    private String VisitCycle;
    private int VisitNum;//拜访次数
    private int RealVisitNum;//实际拜访次数
    /**
     * Kept as text like VisitTime; no date parsing happens in this class.
     */
    private String LastVisitTime;

    public String getVisitCycle() {
        return VisitCycle;
    }

    public void setVisitCycle(String visitCycle) {
        VisitCycle = visitCycle;
    }

    public int getVisitNum() {
        return VisitNum;
    }

    public void setVisitNum(int visitNum) {
        VisitNum = visitNum;
    }

    public int getRealVisitNum() {
        return RealVisitNum;
    }

    public void setRealVisitNum(int realVisitNum) {
        RealVisitNum = realVisitNum;
    }

    public String getLastVisitTime() {
        return LastVisitTime;
    }

    public void setLastVisitTime(String lastVisitTime) {
        LastVisitTime = lastVisitTime;
    }
}
