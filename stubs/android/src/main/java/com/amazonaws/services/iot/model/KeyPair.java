// Plain stand-in for the AWS Mobile SDK's KeyPair (com.amazonaws.services.iot.model), written from
// the app's callers: the PEM texts of a key pair.
package com.amazonaws.services.iot.model;

public class KeyPair {

    private final String publicKey;
    private final String privateKey;

    public KeyPair(String publicKey, String privateKey) {
        this.publicKey = publicKey;
        this.privateKey = privateKey;
    }

    public String getPublicKey() {
        return publicKey;
    }

    public String getPrivateKey() {
        return privateKey;
    }
}
