package app.fenbeno.items;

/**
 * The [ButtonLayoutItem] represents a button in a list
 */
public final class ButtonLayoutItem extends ListItem {

    public final boolean fullWidth;

    /**
     * Always typed ITEM_BUTTON_LAYOUT; fullWidth is its only state.
     */
    public ButtonLayoutItem(boolean fullWidth) {
        super(ItemType.ITEM_BUTTON_LAYOUT);
        this.fullWidth = fullWidth;
    }
}
