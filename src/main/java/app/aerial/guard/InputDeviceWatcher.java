package app.aerial.guard;

import android.hardware.input.InputManager;

import app.orchard.tv.guard.HomeGuardService;

import java.util.List;

// refreshes the service's view of the input devices whenever one is added, changed or removed
public final class InputDeviceWatcher implements InputManager.InputDeviceListener {
    public final HomeGuardService service;


    public InputDeviceWatcher(HomeGuardService service) {
        this.service = service;
    }

    @Override // android.hardware.input.InputManager.InputDeviceListener
    public final void onInputDeviceAdded(int deviceId) {
        // All three events do the same full refresh. deviceId is unused, so a change to any device
        // rereads all of them.
        List list = HomeGuardService.recheckDelays;
        this.service.refreshInputDevices();
    }

    @Override // android.hardware.input.InputManager.InputDeviceListener
    public final void onInputDeviceChanged(int deviceId) {
        List list = HomeGuardService.recheckDelays;
        this.service.refreshInputDevices();
    }

    @Override // android.hardware.input.InputManager.InputDeviceListener
    public final void onInputDeviceRemoved(int deviceId) {
        List list = HomeGuardService.recheckDelays;
        this.service.refreshInputDevices();
    }
}
