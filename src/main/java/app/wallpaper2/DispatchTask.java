/*
 * Packs five small callbacks into one Function0, chosen by kind: a PIN check that suspends kids
 * restrictions, two updates to island options, a gated run of a remote task, and a tile fallback
 * launch. Each branch casts target and argument to the types it expects, so a mismatched kind and
 * argument pairing fails with ClassCastException when invoked.
 */
package app.wallpaper2;

import app.orchard.tv.MainActivity;
import aerial.tiles.AppEntry;
import collections.CollectionOps;
import kotlin.Unit;
import kotlin.Pair;
import app.family.AppSettings;
import app.family.RestrictionManager;
import kotlin.jvm.functions.Function0;
import app.aerial.guard.KidsGuardKt;
import app.ui.GuardSession;
import app.ui.IslandOptions;

import java.util.LinkedHashMap;
import java.util.Set;

public final class DispatchTask implements Function0 {
  public final int kind;
  public final Object target;
  public final Object argument;

  public DispatchTask(Object target, int kind, Object argument) {
    this.kind = kind;
    this.target = target;
    this.argument = argument;
  }

  @Override
  public final Object invoke() {
    int kind = this.kind;
    Unit unit = Unit.INSTANCE;
    Object target = this.target;
    Object argument = this.argument;
    switch (kind) {
      case 0: {
        WebRouter router = (WebRouter) target;
        String pin = (String) argument;
        RestrictionManager restrictionManager = RestrictionManager.INSTANCE;
        // Returns true without checking the PIN when kids restriction is off; only a true result
        // suspends the restriction and schedules a guard tick.
        boolean valid = !RestrictionManager.isKidsRestricted() || router.checkPin(pin);
        if (valid) {
          RestrictionManager.suspend();
          KidsGuardKt.scheduleTick();
        }
        return valid;
      }
      case 1: {
        WebRouter router = (WebRouter) target;
        GuardSession session = (GuardSession) argument;
        // Replaces only the session in a copy of the current options.
        router.islandController().update(options -> IslandOptions.copy((IslandOptions) options, false, false, null, session, 7));
        return unit;
      }
      case 2: {
        WebRouter router = (WebRouter) target;
        Set items = (Set) argument;
        // Replaces only the item set in a copy of the current options.
        router.islandController().update(options -> IslandOptions.copy((IslandOptions) options, false, false, items, null, 11));
        return unit;
      }
      case 3: {
        LinkedHashMap headers = (LinkedHashMap) target;
        Function0 remoteTask = (Function0) argument;
        AppSettings appSettings = AppSettings.INSTANCE;
        boolean blocked;
        if (AppSettings.isEffectsAllowed()) {
          String key = (String) headers.get("key");
          // Blocking applies only when effects are allowed and the request's key is absent from
          // ApiRoutes.settingKeys.
          blocked = !CollectionOps.contains((Iterable) ApiRoutes.settingKeys, key);
        } else {
          blocked = false;
        }
        if (!blocked && remoteTask != null) {
          remoteTask.invoke();
        }
        // First value is whether the task ran, second whether it was blocked. For example, effects
        // disallowed with a non-null task gives (true, false), while a null task gives (false,
        // false).
        return new Pair(
          Boolean.valueOf(!blocked && remoteTask != null),
          Boolean.valueOf(blocked)
        );
      }
      // Every kind other than 0 to 3 lands here and returns the result of startTileFallback.
      default: {
        MainActivity activity = (MainActivity) target;
        AppEntry entry = (AppEntry) argument;
        boolean guardEnabled = MainActivity.skipSystemDream;
        return activity.startTileFallback(entry);
      }
    }
  }


}
