package n.b.a;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * EventBus under the name the code uses. There is one bus, greenrobot's default: a subscriber registered here
 * gets a relay on that bus, which hands each event on the main thread to the subscriber's methods annotated
 * {@code @m_2} or {@code @n.b.a.Subscribe} whose parameter type accepts it.
 */
public class c_2 {
    private static final c_2 INSTANCE = new c_2();
    private static final Map<Object, Relay> RELAYS = new ConcurrentHashMap<>();

    /** getDefault */
    public static c_2 f() {
        return INSTANCE;
    }

    /** post */
    public void q(Object event) {
        EventBus.getDefault().post(event);
    }

    /** register */
    public void v(Object subscriber) {
        Relay relay = new Relay(subscriber);
        if (RELAYS.putIfAbsent(subscriber, relay) == null) {
            EventBus.getDefault().register(relay);
        }
    }

    /** unregister */
    public void A(Object subscriber) {
        Relay relay = RELAYS.remove(subscriber);
        if (relay != null) {
            EventBus.getDefault().unregister(relay);
        }
    }

    /** isRegistered */
    public boolean o(Object subscriber) {
        return RELAYS.containsKey(subscriber);
    }

    /** Subscribes to every event on the real bus and passes it to the subscriber's annotated methods. */
    public static final class Relay {
        private final Object subscriber;
        private final List<Method> methods = new ArrayList<>();

        Relay(Object subscriber) {
            this.subscriber = subscriber;
            for (Class<?> c = subscriber.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
                for (Method m : c.getDeclaredMethods()) {
                    if ((m.isAnnotationPresent(m_2.class) || m.isAnnotationPresent(n.b.a.Subscribe.class))
                            && m.getParameterTypes().length == 1) {
                        m.setAccessible(true);
                        methods.add(m);
                    }
                }
            }
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onEvent(Object event) throws IllegalAccessException {
            for (Method m : methods) {
                if (m.getParameterTypes()[0].isInstance(event)) {
                    try {
                        m.invoke(subscriber, event);
                    } catch (InvocationTargetException e) {
                        throw new RuntimeException(e.getCause());
                    }
                }
            }
        }
    }
}
