/*
 * Passes one SelectableCollarType to a callback function when a view is clicked. Both switch
 * branches check the callback and the item for null and then invoke the callback with the item.
 * Row clicks and card clicks therefore behave the same.
 */
package collar.select;

import checks.NullChecks;
import kotlin.jvm.functions.Function1;
import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    // 0 for the row itself, anything else for the card; both forward the item
    public final int kind;
    public final Function1 onClick;
    public final SelectableCollarType item;

    public ItemClickListener(Function1 onClick, SelectableCollarType selectableCollarType, int kind) {
        this.kind = kind;
        this.onClick = onClick;
        this.item = selectableCollarType;
    }

    @Override
    public final void onClick(View view) {
        SelectableCollarType item;
        Function1 onClick;
        switch (this.kind) {
            case 0:
                onClick = this.onClick;
                NullChecks.checkParameterNotNull(onClick, "$onClick");
                item = this.item;
                NullChecks.checkParameterNotNull(item, "$item");
                // The callback's return value is discarded; only its effect matters here.
                onClick.invoke(item);
                return;
            default:
                onClick = this.onClick;
                NullChecks.checkParameterNotNull(onClick, "$onClick");
                item = this.item;
                NullChecks.checkParameterNotNull(item, "$item");
                onClick.invoke(item);
                return;
        }
    }
}
