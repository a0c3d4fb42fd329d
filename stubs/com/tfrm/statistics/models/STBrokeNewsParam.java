/*
 * Stores title and content as fields.
 */
package com.tfrm.statistics.models;

/** Stand-in SC 3.0 event model (see STBasicParam). */
public class STBrokeNewsParam extends STBasicParam {

    public void setBlTitle(String blTitle) {
        set("blTitle", blTitle);
    }

    public void setSourceContent(String sourceContent) {
        set("sourceContent", sourceContent);
    }
}
