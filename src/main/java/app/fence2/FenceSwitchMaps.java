/*
 * Builds lookup tables that turn enum constants into small case numbers for switch statements.
 * Each table is sized to its enum's values(), so every ordinal has a slot. Slots are filled with
 * 1-based numbers in the listed order, and any constant not listed stays at 0. Each assignment
 * sits in its own try block, so a constant missing from the enum at run time throws a
 * NoSuchFieldError that is swallowed; that slot then stays 0 instead of class initialisation
 * failing.
 */
package app.fence2;

import app.fence.search.EditMode;
import app.fence.search.DialogState;
import app.fence.search.NavigationTarget;
import app.fence.search.MapStage;

public abstract class FenceSwitchMaps {
    /**
     * The field names do not match the enums they index: this one holds NavigationTarget, the next
     * DialogState, then MapStage and EditMode.
     */
    public static final int[] $SwitchMap$app$fence$search$FenceNavigationAction;
    public static final int[] $SwitchMap$app$fence$search$FenceHintType;
    public static final int[] $SwitchMap$app$fence$search$MapEvent;
    public static final int[] $SwitchMap$app$fence$search$FenceEditMode;

    static {
        // Example: BACK has case number 3, so a switch reading navigationActions[BACK.ordinal()]
        // takes its third case; NONE gets 10, which keeps it apart from the 0 of an unlisted
        // constant.
        int[] navigationActions = new int[NavigationTarget.values().length];
        try {
            navigationActions[NavigationTarget.NAME_FENCE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            navigationActions[NavigationTarget.GET_COLLARS_READY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            navigationActions[NavigationTarget.BACK.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            navigationActions[NavigationTarget.ADD_PETS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            navigationActions[NavigationTarget.FINISH.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            navigationActions[NavigationTarget.CLOSE_SCREEN.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            navigationActions[NavigationTarget.ENABLED_BLE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            navigationActions[NavigationTarget.ENABLED_GPS_FOR_BLE.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            navigationActions[NavigationTarget.ENABLED_GPS.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            navigationActions[NavigationTarget.NONE.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$fence$search$FenceNavigationAction = navigationActions;
        // DialogState.NONE is numbered 9 here, so 0 only appears for a DialogState constant that
        // has no entry in this block.
        int[] hintTypes = new int[DialogState.values().length];
        try {
            hintTypes[DialogState.ERROR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            hintTypes[DialogState.ENABLE_GPS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            hintTypes[DialogState.ENABLE_BLE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            hintTypes[DialogState.COMPLICATED_SHAPE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            hintTypes[DialogState.BUILD_YOUR_FENCE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            hintTypes[DialogState.TEST_YOUR_FENCE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            hintTypes[DialogState.GPS_CONNECTION_ESTABLISHED.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            hintTypes[DialogState.DONE_TESTING.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            hintTypes[DialogState.NONE.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$fence$search$FenceHintType = hintTypes;
        // Only two events get numbers here. Every other MapStage constant maps to 0.
        int[] mapEvents = new int[MapStage.values().length];
        try {
            mapEvents[MapStage.MAP_LOADED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapEvents[MapStage.CAMERA_MOVED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$fence$search$MapEvent = mapEvents;
        // All five listed EditMode constants get 1 to 5, so UNKNOWN is still a numbered case,
        // distinct from the 0 of an unlisted constant.
        int[] editModes = new int[EditMode.values().length];
        try {
            editModes[EditMode.CREATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            editModes[EditMode.EDIT_AFTER_FINDING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            editModes[EditMode.EDIT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            editModes[EditMode.TEST.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            editModes[EditMode.UNKNOWN.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$fence$search$FenceEditMode = editModes;
    }
}
