/*
 * Opens the news list after the login entry screen, waits for the server's list to load, checks
 * the count and the second item's title, then clicks that item. It confirms that the detail
 * screen's WebView loads the page for that item's news ID.
 */
package com.elbelix;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.belbezo.anejava.XiXiContext;
import com.elbelix.model.ElbeLix;

import org.junit.Test;

public class NewsTest extends SdkTestBase {
	@Test
	public void newsListShowsTheServersNewsAndATapOpensThatItemsPage() throws Exception {
		callXiXi(XiXiContext.XIXI_FUNCTION_LOGIN, "7");
		next(GameEnterActivity.class);
		ElbeLix.getInstance().ToNewsList();
		NewsListActivity list = next(NewsListActivity.class);
		ListView listview = (ListView) list.findViewById(R.id.com_elbelix_newslist_listview_newslist);
		// The adapter is set only once the server's answer arrives.
		waitUntil(() -> listview.getAdapter() != null);
		assertEquals(2, listview.getAdapter().getCount());
		// A row view is built straight from the adapter at position 1 to read its title.
		TextView title = (TextView) listview.getAdapter().getView(1, null, listview).findViewById(R.id.com_elbelix_newslist_listview_newslist_item_txt_newstitle);
		assertEquals("New server: Storm", title.getText().toString());
		// Clicks the same second item whose title was just checked.
		shadowOf(listview).performItemClick(1);
		NewsDetailActivity detail = next(NewsDetailActivity.class);
		WebView page = (WebView) detail.findViewById(R.id.com_elbelix_news_detail_webview_news);
		// The detail page URL ends with that item's newsid, 102.
		assertEquals("https://www.gamestudio.example/Services/Phone/News/NewsDetail.aspx?newsid=102", shadowOf(page).getLastLoadedUrl());
	}
}
