package emailsupport;

import android.view.View;
import android.widget.AdapterView;

import net.rensatix.platform.views.rensatix.help.ActEmailSupport;

/** Kind 0: a product picked in the email support dropdown becomes the message's product. */
public final class ProductItemClickListener implements AdapterView.OnItemClickListener {
    public final ActEmailSupport activity;
    public final int kind;

    public ProductItemClickListener(ActEmailSupport activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        this.activity.selectProduct(position);
    }
}
