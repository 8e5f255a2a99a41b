/*
 * Shows one news item in a WebView. The URL is the base URL plus a query carrying the static
 * News.NewsID, which the list screen sets before opening this one; Close just finishes.
 */
package com.elbelix;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import com.elbelix.model.ElbeLix;
import com.elbelix.model.News;

/// <summary>
/// 新闻内容Activity类
/// </summary>
public class NewsDetailActivity extends BaseActivity{
	
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		
		//设置xml界面
		setContentView(R.layout.com_elbelix_news_detail);
		
		WebView webview = (WebView)findViewById(R.id.com_elbelix_news_detail_webview_news);
		// If NewsID is null, string concatenation appends the text "null" to the query.
		webview.loadUrl(ElbeLix.getInstance().getXiXiInnerFaceUrl() + "/Services/Phone/News/NewsDetail.aspx?newsid=" + News.NewsID);
		
		Button btnclose = (Button)findViewById(R.id.com_elbelix_news_detail_btn_close);
		btnclose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
