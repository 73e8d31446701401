/*
 * Serves two roles, chosen by kind. When kind is 0 it is a measure block: captured is a
 * MutableState of Boolean, and while it is true the child is measured and reported at its own
 * size; otherwise the layout is 0 by 0. For any other kind, captured is a Context and the function
 * is a composable. It reads a screen timeout from system settings once, caches it in a composer
 * slot, and shows it as a styled label. The label is one string when the timeout is unreadable, a
 * minute count when it is positive, and another string when it is zero.
 */
package app.halo.ui;

import aerial.sources.ScreensaverSettings;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;
import app.compose.ComposeEmpty;
import app.compose.ComposeSlotMarker;
import app.compose.Composer;
import app.compose.MutableState;
import app.update2.DeviceHelper;
import collections.EmptyMap;
import common.DrawScopeKt;
import common.PlacementLambda;
import core.Failure;
import core.Unit;
import kotlin.jvm.functions.Function3;
import measure.Measurable;
import measure.MeasureResult;
import measure.MeasureScope;
import measure.PlaceableItem;
import modifier.ModifierCompanion;
import app.animation.MappingFunction;
import resources.DrawableRenderer;
import results.Failures;
import app.font.SliderColorsDefaults;
import app.font.TextStyles;
import typography.TextAppearance;
import units.Constraints;

public final class ScreenTimeoutRow implements Function3 {
   /**
    * Selects the branch in invoke: 0 for measuring, any other value for the label.
    */
   public final int kind;
   public final Object captured;

   public ScreenTimeoutRow(int kind, Object captured) {
      this.kind = kind;
      this.captured = captured;
   }

   @Override
   public Object invoke(Object first, Object second, Object third) {
      int kind = this.kind;
      Object captured = this.captured;
      if (kind != 0) {
         Context context = (Context)captured;
         Composer composer = (Composer)second;
         int changed = (Integer)third;
         // Skips recomposition when the changed bits show no argument change and skipping is
         // allowed.
         if (composer.shouldCompose(changed & 1, (changed & 0x11) != 16)) {
            // Remembered timeout in milliseconds, or null when it can't be read.
            Object timeout = composer.nextSlot();
            ComposeSlotMarker empty = ComposeEmpty.EMPTY;
            long minimumMinutes = 1L;
            // Settings are read only while the slot is still EMPTY, so later recompositions show
            // the cached value even if the system setting changes.
            if (timeout == empty) {
               ComponentName dreamComponent = ScreensaverSettings.DREAM_COMPONENT;
               Long timeoutValue = 0L;
               ContentResolver contentResolver = context.getContentResolver();
               Object packageInfo;
               // Lookup errors, including a missing package, are caught and wrapped as Failure
               // instead of propagating, so the presence check below is an instanceof test.
               try {
                  packageInfo = context.getPackageManager().getPackageInfo("com.xiaomi.mitv.hyper.screensaver", 0);
               } catch (Throwable e) {
                  packageInfo = Failures.createFailure(e);
               }

               boolean screensaverMissing = packageInfo instanceof Failure;
               Long validTimeout = null;
               // With the screensaver package present, screen_saver_timeout is used when positive,
               // a zero or negative value becomes 0, and a failed read gives null.
               if (!screensaverMissing) {
                  Object saverValue;
                  try {
                     saverValue = Settings.System.getLong(contentResolver, "screen_saver_timeout");
                  } catch (Throwable e) {
                     saverValue = Failures.createFailure(e);
                  }

                  Long saverTimeout = (Long)(saverValue instanceof Failure ? null : saverValue);
                  if (saverTimeout == null) {
                     timeout = validTimeout;
                  } else {
                     if (saverTimeout > 0L) {
                        timeoutValue = saverTimeout;
                     }

                     timeout = timeoutValue;
                  }
               } else if (ScreensaverSettings.isScreensaverEnabled(context)) {
                  Object offValue;
                  try {
                     offValue = Settings.System.getLong(contentResolver, "screen_off_timeout");
                  } catch (Throwable e) {
                     offValue = Failures.createFailure(e);
                  }

                  Long offTimeout = (Long)(offValue instanceof Failure ? null : offValue);
                  if (offTimeout != null) {
                     long longValue = offTimeout.longValue();
                     if (1L <= longValue && longValue < 86400000L) {
                        validTimeout = offTimeout;
                     }
                  }

                  timeout = validTimeout;
               } else {
                  timeout = timeoutValue;
               }

               composer.updateSlot(timeout);
            }

            Long timeoutMillis = (Long)timeout;
            int groupKey;
            int resourceId;
            String label;
            if (timeoutMillis == null) {
               groupKey = 1913821185;
               resourceId = 2131493613;
               label = DrawScopeKt.groupedString(composer, groupKey, resourceId, composer, false);
            } else if (timeoutMillis.longValue() != 0L) {
               composer.startReplaceGroup(1913826527);
               // Rounded to whole minutes, at least one.
               long minutes = (timeoutMillis + 30000) / 60000;
               label = DrawableRenderer.formattedString(2131493614, new Object[]{(int)(minutes >= 1L ? minutes : minimumMinutes)}, composer);
               composer.endGroup(false);
            } else {
               groupKey = 1913823877;
               resourceId = 2131493615;
               label = DrawScopeKt.groupedString(composer, groupKey, resourceId, composer, false);
            }

            TextAppearance labelStyle = TextAppearance.copyWith(TextStyles.LABEL, SliderColorsDefaults.LABEL_COLOR, 0L, null, null, 0L, null, 0, 0L, 16777214);
            DeviceHelper.label(label, androidx.compose.foundation.layout.a_2.o(ModifierCompanion.INSTANCE, 0.0F, 0.0F, 8, 0.0F, 11), labelStyle, null, 0, false, 0, 0, composer, 48, 248);
         } else {
            composer.skipToGroupEnd();
         }

         return Unit.INSTANCE;
      } else {
         MutableState visibleState = (MutableState)captured;
         MeasureScope scope = (MeasureScope)first;
         Measurable measurable = (Measurable)second;
         Constraints constraints = (Constraints)third;
         boolean visible = (Boolean)visibleState.getValue();
         EmptyMap noLines = EmptyMap.INSTANCE;
         MeasureResult result;
         if (visible) {
            PlaceableItem placeable = measurable.measure(constraints.value);
            // The layout takes the child's measured width and height and reports no alignment
            // lines.
            result = scope.layout(placeable.width, placeable.height, noLines, new PlacementLambda(placeable, 2));
         } else {
            // Takes no space while hidden.
            result = scope.layout(0, 0, noLines, new MappingFunction(23));
         }

         return result;
      }
   }
}
