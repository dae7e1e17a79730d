/*
 * Holds the reply for a product selection: BaseResponse plus one PoProduct in data, read and
 * replaced through getData and setData with no copying. It also nests GoodsVendorBean, a flat,
 * serializable record of fifty vendor attributes, each exposed by a plain getter and setter pair.
 * These cover identity, address and contact details, banking and tax data, repair and warranty
 * contacts, and many integer codes. Nothing in the file links GoodsVendorBean to the data field,
 * so whatever fills it must set each field separately.
 */
package com.bravoro.erp.workspace.purchasing.product.info.model;

import com.bravoro.erp.network.response.BaseResponse;
import com.bravoro.erp.workspace.purchasing.order.model.PoProduct;

import java.io.Serializable;

public class SelectionProductResponse extends BaseResponse
{

    /**
     * data is null until set. The PoProduct reference is stored as given, so later changes made
     * through either holder are seen by both.
     */
    private PoProduct data;

    public PoProduct getData()
    {
        return data;
    }

    public void setData(PoProduct data)
    {
        this.data = data;
    }

    /**
     * Implementing Serializable lets instances go through Java serialization, which needs every
     * field value to be serializable too. The int, double and String fields are, but LicenseId and
     * AccountName are typed Object, so their runtime values must also be serializable or writing
     * the object throws NotSerializableException.
     */
    public static class GoodsVendorBean implements Serializable
    {
        /**
         * SysNo is an int and VendorID a String, so these are two separate identifiers. The int
         * reads 0 when never set, so 0 cannot be told apart from a missing value.
         */
        private int SysNo;
        private String VendorID;
        private String VendorName;
        private String EnglishName;
        private String BriefName;
        /**
         * VendorType, APType, Status, Type, CooperateType and the other int fields hold codes
         * whose meanings are not defined in this class. Nothing checks their range, so any int,
         * including negatives, is accepted.
         */
        private int VendorType;
        private String District;
        private String Address;
        private String Zip;
        private String Phone;
        private String Fax;
        private String Email;
        private String Site;
        private String Bank;
        private String Account;
        private String TaxNo;
        private int APType;
        /**
         * These are free-text fields. Both null and an empty string are possible, and either is
         * kept as given.
         */
        private String Contact;
        private String Comment;
        private String Note;
        private int Status;
        /**
         * The repair block is an int area number plus string phone, address and contact fields.
         */
        private int RepairAreaSysNo;
        private String RepairContactPhone;
        private String RepairAddress;
        private String RepairContact;
        /**
         * The warranty block is a full address card: area number, address, zip, contact, phone,
         * fax, email and site. It also has WarrantySelfSend, an int rather than a boolean, so
         * callers compare it with specific values.
         */
        private int WarrantyAreaSysNo;
        private String WarrantyAddress;
        private String WarrantyZip;
        private String WarrantyContact;
        private String WarrantyPhone;
        private String WarrantyFax;
        private String WarrantyEmail;
        private String WarrantySite;
        private int WarrantySelfSend;
        private String RMAPosition;
        private int Type;
        private int CooperateType;
        /**
         * Typed Object, so the value could be a String, a number, a map or null depending on how
         * the object was filled. Callers must check the runtime type before casting.
         */
        private Object LicenseId;
        private int DepartmentSysNo;
        private int IsSupplies;
        private int PaymentTime;
        private Object AccountName;
        private String OrgCode;
        private int RefuseToPay;
        private int VendorOfType;
        private String WebSite;
        private int SyncStatus;
        private int ReceiveStatus;
        /**
         * Stored as a double, so decimal amounts are held in binary floating point; for example,
         * 0.1 + 0.2 gives 0.30000000000000004. Round when displaying or summing.
         */
        private double VendorAdvanceAmt;
        private int WebTypeSysNo;

        /**
         * The accessors are not in field order: those for the last-declared fields, OrgCode
         * through WebTypeSysNo, come first.
         */
        public String getOrgCode()
        {
            return OrgCode;
        }

        public void setOrgCode(String OrgCode)
        {
            this.OrgCode = OrgCode;
        }

        public int getRefuseToPay()
        {
            return RefuseToPay;
        }

        public void setRefuseToPay(int RefuseToPay)
        {
            this.RefuseToPay = RefuseToPay;
        }

        public int getVendorOfType()
        {
            return VendorOfType;
        }

        public void setVendorOfType(int VendorOfType)
        {
            this.VendorOfType = VendorOfType;
        }

