// Stand-in for Forge's net.minecraftforge.eventbus.EventBus.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.GenericEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {
    // type == null: a lambda listener whose event type is not readable (see deliver); generic: GenericEvent filter
    private record Listener(EventPriority priority, Class<?> type, Type generic, Consumer<Event> handler) {}

    private final List<Listener> listeners = new CopyOnWriteArrayList<>();

    @Override
    public void register(Object target) {
        boolean statics = target instanceof Class<?>;
        Class<?> owner = statics ? (Class<?>) target : target.getClass();
        Object instance = statics ? null : target;
        for (Method m : owner.getDeclaredMethods()) {
            SubscribeEvent sub = m.getAnnotation(SubscribeEvent.class);
            if (sub == null || Modifier.isStatic(m.getModifiers()) != statics) continue;
            if (m.getParameterCount() != 1 || !Event.class.isAssignableFrom(m.getParameterTypes()[0]))
                throw new IllegalArgumentException("Method " + m + " has @SubscribeEvent but does not take exactly one Event");
            m.setAccessible(true);
            Type generic = null;
            if (m.getGenericParameterTypes()[0] instanceof ParameterizedType p && GenericEvent.class.isAssignableFrom(m.getParameterTypes()[0])
                    && p.getActualTypeArguments()[0] instanceof Class<?> c) generic = c;
            add(new Listener(sub.priority(), m.getParameterTypes()[0], generic, e -> invoke(m, instance, e)));
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Consumer<T> consumer) {
        // Forge resolves the lambda's event type here and throws if it cannot; this stub defers
        // that to the cast in deliver.
        add(new Listener(EventPriority.NORMAL, null, null, (Consumer<Event>) consumer));
    }

    @Override
    public boolean post(Event event) {
        for (Listener l : listeners) {
            // Stops delivery at the first cancellation; Forge still delivers a canceled event to
            // listeners subscribed with receiveCanceled true.
            if (event.isCanceled()) break;
            if (l.type() != null && !l.type().isInstance(event)) continue;
            if (l.generic() != null && !(event instanceof GenericEvent<?> g && l.generic().equals(g.getGenericType()))) continue;
            deliver(l, event);
        }
        return event.isCanceled();
    }

    private synchronized void add(Listener listener) {
        int i = 0;
        while (i < listeners.size() && listeners.get(i).priority().compareTo(listener.priority()) <= 0) i++;
        listeners.add(i, listener);
    }

    // A lambda's parameter type is erased; its entry cast fails before any of its code runs, and that
    // ClassCastException's top frame is this method (or the lambda class itself): the event is not its type.
    private static void deliver(Listener l, Event event) {
        try {
            l.handler().accept(event);
        } catch (ClassCastException ex) {
            StackTraceElement[] st = ex.getStackTrace();
            boolean entryCast = l.type() == null && st.length > 0
                    && (st[0].getClassName().equals(l.handler().getClass().getName())
                        || st[0].getClassName().equals(EventBus.class.getName()) && st[0].getMethodName().equals("deliver"));
            if (!entryCast) throw ex;
        }
    }

    private static void invoke(Method m, Object instance, Event event) {
        try {
            m.invoke(instance, event);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof RuntimeException r) throw r;
            if (e.getCause() instanceof Error r) throw r;
            throw new RuntimeException(e.getCause());
        }
    }
}
