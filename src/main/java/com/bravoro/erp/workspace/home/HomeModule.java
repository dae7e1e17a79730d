package com.bravoro.erp.workspace.home;

/**
 * One cell of the workspace grid: the module code, its icon and name, and the screen it opens.
 * authorityCode records the authority that made the module available.
 */
public class HomeModule {
    private int moduleCode;
    private int iconResId;
    private String name;
    private Class<?> activity;
    private int authorityCode;

    public HomeModule(int moduleCode, int iconResId, Class<?> activity) {
        this(moduleCode, iconResId, null, activity);
    }

    public HomeModule(int moduleCode, int iconResId, String name, Class<?> activity) {
        this.moduleCode = moduleCode;
        this.iconResId = iconResId;
        this.name = name;
        this.activity = activity;
    }

    public int getModuleCode() {
        return moduleCode;
    }

    public int getIconResId() {
        return iconResId;
    }

    public String getName() {
        return name;
    }

    public Class<?> getActivity() {
        return activity;
    }

    public int getAuthorityCode() {
        return authorityCode;
    }

    public void setAuthorityCode(int authorityCode) {
        this.authorityCode = authorityCode;
    }
}
