package g.d.a.c.a.s;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Stand-in for BRVAH's MultiItemEntity under the obfuscated name the code uses; it is the real
 * MultiItemEntity.
 */
public interface b extends MultiItemEntity {
}
