package media;

import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;

/** Points a media reader at its source. */
public interface MediaInitializer {
    void initialize(MediaMetadataRetriever retriever, Object source);

    void initialize(MediaExtractor extractor, Object source);
}
