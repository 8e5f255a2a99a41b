/*
 * An activity whose whole screen is one WebView, which loads the "RequestUrl" string extra from
 * the intent that started it.
 */
package com.jalriria;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * 更新/充值页面：打开GameUpdate传入的RequestUrl
 */
public class PayActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The view is created in code and set as the content view, with no layout resource.
		WebView webview = new WebView(this);
		setContentView(webview);
		webview.loadUrl(getIntent().getStringExtra("RequestUrl"));
	}
}
