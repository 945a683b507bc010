package cropview;

/**
 * Receives the transforms of a CropImageView; the crop screen reads the image's angle when told.
 */
public interface TransformListener {
}
