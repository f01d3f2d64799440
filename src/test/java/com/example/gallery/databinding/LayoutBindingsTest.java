/*
 * Reads the private INTERNAL_LAYOUT_ID_LOOKUP table of the generated DataBinderMapperImpl by
 * reflection, expects 61 layouts, and inflates each one through DataBindingUtil under a plain
 * AppCompatActivity. checkFields then walks each binding's class chain up to ViewDataBinding.
 * Every public final instance field must be non-null and of its declared type, and fields that are
 * themselves bindings are checked in turn.
 */
package com.example.gallery.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.gallery.DataBinderMapperImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

@RunWith(RobolectricTestRunner.class)
public class LayoutBindingsTest {

    /** Every layout the app's mapper names inflates into its binding, with each view field filled. */
    @Test
    public void everyMappedLayoutBindsAllItsViews() throws Exception {
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Field lookup = DataBinderMapperImpl.class.getDeclaredField("INTERNAL_LAYOUT_ID_LOOKUP");
        lookup.setAccessible(true);
        SparseIntArray layouts = (SparseIntArray) lookup.get(null);
        // Pins the number of mapped layouts, so adding or removing a data-bound layout changes
        // this expected count.
        assertEquals(61, layouts.size());
        for (int i = 0; i < layouts.size(); i++) {
            int layoutId = layouts.keyAt(i);
            // The resource entry name labels every failure message.
            String name = activity.getResources().getResourceEntryName(layoutId);
            // Inflated against a new FrameLayout parent without attaching, so layout params are
            // built as they would be inside a real container.
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), layoutId, new FrameLayout(activity), false);
            assertNotNull(name, binding);
            checkFields(name, binding);
        }
    }

    private static void checkFields(String name, ViewDataBinding binding) throws IllegalAccessException {
        assertNotNull(name + " root", binding.getRoot());
        // Stops before ViewDataBinding itself; generated bindings can declare their view fields in
        // an abstract class that the concrete Impl class extends, so every class in between is
        // checked.
        for (Class<?> c = binding.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                // Only public, final, non-static fields are checked; all other fields are skipped.
                if (!Modifier.isPublic(m) || !Modifier.isFinal(m) || Modifier.isStatic(m)) continue;
                Object value = f.get(binding);
                assertNotNull(name + "." + f.getName(), value);
                assertTrue(name + "." + f.getName(), f.getType().isInstance(value));
                // Nested bindings are checked with the field name appended, so a failure reads as
                // layout.field.innerField.
                if (value instanceof ViewDataBinding) checkFields(name + "." + f.getName(), (ViewDataBinding) value);
            }
        }
    }
}
