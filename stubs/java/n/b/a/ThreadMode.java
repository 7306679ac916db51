package n.b.a;

/** EventBus's ThreadMode under the package the code uses (see c_2). */
public enum ThreadMode {
    MAIN
}
