/*
 * Marker type whose constant classes its algorithm as not FIPS compatible under Tink's
 * compatibility categories.
 */
package app.crypto;

import com.google.crypto.tink.config.internal.TinkFipsUtil.AlgorithmFipsCompatibility;

import algorithms.CryptoAlgorithm;

public final class NotFipsAlgorithm implements CryptoAlgorithm {

    /** FIPS compatibility of this algorithm. */
    public static final AlgorithmFipsCompatibility algorithm = AlgorithmFipsCompatibility.ALGORITHM_NOT_FIPS;
}
