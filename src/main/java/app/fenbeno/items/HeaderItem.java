package app.fenbeno.items;

/**
 * The [HeaderItem] represents a heading.
 */
public final class HeaderItem extends ListItem {

    public final String title;

    /**
     * Always typed HEADER; the title is stored as given.
     */
    public HeaderItem(String title) {
        super(ItemType.HEADER);
        this.title = title;
    }
}
