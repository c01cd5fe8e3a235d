// Plain stand-in for the AWS Mobile SDK's AttachPolicyRequest (com.amazonaws.services.iot.model),
// written from the app's callers.
package com.amazonaws.services.iot.model;

public class AttachPolicyRequest {

    private String policyName;
    private String target;

    public void setPolicyName(String policyName) {
        this.policyName = policyName;
    }

    public String getPolicyName() {
        return policyName;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getTarget() {
        return target;
    }
}
