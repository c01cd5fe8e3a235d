// Plain stand-in for the AWS Mobile SDK's AWSIotKeystoreHelper (com.amazonaws.mobileconnectors.iot),
// written from the app's callers. The "keystore" file is a plain properties file holding each
// alias's certificate and private key PEM texts; getIotKeystore hands out an empty KeyStore object
// for the alias, which is all the stand-in MQTT client needs.
package com.amazonaws.mobileconnectors.iot;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.KeyStore;
import java.util.Properties;

public class AWSIotKeystoreHelper {

    private static final String CERTIFICATE = ".certificate";
    private static final String PRIVATE_KEY = ".privateKey";

    public static boolean isKeystorePresent(String keystorePath, String keystoreName) {
        return new File(keystorePath, keystoreName).isFile();
    }

    public static boolean keystoreContainsAlias(String certId, String keystorePath, String keystoreName,
                                                String keystorePassword) {
        Properties store = load(keystorePath, keystoreName);
        return store.containsKey(certId + CERTIFICATE) && store.containsKey(certId + PRIVATE_KEY);
    }

    /**
     * A KeyStore object for a stored alias; throws when the alias is not stored.
     */
    public static KeyStore getIotKeystore(String certId, String keystorePath, String keystoreName,
                                          String keystorePassword) {
        if (!keystoreContainsAlias(certId, keystorePath, keystoreName, keystorePassword)) {
            throw new IllegalArgumentException("no certificate " + certId + " in " + keystoreName);
        }
        try {
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            keyStore.load(null, keystorePassword.toCharArray());
            return keyStore;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static void saveCertificateAndPrivateKey(String certId, String certPem, String keyPem,
                                                    String keystorePath, String keystoreName,
                                                    String keystorePassword) {
        Properties store = load(keystorePath, keystoreName);
        store.setProperty(certId + CERTIFICATE, certPem);
        store.setProperty(certId + PRIVATE_KEY, keyPem);
        File file = new File(keystorePath, keystoreName);
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            store.store(out, null);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Properties load(String keystorePath, String keystoreName) {
        Properties store = new Properties();
        File file = new File(keystorePath, keystoreName);
        if (!file.isFile()) return store;
        try (InputStream in = new FileInputStream(file)) {
            store.load(in);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return store;
    }
}
