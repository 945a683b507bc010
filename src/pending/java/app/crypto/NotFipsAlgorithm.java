package app.crypto;

import fips.AlgorithmType;

import algorithms.CryptoAlgorithm;

public final class NotFipsAlgorithm implements CryptoAlgorithm {

    /** FIPS compatibility of this algorithm. */
    public static final AlgorithmType algorithm = AlgorithmType.ALGORITHM_NOT_FIPS;
}
