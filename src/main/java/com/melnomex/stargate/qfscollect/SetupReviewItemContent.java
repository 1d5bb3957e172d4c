/*
 * Holds one row inside a setup review section, a label and its value plus a flag that says whether
 * the separator between them is hidden; the content adapter reads these to fill the row.
 */
package com.melnomex.stargate.qfscollect;

public class SetupReviewItemContent {
    private String label;
    private String value;
    private boolean hideLabelValueSeparator;     // Pass true if the text between label and value needs to be hidden

    /**
     * The review fragment passes true only for a spoof main category without subcategories, whose
     * value is empty, so that row shows just the label.
     */
    public SetupReviewItemContent(String label, String value, boolean hideLabelValueSeparator) {
        this.label = label;
        this.value = value;
        this.hideLabelValueSeparator = hideLabelValueSeparator;
    }

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }

    public boolean isHideLabelValueSeparator() {
        return hideLabelValueSeparator;
    }

    @Override
    public String toString() {
        return "SetupReviewItemContent{" +
                "label='" + label + '\'' +
                ", value='" + value + '\'' +
                ", hideLabelValueSeparator=" + hideLabelValueSeparator +
                '}';
    }
}
