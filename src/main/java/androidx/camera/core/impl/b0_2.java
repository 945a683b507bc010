package androidx.camera.core.impl;

/** A device quirk entry, as the quirk lists hold them (CameraX's Quirk). */
public interface b0_2 extends Quirk {
}
