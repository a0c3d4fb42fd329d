package com.tfrm.statistics.models;

/** Stand-in SC 3.0 event model (see STBasicParam). */
public class STLoginParam extends STBasicParam {

    public void setOperateType(int operateType) {
        set("operateType", operateType);
    }
}
