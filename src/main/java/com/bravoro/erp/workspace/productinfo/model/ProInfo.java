/*
 * Holds one sales info item read from the server: its cover image address, title, summary, publish
 * time and detail address, each exposed through a getter only.
 */
package com.bravoro.erp.workspace.productinfo.model;

/**
 * 一条销售信息
 */
public class ProInfo {
    private String FrontCover;  //封面图片地址
    private String Title;       //标题
    private String Summary;     //摘要
    private String BeginTime;   //发布时间
    private String Redirect;    //详情地址

    public String getFrontCover() {
        return FrontCover;
    }

    public String getTitle() {
        return Title;
    }

    public String getSummary() {
        return Summary;
    }

    public String getBeginTime() {
        return BeginTime;
    }

    public String getRedirect() {
        return Redirect;
    }
}
