package com.ixdelin.Runningzombies.egame;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/** Shows the official-account reply ("readLine") that GetWeChat got from the server. */
public class GudaWXActivity extends Activity
{
	@Override protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		WebView webView = new WebView(this);
		webView.loadDataWithBaseURL(UnityPlayerActivity.ServerUrl, getIntent().getStringExtra("readLine"), "text/html", "UTF-8", null);
		setContentView(webView);
	}
}
