/*
 * Maps the user's authority codes to the home-screen modules they unlock. The constructor builds
 * two SparseArray tables. The first maps an authority code to module codes, read by reflection
 * from the static int fields of ModuleCodes nested classes. The second maps a module code to a
 * HomeModule with an icon, an optional title and a target activity. getAvailableModules takes the
 * current codes from AuthorityManager and expands each one through both tables. It tags every
 * resulting HomeModule with the authority code that granted it.
 */
package com.bravoro.erp.workspace.app.logic;

import android.util.SparseArray;

import com.bravoro.erp.R;
import com.bravoro.erp.app.manager.AuthorityManager;
import com.bravoro.erp.app.parameter.ModuleCodes;
import com.bravoro.erp.home.ReminderListActivity;
import com.bravoro.erp.util.ListUtils;
import com.bravoro.erp.util.ReflectionUtils;
import com.bravoro.erp.workspace.customer.CtmPerformanceActivity;
import com.bravoro.erp.workspace.department.DptPerformanceActivity;
import com.bravoro.erp.workspace.driver.delivery.DeliveryActivity;
import com.bravoro.erp.workspace.home.HomeModule;
import com.bravoro.erp.workspace.poform.po.polist.PoListActivity;
import com.bravoro.erp.workspace.poform.report.ui.PoReportActivity;
import com.bravoro.erp.workspace.poform.salesview.ui.SalesViewActivity;
import com.bravoro.erp.workspace.productinfo.ui.ProInfoReleaseActivity;
import com.bravoro.erp.workspace.report.ui.CustomerSalesReportActivity;
import com.bravoro.erp.workspace.report.ui.SalesPerformanceReportActivity;
import com.bravoro.erp.workspace.report.ui.VisitExecutionReportActivity;
import com.bravoro.erp.workspace.sale.SalePerformanceActivity;
import com.bravoro.erp.workspace.sale.price.SalePriceApplyActivity;
import com.bravoro.erp.workspace.storemanagement.StoreManageActivity;
import com.bravoro.erp.workspace.visitmanagement.plan.ui.VisitPlanActivity;
import com.bravoro.erp.workspace.warehouse.picking.autopicking.AutoPickingActivity;
import com.bravoro.erp.workspace.warehouse.picking.pickquery.PickingQueryActivity;
import com.bravoro.erp.workspace.warehouse.picking.setting.PickingSettingActivity;

import java.util.ArrayList;
import java.util.List;

public class AuthorityAndModuleLogic {
    /**
     * The key is an authority code and the value is its module codes; looking up a code with no
     * entry gives null.
     */
    private SparseArray<List<Integer>> authorityToModulesMap;
    /**
     * Each HomeModule here is created once per logic object and shared. getAvailableModules writes
     * setAuthorityCode on these same instances. If two granted authorities list the same module
     * code, that object appears twice in the result and carries the later authority code.
     */
    private SparseArray<HomeModule> moduleCodeToModuleMap;

    public AuthorityAndModuleLogic() {
        // Both tables are filled before the constructor returns, which getAvailableModules relies
        // on.
        mappingAuthorityToModules();
        mappingModuleCodeToModule();
    }

    private void mappingAuthorityToModules() {
        authorityToModulesMap = new SparseArray<List<Integer>>();
        // Each list holds the static int values of the named class. A module code in such a list
        // with no entry in moduleCodeToModuleMap is dropped later.
        authorityToModulesMap.put(1, getAllModules(ModuleCodes.Driver.class));
        authorityToModulesMap.put(29007, getAllModules(ModuleCodes.SalesView.class));
        authorityToModulesMap.put(18450, getAllModules(ModuleCodes.Warehouse.AutoPick.class));
        authorityToModulesMap.put(18466, getAllModules(ModuleCodes.StoreManage.class));
        authorityToModulesMap.put(18467, getAllModules(ModuleCodes.VisitManage.class));
        authorityToModulesMap.put(18468, getAllModules(ModuleCodes.SalesPerformance.class));
        authorityToModulesMap.put(18469, getAllModules(ModuleCodes.VisitExecution.class));
        authorityToModulesMap.put(18470, getAllModules(ModuleCodes.MerchandiseSales.class));
        authorityToModulesMap.put(18471, getAllModules(ModuleCodes.CustomerPerformance.class));
        authorityToModulesMap.put(18472, getAllModules(ModuleCodes.ProInfoRelease.class));
        authorityToModulesMap.put(29008, getAllModules(ModuleCodes.PoReport.class));
        authorityToModulesMap.put(2240, getAllModules(ModuleCodes.PoPurchase.class));
        authorityToModulesMap.put(29005, getAllModules(ModuleCodes.PoReplenishment.class));
        authorityToModulesMap.put(29052, getAllModules(ModuleCodes.MemorandumOperator.class));
        authorityToModulesMap.put(29053, getAllModules(ModuleCodes.DeptSalesPerformance.class));
        authorityToModulesMap.put(29054, getAllModules(ModuleCodes.PersonSalesPerformance.class));
        authorityToModulesMap.put(29055, getAllModules(ModuleCodes.CustomerSalesPerformance.class));
        authorityToModulesMap.put(29056, getAllModules(ModuleCodes.SalePriceApply.class));
        authorityToModulesMap.put(29057, getAllModules(ModuleCodes.SalePriceAudit.class));
    }

