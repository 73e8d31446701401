/*
 * InvocationHandler for a dynamic proxy: it answers toString, hashCode and equals itself, acts on
 * onCecCtrlEvent, and gives every other method a default value chosen by its return type.
 */
package aerial.sources;

import app.aerial.guard.CecTask;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public final class CecSwitchHandler implements InvocationHandler {
    public final int hdmiIndex;
    
    public CecSwitchHandler(int hdmiIndex) {
        this.hdmiIndex = hdmiIndex;
    }
    
    @Override
    public final Object invoke(Object proxy, Method method, Object[] args) {
        String methodName = method.getName();
        
        switch (methodName != null ? methodName : "") {
            case "toString":
                return "WhaleyCecSwitch";
            case "hashCode":
                // Identity hash of the proxy, so each proxy instance hashes on its own.
                return System.identityHashCode(proxy);
            case "equals":
                return proxy == (args != null ? b3.n_2.d0(0, args) : null);
            case "onCecCtrlEvent":
                String eventName = null;
                if (args != null) {
                    Object event = b3.n_2.d0(0, args);
                    if (event != null) {
                        eventName = event.toString();
                    }
                }
                // The event is reduced to its toString text, null when absent, before the check; a
                // match posts a CecTask for this hdmiIndex on the monitor's handler, and the
                // callback returns false either way.
                if (q3.j_2.a(eventName, "E_CEC_CTRL_DEVICE_STATUS_CHANGED")) {
                    HdmiCecMonitor.getHandler().post(new CecTask(this.hdmiIndex));
                }
                return false;
            default:
                Class<?> returnType = method.getReturnType();
                if (q3.j_2.a(returnType, boolean.class)) {
                    return false;
                } else if (q3.j_2.a(returnType, int.class)) {
                    return 0;
                } else {
                    return null;
                }
        }
    }
}
