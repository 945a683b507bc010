package com.bumptech.glide;

import java.security.cert.X509Certificate;
import java.util.List;

/**
 * OkHttp's certificate chain cleaner: clean gives the verified chain for a host.
 */
public abstract class CertificateChainCleaner {
    public abstract List<X509Certificate> clean(String hostname, List<X509Certificate> chain) throws Exception;
}
