/*
 * Holds one untyped delegate whose meaning is fixed by the constructor or setter used, and
 * implements several callback interfaces that each cast that delegate to the type they need. The
 * Context constructor binds it to the instance-ID shared preferences, which clearPrefs and
 * hasNoEntries then wipe and read. Kind 14 binds it to a set that removeRoute edits, and
 * setEventReceiver binds it to a breadcrumb bridge that logEvent feeds with JSON-serialized
 * analytics events. Menu selections expect a menu holder and dispatch to one of several dashboard
 * activities, getCipher expects a cipher factory, and accept expects a key function. The methods
 * cast without checking the type, so each holder must be built for the role its caller uses.
 */
package app.firebase;

import routing.SmfOnboardingDeviceFragment;

import app.ble.switchmap.Scf3HomeFragment;
import app.collar.state.ScreenArgsResolver;
import app.prirobex.CsdDashboardCompanion;
import app.prirobex.DashboardMenuListener;
import app.fragment.hilt.SmfDashboardCompanion;
import app.zallelia.intent.GpsbIntentFactory;
import intent.IntentBaseFragment;
import app.zallelia.intent.UnitLambda;
import app.lte.home.LteHomeIntents;
import app.belnelix.DashboardNavigator;
import app.sdt.settings.BaseFragment;
import app.base3.BaseAction;
import app.base3.Scf3HomeCompanion;
import app.base3.ScfHomeCallback;
import app.ui.binding.ToolbarFormBinding;
import kotlin.jvm.internal.Intrinsics;
import app.util3.CollectionsHelper;
import app.util3.ViewExtensions;

import breadcrumbs.AnalyticsBridge;
import breadcrumbs.BreadcrumbEvent;
import app.belnelix.ui.DashboardReconnectFragment;
import breadcrumbs.ErrorCompanion;

import trainer.DashboardObserver;
import sdtdashboard.SdtDashboardCompanion;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.appbar.AppBarLayout;

import java.io.File;
import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import javax.crypto.NoSuchPaddingException;

import menu.Menu;
import menu.MenuCallback;

import menuhost.MenuEntry;
import menuhost.MenuHolder;

import net.rensatix.platform.viewmodels.gpsb.home.PsGpsbHomeViewModel;
import net.rensatix.platform.viewmodels.torsavo.dashboard.PsScf3HomeViewModel;
import net.rensatix.platform.views.common.widgets.PsArrowBackButtonView;
import net.rensatix.platform.views.prirobex.dashboard.ActCSDDashboard;
import net.rensatix.platform.views.gpsb.home.ActGpsbHome;
import net.rensatix.platform.views.lte.dashboard.ActLteHome;
import net.rensatix.platform.views.belnelix.dashboard.ActScfDashboard;
import net.rensatix.platform.views.torsavo.dashboard.ActScf3Home;
import net.rensatix.platform.views.fenbeno.dashboard.ActSDTDashboard;
import net.rensatix.platform.views.selretra.dashboard.ActSmfDashboard;

import app.base2.BaseMqttActivity;

import org.json.JSONException;
import org.json.JSONObject;

import crypto.AnalyticsEventReceiver;
import crypto.ProviderRegistry;
import crypto.SettingsCallback;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

import taskutil.TaskUtils;

import compat.ColorCompat;
import compat.ResourceCompat;

import cipher.CipherProvider;
import registration.RegistrationListener;
import token.TokenCallback;
import function.KeyFunction;
import function.MapAcceptor;

// Shared holder whose single field plays a different role depending on the constructor used.
public final class FirebaseStateHolder implements ActivityCallback, MenuCallback, AnalyticsEventReceiver, CipherProvider, RegistrationListener, SuccessContinuation, TokenCallback, MapAcceptor {
   /**
    * Cast in each method to the type that method needs; only logEvent checks it for null before
    * use.
    */
   public Object delegate;

   // Kind 9 holds a Bundle, kind 14 a LinkedHashSet; any other kind leaves the field unset.
   public FirebaseStateHolder(int kind) {
      if (kind != 9) {
         if (kind != 14) {
            return;
         }

         this.delegate = new LinkedHashSet();
         return;
      }

      this.delegate = new Bundle();
   }

