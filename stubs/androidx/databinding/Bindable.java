// Stand-in for the androidx.databinding runtime (not served here): the @Bindable marker that the
// checked-in Binding classes put on their variable fields. It has no runtime effect.
package androidx.databinding;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target({ElementType.FIELD, ElementType.METHOD})
public @interface Bindable {
}
