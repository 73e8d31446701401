package app.wallpaper2;

import app.orchard.tv.MainActivity;
import aerial.tiles.AppEntry;
import channel.ChannelSink;
import collections.CollectionOps;
import collections.NoEntries;
import collections.NoItems;
import androidx.compose.runtime.Composer;
import compose.SlotEntry;
import compose.SlotGroups;
import compose.SlotReader;
import compose.SlotTable;
import compose.StateHolder;
import config.ConfigBuilder;
import config.ConfigOverrides;
import kotlin.Unit;
import kotlin.Pair;
import app.family.AppSettings;
import app.family.RestrictionManager;
import kotlin.jvm.functions.Function0;
import functions.Transform;
import app.aerial.guard.KidsGuardKt;
import input.ValueSink;
import intervals.IndexMap;
import lambdas.SwitchLambda;
import layout.NodeDrawScope;
import layout.NodeLocals;
import lazy.LazyContent;
import lazy.LazyItemProvider;
import lazy.LazyLayoutState;
import modifier.LocalReaderNode;
import modifier.ShapeNode;
import motion.MotionTransition;
import platform.PlatformLocals;
import ranges.IntSpan;
import runtime.MutableRef;
import app.ui.GuardSession;
import session.SessionLambda;
import state.StateList;
import app.util.SystemUtilsKt;
import app.text.Pattern2;
import tooling.ComposerOwner;
import tooling.GroupSlot;
import transition.TransitionSpec;
import app.saveable.TransitionTarget;
import ui.UiConfig;
import ui.UiState;
import ui.UiStateHolder;
import ui.UiStateValue;
import util.MathUtils;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Set;
import java.util.regex.Matcher;

/**
 * Runs one of several actions chosen by kind. The types of target and argument depend on kind, and
 * a mismatch fails with ClassCastException.
 */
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
        Router router = (Router) target;
        String pin = (String) argument;
        RestrictionManager restrictionManager = RestrictionManager.INSTANCE;
        // The PIN is checked only while the kids restriction is on. Returns a Boolean.
        boolean valid = !RestrictionManager.isKidsRestricted() || router.checkPin(pin);
        if (valid) {
          RestrictionManager.suspend();
          KidsGuardKt.scheduleTick();
        }
        return valid;
      }
      case 1: {
        Router router = (Router) target;
        GuardSession session = (GuardSession) argument;
        router.islandController().update(new SessionLambda(session, 1));
        return unit;
      }
      case 2: {
        Router router = (Router) target;
        Set items = (Set) argument;
        router.islandController().update(new SwitchLambda(20, items));
        return unit;
      }
      case 3: {
        LinkedHashMap headers = (LinkedHashMap) target;
        Action remoteTask = (Action) argument;
        AppSettings appSettings = AppSettings.INSTANCE;
        boolean blocked;
        if (AppSettings.isEffectsAllowed()) {
          String key = (String) headers.get("key");
          // Only while effects are allowed is a key missing from SettingKeys.keys blocked. Returns
          // (ran, blocked); a null remoteTask gives ran false.
          blocked = !CollectionOps.contains((Iterable) SettingKeys.keys, key);
        } else {
          blocked = false;
        }
        if (!blocked && remoteTask != null) {
          remoteTask.run();
        }
        return new ValuePair(
          Boolean.valueOf(!blocked && remoteTask != null),
          Boolean.valueOf(blocked)
        );
      }
      case 10: {
        MainActivity activity = (MainActivity) target;
        AppEntry entry = (AppEntry) argument;
        boolean guardEnabled = MainActivity.skipSystemDream;
        return activity.startTileFallback(entry);
      }
    }
  }

  /**
   * Kind 13 reaches the default branch of run().
   */
  public DispatchTask(ConfigOverrides overrides, UiStateHolder target, ValueSink argument) {
    this.kind = 13;
    this.target = target;
    this.argument = argument;
  }

}
