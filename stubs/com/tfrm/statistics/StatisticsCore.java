package com.tfrm.statistics;

import android.app.Application;

import com.tfrm.statistics.models.InitConfig;
import com.tfrm.statistics.models.InitParam;
import com.tfrm.statistics.models.STBasicParam;

import standin.CallLog;

/**
 * Stand-in for the SC 3.0 statistics SDK (not served by any registry). SDKInit is recorded in
 * {@link CallLog} as "StatisticsCore.SDKInit" (area id, token, version, channel, net type) and
 * each record as "StatisticsCore.record" (the area it was recorded under, the model's name, its
 * fields), and logged; nothing is uploaded.
 */
public class StatisticsCore {
    private static String areaId;

    public static synchronized void SDKInit(Application application, InitConfig config, InitParam param) {
        areaId = config.getAreaId();
        CallLog.record("StatisticsCore.SDKInit", config.getAreaId(), config.getAccessToken(),
                param.getVersion(), param.getChannel(), param.getNetType());
    }

    public static synchronized void record(STBasicParam param) {
        CallLog.record("StatisticsCore.record", areaId, param.getClass().getSimpleName(), param.fields());
    }
}
