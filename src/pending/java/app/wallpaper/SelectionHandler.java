/*
 * Handles a click on one entry of the sources list, given the clicked film size. When keyState
 * holds a selection key, the click either clears the selection or scrolls toward the selected
 * item. Without a key, the click opens the entry's folder or runs the entry action.
 */
package app.wallpaper;

import java.util.HashMap;
import java.util.Map;

import aerial.tiles.AppEntry;
import aerial.tiles.Folder;
import app.compose.MutableState2;
import app.core.NoValue;
import app.functions.ArgAction;
import app.functions.BiAction;
import app.geometry.FilmSize;
import app.sources.FolderRoute;
import app.launcher.SourcesViewModel;
import app.tasks.Callback;
import app.util.IoUtils;

public final class SelectionHandler implements ArgAction {
    public final HashMap lastIdState;
    public final Map numberMap;
    public final MutableState2 actionState;
    public final MutableState2 entryState;
    public final MutableState2 indexState;
    public final MutableState2 keyState;
    public final MutableState2 labelState;
    public final int number;
    public final SourcesViewModel viewModel;

    public SelectionHandler(int number, SourcesViewModel viewModel, Map numberMap, MutableState2 entryState, MutableState2 keyState, MutableState2 actionState, MutableState2 labelState, MutableState2 indexState, HashMap lastIdState) {
        this.number = number;
        this.viewModel = viewModel;
        this.numberMap = numberMap;
        this.entryState = entryState;
        this.keyState = keyState;
        this.actionState = actionState;
        this.labelState = labelState;
        this.indexState = indexState;
        this.lastIdState = lastIdState;
    }

    @Override
    public final Object invoke(Object obj) {
        HashMap map = this.lastIdState;
        FilmSize filmSize = (FilmSize) obj;
        // entryState must hold an AppEntry, because both branches read its fields.
        AppEntry appEntry = (AppEntry) this.entryState.getValue();
        String key = (String) this.keyState.getValue();
        int i = this.number;
        SourcesViewModel sourcesViewModel = this.viewModel;
        if (key != null) {
            // Clicking the entry that is itself selected clears both the selected key and the
            // selected folder in the view model.
            if (key.equals(appEntry.id)) {
                sourcesViewModel.selectedKeyState.setValue(null);
                sourcesViewModel.selectedFolderState.setValue(null);
            } else {
                Integer num = (Integer) this.numberMap.get(key);
                // Scrolls by the distance between this entry's number and the selected one's:
                // number 7 with the selected key mapped to 3 scrolls by 4. A key that is absent
                // from the map does nothing.
                if (num != null) {
                    sourcesViewModel.scrollBy(i - num.intValue());
                    try {
                        // Errors from the callback found by ScreenKt.entryFor go to
                        // IoUtils.handleError instead of escaping the click handler.
                        Callback.dispatch(ScreenKt.entryFor(map, key));
                    } catch (Throwable th) {
                        IoUtils.handleError(th);
                    }
                }
            }
        } else {
            Folder folder = appEntry.folder;
            if (folder == null) {
                ((BiAction) this.actionState.getValue()).invoke(appEntry, filmSize);
            } else {
                // The entry id and this handler's number are stored before navigating to the
                // folder's route.
                this.labelState.setValue(appEntry.id);
                this.indexState.setValue(Integer.valueOf(i));
                sourcesViewModel.navigate(new FolderRoute(folder.id));
            }
        }
        return NoValue.INSTANCE;
    }
}
