/*
 * Callbacks fired when an enroll operation or a match operation finishes.
 */
package com.melnomex.stargate.qfscollect;

public interface OperationCompletionListener {

    public void onEnrollOperationComplete();
    public void onMatchOperationComplete();
}
