package app.fenbeno.items;

/**
 * Parent class [ListItem] defines the [type] for items in lists.
 *
 * @property type [ItemType] the resolved type
 */
public abstract class ListItem {

    public final ItemType type;

    /**
     * Fixed at construction; each subclass passes its own constant.
     */
    public ListItem(ItemType type) {
        this.type = type;
    }
}
