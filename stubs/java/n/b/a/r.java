package n.b.a;

/** EventBus's ThreadMode under the name the code uses (see c_2). */
public enum r {
    MAIN
}
