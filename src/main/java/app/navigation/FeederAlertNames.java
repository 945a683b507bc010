/*
 * Holds seven feeder alert names as strings, a different set from the FeederAlertCode constants,
 * adding for example FOOD_LOW and FEED_DONE.
 */
package app.navigation;

import app.util3.CollectionsHelper;

import java.util.List;

public abstract class FeederAlertNames {
    public static final List feederAlertCodes = CollectionsHelper.listOfItems(new String[]{"FOOD_LOW", "FEED_DONE", "FEED_ERROR_MOTOR_CURRENT", "FEED_ERROR_MOTOR_SWITCH", "HOPPER_LOW", "HOPPER_EMPTY", "MOTOR_SWITCH_ERROR"});
}
