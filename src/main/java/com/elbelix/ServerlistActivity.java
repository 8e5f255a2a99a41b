/*
 * Lets the player pick a game server from a grid. A worker thread sets the shared PostUtility URL
 * and game-ID parameter, calls InvokeWebHelp.connectNetwork, which reads them, and posts the reply
 * text to serverlistHandler. The handler parses the "content" array into name/id maps, binds them
 * to a GridView, and wires each cell's button to ChooseServer.
 */
package com.elbelix;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.SimpleAdapter;

import com.elbelix.model.ElbeLix;
import com.elbelix.model.InvokeWebHelp;
import com.elbelix.model.PostUtility;
import com.elbelix.model.XiXiUser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/// <summary>
/// 服务器列表Activity类
/// 选择的服务器成为最后登录的服务器
/// </summary>
public class ServerlistActivity extends BaseActivity{
	
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		
		//设置xml界面
		setContentView(R.layout.com_elbelix_serverlist);
		
		Button btnclose = (Button)findViewById(R.id.com_elbelix_serverlist_btn_close);
		btnclose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		//取得服务器列表
		new Thread()
		{
			@Override
			public void run() {
				Map<String, String> params = new HashMap<String, String>();
				params.put("gameid", String.valueOf(ElbeLix.getInstance().getGameID()));
				PostUtility pu = PostUtility.getInstance();
				// Both URL and params must be set on the shared PostUtility before connectNetwork,
				// which takes them from that instance rather than from arguments.
				pu.SetPostUrl(ElbeLix.getInstance().getXiXiInnerFaceUrl() + "/Services/Phone/Server/ServerList.aspx");
				pu.SetPostParams(params);
				Message msg = serverlistHandler.obtainMessage();
				msg.obj = new InvokeWebHelp().connectNetwork();
				serverlistHandler.sendMessage(msg);
			}
		}.start();
	}
	
	/// <summary>
	/// 功能说明：选择服务器
	/// </summary>
	private void ChooseServer(String ServerID, String ServerName){
		// Updates the in-memory XiXiUser, then passes the same pair to
		// ElbeLix.saveLastLoginServerID with this activity as context, before leaving the screen.
		XiXiUser.getInstance().setLastServerID(ServerID);
		XiXiUser.getInstance().setLastServerName(ServerName);
		ElbeLix.getInstance().saveLastLoginServerID(this, ServerID, ServerName);
		ElbeLix.getInstance().ToEnter();
		finish();
	}
	
	/// <summary>
	/// handler类，用于线程间传递信息
	/// </summary>	
	Handler serverlistHandler = new Handler(){
		@Override
		public void handleMessage(Message msg){
			// Created before the try, so a parse failure still leaves a list to bind. Rows parsed
			// before the failing entry are kept; e.g. if the third entry lacks ServerID, the grid
			// shows two servers along with the error message.
			final ArrayList<HashMap<String, Object>> arraylist_server = new ArrayList<HashMap<String, Object>>();
			try {
				JSONArray serverarray = new JSONObject(String.valueOf(msg.obj)).getJSONArray("content");
				for (int i = 0; i < serverarray.length(); i++) {
					HashMap<String, Object> servermap = new HashMap<String, Object>();
					servermap.put("name", serverarray.getJSONObject(i).getString("ServerName"));
					servermap.put("id", serverarray.getJSONObject(i).getString("ServerID"));
					arraylist_server.add(servermap);
				}
			} catch (JSONException ex) {
				ShowErrorMessage("Please try again later");
			}
			GridView gridview = (GridView)findViewById(R.id.com_elbelix_serverlist_gridview_serverlist);
			gridview.setAdapter(new SimpleAdapter(ServerlistActivity.this, arraylist_server, R.layout.com_elbelix_serverlist_gridview_serverlist_item,
					new String[]{"name", "id"},
					new int[]{R.id.com_elbelix_serverlist_gridview_serverlist_item_btn_servername, R.id.com_elbelix_serverlist_gridvew_serverlist_item_txt_iserverid}){
				@Override
				public View getView(final int position, View convertView, ViewGroup parent){
					// The listener is attached on every getView call, including for recycled
					// views, so each button always uses its current position.
					View view = super.getView(position, convertView, parent);
					view.findViewById(R.id.com_elbelix_serverlist_gridview_serverlist_item_btn_servername).setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							ChooseServer((String) arraylist_server.get(position).get("id"), (String) arraylist_server.get(position).get("name"));
						}
					});
					return view;
				}
			});
		}
	};
}
