// Stand-in for the androidx.databinding runtime (not served here): the @BindingAdapter marker
// (used once, in adapter/HomeAdapter.kt). There is no binding compiler, so it has no effect.
package androidx.databinding;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
public @interface BindingAdapter {
    String[] value();
}
