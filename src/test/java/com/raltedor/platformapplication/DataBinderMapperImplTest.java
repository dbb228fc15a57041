package com.raltedor.platformapplication;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltedor.platformapplication.databinding.OrderCommentsLayoutBinding;
import com.raltedor.platformapplication.features.dynamicpage.ui.SinglePageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest extends AppTest {

    /**
     * Every layout in the mapper's table inflates through DataBindingUtil into the binding the
     * mapper builds for that layout, with each view field found, and runs its bindings on defaults.
     */
    @Test
    public void everyMappedLayoutInflatesIntoItsBinding() throws Exception {
        // The activity the app inflates its screens in (view code casts the context to it), attached
        // with the manifest's theme and not started.
        Context context = Robolectric.buildActivity(SinglePageActivity.class).get();
        LayoutInflater inflater = LayoutInflater.from(context);
        FrameLayout parent = new FrameLayout(context);
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        Field table = DataBinderMapperImpl.class.getDeclaredField("layoutIds");
        table.setAccessible(true);
        SparseIntArray layoutIds = (SparseIntArray) table.get(null);
        StringBuilder failures = new StringBuilder();
        for (int i = 0; i < layoutIds.size(); i++) {
            int layoutId = layoutIds.keyAt(i);
            String name = context.getResources().getResourceEntryName(layoutId);
            try {
                ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, parent, false);
                ViewDataBinding named = mapper.getDataBinder(DataBindingUtil.getDefaultComponent(),
                        inflater.inflate(layoutId, parent, false), layoutId);
                if (binding == null || named == null || binding.getClass() != named.getClass()) {
                    failures.append('\n').append(name).append(": got ").append(binding).append(", mapper names ")
                            .append(named == null ? null : named.getClass().getSimpleName());
                    continue;
                }
                for (Class<?> c = binding.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
                    for (Field field : c.getDeclaredFields()) {
                        int modifiers = field.getModifiers();
                        if (Modifier.isPublic(modifiers) && Modifier.isFinal(modifiers) && !Modifier.isStatic(modifiers)
                                && (View.class.isAssignableFrom(field.getType())
                                || ViewDataBinding.class.isAssignableFrom(field.getType()))
                                && field.get(binding) == null
                                // the order steps carousel stands beside this layout in activity_order_details
                                && !(binding instanceof OrderCommentsLayoutBinding && field.getName().equals("carousel"))) {
                            failures.append('\n').append(name).append(": ").append(c.getSimpleName())
                                    .append('.').append(field.getName()).append(" is null");
                        }
                    }
                }
                try {
                    binding.executePendingBindings();
                } catch (RuntimeException e) {
                    // On defaults the binding's own code must not fail; an adapter or setter that it
                    // hands an unset variable may, as the app sets them before the first frame.
                    StackTraceElement[] trace = e.getStackTrace();
                    if (trace.length == 0 || trace[0].getClassName().contains(".databinding.")) {
                        failures.append('\n').append(name).append(": executeBindings: ").append(e);
                    }
                }
            } catch (RuntimeException | LinkageError e) {
                failures.append('\n').append(name).append(": ").append(e);
                for (Throwable cause = e.getCause(); cause != null; cause = cause.getCause()) {
                    failures.append(" <- ").append(cause);
                }
            }
        }
        assertTrue(failures.toString(), failures.length() == 0);
    }
}
