package p.a0.b;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * RxHttp's Parser annotation under the package the code uses. RxHttp's compiler generated p.r's asResponse
 * methods from it; here p.r is written by hand for the one parser the app declares.
 */
@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.TYPE)
public @interface Parser {
    String name();

    Class<?>[] wrappers() default {};
}
