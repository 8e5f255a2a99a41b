/*
 * Pays for OrderInfo's item with PayPal. onCreate fills OrderInfo with the login account, session
 * and pay type. A worker thread then creates an order through Topup.TopupCreateOrder, runs
 * PayPalCheckout.pay with the returned order number, and sends a non-null result to
 * TopupPayPalCreateOrder. The final true or false goes to orderHandler, which calls EndTopup on
 * the main thread.
 */
package com.elbelix;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.elbelix.model.LoginInfo;
import com.elbelix.model.OrderInfo;
import com.elbelix.model.Topup;
import com.paypal.PayPalCheckout;

import org.json.JSONException;
import org.json.JSONObject;

/// <summary>
/// PayPal充值Activity类
/// 建立订单，PayPal付款后把付款结果送到服务器
/// </summary>
public class TopupPaypalActivity extends BaseActivity{
	
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		
		//设置xml界面
		setContentView(R.layout.com_elbelix_topup_paypal);
		
		final OrderInfo orderinfo = OrderInfo.getInstance();
		orderinfo.setAccountID(LoginInfo.getInstance().getLoginAccountID());
		orderinfo.setSessionID(LoginInfo.getInstance().getLoginSessionID());
		orderinfo.setPayType("paypal");
		
		new Thread()
		{
			@Override
			public void run() {
				Topup clsTopup = new Topup();
				boolean bSuccess = false;
				// Each step runs only if the one before gave "error" equal to "1" or a non-null
				// result. A JSONException at any step leaves bSuccess false, and the message is
				// still sent.
				try {
					JSONObject jsonorder = new JSONObject(clsTopup.TopupCreateOrder());
					if(jsonorder.getString("error").equals("1")){
						String sResult = PayPalCheckout.pay(jsonorder.getString("orderno"), orderinfo.getBuyItem());
						if(sResult != null){
							bSuccess = new JSONObject(clsTopup.TopupPayPalCreateOrder(sResult)).getString("error").equals("1");
						}
					}
				} catch (JSONException ex) {
				}
				Message msg = orderHandler.obtainMessage();
				msg.obj = bSuccess;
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
			EndTopup((Boolean) msg.obj);
		}
	};
}