   /**
    * Wraps a ready-made delegate, such as the menu holder, key function or cipher factory that the
    * other methods cast to.
    */
   public FirebaseStateHolder(Object delegate) {
      this.delegate = delegate;
   }

   public FirebaseStateHolder(Context context) {
      // Mode 0 is Context.MODE_PRIVATE. The preferences are opened before the marker check because
      // clearPrefs and hasNoEntries work through this field.
      this.delegate = context.getSharedPreferences("com.google.android.gms.appid", 0);
      Object lock = ColorCompat.LOCK;
      File noBackupDir = ResourceCompat.getNoBackupDir(context);
      File marker = new File(noBackupDir, "com.google.android.gms.appid-no-backup");
      // A missing marker file with stored entries means the app data was restored.
      if (!marker.exists()) {
         try {
            // createNewFile returns true only when it made the file, so the wipe can happen at
            // most once per marker. An IOException skips the wipe, and because the marker stays
            // absent the check runs again on the next construction.
            if (marker.createNewFile() && !this.hasNoEntries()) {
               Log.i("FirebaseMessaging", "App restored, clearing state");
               this.clearPrefs();
            }
         } catch (IOException e) {
            // Level 3 is Log.DEBUG, so the failure is reported only when debug logging is enabled
            // for this tag.
            if (Log.isLoggable("FirebaseMessaging", 3)) {
               StringBuilder message = new StringBuilder();
               message.append("Error creating file in no backup dir: ");
               message.append(e.getMessage());
               Log.d("FirebaseMessaging", message.toString());
            }
         }
      }

   }

   /**
    * Leaves the delegate null until setEventReceiver stores a bridge; until then logEvent does
    * nothing.
    */
   public FirebaseStateHolder() {
   }

   /**
    * Joins two parts with fixed markers, e.g. makeKey("a", "b") gives "a|T|b|*".
    */
   public static String makeKey(String first, String second) {
      StringBuilder builder = new StringBuilder();
      builder.append(first);
      builder.append("|T|");
      builder.append(second);
      builder.append("|*");
      return builder.toString();
   }

   /**
    * Builds an object with a name and a parameters object holding one entry per bundle key; e.g.
    * name "open" and a bundle holding x=1 give {"name":"open","parameters":{"x":1}}. An empty
    * bundle gives an empty parameters object.
    */
   public static String serializeEvent(String name, Bundle bundle) throws JSONException {
      JSONObject event = new JSONObject();
      JSONObject parameters = new JSONObject();

      String key;
      // The put runs in the loop's update clause, after the body has read the next key, so each
      // key is stored once together with its bundle value.
      for(Iterator keys = bundle.keySet().iterator(); keys.hasNext(); parameters.put(key, bundle.get(key))) {
         key = (String)keys.next();
      }

      event.put("name", name);
      event.put("parameters", parameters);
      return event.toString();
   }

