// Stand-in for the androidx.databinding runtime (not served here): ViewDataBinding, the base of the
// checked-in binding classes, with only the members they call. Rebinds are posted to the main
// looper, so a Robolectric test sees bound values once the main looper has idled.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

public abstract class ViewDataBinding extends BaseObservable {
    private static final String LAYOUT_TAG_PREFIX = "layout/";
    private static final String BINDING_TAG_PREFIX = "binding_";

    /**
     * Root view -> its binding (see setRootTag). The Impls clear the root's plain tag, and a keyed
     * tag would need an app id resource, so the link is kept here; the value is weak because the
     * binding holds its root strongly.
     */
    private static final Map<View, WeakReference<ViewDataBinding>> sBindingsByRoot =
            new WeakHashMap<>();

    private final View mRoot;
    /** Set by setContainedBinding: the binding whose layout includes this one. */
    private ViewDataBinding mContainingBinding;
    private boolean mRebindPosted;

    private final Runnable mRebindRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                mRebindPosted = false;
            }
            // This runs even while the root is detached; the library waits until the root is
            // attached again.
            runPendingBindings();
        }
    };

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mRoot = root;
    }

    public View getRoot() {
        return mRoot;
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, Object value);

    protected abstract void executeBindings();

    /** Nothing registers observed fields here, so this is never triggered; Impls may override. */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /** Nothing in the bindings observes LiveData, so the owner is not needed and not kept. */
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    }

    /**
     * Schedules executeBindings: a contained (included) binding hands the request to the binding
     * that contains it; otherwise one runnable is posted to the main looper until it has run.
     */
    protected void requestRebind() {
        if (mContainingBinding != null) {
            mContainingBinding.requestRebind();
            return;
        }
        synchronized (this) {
            if (mRebindPosted) {
                return;
            }
            mRebindPosted = true;
        }
        // There is no lifecycle check; the library skips the rebind while a set lifecycle owner is
        // below STARTED.
        new Handler(Looper.getMainLooper()).post(mRebindRunnable);
    }

    private void runPendingBindings() {
        if (hasPendingBindings()) {
            executeBindings();
        }
    }

    /** Runs the pending bindings of an included binding, from the containing executeBindings. */
    protected static void executeBindingsOn(ViewDataBinding other) {
        other.runPendingBindings();
    }

    protected void setContainedBinding(ViewDataBinding binding) {
        if (binding != null) {
            binding.mContainingBinding = this;
        }
    }

    protected void setRootTag(View view) {
        synchronized (sBindingsByRoot) {
            sBindingsByRoot.put(view, new WeakReference<>(this));
        }
    }

    /** The binding recorded by setRootTag for this root view, or null. */
    static ViewDataBinding getBinding(View view) {
        synchronized (sBindingsByRoot) {
            WeakReference<ViewDataBinding> ref = sBindingsByRoot.get(view);
            return ref == null ? null : ref.get();
        }
    }

    public static boolean safeUnbox(Boolean boxed) {
        return boxed != null && boxed;
    }

    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater,
            int layoutId, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
                (DataBindingComponent) bindingComponent);
    }

    protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind((DataBindingComponent) bindingComponent, view, layoutId);
    }

    /**
     * Walks the layout from root and returns the slot array: the root is slot 0, a view tagged
     * "binding_N" is slot N, an untagged view whose id is a key of viewsWithIds is slot
     * viewsWithIds.get(id) (first match wins), and an include is bound through DataBindingUtil and
     * its binding stored in the include's slot. Views inside an include are not walked.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
            int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(DataBindingComponent bindingComponent, View view,
            Object[] bindings, IncludedLayouts includes, SparseIntArray viewsWithIds,
            boolean isRoot) {
        Object tag = view.getTag();
        int slot = -1;
        if (isRoot) {
            // The root always takes slot 0; the library takes the number after the last '_' of the
            // root's "layout" tag, or gives no slot when there is no such tag.
            slot = 0;
        } else if (tag instanceof String && ((String) tag).startsWith(BINDING_TAG_PREFIX)) {
            slot = Integer.parseInt(((String) tag).substring(BINDING_TAG_PREFIX.length()));
        }
        if (slot >= 0) {
            putSlot(bindings, slot, view);
        } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
            int idSlot = viewsWithIds.get(view.getId(), -1);
            if (idSlot >= 0) {
                putSlot(bindings, idSlot, view);
            }
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        String[] includeNames = null;
        if (includes != null && slot >= 0) {
            includeNames = includes.layouts[slot];
        }
        int nextInclude = 0;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            int k = includeNames == null ? -1 : findInclude(child, includeNames, nextInclude);
            if (k >= 0) {
                nextInclude = k + 1;
                // Only a single-root include is matched; the library also gathers a merge
                // include's following roots into one View[] bind.
                putSlot(bindings, includes.indexes[slot][k],
                        DataBindingUtil.bind(bindingComponent, child, includes.layoutIds[slot][k]));
            } else {
                mapBindings(bindingComponent, child, bindings, includes, viewsWithIds, false);
            }
        }
    }

    /** Index in names (from 'from' on) of the include whose root is child, or -1. */
    private static int findInclude(View child, String[] names, int from) {
        Object tag = child.getTag();
        if (!(tag instanceof String)) {
            return -1;
        }
        String s = (String) tag;
        if (!s.startsWith(LAYOUT_TAG_PREFIX) || !s.endsWith("_0")) {
            return -1;
        }
        String name = s.substring(LAYOUT_TAG_PREFIX.length(), s.length() - 2);
        for (int k = from; k < names.length; k++) {
            if (names[k].equals(name)) {
                return k;
            }
        }
        return -1;
    }

    private static void putSlot(Object[] bindings, int slot, Object value) {
        if (slot >= bindings.length) {
            throw new IllegalStateException("binding slot " + slot + " is outside the "
                    + bindings.length + " slots of this layout");
        }
        if (bindings[slot] == null) {
            bindings[slot] = value;
        }
    }

    /** Which layouts are included under which slot, and the slots their bindings go to. */
    protected static class IncludedLayouts {
        final String[][] layouts;
        final int[][] indexes;
        final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }
}
