package app.image.codec;

import com.bumptech.glide.load.Key;

import com.bumptech.glide.load.engine.Resource;

public interface Transformation extends Key {
    /**
     * As an Key it also supplies the digest method a alongside transform.
     */
    Resource transform(android.content.Context context, Resource resource, int outWidth, int outHeight);
}
