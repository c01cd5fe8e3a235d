// Plain stand-in for the AWS Mobile SDK's CreateKeysAndCertificateRequest
// (com.amazonaws.services.iot.model), written from the app's callers.
package com.amazonaws.services.iot.model;

public class CreateKeysAndCertificateRequest {

    private Boolean setAsActive;

    public void setSetAsActive(Boolean setAsActive) {
        this.setAsActive = setAsActive;
    }

    public Boolean getSetAsActive() {
        return setAsActive;
    }
}
