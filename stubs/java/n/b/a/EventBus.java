package n.b.a;

/** EventBus under the package the code uses; the same one bus as c_2. */
public class EventBus {
    private static final EventBus INSTANCE = new EventBus();

    /** getDefault */
    public static EventBus f() {
        return INSTANCE;
    }

    /** register */
    public void v(Object subscriber) {
        c_2.f().v(subscriber);
    }

    /** unregister */
    public void A(Object subscriber) {
        c_2.f().A(subscriber);
    }
}
