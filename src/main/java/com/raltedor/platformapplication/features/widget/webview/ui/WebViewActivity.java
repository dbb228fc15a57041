/*
 * Shows one web page in a WebView with a progress bar. newInstance stores the URL under "link".
 * onActivityCreated runs after onCreateView has inflated the binding; it reads the URL, installs
 * the progress and navigation clients, and loads the page. Links followed inside the page load in
 * the same view and update the bound URL. canGoBack and backOnWebPage let the host send back
 * presses into the page history.
 */
package com.raltedor.platformapplication.features.widget.webview.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.raltedor.platformapplication.databinding.WebViewBinding;
import com.raltedor.platformapplication.ui.base.BaseFragment;
import com.raltedor.towncart.R;

public class WebViewActivity extends BaseFragment {

    private WebViewBinding binding;

    public WebViewActivity() {
        // Required empty public constructor
    }

    public static WebViewActivity newInstance(String type) {
        WebViewActivity webViewActivity = new WebViewActivity();
        Bundle bundle = new Bundle();
        bundle.putString("link", type);
        webViewActivity.setArguments(bundle);
        return webViewActivity;
    }

    /**
     * Pair this with canGoBack so that back only moves within the page history when there is
     * history; both need the binding from onCreateView.
     */
    public void backOnWebPage() {
        binding.webView.goBack();
    }

    public boolean canGoBack() {
        return binding.webView.canGoBack();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        // With no URL in the arguments, nothing is set up and the WebView stays blank.
        if (bundle != null && bundle.getString("link") != null) {
            String url = bundle.getString("link");
            binding.setUrl(url);
            binding.webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int progress) {
                    binding.progressBar.setProgress(progress);
                    // The bar stays visible while loading and hides once progress reaches 100.
                    int currentProgress = progress < 100 ? View.VISIBLE : View.GONE;
                    binding.progressBar.setVisibility(currentProgress);
                }
            });
            // JavaScript is switched on before the first loadUrl, so the initial page already runs
            // with it.
            binding.webView.getSettings().setJavaScriptEnabled(true);
            binding.webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Loading the URL here and returning true keeps navigation inside this WebView
                    // and lets the bound URL follow each link.
                    view.loadUrl(url);
                    binding.setUrl(url);
                    return true;
                }
            });
            binding.webView.loadUrl(url);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_web_view, container, false);
        return binding.getRoot();
    }
}
