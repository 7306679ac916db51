package g.c.a.q;

/**
 * Stand-in for Glide's DataSource enum under the obfuscated name the code uses; the listener
 * adapter g.c.a.u.g_2 maps the real value to this one by name, so it has the real constants.
 */
public enum a_2 {
    LOCAL,
    REMOTE,
    DATA_DISK_CACHE,
    RESOURCE_DISK_CACHE,
    MEMORY_CACHE
}
