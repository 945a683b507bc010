package algorithms;

/** An algorithm whose FIPS compatibility (Tink's AlgorithmFipsCompatibility) its class names. */
public interface CryptoAlgorithm {
}
