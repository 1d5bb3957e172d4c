/*
 * Checked exception whose message always reports a failed connection to QFingerprintService.
 */
package com.qualcomm.qti.biometrics.fingerprint.service;

public class FailureConnectQfpSrvcException extends Exception {
    public FailureConnectQfpSrvcException() {
        super("Failed to connect QFingerprintService");
    }
}
