package security;

import java.security.KeyFactory;
import java.security.Provider;

/** Gives the KeyFactory for an algorithm, from the given provider or the default lookup. */
public interface KeyFactoryProvider {
    KeyFactory getKeyFactory(String algorithm, Provider provider);
}
