package com.melnomex.stargate.fingerselectionview;

/**
 * Super light-weight interface, for listening to finger selections.
 */
public interface FingerSelectionListener {

    /**
     * Called when a finger is selected.
     * @param fingerNum The – sequentially, starting at 1 – index of the newly selected finger.
     */
    public void onFingerSelected(int fingerNum);

    /**
     * Called when a finger is unselected.
     * @param fingerNum The – sequentially, starting at 1 – index of the newly unselected finger.
     */
    public void onFingerUnselected(int fingerNum);
}
