package app.sdt.settings;

/**
 * Every fragment in this package starts with injection allowed and no state retained.
 */
public abstract class BaseFragment extends app.base2.BaseFragment {

     public kotlin.jvm.functions.Function1 helper = BindingFactory.NO_OP;

     /** The helper under the name the tabs call it: it shows a tab's title on the dashboard. */
     public kotlin.jvm.functions.Function1 getTitleCallback() {
         return helper;
     }

     /** The same helper under the name the help tab calls it. */
     public kotlin.jvm.functions.Function1 getSetActionBarTitle() {
         return helper;
     }

     public final boolean hiltEnabled = true;

     public boolean allowsInjection() {
         return this.hiltEnabled;
     }

     public boolean retainsState() {
         return false;
     }
}
