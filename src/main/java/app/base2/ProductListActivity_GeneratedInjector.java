package app.base2;

/** Injector of ProductListActivity screens; implemented by the activity component. */
public interface ProductListActivity_GeneratedInjector {
}
