/*
 * Holds one section of the setup review list: a header, the label/value rows shown under it, and
 * the id the review fragment navigates to when the section is clicked.
 */
package com.melnomex.stargate.qfscollect;

import java.util.ArrayList;

public class SetupReviewItem {
    private String header;
    /**
     * The setter keeps the caller's list by reference, so the fragment builds a fresh list for
     * each section.
     */
    private ArrayList<SetupReviewItemContent> setupReviewItemContents;
    /**
     * Passed straight to NavController.navigate, so it may be an action id or a destination id; it
     * stays 0 until set.
     */
    private int actionOrDestinationId;

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public ArrayList<SetupReviewItemContent> getSetupReviewItemContents() {
        return setupReviewItemContents;
    }

    public void setSetupReviewItemContents(ArrayList<SetupReviewItemContent> setupReviewItemContents) {
        this.setupReviewItemContents = setupReviewItemContents;
    }

    public int getActionOrDestinationId() {
        return actionOrDestinationId;
    }

    public void setActionOrDestinationId(int actionOrDestinationId) {
        this.actionOrDestinationId = actionOrDestinationId;
    }

    @Override
    public String toString() {
        return "SetupReviewItem{" +
                "header='" + header + '\'' +
                ", setupReviewItemContents=" + setupReviewItemContents +
                ", actionOrDestinationId=" + actionOrDestinationId +
                '}';
    }
}
