/*
 * Holds a product-list reply: the BaseResponse envelope carries one DataBean, which holds three
 * separate lists of product rows (ProcsBean) and two levels of selectable entries (C1ListBean and
 * C2ListBean). No method computes anything. Each getter returns the stored reference and each
 * setter replaces it, so the lists are shared with the caller, not copied. The only link between
 * the two entry levels is data: a C2ListBean carries a C1SysNo that can be compared with a
 * C1ListBean's C1SysNo. The isSelected flags start false and change only through setSelected.
 */
package com.bravoro.erp.workspace.purchasing.product.info.model;

import com.bravoro.erp.network.response.BaseResponse;

import java.util.List;

public class ProductListResponse extends BaseResponse
{

    /**
     * data stays null until setData is called, so callers of getData() must handle null before
     * reaching the lists.
     */
    private DataBean data;

    public DataBean getData()
    {
        return data;
    }

    public void setData(DataBean data)
    {
        this.data = data;
    }

    public static class DataBean
    {
        /**
         * Each list is null until its setter runs, so an absent list and an empty list are
         * different states for callers.
         */
        private List<ProcsBean> procs;
        private List<C1ListBean> c1List;
        private List<C2ListBean> c2List;

        public List<C1ListBean> getC1List()
        {
            return c1List;
        }

        public void setC1List(List<C1ListBean> c1List)
        {
            this.c1List = c1List;
        }

        public List<C2ListBean> getC2List()
        {
            return c2List;
        }

        public void setC2List(List<C2ListBean> c2List)
        {
            this.c2List = c2List;
        }

        public List<ProcsBean> getProcs() {
            return procs;
        }

        public void setProcs(List<ProcsBean> procs) {
            this.procs = procs;
        }

        /**
         * A single product row. The numeric fields are primitives, so a row where they were never
         * set reports 0 rather than null.
         */
        public static class ProcsBean
        {
            /**
             * Field names start with a capital letter and differ from the bean property names
             * (ProductId vs productId). A mapper that reads fields directly depends on these exact
             * spellings, so renaming them changes the keys it matches.
             */
            private String ProductId;
            private String ProductName;
            private String ProductMode;
            private int WebSiteSysNo;
            private int SysNo;

            public String getProductId()
            {
                return ProductId;
            }

            public void setProductId(String ProductId)
            {
                this.ProductId = ProductId;
            }

            public String getProductName()
            {
                return ProductName;
            }

            public void setProductName(String ProductName)
            {
                this.ProductName = ProductName;
            }

            public String getProductMode()
            {
                return ProductMode;
            }

            public void setProductMode(String ProductMode)
            {
                this.ProductMode = ProductMode;
            }

            public int getWebSiteSysNo()
            {
                return WebSiteSysNo;
            }

            public void setWebSiteSysNo(int WebSiteSysNo)
            {
                this.WebSiteSysNo = WebSiteSysNo;
            }

            public int getSysNo()
            {
                return SysNo;
            }

            public void setSysNo(int SysNo)
            {
                this.SysNo = SysNo;
            }
        }

        /**
         * A first-level entry: a number, a name and a selection flag that defaults to false.
         */
        public static class C1ListBean
        {
            private String C1Name;
            private int C1SysNo;
            private boolean isSelected;

            /**
             * The accessor is isSelected() and the mutator is setSelected(), so bean-style tools
             * see a property named selected while the field itself is named isSelected.
             */
            public boolean isSelected()
            {
                return isSelected;
            }

            public void setSelected(boolean selected)
            {
                isSelected = selected;
            }

            public int getC1SysNo()
            {
                return C1SysNo;
            }

            public void setC1SysNo(int C1SysNo)
            {
                this.C1SysNo = C1SysNo;
            }

            public String getC1Name()
            {
                return C1Name;
            }

            public void setC1Name(String C1Name)
            {
                this.C1Name = C1Name;
            }
        }

        /**
         * A second-level entry. Its C1SysNo has the same name and type as the one in C1ListBean,
         * so the two lists can be joined by comparing those numbers. Nothing here checks that a
         * matching first-level entry exists.
         */
        public static class C2ListBean
        {
            private int C1SysNo;
            private int C2SysNo;
            private String C2Name;
            private boolean isSelected;

            public boolean isSelected()
            {
                return isSelected;
            }

            /**
             * This selection state is separate from the C1ListBean flag, so setting one does not
             * touch the other.
             */
            public void setSelected(boolean selected)
            {
                isSelected = selected;
            }

            public int getC1SysNo()
            {
                return C1SysNo;
            }

            public void setC1SysNo(int c1SysNo)
            {
                C1SysNo = c1SysNo;
            }

            public int getC2SysNo()
            {
                return C2SysNo;
            }

            public void setC2SysNo(int c2SysNo)
            {
                C2SysNo = c2SysNo;
            }

            public String getC2Name()
            {
                return C2Name;
            }

            public void setC2Name(String c2Name)
            {
                C2Name = c2Name;
            }
        }
    }
}
