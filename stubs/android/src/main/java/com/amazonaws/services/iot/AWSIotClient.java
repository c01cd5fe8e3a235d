// Plain stand-in for the AWS Mobile SDK's AWSIotClient (com.amazonaws.services.iot), written from
// the app's callers. The cloud is not called: certificates are made here, and policy attachments
// are recorded in this process (attachedPolicies(), a test hook).
package com.amazonaws.services.iot;

import android.util.Base64;

import com.amazonaws.auth.AWSCredentialsProvider;
import com.amazonaws.regions.Region;
import com.amazonaws.services.iot.model.AttachPolicyRequest;
import com.amazonaws.services.iot.model.CreateKeysAndCertificateRequest;
import com.amazonaws.services.iot.model.CreateKeysAndCertificateResult;
import com.amazonaws.services.iot.model.KeyPair;

import java.security.GeneralSecurityException;
import java.security.KeyPairGenerator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public class AWSIotClient {

    private static final List<AttachPolicyRequest> ATTACHED = Collections.synchronizedList(new ArrayList<>());

    private final AWSCredentialsProvider credentialsProvider;
    private Region region;

    public AWSIotClient(AWSCredentialsProvider credentialsProvider) {
        this.credentialsProvider = credentialsProvider;
    }

    public void setRegion(Region region) {
        this.region = region;
    }

    /**
     * A fresh EC key pair in PEM form, a new certificate id and ARN, and a PEM-like certificate
     * text holding the public key (not a signed X.509 certificate).
     */
    public CreateKeysAndCertificateResult createKeysAndCertificate(CreateKeysAndCertificateRequest request) {
        java.security.KeyPair pair;
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
            generator.initialize(256);
            pair = generator.generateKeyPair();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        String certificateId = UUID.randomUUID().toString().replace("-", "");
        String arn = "arn:aws:iot:" + (region != null ? region.getName() : "local") + ":local:cert/" + certificateId;
        KeyPair keyPair = new KeyPair(pem("PUBLIC KEY", pair.getPublic().getEncoded()),
                pem("PRIVATE KEY", pair.getPrivate().getEncoded()));
        return new CreateKeysAndCertificateResult(arn, certificateId,
                pem("CERTIFICATE", pair.getPublic().getEncoded()), keyPair);
    }

    public void attachPolicy(AttachPolicyRequest request) {
        ATTACHED.add(request);
    }

    /**
     * Test hook: the policy attachments made in this process, oldest first.
     */
    public static List<AttachPolicyRequest> attachedPolicies() {
        synchronized (ATTACHED) {
            return new ArrayList<>(ATTACHED);
        }
    }

    private static String pem(String type, byte[] der) {
        return "-----BEGIN " + type + "-----\n" + Base64.encodeToString(der, Base64.DEFAULT)
                + "-----END " + type + "-----\n";
    }
}
