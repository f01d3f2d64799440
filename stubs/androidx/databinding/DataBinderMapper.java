// Stand-in for the androidx.databinding runtime (not served here): DataBinderMapper, the base of
// the generated com.example.gallery.DataBinderMapperImpl.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {
    /** The binding for a single-root layout, or null when this mapper does not know layoutId. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId);

    /** The binding for a multi-root (merge) layout, or null when this mapper does not know it. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view,
            int layoutId);

    /** The layout id for a root tag such as "layout/home_toolbar_0", or 0 when unknown. */
    public abstract int getLayoutId(String tag);

    /** The BR name for a BR id, or null when unknown. */
    public abstract String convertBrIdToString(int id);

    /** Other mappers this one relies on; none by default. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
