package injection;

/**
 * Type of ActSDTOnBoarding's injected-dependency field; it has no methods, and nothing in the tree
 * sets or reads that field.
 */
public interface InjectedDependency {
}
