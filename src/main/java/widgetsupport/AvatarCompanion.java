package widgetsupport;

/** Companion of net.rensatix.platform.views.common.widgets.PsArrowBackButtonView (it holds no members the app calls). */
public final class AvatarCompanion {
}
