/*
 * Each action casts first and second to the types it needs, so a caller must pair kind with
 * matching objects, or invoke throws ClassCastException. Cases 0 to 16 are explicit, and the
 * default branch serves kind 17 and any other value. Side-effect actions return Unit. Others
 * return a Boolean, a Pair, a collection, a built object or the launch result.
 */
package app.halo.wallpaper;

import C.L0_2;
import C.O0_2;
import C.P0_2;
import C.R0_2;
import android.content.SharedPreferences;
import app.announcement.AnnouncementRepository;
import app.announcement.RemoteAnnouncement;
import app.orchard.tv.MainActivity;
import launcher.ItemEntry;
import app.peltedex.AppSettings;
import app.peltedex.RestrictionManager;
import app.guard.KidsModeGuard;
import island.PanelKind;
import island.StateCopier;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Set;
import java.util.regex.Matcher;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.wallpaper2.HaloHandler;
import app.wallpaper2.Routes;
import app.wallpaper2.ScreensaverMode;

/* Several small actions in one class; kind selects which one runs. */
public final class ItemActionLambda implements Function0 {
    public final Object second;
    public final int kind;
    public final Object first;

    /**
     * The arguments arrive as kind, second, first. The marker flag is not stored.
     */
    public ItemActionLambda(int kind, Object second, Object first, boolean marker) {
        this.kind = kind;
        this.second = second;
        this.first = first;
    }

