package g.d.a.c.a.t;

/**
 * Stand-in for BRVAH's OnItemChildClickListener under the obfuscated package the code names it in
 * (real simple name, real method onItemChildClick); it is the real listener.
 */
public interface OnItemChildClickListener extends com.chad.library.adapter.base.listener.OnItemChildClickListener {
}
