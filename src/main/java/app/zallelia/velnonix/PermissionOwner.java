package app.zallelia.velnonix;

/** Hilt entry point of VelnoNixRemovingFragment (velnonix.HiltBaseFragment): generatedComponent() is cast to it; implemented by app.di.FragmentComponentImpl. */
public interface PermissionOwner {
}
