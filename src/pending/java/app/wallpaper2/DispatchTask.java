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
      case 4: {
        ComposerOwner group = (ComposerOwner) target;
        Composer composer = group.composer;
        SlotTable table = composer.slotTable;
        Collection path = NoItems.INSTANCE;
        // Finds the group holding argument, compared by identity either directly or through a
        // SlotEntry's value. Group data is checked before slots, and the first hit wins. Returns
        // an empty collection when tracking is off or nothing matches.
        if (composer.sourceTracking) {
          int idx = 0;
          GroupSlot match = null;
          SlotReader reader = table.openReader();
          try {
            groups:
            while (idx < table.groupsSize) {
              if (reader.hasGroupData(idx)) {
                Object anchor = reader.groupData(idx);
                SlotEntry record = (SlotEntry) (anchor instanceof SlotEntry ? anchor : null);
                if (anchor == argument || (record != null ? record.value : null) == argument) {
                  match = new GroupSlot(idx, null);
                  break;
                }
              }

              int keyIndex = SlotGroups.slotStart(reader.groups, idx);
              // Each group takes 5 ints, and field 4 of the next group is where its slots begin.
              // For example, group 3 ends where groups[24] points; the last group runs to
              // slotsSize.
              int limit = (idx + 1 < reader.groupCount ? reader.groups[(idx + 1) * 5 + 4] : reader.slotsSize) - keyIndex;
              for (int k = 0; k < limit; k++) {
                Object slotValue = reader.slotAt(idx, k);
                SlotEntry slotAnchor = (SlotEntry) (slotValue instanceof SlotEntry ? slotValue : null);
                if (slotValue == argument || (slotAnchor != null ? slotAnchor.value : null) == argument) {
                  match = new GroupSlot(idx, k);
                  break groups;
                }
              }
              idx++;
            }
          } finally {
            // Both readers are closed in finally, even when the scan throws.
            reader.close();
          }
          if (match != null) {
            int frameDepth = match.group;
            Integer frameSlot = match.slot;
            if (composer.sourceTracking) {
              SlotReader scan = table.openReader();
              try {
                path = SystemUtilsKt.collectAncestors(scan, frameDepth, frameSlot);
              } finally {
                scan.close();
              }
            }
            path = CollectionOps.plus(path, composer.currentGroupInfo());
          }
        }
        return path;
      }
      case 5: {
        ChannelSink sink = (ChannelSink) target;
        Object message = argument;
        sink.send(message);
        return unit;
      }
      case 6: {
        ShapeNode query = (ShapeNode) target;
        NodeDrawScope context = (NodeDrawScope) argument;
        // Recomputed from the current draw size and layout direction on every run.
        query.outline = query.shape.createOutline(context.canvasScope.drawContext.size(), context.getLayoutDirection(), context);
        return unit;
      }
      case 7: {
        MutableRef lambdaRef = (MutableRef) target;
        LocalReaderNode context = (LocalReaderNode) argument;
        lambdaRef.value = NodeLocals.currentValueOf(context, PlatformLocals.PROVIDER);
        return unit;
      }
      case 8: {
        StateHolder stateWrapper = (StateHolder) target;
        LazyLayoutState modifier = (LazyLayoutState) argument;
        LazyContent state = (LazyContent) stateWrapper.getValue();
        IndexMap provider = new IndexMap((IntSpan) modifier.rangeTracker.rangeState.getValue(), state);
        LazyItemProvider pipeline = new LazyItemProvider(modifier, state, provider);
        return pipeline;
      }
      case 9: {
        TransitionTarget track = (TransitionTarget) target;
        TransitionSpec metric = (TransitionSpec) argument;
        MotionTransition transition = new MotionTransition(track, NoEntries.INSTANCE, metric);
        return transition;
      }
      case 10: {
        MainActivity activity = (MainActivity) target;
        AppEntry entry = (AppEntry) argument;
        boolean guardEnabled = MainActivity.skipSystemDream;
        return activity.startTileFallback(entry);
      }
      case 11: {
        Pattern2 pattern = (Pattern2) target;
        CharSequence input = (CharSequence) argument;
        Matcher matcher = pattern.pattern.matcher(input);
        return MathUtils.matchAt(matcher, 0, input);
      }
      case 12: {
        ConfigOverrides overrides = (ConfigOverrides) target;
        UiConfig baseConfig = (UiConfig) argument;
        UiConfig result;
        if (overrides != null) {
          StateList pending = overrides.pending;
          // Pending transforms are applied in list order. The result is stored back into resolved,
          // and a null overrides or null result falls back to baseConfig.
          if (pending.isEmpty()) {
            result = overrides.resolved;
          } else {
            ConfigBuilder accumulator = new ConfigBuilder(overrides.resolved);
            for (int i = 0, len = pending.size(); i < len; i++) {
              ((Transform) pending.get(i)).apply(accumulator);
            }
            result = accumulator.value;
          }
          overrides.resolved = result;
          if (result != null) {
            baseConfig = result;
          }
        }
        return baseConfig;
      }
      default: {
        UiStateHolder target2 = (UiStateHolder) target;
        ValueSink argument2 = (ValueSink) argument;
        UiState current = (UiState) target2.state;
        // Only a UiStateValue is forwarded. An IllegalArgumentException from the sink is
        // swallowed.
        if (current instanceof UiStateValue) {
          try {
            argument2.accept(((UiStateValue) current).value);
          } catch (IllegalArgumentException e) {
            // ignore
          }
        }
        return unit;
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
