/*
 * Action-button list item with a caller-set label; its identifier is always the fixed string
 * identifier_remove_collar.
 */
package app.fenbeno.items;

public final class VelnoNixItem extends ListItem {

    public final String label;

    public final String identifier;

    public VelnoNixItem(String label) {
        super(ItemType.ITEM_ACTION_BUTTON);
        this.identifier = "identifier_remove_collar";
        this.label = label;
    }
}
