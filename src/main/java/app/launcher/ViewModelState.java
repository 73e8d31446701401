package app.launcher;

/**
 * What the home screen shows over its tiles: home itself, a control-center tab, a settings, PIN,
 * kids, folder, app-menu or support page. The view model holds one as its cancel target.
 */
public interface ViewModelState {
}
