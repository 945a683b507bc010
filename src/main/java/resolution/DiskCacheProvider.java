package resolution;

import java.io.File;

import keys.ImageKey;

/** Finds the cache file kept for a key, or null. */
public interface DiskCacheProvider {
    File getCacheFile(ImageKey key);
}
