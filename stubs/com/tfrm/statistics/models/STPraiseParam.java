package com.tfrm.statistics.models;

/** Stand-in SC 3.0 event model (see STBasicParam). */
public class STPraiseParam extends STBasicParam {

    public void setOperationType(int operationType) {
        set("operationType", operationType);
    }
}
