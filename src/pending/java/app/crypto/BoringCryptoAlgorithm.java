package app.crypto;

import fips.AlgorithmType;

import algorithms.CryptoAlgorithm;

public final class BoringCryptoAlgorithm implements CryptoAlgorithm {

    /** FIPS compatibility of this algorithm. */
    public static final AlgorithmType algorithm = AlgorithmType.ALGORITHM_REQUIRES_BORINGCRYPTO;
}
