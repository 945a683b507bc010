package app.sdt.settings;

/**
 * Every fragment in this package starts with injection allowed and no state retained.
 */
public abstract class BaseFragment extends app.base2.BaseFragment {

     public kotlin.jvm.functions.Function1 helper = BindingFactory.NO_OP;

     public final boolean hiltEnabled = true;

     public boolean allowsInjection() {
         return this.hiltEnabled;
     }

     public boolean retainsState() {
         return false;
     }
}
