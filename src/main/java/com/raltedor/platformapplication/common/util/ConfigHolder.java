package com.raltedor.platformapplication.common.util;

import androidx.databinding.DataBindingComponent;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The binding component that PlatformApplication sets as the default. Every binding reaches the
 * app's binding adapters, ViewBindings, through it.
 */
@Singleton
public class ConfigHolder implements DataBindingComponent {
    private final ViewBindings viewBindings;

    @Inject
    public ConfigHolder(ViewBindings viewBindings) {
        this.viewBindings = viewBindings;
    }

    @Override
    public ViewBindings getViewBindings() {
        return viewBindings;
    }
}
