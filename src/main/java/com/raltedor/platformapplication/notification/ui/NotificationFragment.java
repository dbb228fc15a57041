/*
 * Shows stored notifications in an Epoxy-backed list and opens a popup with one notification's
 * details. Dagger fills imageLoader and viewModelFactory before the view exists. onViewCreated
 * then obtains NotificationViewModel, binds it, and wires the list so that each change to the
 * notifications LiveData triggers a fresh model build. The delete-all button is enabled from
 * notificationCount. Tapping a row removes that notification through the ViewModel and shows its
 * popup, whose OK button removes it again and closes the popup.
 */
package com.raltedor.platformapplication.notification.ui;

import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.raltedor.platformapplication.NotificationCellBindingModel_;
import com.raltedor.platformapplication.databinding.OrderListBinding;
import com.raltedor.platformapplication.epoxy.EpoxyCallbacks;
import com.raltedor.platformapplication.repository.db.room.entity.Notification;
import com.raltedor.platformapplication.notification.viewmodel.NotificationViewModel;
import com.raltedor.platformapplication.ui.base.BaseFragment;
import com.raltedor.platformapplication.common.util.ViewBindings;
import com.raltedor.towncart.R;

import java.util.ArrayList;
import java.util.List;

public class NotificationFragment extends BaseFragment implements EpoxyCallbacks {

    /**
     * Filled by NotificationFragmentMembersInjector and used only to load the popup's notification
     * icon.
     */
    ViewBindings imageLoader;

    private OrderListBinding binding;

    private NotificationViewModel viewModel;

    /**
     * Injected provider tied to this fragment as owner, so repeated get calls return the same
     * NotificationViewModel for the fragment's lifetime.
     */
    ViewModelProvider viewModelFactory;

    /**
     * Must run after viewModel is assigned, because the model-building lambda reads viewModel each
     * time the list rebuilds.
     */
    private void setupRecyclerView() {
        binding.notificationList.setLayoutManager(new LinearLayoutManager(context));
        binding.notificationList.buildModelsWith(controller -> {
            List<Notification> list = viewModel.notifications.getValue();
            // Before the LiveData has a value, an empty list is used, so the build yields zero
            // rows instead of failing.
            if (list == null) {
                list = new ArrayList<>();
            }
            for (Notification notification : list) {
                // Each row's id is the notification id with a fixed prefix, for example id 42
                // gives notification_item_42, which lets Epoxy match rows across rebuilds.
                new NotificationCellBindingModel_()
                        .id("notification_item_" + notification.getId())
                        .vm(viewModel)
                        .notificationItem(notification)
                        .notificationClick(v -> showNotificationDetails(notification))
                        .addTo(controller);
            }
        });
    }

    /**
     * The arguments bundle is empty; the fragment reads no arguments.
     */
    public static NotificationFragment newInstance() {
        NotificationFragment fragment = new NotificationFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    // Dims the window behind the popup.
    private void setPopupDim(PopupWindow popupWindow) {
        View container = popupWindow.getContentView().getRootView();
        WindowManager wm = (WindowManager) popupWindow.getContentView().getContext().getSystemService(Context.WINDOW_SERVICE);
        WindowManager.LayoutParams p = (WindowManager.LayoutParams) container.getLayoutParams();
        p.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        // A dim amount of 0.3 darkens the window behind the popup by about thirty percent while
        // the popup is shown.
        p.dimAmount = 0.3f;
        wm.updateViewLayout(container, p);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (OrderListBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_notification_page,
                container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = viewModelFactory.get(NotificationViewModel.class);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setOrderSummary(viewModel);
        setupRecyclerView();
        // Each new notifications value calls requestModelBuild, which re-runs the lambda from
        // setupRecyclerView against the latest list.
        viewModel.notifications.observe(getViewLifecycleOwner(), notifiers -> binding.notificationList.requestModelBuild());
        toggleDeleteAllAndSearchButton(true, () -> viewModel.deleteAll());
        // A count of zero disables the delete-all button; any other count, for example 3, enables
        // it.
        viewModel.notificationCount.observe(getViewLifecycleOwner(), integer -> enableDisableDeleteAllButton(integer != 0));
    }

    public void showNotificationDetails(Notification notification) {
        viewModel.deleteNotificationById(notification.id);
        View popupWindowView = getLayoutInflater().inflate(R.layout.notification_details_popup, null);
        Display display = singlePageActivity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // The popup is 240 pixels narrower than the display, so on a display 1080 pixels wide it
        // is 840 pixels wide, and its height fits its content.
        int width = size.x - 240;
        int height = WindowManager.LayoutParams.WRAP_CONTENT;
        PopupWindow popupWindow = new PopupWindow(popupWindowView, width, height, true);
        popupWindow.showAtLocation(binding.getRoot(), Gravity.CENTER, 0, 0);
        popupWindow.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // Dimming runs after showAtLocation because the popup's root view only carries window
        // layout params once the popup is attached.
        setPopupDim(popupWindow);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        final ImageView notificationImageView = popupWindowView.findViewById(R.id.iv_notification_image);
        final TextView titleTextView = popupWindowView.findViewById(R.id.tv_title);
        final TextView bodyTextView = popupWindowView.findViewById(R.id.tv_des);
        final Button okButton = popupWindowView.findViewById(R.id.ok_button);
        bodyTextView.setMovementMethod(new ScrollingMovementMethod());
        imageLoader.loadNotificationIcon(notificationImageView, notification.imageUrl,
                notification.notificationType);
        titleTextView.setText(notification.title);
        bodyTextView.setText(notification.description);
        bodyTextView.setText(notification.description);

        // OK deletes by the same id again, then dismisses the popup.
        okButton.setOnClickListener(v -> {
            viewModel.deleteNotificationById(notification.id);
            popupWindow.dismiss();
        });
    }
}