    /**
     * The arguments arrive as first, kind, second, unlike the other constructor.
     */
    public ItemActionLambda(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // Kind 0 writes first into the C.g0_2 held in second. Kinds 1 and 2 swap roles: in
            // kind 1, second is the callback and first its argument; in kind 2, first is the
            // callback and second a ScreensaverMode.
            case 0:
                ((C.g0_2) this.second).setValue(this.first);
                return Unit.INSTANCE;
            case 1:
                ((Function1) this.second).invoke(this.first);
                return Unit.INSTANCE;
            case 2:
                ((Function1) this.first).invoke((ScreensaverMode) this.second);
                return Unit.INSTANCE;
            // Kind 3 returns false only when kids restriction is active and checkPin rejects the
            // code. Otherwise, including when no restriction is active, it suspends restrictions,
            // schedules a guard refresh and returns true.
            case 3: {
                HaloHandler handler = (HaloHandler) this.first;
                String code = (String) this.second;
                boolean allowed = true;
                if (RestrictionManager.isKidsActive() && !handler.checkPin(code)) {
                    allowed = false;
                } else {
                    RestrictionManager.suspend();
                    KidsModeGuard.scheduleRefresh();
                }
                return Boolean.valueOf(allowed);
            }
            // Kinds 4 and 5 both update the handler's island state. Kind 4 uses a StateCopier for
            // the PanelKind, and kind 5 uses an A0.m_2 wrapping the Set.
            case 4:
                ((HaloHandler) this.first).island().update(new StateCopier((PanelKind) this.second, 1));
                return Unit.INSTANCE;
            case 5:
                ((HaloHandler) this.first).island().update(new A0.m_2(19, (Set) this.second));
                return Unit.INSTANCE;
            // Kind 6 returns Pair(invoked, locked). locked is true only when
            // AppSettings.canUseHomeLock() holds and b3.r_2.o0 over Routes.settingKeys returns
            // false for the map's "key" value. Example: home lock unavailable with a non-null
            // callback runs the callback and returns (true, false). A null callback gives (false,
            // locked).
            case 6: {
                LinkedHashMap map = (LinkedHashMap) this.first;
                Function0 callback = (Function0) this.second;
                boolean locked;
                if (AppSettings.canUseHomeLock()) {
                    Set set = Routes.apiPaths;
                    String key = (String) map.get("key");
                    locked = !b3.r_2.o0((Iterable) Routes.settingKeys, key);
                } else {
                    locked = false;
                }
                if (!locked && callback != null) {
                    callback.invoke();
                }
                return new Pair(Boolean.valueOf(!locked && callback != null), Boolean.valueOf(locked));
            }
            // Kind 7 searches the composer's table for first. For each group it checks the group's
            // node first, then each slot. An L0_2 whose field a is first also counts as a match.
            // The result stays b3.y_2.i when composer.C_3 is false or nothing matches.
            case 7: {
                C.u_2 composer = ((N.b_2) this.second).i;
                P0_2 table = composer.c;
                Collection result = b3.y_2.i;
                if (composer.C_3) {
                    O0_2 reader = table.d();
                    int group = 0;
                    N.g_2 location;
                    // The finally block calls reader.c() however the scan ends: a match, running
                    // out of groups, or an exception.
                    try {
                        outer:
                        while (true) {
                            // The group count is read again from table.j on every pass. Reaching
                            // it ends the loop with location still null.
                            int groupsSize = table.j;
                            location = null;
                            if (group >= groupsSize) {
                                break;
                            }
                            checkGroup:
                            {
                                if (reader.l(group)) {
                                    Object node = reader.n(group);
                                    if (node != this.first) {
                                        L0_2 holder = node instanceof L0_2 ? (L0_2) node : null;
                                        if ((holder != null ? holder.a : null) != this.first) {
                                            break checkGroup;
                                        }
                                    }
                                    // A node match records the group with a null slot. The plain
                                    // break leaves the enclosing while loop, not just the labelled
                                    // block. The labelled break instead falls through to the slot
                                    // scan.
                                    location = new N.g_2(group, null);
                                    break;
                                }
                            }
                            int[] groups = reader.b;
                            int start = R0_2.c(groups, group);
                            int next = group + 1;
                            // groups holds five ints per group. A group's slot count is the next
                            // group's starting slot minus this group's start; the last group uses
                            // reader.e instead. Example: start 10 with groups[19] at 14 scans four
                            // slots of group 2.
                            int slotCount = (next < reader.c ? groups[next * 5 + 4] : reader.e) - start;
                            int slot = 0;
                            while (slot < slotCount) {
                                Object value = reader.h(group, slot);
                                if (value != this.first) {
                                    L0_2 holder = value instanceof L0_2 ? (L0_2) value : null;
                                    if ((holder != null ? holder.a : null) != this.first) {
                                        slot++;
                                        continue;
                                    }
                                }
                                location = new N.g_2(group, slot);
                                break outer;
                            }
                            group = next;
                        }
                    } finally {
                        reader.c();
                    }
                    // On a match, a fresh reader passes the group and slot to a.a_2.T, and that
                    // result then passes through b3.r_2.D0 with composer.I(). If composer.C_3 has
                    // turned false by then, D0 receives b3.y_2.i.
                    if (location != null) {
                        int groupIndex = location.a;
                        Integer slotIndex = location.b;
                        if (composer.C_3) {
                            O0_2 nestedReader = table.d();
                            try {
                                result = a.a_2.T(nestedReader, groupIndex, slotIndex);
                            } finally {
                                nestedReader.c();
                            }
                        }
                        result = b3.r_2.D0(result, composer.I());
                    }
                }
                return result;
            }
            case 8:
                ((C3.g_2) this.second).v(this.first);
                return Unit.INSTANCE;
            // Kind 9 recomputes borderNode.C from borderNode.x, using the layout node's layout
            // direction and the layout node itself.
            case 9: {
                n.k_2 borderNode = (n.k_2) this.first;
                n0.F_2 layoutNode = (n0.F_2) this.second;
                borderNode.C = borderNode.x.a(layoutNode.i.j.D(), layoutNode.getLayoutDirection(), layoutNode);
                return Unit.INSTANCE;
            }
            case 10:
                ((q3.s_2) this.first).i = n0.k_2.h((n.z_2) this.second, l0.U_2.a);
                return Unit.INSTANCE;
            // holder is read once, so the L1.a_2 and the v.h_2 built from it are based on the same
            // value.
            case 11: {
                C.J_2 holder = (C.J_2) this.first;
                v.s_2 gridState = (v.s_2) this.second;
                v.g_2 value = (v.g_2) holder.getValue();
                L1.a_2 measure = new L1.a_2((v3.d_2) gridState.d.f.getValue(), value);
                return new v.h_2(gridState, value, measure);
            }
            case 12:
                return new w.M_2((L.f_2) this.first, b3.z_2.i, (L.d_2) this.second);
            // Kind 13 returns whatever launchWithFallback returns for the entry, without wrapping
            // it.
            case 13:
                return ((MainActivity) this.first).launchWithFallback((ItemEntry) this.second);
            // Kind 14 records the announcement as read. It stores the current time under "read:"
            // plus the key and removes the "later:" entry in one apply. Any null along the
            // preferences chain skips all remaining writes.
            case 14: {
                RemoteAnnouncement announcement = (RemoteAnnouncement) this.first;
                Function0 onDone = (Function0) this.second;
                SharedPreferences sharedPreferences = AnnouncementRepository.prefs;
                if (sharedPreferences != null) {
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    if (editor != null) {
                        SharedPreferences.Editor withRead = editor.putLong(A.l_2.N("read:", announcement.key()), System.currentTimeMillis());
                        if (withRead != null) {
                            SharedPreferences.Editor cleaned = withRead.remove("later:" + announcement.key());
                            if (cleaned != null) {
                                cleaned.apply();
                            }
                        }
                    }
                }
                // This in-memory bookkeeping runs even when prefs is null. It goes in a fixed
                // order: mark seen, prune, notify listeners, then call onDone.
                AnnouncementRepository.seenIds.add(announcement.key());
                AnnouncementRepository.pruneOldState();
                AnnouncementRepository.notifyListeners();
                onDone.invoke();
                return Unit.INSTANCE;
            }
            // Kind 15 builds a java.util.regex Matcher from the wrapped pattern and passes it,
            // with 0 and the input, to u.n_2.b.
            case 15: {
                y3.g_2 regex = (y3.g_2) this.first;
                String input = (String) this.second;
                Matcher matcher = regex.i.matcher(input);
                Intrinsics.checkNotNullExpressionValue(matcher, "matcher(...)");
                return u.n_2.b(matcher, 0, input);
            }
            // Kind 16 returns text unchanged when layout is null. Otherwise it seeds a z.k_2 scope
            // with layout.b and applies each transform to the scope in list order. An empty list
            // keeps layout.b as it is.
            case 16: {
                z.m_2 layout = (z.m_2) this.first;
                x0.g_2 text = (x0.g_2) this.second;
                if (layout != null) {
                    M.r_2 transforms = layout.c;
                    x0.g_2 transformed;
                    if (transforms.isEmpty()) {
                        transformed = layout.b;
                    } else {
                        z.k_2 scope = new z.k_2(layout.b);
                        int size = transforms.size();
                        for (int index = 0; index < size; index++) {
                            ((Function1) transforms.get(index)).invoke(scope);
                        }
                        transformed = scope.b;
                    }
                    // Writing the result back means the next invoke seeds its scope with this
                    // transformed value. A null result leaves the incoming text as the return
                    // value.
                    layout.b = transformed;
                    if (transformed != null) {
                        text = transformed;
                    }
                }
                return text;
            }
            // Kind 17, from the three-argument constructor, lands here. Only x0.m_2 annotations
            // reach builder.a; other annotation types return Unit with no call.
            default: {
                x0.e_2 entry = (x0.e_2) this.first;
                o0.Q_2 builder = (o0.Q_2) this.second;
                x0.n_2 annotation = (x0.n_2) entry.a;
                if (annotation instanceof x0.m_2) {
                    try {
                        builder.a(((x0.m_2) annotation).a);
                    } catch (IllegalArgumentException ignored) {
                        // an unusable annotation is skipped
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Fixes kind at 17 so invoke takes the default branch. layout is not stored.
     */
    public ItemActionLambda(z.m_2 layout, x0.e_2 entry, o0.Q_2 builder) {
        this.kind = 17;
        this.first = entry;
        this.second = builder;
    }
}
