package app.fence2;

import app.fence.search.FenceEditMode;
import app.fence.search.FenceHintType;
import app.fence.search.FenceNavigationAction;
import app.fence.search.MapEvent;

/**
 * Holds one int array per enum, indexed by ordinal(), giving each constant a fixed number from 1
 * upward that switch statements branch on. This keeps those numbers steady even if the enum's
 * declaration order changes.
 */
public abstract class FenceSwitchMaps {
    public static final int[] $SwitchMap$app$fence$search$FenceNavigationAction;
    public static final int[] $SwitchMap$app$fence$search$FenceHintType;
    public static final int[] $SwitchMap$app$fence$search$MapEvent;
    public static final int[] $SwitchMap$app$fence$search$FenceEditMode;

    static {
        // The array is sized from values() at runtime, so any constant not listed here keeps 0. No
        // case number is 0, so a switch sends such a constant to its default branch.
        int[] navigationActions = new int[FenceNavigationAction.values().length];
        try {
            navigationActions[FenceNavigationAction.NAME_FENCE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            navigationActions[FenceNavigationAction.GET_COLLARS_READY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            navigationActions[FenceNavigationAction.BACK.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            navigationActions[FenceNavigationAction.ADD_PETS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            navigationActions[FenceNavigationAction.FINISH.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            navigationActions[FenceNavigationAction.CLOSE_SCREEN.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            navigationActions[FenceNavigationAction.ENABLED_BLE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            navigationActions[FenceNavigationAction.ENABLED_GPS_FOR_BLE.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            navigationActions[FenceNavigationAction.ENABLED_GPS.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            navigationActions[FenceNavigationAction.NONE.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        // Fields are assigned only after their array is filled, so a reader never sees a
        // half-built table.
        $SwitchMap$app$fence$search$FenceNavigationAction = navigationActions;
        int[] hintTypes = new int[FenceHintType.values().length];
        try {
            hintTypes[FenceHintType.ERROR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            hintTypes[FenceHintType.ENABLE_GPS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            hintTypes[FenceHintType.ENABLE_BLE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            hintTypes[FenceHintType.COMPLICATED_SHAPE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            hintTypes[FenceHintType.BUILD_YOUR_FENCE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            hintTypes[FenceHintType.TEST_YOUR_FENCE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            hintTypes[FenceHintType.GPS_CONNECTION_ESTABLISHED.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            hintTypes[FenceHintType.DONE_TESTING.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            hintTypes[FenceHintType.NONE.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$fence$search$FenceHintType = hintTypes;
        // Only two events get numbers here. Every other MapEvent constant maps to 0.
        int[] mapEvents = new int[MapEvent.values().length];
        try {
            mapEvents[MapEvent.MAP_LOADED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapEvents[MapEvent.CAMERA_MOVED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$fence$search$MapEvent = mapEvents;
        int[] editModes = new int[FenceEditMode.values().length];
        try {
            editModes[FenceEditMode.CREATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            editModes[FenceEditMode.EDIT_AFTER_FINDING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            editModes[FenceEditMode.EDIT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            editModes[FenceEditMode.TEST.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            editModes[FenceEditMode.UNKNOWN.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$fence$search$FenceEditMode = editModes;
    }
}
