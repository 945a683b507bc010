/*
 * A BaseRefresh subclass with no members of its own, shared through the static instance.
 */
package app.lte.fence;

import common.BaseRefresh;

public final class DefaultHomeRefresh extends BaseRefresh {

    public static final DefaultHomeRefresh instance = new DefaultHomeRefresh();

    public DefaultHomeRefresh() {
    }
}
