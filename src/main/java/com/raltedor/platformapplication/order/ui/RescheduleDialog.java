/*
 * A dialog that lets the user pick a delivery day and then one of that day's time slots from two
 * spinners, and reports the slot to a DeliveryTimeListener on confirm. Picking a day rebuilds the
 * time spinner's adapter from that day's slots, and picking a time records it. Cancel dismisses
 * without reporting anything. Both spinners get their labels from the injected formatter.
 */
package com.raltedor.platformapplication.order.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.databinding.DataBindingUtil;

import com.raltedor.platformapplication.databinding.RescheduleDialogBinding;
import com.raltedor.platformapplication.features.checkout.data.DeliveryDay;
import com.raltedor.platformapplication.features.checkout.data.DeliveryTime;
import com.raltedor.platformapplication.common.util.ResourceUtils;
import com.raltedor.platformapplication.common.util.ViewBindings;
import com.raltedor.towncart.R;

import dagger.android.support.DaggerDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class RescheduleDialog extends DaggerDialogFragment {
    /**
     * Assigned only in onActivityCreated; daySelectedListener reads it, so spinner callbacks can't
     * run before then.
     */
    private Context context;

    public interface DeliveryTimeListener {
        void onTimeSelected(DeliveryTime deliveryTime);
    }

    ViewBindings formatter;

    private RescheduleDialogBinding binding;

    private List<DeliveryDay> days;

    /**
     * Preset by the two-argument constructor to the first day and its first slot, so confirming
     * without touching the spinners reports that slot.
     */
    private DeliveryDay selectedDay;
    private DeliveryTime selectedTime;

    private DeliveryTimeListener listener;

    /**
     * The position indexes days directly because the day labels were built from days in the same
     * order. Setting a new adapter discards the previous day's time labels.
     */
    private AdapterView.OnItemSelectedListener daySelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            selectedDay = days.get(position);
            List<DeliveryTime> slots = selectedDay.getTimeSlots();
            List<String> labels = new ArrayList<>();

            for (DeliveryTime s : slots) {
                labels.add(formatter.formatDeliveryTime(context, s));
            }

            ArrayAdapter<String> adapter = new ArrayAdapter<>(context,
                    android.R.layout.simple_spinner_dropdown_item, labels);

            binding.timeSpinner.setAdapter(adapter);
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };
    private AdapterView.OnItemSelectedListener timeSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Looks up the slot by position in the selected day's timeSlots field.
            selectedTime = selectedDay.timeSlots.get(position);
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
            // Do nothing
        }
    };

    /**
     * A dialog built with this constructor has no days and no listener, so its day spinner is
     * empty and confirm only dismisses.
     */
    public RescheduleDialog() {

    }

    /**
     * Needs a non-empty list whose first day has at least one slot, otherwise get(0) throws.
     */
    public RescheduleDialog(List<DeliveryDay> days, DeliveryTimeListener listener) {
        this.days = days;
        this.listener = listener;
        this.selectedDay = days.get(0);
        this.selectedTime = selectedDay.getTimeSlots().get(0);
    }

    private void notifySelection() {
        // A null listener makes confirm a plain dismiss.
        if (listener != null) {
            listener.onTimeSelected(selectedTime);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        context = requireContext();

        requireDialog().setTitle(ResourceUtils.getString(context, R.string.reschedule_order));

        binding.cancelButton.setOnClickListener(v -> requireDialog().dismiss());

        // The selection is reported before the dialog is dismissed.
        binding.confirmButton.setOnClickListener(v -> {
            notifySelection();
            requireDialog().dismiss();
        });

        List<String> labels = new ArrayList<>();
        if (days != null) {
            for (DeliveryDay day : days) {
                labels.add(formatter.formatSlotDate(requireContext(), day));
            }
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<>(requireContext(),
                android.R.layout.simple_spinner_dropdown_item, labels);
        binding.daySpinner.setAdapter(adapter);
        // Once attached, the day spinner's initial selection at position 0 fills the time spinner.
        binding.daySpinner.setOnItemSelectedListener(daySelectedListener);

        binding.timeSpinner.setOnItemSelectedListener(timeSelectedListener);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, android.R.style.Theme_Holo_Light_Dialog_NoActionBar_MinWidth);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must exist before onActivityCreated, which wires the buttons and spinners
        // through it.
        binding = DataBindingUtil.inflate(inflater, R.layout.reschedule_dialog, container, false);
        return binding.getRoot();
    }
}
