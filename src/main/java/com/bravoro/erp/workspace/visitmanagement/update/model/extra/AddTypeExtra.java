/*
 * Bundles the parameters used when a reference entry is added or changed: the reference type, an
 * action code, a number, the numbers already present, three key strings, a row position, and
 * whether the row is new in this session. The constructor fills four of these values, and the rest
 * are set afterwards through their setters.
 */
package com.bravoro.erp.workspace.visitmanagement.update.model.extra;

import com.bravoro.erp.base.BaseExtra;

import java.util.List;

/**
 * 模块说明：添加参考productsys那个的参数对象
 */
public class AddTypeExtra extends BaseExtra {
    public String getFirstKey() {
        return firstKey;
    }

    public void setFirstKey(String firstKey) {
        this.firstKey = firstKey;
    }

    public String getSecondKey() {
        return secondKey;
    }

    public void setSecondKey(String secondKey) {
        this.secondKey = secondKey;
    }

    public String getThirdKey() {
        return thirdKey;
    }

    public void setThirdKey(String thirdKey) {
        this.thirdKey = thirdKey;
    }

    /**
     * 需要填写的参考类型
     */
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * 编号
     */
    private int sysNo;

    public int getSysNo() {
        return sysNo;
    }

    public void setSysNo(int sysNo) {
        this.sysNo = sysNo;
    }

    /**
     * 操作类型
     */
    private int action;

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    /**
     * Key Info
     */
    private String firstKey;

    private String secondKey;

    private String thirdKey;

    /**
     * Lists the numbers that already exist, so a receiver can tell which entries are present. It
     * is the same list object the caller passed to the constructor.
     */
    private List<String> existSysNos;

    public List<String> getExistSysNos() {
        return existSysNos;
    }

    public void setExistSysNos(List<String> existSysNos) {
        this.existSysNos = existSysNos;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * 对应删除的位置
     */
    private int position;

    /**
     * The row was created in this session and is not on the server yet.
     */
    private boolean created;

    public boolean isCreated() {
        return created;
    }

    public void setCreated(boolean created) {
        this.created = created;
    }

    /**
     * @param type   需要填写的参考类型
     * @param action 操作类型
     * @param sysNo  编号
     */
    public AddTypeExtra(int type, int action, int sysNo, List<String> existSysNos) {
        // Only type, action, sysNo and existSysNos are set here. The three keys stay null,
        // position stays 0 and created stays false until their setters run, so a position of 0
        // cannot be told apart from an unset one unless setPosition is called.
        this.action = action;
        this.type = type;
        this.sysNo = sysNo;
        this.existSysNos=existSysNos;
    }
}
