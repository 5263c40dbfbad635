package com.dravenix.utils;

/**
 * 与服务器交互使用的键
 */
public final class JsonKeys {

    /**
     * 页面访问统计的页面编号，依次对应 ReportRMSData 的 ID_PV_HOME 至 ID_PV_SETTING
     */
    public static final String[] postBody_ErrorReport_Ids = {
        "0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "100", "101"
    };
}
