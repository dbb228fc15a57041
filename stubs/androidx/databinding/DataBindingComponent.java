// Stands in for androidx data binding (androidx.databinding:databinding-runtime), which no registry
// here serves. In a data-binding build this interface is generated for the app; the bindings get it
// in their constructors and reach the app's binding adapters through it.
package androidx.databinding;

import com.raltedor.platformapplication.common.util.ViewBindings;

public interface DataBindingComponent {
    ViewBindings getViewBindings();
}
