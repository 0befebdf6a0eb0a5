/*
 * Pins TLS server trust to the certificate that Starter.loadCertificate builds. Public keys are
 * compared as hex text, and the leaf must carry a signature made with the pinned key and be within
 * its dates.
 */
package com.zx.a.store;

import java.math.BigInteger;
import java.security.PublicKey;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

import unnamed.StringDecoder;

public class PinnedTrustManager implements X509TrustManager {

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String inputType) throws CertificateException {
    }

    /**
     * Accepts only a two-certificate chain whose second key equals the pinned
     * certificate's key and whose leaf is signed by it and currently valid.
     */
    @Override
    public void checkServerTrusted(X509Certificate[] chain, String keyType) throws CertificateException {
        // A chain of any other length, such as a lone leaf, is refused before the pinned
        // certificate is loaded.
        if (chain == null || chain.length != 2) {
            throw new CertificateException(StringDecoder.decode(""));
        }
        X509Certificate cert = Starter.loadCertificate();
        if (cert == null) {
            throw new CertificateException(StringDecoder.decode(""));
        }
        // BigInteger(1, bytes) reads the encoded key as an unsigned number, so equal encodings
        // give equal hex text; leading zero bytes vanish, e.g. bytes 00 0A give "a".
        String pubKey = new BigInteger(1, cert.getPublicKey().getEncoded()).toString(16);
        PublicKey remotePublicKey = chain[1].getPublicKey();
        String remotePubKey = new BigInteger(1, remotePublicKey.getEncoded()).toString(16);
        if (!pubKey.equals(remotePubKey)) {
            throw new CertificateException(StringDecoder.decode(""));
        }
        try {
            // verify throws if the leaf was not signed with the pinned key; the cause is replaced
            // by one CertificateException.
            chain[0].verify(cert.getPublicKey());
        } catch (Exception e) {
            throw new CertificateException(StringDecoder.decode(""));
        }
        try {
            // Only the leaf's dates are checked here, against the current clock.
            chain[0].checkValidity();
        } catch (Exception e) {
            throw new CertificateException(StringDecoder.decode(""));
        }
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        // The returned array is empty, so no accepted issuers are reported.
        return new X509Certificate[0];
    }
}
