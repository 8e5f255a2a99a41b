/*
 * Top-up amount screen. Without a positive logged-in account ID, it hands off to ElbeLix.ToLogin
 * and closes before any layout is set. Otherwise it fills in OrderInfo's server from the login
 * server when none is set and shows username and server. Each of six buttons stores its SKU in
 * OrderInfo and moves on through ElbeLix.ToChannel.
 */
package com.elbelix;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.elbelix.model.ElbeLix;
import com.elbelix.model.LoginInfo;
import com.elbelix.model.OrderInfo;

/// <summary>
/// 充值Activity类
/// 未登录时先登录；选择充值金额后进入选择充值渠道界面
/// </summary>
public class TopupActivity extends BaseActivity{
	
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		
		//未登录时跳转到登录界面，登录后再回到充值界面
		LoginInfo logininfo = LoginInfo.getInstance();
		// The null check comes first so parseInt never receives null; e.g. "0" or "-1" count as
		// not logged in.
		if(logininfo.getLoginAccountID() == null || Integer.parseInt(logininfo.getLoginAccountID()) <= 0){
			ElbeLix.getInstance().ToLogin();
			finish();
			return;
		}
		
		//设置xml界面
		setContentView(R.layout.com_elbelix_topup);
		
		final OrderInfo orderinfo = OrderInfo.getInstance();
		if(orderinfo.getTopupServerID() == null){
			orderinfo.setTopupServerID(logininfo.getLoginServerID());
		}
		((TextView)findViewById(R.id.com_elbelix_topup_txt_username)).setText(orderinfo.getUsername());
		((TextView)findViewById(R.id.com_elbelix_topup_txt_servername)).setText(orderinfo.getTopupServerID());
		
		//充值金额按钮
		int[] buttons = {R.id.com_elbelix_tupup_btn_buysku60, R.id.com_elbelix_tupup_btn_buysku300, R.id.com_elbelix_tupup_btn_buysku600,
				R.id.com_elbelix_tupup_btn_buysku1200, R.id.com_elbelix_tupup_btn_buysku3000, R.id.com_elbelix_tupup_btn_buysku6000};
		// Index i pairs buttons[i] with skus[i], so both arrays must keep the same length and
		// order.
		String[] skus = {"60", "300", "600", "1200", "3000", "6000"};
		for(int i = 0; i < buttons.length; i++){
			final String sku = skus[i];
			findViewById(buttons[i]).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					orderinfo.setBuyItem(sku);
					ElbeLix.getInstance().ToChannel();
					finish();
				}
			});
		}
		
		Button btnclose = (Button)findViewById(R.id.com_elbelix_topup_btn_close);
		btnclose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A pending action of -1 ends the top-up as failed through EndTopup; any other
				// value just closes the screen.
				if(orderinfo.getDoAction() == -1){
					EndTopup(false);
				}else{
					finish();
				}
			}
		});
	}
}
