/*
 * Builds SSLSocketFactory instances for TLS connections. getSocketFactory loads a client key store
 * from a stream so the client can present its own certificate, while getIgnoreSocketFactory
 * creates a context with no key material of its own. Both methods return null instead of throwing
 * when setup fails, so callers must check the result before using it.
 */
package com.vallavel.hdlhttp.ssl;

import android.text.TextUtils;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.SecureRandom;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

public class HxSSLSocketFactory {

    /**
     * HTTPS/SSL 双向认证
     */
    public static SSLSocketFactory getSocketFactory(InputStream bksFile, String StoreType, String password) {
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");

            // The platform default key store type is used unless StoreType is non-empty, so a null
            // or "" StoreType keeps the default.
            KeyStore clientKeyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            if (!TextUtils.isEmpty(StoreType)) {
                clientKeyStore = KeyStore.getInstance(StoreType);
            }
            // One password unlocks both the store and its private keys. A null password throws
            // inside the try, so the method returns null.
            clientKeyStore.load(bksFile, password.toCharArray());
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(clientKeyStore, password.toCharArray());

            // Null trust managers make the context check the server with the platform's default
            // trust managers.
            sslContext.init(kmf.getKeyManagers(), null, new SecureRandom());
            return sslContext.getSocketFactory();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                // Runs on both success and failure, so the caller's stream is always closed here.
                // The caller must pass a non-null stream and must not reuse it afterwards.
                bksFile.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }


    public static SSLSocketFactory getIgnoreSocketFactory() {
        SSLSocketFactory sSLSocketFactory = null;
        try {
            // Null key and trust managers mean the installed defaults are used. Any exception is
            // swallowed, which leaves the factory null.
            SSLContext sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, null, new SecureRandom());
            sSLSocketFactory = sslContext.getSocketFactory();
        } catch (Exception e) {
        }
        return sSLSocketFactory;
    }
}
