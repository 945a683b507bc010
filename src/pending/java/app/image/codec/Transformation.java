package app.image.codec;

import I1.i_2;

import K1.G_2;

public interface Transformation extends i_2 {
    /**
     * As an i_2 it also supplies the digest method a alongside transform.
     */
    G_2 transform(com.bumptech.glide.f_2 context, G_2 resource, int outWidth, int outHeight);
}
