package di;

/**
 * Type of ActSDTDashboard's app-dependency field; it has no methods, and nothing in the tree sets
 * or reads that field.
 */
public interface AppDependency {
}
