/*
 * Lists news titles. A worker thread calls News.NewsList and posts the list to newsHandler. On the
 * main thread, the handler binds the list to the ListView with a SimpleAdapter that maps each
 * row's "title" and "id" entries to two text views. Tapping a row stores its id in the static
 * News.NewsID and then calls ElbeLix.ToNewsDetail, so the detail screen reads the id from that
 * shared field.
 */
package com.elbelix;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.elbelix.model.ElbeLix;
import com.elbelix.model.News;

import java.util.ArrayList;
import java.util.HashMap;

/// <summary>
/// 新闻列表Activity类
/// </summary>
public class NewsListActivity extends BaseActivity{
	
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		
		//设置xml界面
		setContentView(R.layout.com_elbelix_news_list);
		
		Button btnclose = (Button)findViewById(R.id.com_elbelix_newslist_btn_close);
		btnclose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		//取得新闻列表
		new Thread()
		{
			@Override
			public void run() {
				News clsNews = new News();
				Message msg = newsHandler.obtainMessage();
				// NewsList runs here on the worker thread, and its result goes unchanged into
				// msg.obj for the handler to cast.
				msg.obj = clsNews.NewsList();
				newsHandler.sendMessage(msg);
			}
		}.start();
	}
	
	/// <summary>
	/// handler类，用于线程间传递信息
	/// </summary>	
	Handler newsHandler = new Handler(){
		@Override
		@SuppressWarnings("unchecked")
		public void handleMessage(Message msg){
			// Final so the item-click listener reads the same list the adapter shows; the clicked
			// position indexes it directly.
			final ArrayList<HashMap<String, Object>> arraylist_news = (ArrayList<HashMap<String, Object>>) msg.obj;
			ListView listview = (ListView)findViewById(R.id.com_elbelix_newslist_listview_newslist);
			listview.setAdapter(new SimpleAdapter(NewsListActivity.this, arraylist_news, R.layout.com_elbelix_newslist_listview_newslist_item,
					new String[]{"title", "id"},
					new int[]{R.id.com_elbelix_newslist_listview_newslist_item_txt_newstitle, R.id.com_elbelix_newslist_listview_newslist_item_txt_newsid}));
			listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					News.NewsID = (String) arraylist_news.get(position).get("id");
					ElbeLix.getInstance().ToNewsDetail();
				}
			});
		}
	};
}
