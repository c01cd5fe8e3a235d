// Plain stand-in for the AWS Mobile SDK's CreateKeysAndCertificateResult
// (com.amazonaws.services.iot.model), written from the app's callers.
package com.amazonaws.services.iot.model;

/**
 * Immutable and filled by its constructor, unlike the SDK class, which has a default constructor
 * and setters.
 */
public class CreateKeysAndCertificateResult {

    private final String certificateArn;
    private final String certificateId;
    private final String certificatePem;
    private final KeyPair keyPair;

    public CreateKeysAndCertificateResult(String certificateArn, String certificateId, String certificatePem, KeyPair keyPair) {
        this.certificateArn = certificateArn;
        this.certificateId = certificateId;
        this.certificatePem = certificatePem;
        this.keyPair = keyPair;
    }

    public String getCertificateArn() {
        return certificateArn;
    }

    public String getCertificateId() {
        return certificateId;
    }

    public String getCertificatePem() {
        return certificatePem;
    }

    public KeyPair getKeyPair() {
        return keyPair;
    }
}