   // Routes a bottom-navigation selection to the dashboard picked by the listener's index.
   @Override
   public final boolean onMenuItemSelected(Menu menu, MenuItem item) {
      boolean result = true;
      // The delegate must be a MenuHolder; the getClass call only forces a null check on it.
      MenuHolder holder = (MenuHolder)this.delegate;
      int defaultId = MenuHolder.DEFAULT_ID;
      holder.getClass();
      MenuEntry entry = ((MenuHolder)this.delegate).entry;
      // Without a menu entry nothing is switched and the method returns false.
      if (entry != null) {
         DashboardMenuListener listener = (DashboardMenuListener)entry;
         // The entry is cast to DashboardMenuListener, and its index must match its activity
         // because each case casts the activity to its own type.
         int index = listener.index;
         BaseMqttActivity activity = listener.baseProvider;
         // The listener's index picks the activity type to cast to. Any index outside 0 to 5 is
         // treated as the SelreTra dashboard.
         switch(index) {
         case 0: {
            ActCSDDashboard dashboard = (ActCSDDashboard)activity;
            Intrinsics.checkNotNullParameter(dashboard, "this$0");
            Intrinsics.checkNotNullParameter(item, "item");
            CsdDashboardCompanion companion = ActCSDDashboard.Companion;
            // Tabs switch only while the cancelled request code holds a value, and that path falls
            // through to return false. With no value, the method returns true without switching.
            if (dashboard.getViewModel().getCancelledRequestCode().getValue() != null) {
               dashboard.showTab(item.getItemId());
               break;
            }

            return result;
         }
         case 1: {
            ActGpsbHome home = (ActGpsbHome)activity;
            Intrinsics.checkNotNullParameter(home, "this$0");
            Intrinsics.checkNotNullParameter(item, "item");
            int itemId = item.getItemId();
            GpsbIntentFactory companion = ActGpsbHome.Companion;
            Fragment fragment = home.getSupportFragmentManager().findFragmentByTag(String.valueOf(itemId));
            // createTabFragment is called on every selection, but its result is kept only when no
            // fragment with the item-id tag exists yet, so an existing tab instance is reused.
            Fragment created = home.createTabFragment(itemId);
            if (created != null) {
               if (fragment != null) {
                  created = null;
               }

               if (created != null) {
                  fragment = created;
               }
            }

            IntentBaseFragment tab;
            // Toolbar updates run only for IntentBaseFragment tabs; other fragments still go
            // through the container check below.
            if (fragment instanceof IntentBaseFragment) {
               tab = (IntentBaseFragment)fragment;
            } else {
               tab = null;
            }

            if (tab != null) {
               PsArrowBackButtonView btnBack = home.getBinding().btnBack;
               Intrinsics.checkNotNullExpressionValue(btnBack, "btnBack");
               ViewExtensions.animateVisibility(btnBack, false, false, 0, false, 0L, 0.0F, 60);
               TextView toolbarTitle = home.getBinding().toolbarTitle;
               Intrinsics.checkNotNullExpressionValue(toolbarTitle, "toolbarTitle");
               ViewExtensions.fadeInWithDefaults$default(toolbarTitle, false, false, 2);
               home.getBinding().toolbarTitle.setText(tab.getTitle(home));
               // With a primary action, the add button shows the tab's description and forwards
               // clicks to the tab. Otherwise it is blanked and bound to a no-op handler.
               if (tab.hasPrimaryAction()) {
                  home.getBinding().tvBtnToolbarAdd.setText(tab.getDescription(home));
                  TextView addButton = home.getBinding().tvBtnToolbarAdd;
                  Intrinsics.checkNotNullExpressionValue(addButton, "tvBtnToolbarAdd");
                  ViewExtensions.subscribeThrottledClicks(addButton, new ScreenArgsResolver(25, tab));
               } else {
                  home.getBinding().tvBtnToolbarAdd.setText("");
                  TextView addButton = home.getBinding().tvBtnToolbarAdd;
                  Intrinsics.checkNotNullExpressionValue(addButton, "tvBtnToolbarAdd");
                  ViewExtensions.subscribeThrottledClicks(addButton, UnitLambda.INSTANCE);
               }

               AppBarLayout appBarLayout = home.getBinding().appBarLayout;
               Intrinsics.checkNotNullExpressionValue(appBarLayout, "appBarLayout");
               // The app bar is shown only when the tab has a primary action.
               ViewExtensions.animateVisibility(appBarLayout, tab.hasPrimaryAction(), false, 0, false, 0L, 0.0F, 60);
               home.getBinding().tvBtnToolbarAdd.clearAnimation();
               TextView addButton = home.getBinding().tvBtnToolbarAdd;
               Intrinsics.checkNotNullExpressionValue(addButton, "tvBtnToolbarAdd");
               ViewExtensions.animateVisibility(addButton, false, true, 0, false, 0L, 0.0F, 60);
            }

            Fragment current = home.getSupportFragmentManager().findFragmentById(2131363195);
            // No transaction is built when the container already shows a fragment of the same
            // class, or when no fragment was found or created.
            if (Intrinsics.areEqual(current != null ? current.getClass() : null,
                  fragment != null ? fragment.getClass() : null) || fragment == null) {
               break;
            }

            FragmentManager fragmentManager = home.getSupportFragmentManager();
            Intrinsics.checkNotNull(fragmentManager);
            BackStackRecord transaction = new BackStackRecord(fragmentManager);
            // The item id string passed here matches the tag that the findFragmentByTag lookup
            // above searches for.
            transaction.j(2131363195, fragment, String.valueOf(itemId));
            transaction.c(String.valueOf(itemId));
            transaction.e(false);
            fragmentManager.x(true);
            fragmentManager.C();
            PsGpsbHomeViewModel viewModel = (PsGpsbHomeViewModel)home.viewModel$delegate.getValue();
            Integer selectedTab = itemId;
            // Stores the selected item id under args_state_selected_tab in the view model's saved
            // state handle.
            viewModel.savedStateHandle.set("args_state_selected_tab", selectedTab);
            break;
         }
         case 2: {
            ActLteHome home = (ActLteHome)activity;
            Intrinsics.checkNotNullParameter(home, "this$0");
            Intrinsics.checkNotNullParameter(item, "item");
            int itemId = item.getItemId();
            LteHomeIntents companion = ActLteHome.Companion;
            home.showTab(itemId);
            break;
         }
         case 3: {
            ActScfDashboard dashboard = (ActScfDashboard)activity;
            Intrinsics.checkNotNullParameter(dashboard, "this$0");
            Intrinsics.checkNotNullParameter(item, "item");
            int itemId = item.getItemId();
            DashboardNavigator companion = ActScfDashboard.Companion;
            Fragment fragment = dashboard.getSupportFragmentManager().findFragmentByTag(String.valueOf(itemId));
            // Reuses the tagged fragment when present, otherwise asks the activity to create one;
            // if neither yields a fragment, nothing changes.
            if (fragment == null) {
               fragment = dashboard.createFragment(itemId);
            }

            if (fragment != null) {
               FragmentManager fragmentManager = dashboard.getSupportFragmentManager();
               Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
               BackStackRecord transaction = new BackStackRecord(fragmentManager);
               transaction.j(2131363195, fragment, String.valueOf(itemId));
               transaction.e(false);
            }
            break;
         }
         case 4: {
            ActScf3Home home = (ActScf3Home)activity;
            Intrinsics.checkNotNullParameter(home, "this$0");
            Intrinsics.checkNotNullParameter(item, "item");
            int itemId = item.getItemId();
            Scf3HomeCompanion companion = ActScf3Home.Companion;
            Fragment fragment = home.getSupportFragmentManager().findFragmentByTag(String.valueOf(itemId));
            BaseAction action;
            // Only fragments implementing BaseAction count here, and an existing tagged instance
            // wins over the freshly created one, as in case 1.
            if (fragment instanceof BaseAction) {
               action = (BaseAction)fragment;
            } else {
               action = null;
            }

            BaseAction created = home.createFragment(itemId);
            if (created != null) {
               if (action != null) {
                  created = null;
               }

               if (created != null) {
                  action = created;
               }
            }

            ToolbarFormBinding binding = home.getBinding();
            Boolean enabled;
            boolean showBack;
            // isEnabled returns a Boolean, and null counts as false, which hides the back button.
            if (action != null && (enabled = action.isEnabled()) != null) {
               showBack = enabled;
            } else {
               showBack = false;
            }

            // showAppBar and isHome are derived the same way. Only a Scf3HomeFragment gets the app
            // bar, the first color scheme and back button type 2; any other action, or none, gets
            // the second scheme and type 1.
            boolean showAppBar = action != null ? action instanceof Scf3HomeFragment : false;
            Number iconRes;
            if (action != null) {
               // getPriority supplies the drawable id for the toolbar icon. When it is null, the
               // icon is hidden and its previous drawable is left in place.
               iconRes = action.getPriority();
            } else {
               iconRes = null;
            }

            boolean isHome;
            if (action != null) {
               isHome = action instanceof Scf3HomeFragment;
            } else {
               isHome = false;
            }

            if (isHome) {
               binding.toolbarBackground.setBackgroundColor(ColorCompat.getColor(home, 2131099785));
               int titleColor = ColorCompat.getColor(home, 2131099704);
               binding.toolbarTitle.setTextColor(titleColor);
               binding.btnBack.setType(2);
            } else if (!isHome) {
               binding.toolbarBackground.setBackgroundColor(ColorCompat.getColor(home, 2131099752));
               binding.toolbarTitle.setTextColor(ColorCompat.getColor(home, 2131099785));
               binding.btnBack.setType(1);
            }

            TextView toolbarTitle = binding.toolbarTitle;
            Intrinsics.checkNotNullExpressionValue(toolbarTitle, "toolbarTitle");
            ViewExtensions.fadeInWithDefaults$default(toolbarTitle, false, false, 2);
            binding.toolbarTitle.setText("");
            AppBarLayout appBarLayout = binding.appBarLayout;
            Intrinsics.checkNotNullExpressionValue(appBarLayout, "appBarLayout");
            ViewExtensions.animateVisibility(appBarLayout, showAppBar, false, 0, false, 0L, 0.0F, 60);
            PsArrowBackButtonView btnBack = binding.btnBack;
            Intrinsics.checkNotNull(btnBack);
            ViewExtensions.animateVisibility(btnBack, showBack, showBack, 4, false, 0L, 0.0F, 56);
            // Back button and toolbar icon clicks are forwarded to the action with the values 0
            // and 1; the action may be null at this point.
            ViewExtensions.subscribeThrottledClicks(btnBack, new ScfHomeCallback(action, 0));
            ImageView toolbarIcon = binding.toolbarIcon;
            if (iconRes != null) {
               int drawableId = iconRes.intValue();
               Object lock = ColorCompat.LOCK;
               toolbarIcon.setImageDrawable(ResourceCompat.getDrawable(home, drawableId));
            }

            Intrinsics.checkNotNull(toolbarIcon);
            ViewExtensions.animateVisibility(toolbarIcon, iconRes != null, false, 4, false, 0L, 0.0F, 58);
            ViewExtensions.subscribeThrottledClicks(toolbarIcon, new ScfHomeCallback(action, 1));
            Fragment current = home.getSupportFragmentManager().findFragmentById(2131363195);
            // Same rule as case 1: nothing changes when the container already shows this class or
            // there is no action.
            if (Intrinsics.areEqual(current != null ? current.getClass() : null,
                  action != null ? action.getClass() : null) || action == null) {
               break;
            }

            FragmentManager fragmentManager = home.getSupportFragmentManager();
            Intrinsics.checkNotNull(fragmentManager);
            BackStackRecord transaction = new BackStackRecord(fragmentManager);
            transaction.j(2131363195, action, String.valueOf(itemId));
            transaction.c(String.valueOf(itemId));
            transaction.e(false);
            PsScf3HomeViewModel viewModel = (PsScf3HomeViewModel)home.viewModel$delegate.getValue();
            Integer selectedTab = itemId;
            // Records the item id under CONST_STATE_SELECTED_TAB. Here this happens before the
            // fragment manager calls, whereas case 1 does it after them.
            viewModel.savedState.set(selectedTab, "CONST_STATE_SELECTED_TAB");
            fragmentManager.x(true);
            fragmentManager.C();
            break;
         }
         case 5: {
            ActSDTDashboard dashboard = (ActSDTDashboard)activity;
            Intrinsics.checkNotNullParameter(dashboard, "this$0");
            Intrinsics.checkNotNullParameter(item, "item");
            SdtDashboardCompanion companion = ActSDTDashboard.Companion;
            // Reselecting the current item returns true without any work, except on the first
            // launch, when the initial tab still gets attached.
            if (dashboard.getBinding().bottomNav.getSelectedItemId() == item.getItemId() && !dashboard.isFirstLaunch) {
               return result;
            }

            int itemId = item.getItemId();
            Fragment fragment = dashboard.getSupportFragmentManager().findFragmentByTag(String.valueOf(itemId));
            if (fragment == null) {
               fragment = dashboard.createFragmentForItem(itemId);
            }

            BaseFragment page;
            if (fragment instanceof BaseFragment) {
               page = (BaseFragment)fragment;
            } else {
               page = null;
            }

            if (page != null) {
               boolean retainsState = page.retainsState();
               PsArrowBackButtonView btnBack = (PsArrowBackButtonView)dashboard.getBinding().toolbarBinding.btnBack;
               Intrinsics.checkNotNullExpressionValue(btnBack, "btnBack");
               ViewExtensions.animateVisibility(btnBack, retainsState, retainsState, 0, false, 0L, 0.0F, 60);
               // Gives the page a DashboardObserver bound to this dashboard before the page is
               // shown.
               page.helper = new DashboardObserver(dashboard, 0);
               AppBarLayout appBarLayout = (AppBarLayout)dashboard.getBinding().toolbarBinding.appBarLayout;
               Intrinsics.checkNotNullExpressionValue(appBarLayout, "appBarLayout");
               // App bar visibility follows allowsInjection, while the back button above follows
               // retainsState.
               ViewExtensions.animateVisibility(appBarLayout, page.allowsInjection(), false, 0, false, 0L, 0.0F, 60);
            }

            if (fragment != null) {
               // The first switch after launch runs without animation.
               int animate;
               if (dashboard.isFirstLaunch) {
                  dashboard.isFirstLaunch = false;
                  animate = 0;
               } else {
                  animate = 1;
               }

               Integer selectedPosition = dashboard.findMenuPosition(dashboard.getBinding().bottomNav.getSelectedItemId());
               // Positions that are not found count as -1. Moving from position 0 to 2 gives 0 <
               // 2, a forward switch; moving from 2 to 0 gives a backward one.
               int fromPosition = selectedPosition != null ? selectedPosition.intValue() : -1;
               Integer targetPosition = dashboard.findMenuPosition(itemId);
               int forward = fromPosition < (targetPosition != null ? targetPosition.intValue() : -1) ? 1 : 0;
               FragmentManager fragmentManager = dashboard.getSupportFragmentManager();
               fragmentManager.getClass();
               BackStackRecord transaction = new BackStackRecord(fragmentManager);
               if (animate != 0) {
                  ArrayList animations;
                  // The backward list swaps the first and second pairs of the forward list, so the
                  // enter/exit and pop animations mirror the direction of travel.
                  if (forward != 0) {
                     animations = CollectionsHelper.createArrayList(new Integer[]{2130771983, 2130771985, 2130771987, 2130771988});
                  } else {
                     animations = CollectionsHelper.createArrayList(new Integer[]{2130771987, 2130771988, 2130771983, 2130771985});
                  }

                  Object enter = animations.get(0);
                  Intrinsics.checkNotNullExpressionValue(enter, "get(...)");
                  int enterAnim = ((Number)enter).intValue();
                  Object exit = animations.get(1);
                  Intrinsics.checkNotNullExpressionValue(exit, "get(...)");
                  int exitAnim = ((Number)exit).intValue();
                  Object popEnter = animations.get(2);
                  Intrinsics.checkNotNullExpressionValue(popEnter, "get(...)");
                  int popEnterAnim = ((Number)popEnter).intValue();
                  Object popExit = animations.get(3);
                  Intrinsics.checkNotNullExpressionValue(popExit, "get(...)");
                  transaction.setCustomAnimations(enterAnim, exitAnim, popEnterAnim, ((Number)popExit).intValue());
               }

               // Unlike the other cases, this transaction uses the binding's container view id and
               // the fragment's class name as its tag.
               transaction.j(dashboard.getBinding().container.getId(), fragment, fragment.getClass().getName());
               transaction.e(false);
               break;
            }

            // Reached only when no fragment was found or created; returns true without switching.
            return result;
         }
         default: {
            ActSmfDashboard dashboard = (ActSmfDashboard)activity;
            Intrinsics.checkNotNullParameter(dashboard, "this$0");
            Intrinsics.checkNotNullParameter(item, "item");
            int itemId = item.getItemId();
            SmfDashboardCompanion companion = ActSmfDashboard.Companion;
            Fragment fragment = dashboard.getSupportFragmentManager().findFragmentByTag(String.valueOf(itemId));
            if (fragment == null) {
               fragment = dashboard.createTabFragment(itemId);
            }

            if (fragment != null) {
               FragmentManager fragmentManager = dashboard.getSupportFragmentManager();
               Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
               BackStackRecord transaction = new BackStackRecord(fragmentManager);
               transaction.j(2131363195, fragment, String.valueOf(itemId));
               transaction.e(false);
            }
            break;
         }
         }
      }

      // Every case that ends with break, and a missing menu entry, returns false; true comes only
      // from the early exits in cases 0 and 5.
      return false;
   }

