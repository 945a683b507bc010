package com.bumptech.glide;

import java.security.cert.X509Certificate;
import java.util.List;

/**
 * OkHttp's certificate chain cleaner: b gives the verified chain for a host.
 */
public abstract class c_2 {
    public abstract List<X509Certificate> b(String hostname, List<X509Certificate> chain) throws Exception;
}
