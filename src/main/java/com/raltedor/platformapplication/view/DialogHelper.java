package com.raltedor.platformapplication.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.google.android.material.snackbar.Snackbar;
import com.google.zxing.integration.android.IntentIntegrator;
import com.raltedor.platformapplication.base.configurations.Config;
import com.raltedor.platformapplication.features.dynamicpage.ui.SinglePageActivity;
import com.raltedor.platformapplication.features.pages.ui.SplashPage;
import com.raltedor.platformapplication.listeners.SnackbarActionListener;
import com.raltedor.towncart.R;

/**
 * Messages, dialogs, progress, snackbars, and the few navigations that leave the current screen:
 * opening a page, a browser or the scanner, and restarting the app. Several names the screens use
 * do the same job and share one implementation.
 */
public class DialogHelper {
    private final Config config;

    public DialogHelper(Config config) {
        this.config = config;
    }

    /** A new id, unique in this process, for a view or a list model. */
    public static int generateViewId() {
        return View.generateViewId();
    }

    public static int generateId() {
        return generateViewId();
    }

    /** A progress dialog with the message; the caller shows and dismisses it. */
    public ProgressDialog createProgressDialog(Context context, String message) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        dialog.setCancelable(false);
        return dialog;
    }

    public Dialog createLoadingDialog(Context context, String message) {
        return createProgressDialog(context, message);
    }

    /** A short message that does not wait for the user. */
    public void showMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    public void showSuccess(Context context, String message) {
        showMessage(context, message);
    }

    /** An error the user confirms with OK. */
    public void showError(Context context, String message) {
        new AlertDialog.Builder(context)
                .setTitle(R.string.error)
                .setMessage(message)
                .setPositiveButton(R.string.ok, null)
                .show();
    }

    public void showErrorDialog(Context context, String message) {
        showError(context, message);
    }

    public void showErrorMessage(Context context, String message) {
        showError(context, message);
    }

    /** A message with OK; onOk runs when it is pressed. */
    public void showMessageDialog(Context context, String message, boolean cancelable, Runnable onOk) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(R.string.ok, (dialog, which) -> onOk.run())
                .show();
    }

    public void showAlertDialog(Context context, String message, boolean cancelable, Runnable onOk) {
        showMessageDialog(context, message, cancelable, onOk);
    }

    public void showAlert(Context context, String message, Runnable onOk) {
        showMessageDialog(context, message, false, onOk);
    }

    public void showActionDialog(Context context, String message, Runnable onOk) {
        showMessageDialog(context, message, false, onOk);
    }

    public void showMessageWithAction(Context context, String message, Runnable onOk) {
        showMessageDialog(context, message, false, onOk);
    }

    public void showMessageWithCallback(Context context, String message, Runnable onOk) {
        showMessageDialog(context, message, false, onOk);
    }

    public void showSuccessDialog(Context context, String message, Runnable onOk) {
        showMessageDialog(context, message, false, onOk);
    }

    /** A question with two answers, each running its own action. */
    public void showConfirmationDialog(Context context, String message, Runnable onPositive, String positive,
                                       Runnable onNegative, String negative, boolean cancelable) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(positive, (dialog, which) -> onPositive.run())
                .setNegativeButton(negative, (dialog, which) -> onNegative.run())
                .show();
    }

    public void showConfirmationDialog(Context context, String message, Runnable onPositive) {
        showConfirmationDialog(context, message, onPositive, context.getString(R.string.ok), () -> {
        }, context.getString(R.string.cancel), true);
    }

    public void showChoiceDialog(Context context, String message, Runnable onPositive, String positive,
                                 Runnable onNegative, String negative, boolean cancelable) {
        showConfirmationDialog(context, message, onPositive, positive, onNegative, negative, cancelable);
    }

    public void showConfirmDialog(Context context, String message, Runnable onPositive, String positive,
                                  Runnable onNegative, String negative) {
        showConfirmationDialog(context, message, onPositive, positive, onNegative, negative, true);
    }

    /** Asks for a number; an entry that reads as one goes to the listener when the positive button is pressed. */
    public void showInputDialog(Context context, String title, InputListener listener, String positive,
                                String negative, boolean cancelable) {
        EditText input = new EditText(context);
        input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(input)
                .setCancelable(cancelable)
                .setPositiveButton(positive, (dialog, which) -> {
                    String text = input.getText().toString().trim();
                    // An empty entry or a lone decimal point is no number.
                    try {
                        Double.parseDouble(text);
                    } catch (NumberFormatException e) {
                        return;
                    }
                    listener.onInput(text);
                })
                .setNegativeButton(negative, null)
                .show();
    }

    /**
     * Shows a snackbar on the view's screen. A background colour resource of 0 and a text colour of
     * 0 keep the defaults; the action shows only with both its text and its listener.
     */
    public Snackbar showSnackbar(View view, String message, int duration, int backgroundColorRes,
                                 int textColor, String actionText, SnackbarActionListener listener) {
        Snackbar snackbar = Snackbar.make(view, message, duration);
        if (backgroundColorRes != 0) {
            snackbar.getView().setBackgroundColor(ContextCompat.getColor(view.getContext(), backgroundColorRes));
        }
        if (textColor != 0) {
            TextView text = snackbar.getView().findViewById(R.id.snackbar_text);
            text.setTextColor(textColor);
            snackbar.setActionTextColor(textColor);
        }
        if (actionText != null && listener != null) {
            snackbar.setAction(actionText, v -> listener.onAction());
        }
        snackbar.show();
        return snackbar;
    }

    public void showActionSnackbar(View view, String message, int duration, int backgroundColorRes,
                                   int textColor, String actionText, SnackbarActionListener listener) {
        showSnackbar(view, message, duration, backgroundColorRes, textColor, actionText, listener);
    }

    /** Opens SinglePageActivity on the page with this slug. */
    public void openPage(Context context, String slug, boolean updateFlag) {
        Intent intent = SinglePageActivity.getSlugIntent(context, slug, updateFlag);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public void openInBrowser(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Clears the task and starts again from the splash screen, which applies the stored settings. */
    public void restartApp(Context context) {
        Intent intent = SplashPage.createIntent(context);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    public void restartActivity(Context context) {
        restartApp(context);
    }

    /** Shows the shop's logo in the toolbar header. */
    public void setupHeader(Activity activity, ImageView header) {
        Glide.with(activity)
                .load(config.getAppLogo())
                .placeholder(R.drawable.ic_placeholder_generic)
                .error(R.drawable.ic_placeholder_generic)
                .into(header);
    }

    public void showRewards(Context context) {
        new AlertDialog.Builder(context)
                .setIcon(R.drawable.ic_rewards)
                .setTitle(R.string.rewards)
                .setMessage(R.string.rewards_message)
                .setPositiveButton(R.string.ok, null)
                .show();
    }

    /** Starts the barcode scanner for the screen shown; the code comes back in its activity result. */
    public void openScanner(Context context) {
        IntentIntegrator.forSupportFragment(((FragmentActivity) context).getSupportFragmentManager()
                .findFragmentById(R.id.container)).initiateScan();
    }

    public interface InputListener {
        void onInput(String text);
    }
}
