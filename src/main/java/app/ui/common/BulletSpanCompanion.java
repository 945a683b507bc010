package app.ui.common;

/** The companion object of BulletSpan (BulletSpan.Companion); it holds no members. */
public final class BulletSpanCompanion {
}
