/*
 * Shows a page in a WebView, loading the URL held in the privacy_policy_url string resource.
 */
package vip.analytics.plus.social;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

/**
 * Shows the privacy policy page.
 */
public class PolicyActivity extends AppCompatActivity {

    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_policy);

        //Bind controllers
        ButterKnife.bind(this);

        // webView is only assigned by ButterKnife.bind, so this call must follow setContentView
        // and binding.
        webView.loadUrl(getString(R.string.privacy_policy_url));
    }
}
