/*
 * Shows the top-up channel choice: a Google billing button, a PayPal button and a back button,
 * sized from the fields BaseActivity computed. Each button hands control to an ElbeLix navigation
 * method, or to the game's top-up callback, and then finishes this activity. A background thread
 * asks Topup whether PayPal should be shown and posts the answer to orderHandler. orderHandler
 * runs on the main thread and can only make the PayPal button visible, never hide it.
 */
package com.elbelix;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.elbelix.model.CallbackListener;
import com.elbelix.model.GraphObject;
import com.elbelix.model.OrderInfo;
import com.elbelix.model.Topup;
import com.elbelix.model.ElbeLix;

/// <summary>
/// 充值选择渠道Activity类
/// 有一个xml界面，用来显示选择充值渠道
/// </summary>
public class ChannelActivity extends BaseActivity{
	
	@Override
	protected void onCreate(Bundle savedInstanceState){
		// Must run first, since it fills ilogoHeight, ibuttonWidth and the other sizes read below.
		super.onCreate(savedInstanceState);
		
		//设置xml界面
		setContentView(R.layout.com_elbelix_channel);
		
		//获取xml中的控件
		Button radiobtn_googlebilling = (Button)findViewById(R.id.com_elbelix_channel_radiobtn_googlebilling);
		Button radiobtn_paypal = (Button)findViewById(R.id.com_elbelix_channel_radiobtn_paypal);
		Button btnback = (Button)findViewById(R.id.com_elbelix_channel_btn_back);
		
		//设置控件大小
    	LinearLayout.LayoutParams logopara = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		Configuration cf = getResources().getConfiguration();
    	if(cf.orientation == Configuration.ORIENTATION_LANDSCAPE){
    		// The back button is square and sized from the logo height. A logo height of 100 gives
    		// 100 pixels in landscape or 70 in portrait, with 15-pixel top and left margins.
    		logopara.height = (int)(ilogoHeight * 1.0f);
    		logopara.width = (int)(ilogoHeight * 1.0f);
    	}else{
    		logopara.height = (int)(ilogoHeight * 0.7f);
    		logopara.width = (int)(ilogoHeight * 0.7f);
    	}
		logopara.topMargin = (int)(ilogoHeight * 0.15f);
		logopara.leftMargin = (int)(ilogoHeight * 0.15f);
		btnback.setLayoutParams(logopara);
		// One LayoutParams object is shared by both channel buttons, so they always get the same
		// size and margins.
		LinearLayout.LayoutParams loginpara = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		loginpara.height = ibuttonHeight;
		if(cf.orientation == Configuration.ORIENTATION_LANDSCAPE){
			loginpara.topMargin = ibuttonHeight;
    		loginpara.width = ibuttonWidth;
    	}else{
    		// In portrait the buttons get a top gap of one and a half button heights and are 10
    		// percent wider than ibuttonWidth.
    		loginpara.topMargin = (int)(ibuttonHeight * 1.5f);
    		loginpara.width = (int)(ibuttonWidth * 1.1f);
    	}
		loginpara.gravity = Gravity.CENTER_HORIZONTAL;
		radiobtn_googlebilling.setLayoutParams(loginpara);
		radiobtn_paypal.setLayoutParams(loginpara);
		
		//给控件赋值
		radiobtn_googlebilling.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//跳转到充值界面
				ElbeLix.getInstance().ToSelectTopupChannel();
				finish();
			}
		});
		
		radiobtn_paypal.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//跳转到PayPal充值界面
				ElbeLix.getInstance().ToTopupPayPal();
				finish();
			}
		});
		
		btnback.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//跳转到会员界面
				if(OrderInfo.getInstance().getDoAction() == -1){
					CallbackListener.TopupCallback topupcallback = GraphObject.getInstance().getTopupCallback();
					topupcallback.onComplete(false);
					OrderInfo.getInstance().setDoAction(0);
				}else{
					ElbeLix.getInstance().ToEnter();
				}
				finish();
			}
		});
		
		//判断充值渠道是否显示
		new Thread()
		{
			@Override
			public void run() {
				//查询充值渠道是否显示
				Topup clsTopup = new Topup();
				String sResultJson = clsTopup.TopupIsShow();
												
				//给handler传值
				Message msg = orderHandler.obtainMessage();
				msg.obj = sResultJson;
				orderHandler.sendMessage(msg);
			}
		}.start();
	}
	
	/// <summary>
	/// handler类，用于线程间传递信息
	/// 功能说明：线程间传值
	/// </summary>	
    Handler orderHandler = new Handler(){
        @Override
        public void handleMessage(Message msg){
        	//线程间传值
            String sResult = String.valueOf(msg.obj);
            Button radiobtn_paypal = (Button)findViewById(R.id.com_elbelix_channel_radiobtn_paypal);
            if(sResult.equals("1")){
            	radiobtn_paypal.setVisibility(View.VISIBLE);
            }
        }
    };
}
