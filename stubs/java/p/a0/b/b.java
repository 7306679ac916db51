package p.a0.b;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** RxHttp's DefaultDomain annotation under the name the code uses: marks the base URL field. */
@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.FIELD)
public @interface b {
}
