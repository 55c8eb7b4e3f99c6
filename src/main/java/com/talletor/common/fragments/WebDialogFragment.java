/*
 * Full-screen dialog that shows a web page by URL, a block of HTML, or both, each in its own
 * WebView, under an optional toolbar title. showDialog stores the URL, HTML and title both in the
 * new fragment's arguments and in static fields. The lifecycle methods read each value from the
 * arguments first and use the static field only when the key is absent. onCreateView sets the
 * title and primes the progress bar, onStart widens the window, and onViewCreated chooses which
 * WebViews to show and loads them.
 */
package com.talletor.common.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.centrewardz.R;
import com.talletor.common.customviews.CustomTextView;

public class WebDialogFragment extends DialogFragment {
    @BindView(R.id.tvToolbarTitle)
    public CustomTextView tvToolbarTitle;
    @BindView(R.id.webview)
    public WebView mWebView;
    @BindView(R.id.mToolbar)
    public Toolbar mToolbar;
    @BindView(R.id.progressbar)
    public ProgressBar progressbar;
     @BindView(R.id.webViewContent)
    public WebView webViewContent;
     /**
      * These are static and hold whatever the most recent showDialog call stored; each instance
      * reads its own values from its arguments when they are set.
      */
     public static String htmlContent;
    public  static  String webUrl;
    public static String title;

    /**
     * Creates the dialog and shows it unless the manager is destroyed
     *
     * @param manager     FragmentManager
     * @param webUrl      Web page url
     * @param htmlContent html page content
     * @param title       Dialog title
     */
    public static void showDialog(FragmentManager manager, String webUrl, String htmlContent, String title) {
        // Arguments survive fragment recreation, which is why the lifecycle methods read the
        // values back from them rather than from the static fields.
        DialogFragment constraints = new WebDialogFragment();
        WebDialogFragment.webUrl = webUrl;
        WebDialogFragment.title = title;
        WebDialogFragment.htmlContent = htmlContent;
        Bundle args = new Bundle();
        args.putString("webUrl", webUrl);
        args.putString("title", title);
        args.putString("htmlContent", htmlContent);
        constraints.setArguments(args);
        // show is skipped when the manager is destroyed, so a call made after the host has gone
        // leaves the fragment unshown without an error.
        if (!manager.isDestroyed())
            constraints.show(manager, "Constraints");
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Normal style with the app theme gives the dialog the app's ordinary look instead of the
        // default dialog styling.
        setStyle(STYLE_NORMAL, R.style.AppTheme);
    }

    /**
     * Returns the string stored under key, or fallback when there are no arguments or the key was
     * never put. A key put with a null value yields null, not the fallback.
     */
    private String argument(String key, String fallback) {
        Bundle args = getArguments();
        return args != null && args.containsKey(key) ? args.getString(key) : fallback;
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.web_view_fragment, container, false);
        ButterKnife.bind(this, view);
        String title = argument("title", WebDialogFragment.title);
        // TextUtils.isEmpty treats null and "" alike, so either one hides the whole toolbar.
        if (TextUtils.isEmpty(title))
            mToolbar.setVisibility(View.GONE);
        else
            tvToolbarTitle.setText(title);
        // Progress starts at 1 of 100, so the bar shows a sliver before the first load callback
        // arrives.
        progressbar.setMax(100);
        progressbar.setProgress(1);
        return view;
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // A MATCH_PARENT layout set on the window once the dialog exists makes it fill the
            // screen.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // These locals shadow the static fields of the same name; the static values serve only as
        // the fallback.
        String webUrl = argument("webUrl", WebDialogFragment.webUrl);
        String htmlContent = argument("htmlContent", WebDialogFragment.htmlContent);
        if (!TextUtils.isEmpty(webUrl)) {
            mWebView.setVisibility(View.VISIBLE);
            // JavaScript and DOM storage are enabled for the URL view; the HTML view below gets
            // JavaScript but not DOM storage.
            mWebView.getSettings().setJavaScriptEnabled(true);
            mWebView.getSettings().setDomStorageEnabled(true);
            mWebView.clearCache(true);
            // Feeds load progress into the bar and hides the bar at 100; for example, callbacks of
            // 10, 60 and 100 move the bar twice and then remove it.
            mWebView.setWebChromeClient(new WebChromeClient() {
                @Override
                public final void onProgressChanged(WebView view, int newProgress) {
                    super.onProgressChanged(view, newProgress);
                    progressbar.setProgress(newProgress);
                    if (newProgress == 100) {
                        progressbar.setVisibility(View.GONE);
                    }

                }
            });
            mWebView.loadUrl(webUrl);
        } else
            mWebView.setVisibility(View.GONE);

        // When HTML is present the bar is hidden at once, since webViewContent's chrome client
        // does not report to it; if a URL is also loading, its callbacks keep updating the hidden
        // bar.
        if (!TextUtils.isEmpty(htmlContent)) {
            progressbar.setVisibility(View.GONE);
            webViewContent.setVisibility(View.VISIBLE);
            webViewContent.setVisibility(View.VISIBLE);
            webViewContent.getSettings().setJavaScriptEnabled(true);
            webViewContent.clearCache(true);
            webViewContent.setWebChromeClient(new WebChromeClient());
            // With a null base URL the page loads as about:blank, so relative links inside the
            // HTML have nothing to resolve against; the text is read as UTF-8 HTML.
            webViewContent.loadDataWithBaseURL(null, htmlContent, "text/html", "UTF-8", null);
        } else
            webViewContent.setVisibility(View.GONE);
    }

    @Override
    public final void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Runs on taps of ivBack through the view binding and closes the dialog.
     */
    @OnClick(R.id.ivBack)
    public void onClickBackButton() {
        dismiss();
    }
}
