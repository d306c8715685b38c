/*
 * Supplies one shared HostnameVerifier whose verify result comes entirely from
 * nfcVerified.access$3700 applied to the hostname alone; the SSL session is never consulted.
 */
package com.selbevia.origo.network.b;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

final class ApiHostnameVerifier implements HostnameVerifier {
    public static final ApiHostnameVerifier INSTANCE = new ApiHostnameVerifier();

    public ApiHostnameVerifier() {}

    @Override
    public final boolean verify(String hostname, SSLSession session) {
        return nfcVerified.access$3700(hostname);
    }
}
