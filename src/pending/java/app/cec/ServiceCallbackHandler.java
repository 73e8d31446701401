/*
 * Backs a dynamic proxy that answers equals, toString and hashCode itself. On onServiceAvailable
 * it posts ResizeTask 5 for its ServiceConnector to that connector's main-thread handler.
 */
package app.cec;

import app.launcher.ResizeTask;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public final class ServiceCallbackHandler implements InvocationHandler {

    public final ServiceConnector owner;

    public ServiceCallbackHandler(ServiceConnector serviceConnector) {
        this.owner = serviceConnector;
    }

    @Override
    public final Object invoke(Object proxy, Method method, Object[] args) {
        String name = method.getName();
        if (name != null) {
            switch (name) {
                case "equals":
                    // Equality is identity with the first argument, and hashCode below uses the
                    // identity hash, so the two agree.
                    return Boolean.valueOf(proxy == (args == null || args.length == 0 ? null : args[0]));
                case "toString":
                    return "AerialHisenseSources";
                case "hashCode":
                    return Integer.valueOf(System.identityHashCode(proxy));
                case "onServiceAvailable": {
                    ServiceConnector serviceConnector = this.owner;
                    serviceConnector.mainHandler.post(new ResizeTask(5, serviceConnector));
                    return null;
                }
                default:
                    break;
            }
        }
        // Every other method, and a null method name, returns null.
        return null;
    }
}
