package common;

/**
 * Base of the LTE dashboard's refresh states (the state its view model starts from is
 * app.lte.fence.DefaultHomeRefresh); it carries no data of its own.
 */
public abstract class BaseRefresh {
}
