package com.tfrm.statistics.models;

/** Stand-in SC 3.0 event model (see STBasicParam). */
public class STAppStartParam extends STBasicParam {
}
