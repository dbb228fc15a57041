package com.raltedor.platformapplication.payment.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.raltedor.platformapplication.databinding.ActivityPaymentBinding;
import com.raltedor.platformapplication.features.payment.data.MPay;
import com.raltedor.platformapplication.features.payment.data.Pay;
import com.raltedor.platformapplication.features.payment.viewmodel.PaymentViewModel;
import com.raltedor.platformapplication.ui.base.BaseFragment;
import com.raltedor.platformapplication.common.util.ResourceUtils;
import com.raltedor.platformapplication.view.DialogHelper;
import com.raltedor.towncart.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * a fragment used to show the online payment page in a web view.
 */
public class PaymentFragment extends BaseFragment {
    /**
     * Assigned from outside by PaymentFragment_MembersInjector. Both fields must be set before
     * onActivityCreated, which uses viewModelProvider at once and dialogs on errors.
     */
    DialogHelper dialogs;
    ViewModelProvider viewModelProvider;
    private ActivityPaymentBinding binding;
    private String paymentJson;
    private PaymentViewModel viewModel;

    /**
     * function called to create a instance of this fragment
     *
     * @param payJson json of the payment object which is converted to object in load payment function
     * @return a new instance of this fragment
     */
    public static PaymentFragment newInstance(String payJson) {
        // The payment JSON is stored as an argument under "pay_obj", the key onActivityCreated
        // reads back. This keeps it with the fragment if the fragment is recreated from its
        // arguments.
        PaymentFragment fragment = new PaymentFragment();
        Bundle args = new Bundle();
        args.putString("pay_obj", payJson);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A payJson that fails to parse is only logged. The web view is then never set up and stays as
     * it was inflated.
     */
    private void loadPayment(String payJson) {
        try {
            JSONObject payobj = new JSONObject(payJson);
            setupPaymentWebView(MPay.create(payobj));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void setupPaymentWebView(Pay pay) {
        // JavaScript, DOM storage and script-opened windows are enabled for the payment page
        // posted below.
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        binding.webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        binding.webView.getSettings().setDomStorageEnabled(true);
        binding.webView.getSettings().setLoadWithOverviewMode(true);
        binding.webView.getSettings().setUseWideViewPort(true);
        binding.webView.getSettings().setBuiltInZoomControls(true);
        WebView wView = binding.webView;
        wView.setWebChromeClient(new WebChromeClient() {
            /**
             * shows the loading progress until the page is fully loaded
             * @param webView The WebView whose progress changed.
             * @param progress A progress Integer
             */
            @Override
            public void onProgressChanged(WebView webView, int progress) {
                binding.progressBar.setProgress(progress);
                // Progress runs from 0 to 100, so the bar is hidden only at exactly 100.
                int i = (progress < 100) ? View.VISIBLE : View.GONE;
                binding.progressBar.setVisibility(i);
            }
        });

        wView.setWebViewClient(new WebViewClient() {
            /**
             * Notifies the host application that the WebView has finished loading
             * @param view The WebView that finished loading.
             * @param url  The  URL of the finished loading page.
             */
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                showWebView();
            }

            /**
             * it handles the error of webView
             * @param view   A WebView
             * @param errorCode   contains error code
             * @param description  Contains description
             * @param failingUrl   Contains URL which fails to be fetched
             */
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Shows the web view's own error description as a message. The page is neither
                // reloaded nor closed.
                dialogs.showMessage(context, description);
            }

            /**
             * this method could pass urls and controls when it loads the page
             * @param view Specify the webview
             * @param urlNewString Loading the url of webView
             * @return returns true as the url is always handled here.
             */
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String urlNewString) {
                // Any URL containing "payment-response" goes to the view model and is not loaded.
                // onActivityCreated reacts only to paymentResult, so the outcome has to come back
                // from there.
                if (urlNewString.contains("payment-response")) {
                    viewModel.handleResponseUrl(urlNewString);
                } else {
                    // Other URLs are loaded in this same web view. Returning true stops the
                    // default handling from loading them a second time.
                    view.loadUrl(urlNewString);

                }
                return true;
            }
        });
        // The form data becomes the POST body sent to the redirect URL. getBytes() uses the
        // platform default charset, which is UTF-8 on Android.
        byte[] post = pay.getFormData().getBytes();
        wView.postUrl(pay.getRedirectUrl(), post);
        // The view is shown here and again in onPageFinished, so it is visible before the first
        // page has finished loading.
        showWebView();
    }

    /**
     * asks the user to confirm cancelling the payment while the web view is shown
     */
    public void confirmCancelPayment() {
        // Asks only while the web view is not GONE. "Yes" reports a failure and "no" does nothing.
        if (binding.webView.getVisibility() != View.GONE) {
            String message = ResourceUtils.getString(context, R.string.cancel_payment_confirmation);
            dialogs.showConfirmDialog(context, message, this::onPaymentFailure, ResourceUtils.getString(context, R.string.yes), () -> {}, ResourceUtils.getString(context, R.string.no));
        }

    }

    /**
     * it is called when a payment is not done or fails.
     */
    public void onPaymentFailure() {
        // Before this fragment is popped, the parent fragment manager gets "onlineResult" =
        // "payment-failure" under "requestKey".
        Bundle result = new Bundle();
        result.putString("onlineResult", "payment-failure");
        getParentFragmentManager().setFragmentResult("requestKey", result);
        popFragmentStack();
    }
    /**
     * it is called when a payment is completed successfully
     */
    public void onPaymentSuccess() {
        // Uses the same key and bundle shape as onPaymentFailure, with the value
        // "payment-success".
        Bundle result = new Bundle();
        result.putString("onlineResult", "payment-success");
        getParentFragmentManager().setFragmentResult("requestKey", result);
        popFragmentStack();
    }
    /**
     * makes the payment web view visible by setting its visibility to {@link View#VISIBLE}
     */
    public void showWebView() {
        binding.webView.setVisibility(View.VISIBLE);
    }

    /**
     * this method is called on onActivityCreate of the fragment lifecycle
     * @param savedInstanceState Bundle containing data
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        // Without a "pay_obj" argument, paymentJson stays null and no title is set. loadPayment is
        // still called with it.
        if (bundle != null && bundle.getString("pay_obj") != null) {
            paymentJson = bundle.getString("pay_obj");
            binding.setTitle(ResourceUtils.getString(context, R.string.online_payment));
        }
        viewModel = viewModelProvider.get(PaymentViewModel.class);
        loadPayment(paymentJson);
        // Matching uses contains, so any result holding "payment-success" counts as success.
        // Success is checked before failure.
        viewModel.paymentResult.observe(getViewLifecycleOwner(), s -> {
            if (s.contains("payment-success")) {
                onPaymentSuccess();
            } else if (s.contains("payment-failure")) {
                onPaymentFailure();
            }
        });
    }
    /**
     * Lifecycle callbacks  onCreateView
     *
     * @param inflater           :layout inflater
     * @param container          :ViewGroup
     * @param savedInstanceState :data
     * @return View : Inflating xml view and bind data to it
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // binding exists only after this runs. Every other method here dereferences it.
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_payment, container, false);
        return binding.getRoot();
    }
}
