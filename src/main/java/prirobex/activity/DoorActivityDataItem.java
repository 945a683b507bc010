package prirobex.activity;

/** A row of a door's activity feed: a day's header (TimedKeyItem) or one event (ActivityItem2). */
public abstract class DoorActivityDataItem {
}
