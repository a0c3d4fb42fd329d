package com.ds.datacolleciton;

import android.text.TextUtils;

/**
 * 页面来源路径: the module and the path of the page the user came from, which the Dfsx backend
 * reports as channel_source_type and channel_source_id.
 */
public class PagePathManager {
    private static final PagePathManager instance = new PagePathManager();
    private String reportModule;
    private String reportPath;

    private PagePathManager() {}

    public static PagePathManager getInstance() {
        return instance;
    }

    /**
     * Records the module and path that later events report. Null or empty values clear it.
     */
    public void setModulePath(String module, String path) {
        reportModule = module;
        reportPath = path;
    }

    public boolean isHasModulePath() {
        return !TextUtils.isEmpty(reportModule) && !TextUtils.isEmpty(reportPath);
    }

    public String getReportModule() {
        return reportModule;
    }

    public String getReportPath() {
        return reportPath;
    }
}
