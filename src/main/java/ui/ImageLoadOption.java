package ui;

import app.functional.Supplier;
import kotlin.Unit;

/**
 * The two steps an image load reports to ImageLoadListener: PRIMARY when the image is shown, SECONDARY
 * when the load finished. View extensions pass them where nothing more has to happen, so they only
 * answer Unit.
 */
public enum ImageLoadOption implements Supplier {
    PRIMARY,
    SECONDARY;

    @Override
    public Object get2() {
        return Unit.INSTANCE;
    }
}
