/*
 * Acts as a dynamic-proxy handler for a CEC listener interface. A device-status-changed control
 * event posts a CecTask carrying the stored input id to CecWakeController's handler. Every other
 * call gets a fixed default answer.
 */
package app.cec;

import app.guard.CecTask;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public final class CecListenerProxy implements InvocationHandler {
    public final int inputId;

    public CecListenerProxy(int inputId) {
        this.inputId = inputId;
    }

    public final Object invoke(Object obj, Method method, Object[] args) {
        Object event = null;
        String name = method.getName();
        if (name != null) {
            switch (name) {
                case "toString":
                    return "WhaleyCecSwitch";
                // The event name is the first argument's string form. Only a device-status change
                // posts a CecTask with this input id, and false is returned either way.
                case "onCecCtrlEvent":
                    if (args != null) {
                        Object first = b3.n_2.d0(0, args);
                        if (first != null) {
                            event = first.toString();
                        }
                    }
                    if (q3.Intrinsics.areEqual(event, "E_CEC_CTRL_DEVICE_STATUS_CHANGED")) {
                        CecWakeController.getHandler().post(new CecTask(this.inputId));
                    }
                    return Boolean.FALSE;
                case "hashCode":
                    // hashCode and equals go by the proxy's identity, so a proxy equals only
                    // itself.
                    return Integer.valueOf(System.identityHashCode(obj));
                case "equals":
                    return Boolean.valueOf(obj == (args != null ? b3.n_2.d0(0, args) : null));
                default:
                    break;
            }
        }
        // Unmatched methods, including any with a null name, get false for a boolean return, 0 for
        // an int return and null otherwise, so a primitive return never receives null.
        Class<?> returnType = method.getReturnType();
        if (q3.Intrinsics.areEqual(returnType, Boolean.TYPE)) {
            return Boolean.FALSE;
        }
        if (q3.Intrinsics.areEqual(returnType, Integer.TYPE)) {
            return 0;
        }
        return null;
    }
}