   @Override
   public final void onPrepareMenu(Menu menu) {
   }

   @Override
   public final void setEventReceiver(AnalyticsBridge bridge) {
      // Replaces any previous delegate; from here on, logEvent forwards events to this bridge.
      this.delegate = bridge;
      if (Log.isLoggable("FirebaseCrashlytics", 3)) {
         Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", (Throwable)null);
      }

   }

   /**
    * Stores the value in the map under the key that the delegate KeyFunction derives from it. A
    * later value with an equal key overwrites the earlier one, per Map.put.
    */
   @Override
   public final void accept(Object map, Object value) {
      ((Map)map).put(((KeyFunction)this.delegate).apply(value), value);
   }

   @Override
   public final void logEvent(String name, Bundle parameters) {
      // A null bridge means no receiver has been registered yet, and the event is dropped
      // silently.
      AnalyticsBridge bridge = (AnalyticsBridge)this.delegate;
      if (bridge != null) {
         try {
            // Serialization happens first, so a JSONException leaves the queue untouched and only
            // logs a warning.
            String breadcrumb = "$A$:" + serializeEvent(name, parameters);
            DashboardReconnectFragment session = bridge.session;
            session.getClass();
            // The timestamp is the wall-clock milliseconds elapsed since the session's start time;
            // e.g. a start of 1000 and a current time of 4500 give 3500.
            long elapsed = System.currentTimeMillis() - session.startTime;
            ErrorCompanion worker = session.worker;
            worker.getClass();
            BreadcrumbEvent event = new BreadcrumbEvent(worker, elapsed, breadcrumb);
            worker.queue.enqueue(event);
         } catch (JSONException e) {
            Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", (Throwable)null);
            return;
         }
      }

   }

