/*
 * Marker type whose constant classes its algorithm as usable under FIPS only when BoringCrypto is
 * available.
 */
package app.crypto;

import com.google.crypto.tink.config.internal.TinkFipsUtil.AlgorithmFipsCompatibility;

import algorithms.CryptoAlgorithm;

public final class BoringCryptoAlgorithm implements CryptoAlgorithm {

    /** FIPS compatibility of this algorithm. */
    public static final AlgorithmFipsCompatibility algorithm = AlgorithmFipsCompatibility.ALGORITHM_REQUIRES_BORINGCRYPTO;
}
