/*
 * Wraps a newly built CRUD handler in a JDK dynamic proxy. The proxy forwards each CRUDHandler
 * call and then logs create, update and delete to the "audit" logger as "action method
 * firstArgument". Each create() call builds a new handler instance, so proxies made by one factory
 * do not share stored items.
 */
package com.syratec.sat.rest;

import com.syratec.logging.Action;
import com.syratec.sat.CRUDHandler;

import java.lang.reflect.Proxy;
import java.util.logging.Logger;

/**
 * Makes a CRUD handler whose creates, updates and deletes each write one audit log line.
 */
public class AuditableBehaviorFactory {

    private static final Logger AUDIT = Logger.getLogger("audit");

    private final Class<? extends CRUDHandler> handlerClass;

    private final Action action;

    public AuditableBehaviorFactory(Class<? extends CRUDHandler> handlerClass, Action action) {
        this.handlerClass = handlerClass;
        this.action = action;
    }

    @SuppressWarnings("unchecked")
    public <C, ID> CRUDHandler<C, ID> create() {
        try {
            // Needs an accessible no-argument constructor; a missing one or one that fails
            // surfaces as IllegalStateException.
            CRUDHandler<C, ID> handler = handlerClass.getDeclaredConstructor().newInstance();
            return (CRUDHandler<C, ID>) Proxy.newProxyInstance(CRUDHandler.class.getClassLoader(),
                    new Class<?>[] {CRUDHandler.class}, (proxy, method, args) -> {
                        // The line is logged only after the call returns, so a call that throws
                        // writes no audit line.
                        Object result = method.invoke(handler, args);
                        if (!method.getName().matches("select|read")) {
                            // args[0] is the item for create and update and the id for delete,
                            // giving for example "HOST_MODIFY delete 1".
                            AUDIT.info(action + " " + method.getName() + " " + args[0]);
                        }
                        return result;
                    });
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