    /**
     * Calling this again replaces the table with fresh HomeModule objects, so authority codes set
     * on the old ones are lost.
     */
    public void mappingModuleCodeToModule() {
        moduleCodeToModuleMap = new SparseArray<HomeModule>();
        // Several entries share a target activity (22 and 23, 24 and 25, 300 and 500), so the
        // activity alone cannot tell them apart; the module code does.
        moduleCodeToModuleMap.put(1, new HomeModule(1, R.mipmap.driver_delivery, DeliveryActivity.class));
        moduleCodeToModuleMap.put(2, new HomeModule(2, R.mipmap.workspace_realtime, "实时数据查看", SalesViewActivity.class));
        moduleCodeToModuleMap.put(10, new HomeModule(10, R.mipmap.warehouse_autopick_product_config, PickingSettingActivity.class));
        moduleCodeToModuleMap.put(11, new HomeModule(11, R.mipmap.warehouse_autopick_unregister_product_retrieval, PickingQueryActivity.class));
        moduleCodeToModuleMap.put(12, new HomeModule(12, R.mipmap.warehouse_autopick_start_picking, AutoPickingActivity.class));
        moduleCodeToModuleMap.put(20, new HomeModule(20, R.mipmap.workspace_store, "门店管理", StoreManageActivity.class));
        moduleCodeToModuleMap.put(30, new HomeModule(30, R.mipmap.workspace_visit, "拜访管理", VisitPlanActivity.class));
        moduleCodeToModuleMap.put(100, new HomeModule(100, R.mipmap.xiaoshouyeji, "销售业绩", SalesPerformanceReportActivity.class));
        moduleCodeToModuleMap.put(200, new HomeModule(200, R.mipmap.workspace_excute, "拜访执行", VisitExecutionReportActivity.class));
        moduleCodeToModuleMap.put(300, new HomeModule(300, R.mipmap.merchandise, "商品销售", ProInfoReleaseActivity.class));
        moduleCodeToModuleMap.put(400, new HomeModule(400, R.mipmap.kehuyeji, "客户业绩", CustomerSalesReportActivity.class));
        moduleCodeToModuleMap.put(500, new HomeModule(500, R.mipmap.xiaoshouxinxi, "销售信息", ProInfoReleaseActivity.class));
        moduleCodeToModuleMap.put(22, new HomeModule(22, R.mipmap.workspace_report, "商品日报", PoReportActivity.class));
        moduleCodeToModuleMap.put(23, new HomeModule(23, R.mipmap.workspace_report, "商品月报", PoReportActivity.class));
        moduleCodeToModuleMap.put(24, new HomeModule(24, R.mipmap.workspace_purchase, "采购单", PoListActivity.class));
        moduleCodeToModuleMap.put(25, new HomeModule(25, R.mipmap.workspace_replement, "补货单", PoListActivity.class));
        moduleCodeToModuleMap.put(32, new HomeModule(32, R.mipmap.workspace_reminder, "备忘录", ReminderListActivity.class));
        moduleCodeToModuleMap.put(33, new HomeModule(33, R.mipmap.workspace_dept, "部门业绩", DptPerformanceActivity.class));
        moduleCodeToModuleMap.put(34, new HomeModule(34, R.mipmap.workspace_sale, "个人业绩统计", SalePerformanceActivity.class));
        moduleCodeToModuleMap.put(35, new HomeModule(35, R.mipmap.workspace_customer, "客户业绩统计", CtmPerformanceActivity.class));
        moduleCodeToModuleMap.put(36, new HomeModule(36, R.mipmap.workspace_price_apply, SalePriceApplyActivity.class));

    }

    private List<Integer> getAllModules(Class clazz) {
        // The content and order of the list depend entirely on ReflectionUtils.getStaticIntValues.
        return ReflectionUtils.getStaticIntValues(clazz);
    }

    /**
     * Returns null, not an empty list, for no arguments; otherwise it boxes each int in order,
     * e.g. (10, 11) gives [10, 11].
     */
    private List<Integer> generateModuleList(int... modules) {
        List<Integer> moduleList = null;
        if (modules != null && modules.length > 0) {
            moduleList = new ArrayList<Integer>();
            for (int module : modules) {
                moduleList.add(module);
            }
        }
        return moduleList;
    }

    private List<Integer> getModuleCodesList(int authorityCode) {
        return authorityToModulesMap.get(authorityCode);
    }

    private HomeModule getHomeModule(int moduleCode) {
        return moduleCodeToModuleMap.get(moduleCode);
    }

    /**
     * Returns null when the user has no authority codes, but an empty list when codes exist and
     * none of them map to a module, so callers must handle both. The result follows the order of
     * the authority codes and then the order of each module list. For example, with the codes
     * [18450, 99999], 99999 has no entry and adds nothing.
     */
    public List<HomeModule> getAvailableModules() {
        List<HomeModule> moduleList = null;
        List<Integer> availableAuthorityCodes = AuthorityManager.getInstance().getAvailableAuthorityCode();
        if (ListUtils.isEmpty(availableAuthorityCodes)) {
            return null;
        } else {
            moduleList = new ArrayList<>();
        }
        for (int availableAuthorityCode : availableAuthorityCodes) {
            List<Integer> moduleCodesList = getModuleCodesList(availableAuthorityCode);
            if (!ListUtils.isEmpty(moduleCodesList)) {
                for (int moduleCode : moduleCodesList) {
                    HomeModule homeModule = getHomeModule(moduleCode);
                    // Module codes with no HomeModule entry are skipped without notice.
                    if (homeModule != null) {
                        homeModule.setAuthorityCode(availableAuthorityCode);
                        moduleList.add(homeModule);
                    }
                }
            }
        }
        return moduleList;
    }
}
