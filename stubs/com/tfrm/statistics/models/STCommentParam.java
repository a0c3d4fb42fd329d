package com.tfrm.statistics.models;

/** Stand-in SC 3.0 event model (see STBasicParam). */
public class STCommentParam extends STBasicParam {

    public void setCommentDetail(String commentDetail) {
        set("commentDetail", commentDetail);
    }
}