   /**
    * Synchronized on this holder; the delegate must be the set created for kind 14. Removing a
    * route that is not in the set changes nothing.
    */
   public final synchronized void removeRoute(SmfOnboardingDeviceFragment route) {
      Intrinsics.checkNotNullParameter(route, "route");
      ((Set)this.delegate).remove(route);
   }

   // Tries the preferred security providers in order, then falls back to the default provider.
   @Override
   public final Object getCipher(String transformation) throws NoSuchAlgorithmException, NoSuchPaddingException {
      // Providers are tried in this array order, and the loop bound of 2 matches its length.
      String[] providerNames = new String[]{"GmsCore_OpenSSL", "AndroidOpenSSL"};
      ProviderRegistry registry = ProviderRegistry.DEFAULT;
      ArrayList providers = new ArrayList();

      for(int i = 0; i < 2; ++i) {
         Provider provider = Security.getProvider(providerNames[i]);
         // Security.getProvider returns null for providers not installed on the device, and those
         // are skipped.
         if (provider != null) {
            providers.add(provider);
         }
      }

      Exception firstError = null;
      Iterator iterator = providers.iterator();

      while(iterator.hasNext()) {
         Provider provider = (Provider)iterator.next();

         try {
            // The first provider whose createCipher call succeeds wins; an exception from one
            // provider moves on to the next.
            Object cipher = ((SettingsCallback)this.delegate).createCipher(transformation, provider);
            return cipher;
         } catch (Exception e) {
            if (firstError == null) {
               firstError = e;
            }
         }
      }

      // When every listed provider fails or none is installed, the factory is called with a null
      // provider, and exceptions from that call propagate to the caller.
      return ((SettingsCallback)this.delegate).createCipher(transformation, (Provider)null);
   }

   /**
    * commit writes synchronously. Both this method and hasNoEntries are synchronized on the
    * holder, so the two cannot interleave.
    */
   public final synchronized void clearPrefs() {
      ((SharedPreferences)this.delegate).edit().clear().commit();
   }

   /**
    * True when the preferences hold no keys at all.
    */
   public final synchronized boolean hasNoEntries() {
      boolean empty;
      if (((SharedPreferences)this.delegate).getAll().isEmpty()) {
         empty = true;
      } else {
         empty = false;
      }

      return empty;
   }

   /**
    * Ignores the previous result and continues with an already completed task holding
    * Boolean.TRUE.
    */
   @Override
   public final Task then(Object result) {
      return TaskUtils.forResult(Boolean.TRUE);
   }
}
