package host;

import kotlin.jvm.functions.Function0;

/**
 * A screen that runs a row's action for SwipeItemCallback (the door schedule: deleting the swiped
 * event), passing the title the action concerns (e.g. the door's name for the offline dialog).
 */
public interface ActionHost {
    ActionHostCompanion Companion = new ActionHostCompanion();

    String getTitle();

    void dispatchAction(String title, Function0<?> action);
}
