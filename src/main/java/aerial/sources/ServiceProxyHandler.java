/*
 * Backs a dynamic proxy for a vendor listener interface. A call named onServiceAvailable releases
 * the owning ServiceWaiter's latch, and toString, hashCode and equals get fixed or identity-based
 * answers. Every other method returns null.
 */
package aerial.sources;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public final class ServiceProxyHandler implements InvocationHandler {

    public final ServiceWaiter service;

    public ServiceProxyHandler(ServiceWaiter service) {
        this.service = service;
    }

    @Override
    public final Object invoke(Object proxy, Method method, Object[] args) {
        String name = method.getName();
        if (name == null) {
            return null;
        }
        switch (name) {
            case "onServiceAvailable":
                ServiceWaiter serviceWaiter = this.service;
                // countDown is posted through the waiter's main-looper handler rather than called
                // on the thread that delivered the callback.
                serviceWaiter.handler.post(serviceWaiter.latch::countDown);
                return null;
            case "toString":
                return "AerialHisenseSources";
            case "hashCode":
                return Integer.valueOf(System.identityHashCode(proxy));
            case "equals":
                // Equality is identity with the first argument; when there is no argument, the
                // proxy is compared with null, which gives false.
                return Boolean.valueOf(proxy == ((args == null || args.length == 0) ? null : args[0]));
            default:
                return null;
        }
    }
}