        public String getWebSite()
        {
            return WebSite;
        }

        public void setWebSite(String WebSite)
        {
            this.WebSite = WebSite;
        }

        public int getSyncStatus()
        {
            return SyncStatus;
        }

        public void setSyncStatus(int SyncStatus)
        {
            this.SyncStatus = SyncStatus;
        }

        public int getReceiveStatus()
        {
            return ReceiveStatus;
        }

        public void setReceiveStatus(int ReceiveStatus)
        {
            this.ReceiveStatus = ReceiveStatus;
        }

        public double getVendorAdvanceAmt()
        {
            return VendorAdvanceAmt;
        }

        /**
         * Nothing validates the amount, so a negative value or NaN is stored unchanged.
         */
        public void setVendorAdvanceAmt(double VendorAdvanceAmt)
        {
            this.VendorAdvanceAmt = VendorAdvanceAmt;
        }

        public int getWebTypeSysNo()
        {
            return WebTypeSysNo;
        }

        public void setWebTypeSysNo(int WebTypeSysNo)
        {
            this.WebTypeSysNo = WebTypeSysNo;
        }

        public int getSysNo()
        {
            return SysNo;
        }

        public void setSysNo(int SysNo)
        {
            this.SysNo = SysNo;
        }

        public String getVendorID()
        {
            return VendorID;
        }

        public void setVendorID(String VendorID)
        {
            this.VendorID = VendorID;
        }

        public String getVendorName()
        {
            return VendorName;
        }

        public void setVendorName(String VendorName)
        {
            this.VendorName = VendorName;
        }

        public String getEnglishName()
        {
            return EnglishName;
        }

        public void setEnglishName(String EnglishName)
        {
            this.EnglishName = EnglishName;
        }

        public String getBriefName()
        {
            return BriefName;
        }

        public void setBriefName(String BriefName)
        {
            this.BriefName = BriefName;
        }

        public int getVendorType()
        {
            return VendorType;
        }

        public void setVendorType(int VendorType)
        {
            this.VendorType = VendorType;
        }

        public String getDistrict()
        {
            return District;
        }

        public void setDistrict(String District)
        {
            this.District = District;
        }

        public String getAddress()
        {
            return Address;
        }

        public void setAddress(String Address)
        {
            this.Address = Address;
        }

        public String getZip()
        {
            return Zip;
        }

        public void setZip(String Zip)
        {
            this.Zip = Zip;
        }

        public String getPhone()
        {
            return Phone;
        }

        public void setPhone(String Phone)
        {
            this.Phone = Phone;
        }

        public String getFax()
        {
            return Fax;
        }

        public void setFax(String Fax)
        {
            this.Fax = Fax;
        }

        public String getEmail()
        {
            return Email;
        }

        public void setEmail(String Email)
        {
            this.Email = Email;
        }

        public String getSite()
        {
            return Site;
        }

        public void setSite(String Site)
        {
            this.Site = Site;
        }

        public String getBank()
        {
            return Bank;
        }

        public void setBank(String Bank)
        {
            this.Bank = Bank;
        }

        public String getAccount()
        {
            return Account;
        }

        public void setAccount(String Account)
        {
            this.Account = Account;
        }

        public String getTaxNo()
        {
            return TaxNo;
        }

        public void setTaxNo(String TaxNo)
        {
            this.TaxNo = TaxNo;
        }

        /**
         * getAPType keeps both leading capitals. Bean introspection leaves names that start with
         * two capitals unchanged, so it derives the property name APType, not aPType.
         */
        public int getAPType()
        {
            return APType;
        }

        public void setAPType(int APType)
        {
            this.APType = APType;
        }

        public String getContact()
        {
            return Contact;
        }

        public void setContact(String Contact)
        {
            this.Contact = Contact;
        }

        public String getComment()
        {
            return Comment;
        }

        public void setComment(String Comment)
        {
            this.Comment = Comment;
        }

        public String getNote()
        {
            return Note;
        }

        public void setNote(String Note)
        {
            this.Note = Note;
        }

        public int getStatus()
        {
            return Status;
        }

        public void setStatus(int Status)
        {
            this.Status = Status;
        }

        public int getRepairAreaSysNo()
        {
            return RepairAreaSysNo;
        }

        public void setRepairAreaSysNo(int RepairAreaSysNo)
        {
            this.RepairAreaSysNo = RepairAreaSysNo;
        }

