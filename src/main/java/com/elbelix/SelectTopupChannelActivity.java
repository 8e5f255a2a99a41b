/*
 * Runs a Google Play purchase for OrderInfo's item and then records it on the server.
 * GooglePlayBilling.buy is called in onCreate on the main thread. A null purchase ends the top-up
 * as failed. Otherwise the token, package name and purchase time go into OrderInfo, and a worker
 * thread sends the order through Topup.TopupGoogleCreateOrder. orderHandler parses the reply and
 * passes the outcome to EndTopup.
 */
package com.elbelix;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.elbelix.model.LoginInfo;
import com.elbelix.model.OrderInfo;
import com.elbelix.model.Topup;
import com.google.billing.GooglePlayBilling;

import org.json.JSONException;
import org.json.JSONObject;

/// <summary>
/// Google Play充值Activity类
/// 付款后在服务器建立订单
/// </summary>
public class SelectTopupChannelActivity extends BaseActivity{
	
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		
		//设置xml界面
		setContentView(R.layout.com_elbelix_select_topup_channel);
		
		final OrderInfo orderinfo = OrderInfo.getInstance();
		final GooglePlayBilling.Purchase purchase = GooglePlayBilling.buy(this, orderinfo.getBuyItem(), LoginInfo.getInstance().getLoginAccountID());
		if(purchase == null){
			EndTopup(false);
			return;
		}
		orderinfo.setGoogleToken(purchase.token);
		orderinfo.setPackageName(purchase.packageName);
		orderinfo.setPurchaseTime(String.valueOf(purchase.purchaseTime));
		
		//在服务器建立订单
		new Thread()
		{
			@Override
			public void run() {
				Topup clsTopup = new Topup();
				String sResultJson = clsTopup.TopupGoogleCreateOrder(orderinfo.getTopupServerID(), orderinfo.getBuyItem(), "google",
						purchase.orderId, purchase.payload, String.valueOf(purchase.purchaseState), orderinfo.getRoleName());
				Message msg = orderHandler.obtainMessage();
				msg.obj = sResultJson;
				orderHandler.sendMessage(msg);
			}
		}.start();
	}
	
	/// <summary>
	/// handler类，用于线程间传递信息
	/// </summary>	
	Handler orderHandler = new Handler(){
		@Override
		public void handleMessage(Message msg){
			boolean bSuccess = false;
			try {
				// Success means the JSON "error" field equals "1". An unparsable reply such as an
				// empty string, or a missing field, throws JSONException and leaves bSuccess
				// false.
				bSuccess = new JSONObject(String.valueOf(msg.obj)).getString("error").equals("1");
			} catch (JSONException ex) {
			}
			EndTopup(bSuccess);
		}
	};
}
