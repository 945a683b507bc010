package app.ui;

/**
 * Callbacks for schedule items; each passes the fragment and the item.
 */
public interface ItemListener {
    void onItemClicked(ScheduleFragment scheduleFragment, BaseParcelable baseParcelable);

    void onItemRemoved(ScheduleFragment scheduleFragment, BaseParcelable baseParcelable);

    void onItemUpdated(ScheduleFragment scheduleFragment, BaseParcelable baseParcelable);
}