        public String getRepairContactPhone()
        {
            return RepairContactPhone;
        }

        public void setRepairContactPhone(String RepairContactPhone)
        {
            this.RepairContactPhone = RepairContactPhone;
        }

        public String getRepairAddress()
        {
            return RepairAddress;
        }

        public void setRepairAddress(String RepairAddress)
        {
            this.RepairAddress = RepairAddress;
        }

        public String getRepairContact()
        {
            return RepairContact;
        }

        public void setRepairContact(String RepairContact)
        {
            this.RepairContact = RepairContact;
        }

        public int getWarrantyAreaSysNo()
        {
            return WarrantyAreaSysNo;
        }

        public void setWarrantyAreaSysNo(int WarrantyAreaSysNo)
        {
            this.WarrantyAreaSysNo = WarrantyAreaSysNo;
        }

        public String getWarrantyAddress()
        {
            return WarrantyAddress;
        }

        public void setWarrantyAddress(String WarrantyAddress)
        {
            this.WarrantyAddress = WarrantyAddress;
        }

        public String getWarrantyZip()
        {
            return WarrantyZip;
        }

        public void setWarrantyZip(String WarrantyZip)
        {
            this.WarrantyZip = WarrantyZip;
        }

        public String getWarrantyContact()
        {
            return WarrantyContact;
        }

        public void setWarrantyContact(String WarrantyContact)
        {
            this.WarrantyContact = WarrantyContact;
        }

        public String getWarrantyPhone()
        {
            return WarrantyPhone;
        }

        public void setWarrantyPhone(String WarrantyPhone)
        {
            this.WarrantyPhone = WarrantyPhone;
        }

        public String getWarrantyFax()
        {
            return WarrantyFax;
        }

        public void setWarrantyFax(String WarrantyFax)
        {
            this.WarrantyFax = WarrantyFax;
        }

        public String getWarrantyEmail()
        {
            return WarrantyEmail;
        }

        public void setWarrantyEmail(String WarrantyEmail)
        {
            this.WarrantyEmail = WarrantyEmail;
        }

        public String getWarrantySite()
        {
            return WarrantySite;
        }

        public void setWarrantySite(String WarrantySite)
        {
            this.WarrantySite = WarrantySite;
        }

        public int getWarrantySelfSend()
        {
            return WarrantySelfSend;
        }

        public void setWarrantySelfSend(int WarrantySelfSend)
        {
            this.WarrantySelfSend = WarrantySelfSend;
        }

        /**
         * The same naming rule as getAPType applies, so the derived property name stays
         * RMAPosition.
         */
        public String getRMAPosition()
        {
            return RMAPosition;
        }

        public void setRMAPosition(String RMAPosition)
        {
            this.RMAPosition = RMAPosition;
        }

        public int getType()
        {
            return Type;
        }

        public void setType(int Type)
        {
            this.Type = Type;
        }

        public int getCooperateType()
        {
            return CooperateType;
        }

        public void setCooperateType(int CooperateType)
        {
            this.CooperateType = CooperateType;
        }

        /**
         * Returns the stored Object as it is, with no conversion to a specific type.
         */
        public Object getLicenseId()
        {
            return LicenseId;
        }

        public void setLicenseId(Object LicenseId)
        {
            this.LicenseId = LicenseId;
        }

        public int getDepartmentSysNo()
        {
            return DepartmentSysNo;
        }

        public void setDepartmentSysNo(int DepartmentSysNo)
        {
            this.DepartmentSysNo = DepartmentSysNo;
        }

        /**
         * IsSupplies is an int despite its Is prefix and can hold any int, so callers compare it
         * with specific values rather than treating it as a boolean.
         */
        public int getIsSupplies()
        {
            return IsSupplies;
        }

        public void setIsSupplies(int IsSupplies)
        {
            this.IsSupplies = IsSupplies;
        }

        public int getPaymentTime()
        {
            return PaymentTime;
        }

        public void setPaymentTime(int PaymentTime)
        {
            this.PaymentTime = PaymentTime;
        }

        /**
         * Like getLicenseId, this returns a raw Object. A cast to the wrong type fails at the
         * caller with ClassCastException.
         */
        public Object getAccountName()
        {
            return AccountName;
        }

        /**
         * Accepts any object or null. A non-serializable value here makes the whole
         * GoodsVendorBean fail Java serialization.
         */
        public void setAccountName(Object AccountName)
        {
            this.AccountName = AccountName;
        }
    }
}
