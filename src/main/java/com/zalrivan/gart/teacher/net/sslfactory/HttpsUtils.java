/*
 * Builds an SSL socket factory whose trust comes only from the X.509 certificates passed in. They
 * are parsed into a fresh in-memory KeyStore, a TrustManagerFactory is initialised from it, and a
 * TLS context is built on the resulting trust manager. All security exceptions come out as
 * IOException.
 */
package com.zalrivan.gart.teacher.net.sslfactory;

import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * HTTPS只信任app自带的证书
 */
public class HttpsUtils {

    /**
     * Factory and trust manager are returned together so a client can be given the matching pair.
     */
    public static class SSLParams {
        public SSLSocketFactory sSLSocketFactory;
        public X509TrustManager trustManager;
    }

    /**
     * @param certificates 证书文件流（X.509），读完后关闭。证书读不出时抛 IOException，同读取失败一样处理
     */
    public static SSLParams getSslSocketFactory(InputStream... certificates) throws IOException {
        try {
            CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loading with null creates an empty keystore, so nothing from the system store is
            // included.
            keyStore.load(null);
            int index = 0;
            for (InputStream certificate : certificates) {
                Certificate cert = certificateFactory.generateCertificate(certificate);
                // Aliases are just "0", "1", … in input order; only uniqueness matters.
                keyStore.setCertificateEntry(Integer.toString(index++), cert);
                // Each stream is closed right after its certificate is parsed.
                certificate.close();
            }
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init(keyStore);
            TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();

            SSLParams sslParams = new SSLParams();
            // The default factory yields a single X509TrustManager backed by the keystore above.
            sslParams.trustManager = (X509TrustManager) trustManagers[0];
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // Null key managers mean no client certificate is presented; null SecureRandom uses
            // the default source.
            sslContext.init(null, new TrustManager[]{sslParams.trustManager}, null);
            sslParams.sSLSocketFactory = sslContext.getSocketFactory();
            return sslParams;
        } catch (GeneralSecurityException e) {
            // Wrapped so callers handle one checked exception type for both I/O and certificate
            // failures.
            throw new IOException(e);
        }
    }
}
