/*
 * The two kinds of finger a collection can target: live and spoof.
 */
package com.melnomex.stargate.qfscollect;

public enum FingerType {
    LIVE, SPOOF
}
