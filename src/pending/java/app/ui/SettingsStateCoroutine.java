/*
 * Two small coroutine bodies share this class, selected by switchIndex, and each only writes
 * stateHolder. Index 0 loads the settings from SettingsRepository into stateHolder when flag is
 * set. Index 1 writes false when flag is clear and true when flag is set and the tab is Tab.Main.
 * h asks l for a fresh instance with the same flag, context object and holder, then runs n on it.
 */
package app.ui;

import app.aerial.guard.SettingsRepository;
import app.launcher.Tab;
import app.wallpaper.Animations;

import android.content.Context;

import java.util.Set;

public final class SettingsStateCoroutine extends h3.i_2 implements p3.e_2 {
	public final int switchIndex;
	public final boolean flag;
	/**
	 * Holds a Context for index 0 and a Tab for index 1; l casts it accordingly.
	 */
	public final Object context;
	public final C.g0_2 stateHolder;

	public SettingsStateCoroutine(boolean flag, Object context, C.g0_2 stateHolder, f3.c_2 completion, int i) {
		super(2, completion);
		this.switchIndex = i;
		this.flag = flag;
		this.context = context;
		this.stateHolder = stateHolder;
	}

	@Override
	public final Object h(Object p1, Object p2) {
		switch (this.switchIndex) {
			case 0:
				SettingsStateCoroutine settingsStateCoroutine = (SettingsStateCoroutine) l((f3.c_2) p2, (A3.B_2) p1);
				a3.n_2 unit = a3.n_2.a;
				settingsStateCoroutine.n(unit);
				return unit;
			default:
				SettingsStateCoroutine settingsStateCoroutine2 = (SettingsStateCoroutine) l((f3.c_2) p2, (A3.B_2) p1);
				a3.n_2 unit2 = a3.n_2.a;
				settingsStateCoroutine2.n(unit2);
				return unit2;
		}
	}

	@Override
	public final f3.c_2 l(f3.c_2 completion, Object value) {
		switch (this.switchIndex) {
			case 0:
				return new SettingsStateCoroutine(this.flag, (Context) this.context, this.stateHolder, completion, 0);
			default:
				return new SettingsStateCoroutine(this.flag, (Tab) this.context, this.stateHolder, completion, 1);
		}
	}

	@Override
	public final Object n(Object result) {
		int index = this.switchIndex;
		a3.n_2 unit = a3.n_2.a;
		Object value = this.context;
		boolean enabled = this.flag;
		C.g0_2 mutableState = this.stateHolder;
		switch (index) {
			case 0:
				S0.e_2.a0(result);
				// With flag clear nothing is loaded and the holder keeps its previous value.
				if (enabled) {
					Context context = (Context) value;
					Set supportedPackages = MediaUtils.SUPPORTED_PACKAGES;
					mutableState.setValue(SettingsRepository.load(context));
				}
				return unit;
			default:
				S0.e_2.a0(result);
				// With flag set on any tab other than Main, the holder is left as it was.
				if (!enabled) {
					float duration = Animations.DURATION;
					mutableState.setValue(Boolean.FALSE);
				} else if (((Tab) value) == Tab.Main) {
					float duration = Animations.DURATION;
					mutableState.setValue(Boolean.TRUE);
				}
				return unit;
		}
	}
}
