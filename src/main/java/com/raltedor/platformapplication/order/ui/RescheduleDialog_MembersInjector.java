/*
 * A Dagger members injector that fills RescheduleDialog's formatter field from a provider.
 * injectMembers takes one value per call and setLabelFormatter writes it directly into the
 * package-visible field. This has to happen before the dialog's onActivityCreated, which formats
 * the day labels.
 */
package com.raltedor.platformapplication.order.ui;

import com.raltedor.platformapplication.common.util.ViewBindings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RescheduleDialog_MembersInjector implements MembersInjector<RescheduleDialog> {
    private final Provider<ViewBindings> formatterProvider;

    public RescheduleDialog_MembersInjector(Provider<ViewBindings> formatterProvider) {
        this.formatterProvider = formatterProvider;
    }

    @Override
    public void injectMembers(RescheduleDialog instance) {
        setLabelFormatter(instance, formatterProvider.get());
    }

    public static void setLabelFormatter(RescheduleDialog instance, ViewBindings formatter) {
        instance.formatter = formatter;
    }
}
