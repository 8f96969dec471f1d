package fr.obvator.codespostaux.library.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout-land/view_error (root tag "layout-land/view_error_0"), which holds the same
 * views, side by side.
 */
public class ViewErrorBindingLandImpl extends ViewErrorBindingImpl {
    public ViewErrorBindingLandImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
