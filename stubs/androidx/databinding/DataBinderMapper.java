// Stands in for androidx data binding (androidx.databinding:databinding-runtime), which no registry
// here serves.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * Builds the binding of a layout from its inflated views. Each module with layouts has one; a mapper
 * names the mappers of the modules it depends on in collectDependencies.
 */
public abstract class DataBinderMapper {

    /**
     * The binding of layoutId for the root view, or null when this mapper does not know the layout.
     */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    /**
     * The binding of a layout whose root is a merge tag, from the views it added.
     */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId);

    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
