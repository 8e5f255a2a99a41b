/*
 * Screen for a returning player. It shows the account from the last-login map, and Login calls the
 * inherited Login with that stored account, its password and type 3, without asking for input.
 * Register goes to ElbeLix.ToRegister and closes the screen; Facebook calls FacebookLogin and
 * leaves the screen open.
 */
package com.elbelix;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.elbelix.model.ElbeLix;

import java.util.HashMap;

/// <summary>
/// 已登录过Activity类
/// 以上次登录的帐号登录
/// </summary>
public class GameloginedActivity extends BaseActivity{
	
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		
		//设置xml界面
		setContentView(R.layout.com_elbelix_gamelogin_select);
		
		//获取xml中的控件
		TextView txtaccount = (TextView)findViewById(R.id.com_elbelix_gamelogin_select_txt_account);
		Button btnlogin = (Button)findViewById(R.id.elbelix_gamelogin_select_btn_login);
		Button btnregister = (Button)findViewById(R.id.elbelix_gamelogin_select_btn_register);
		Button btnfacebook = (Button)findViewById(R.id.elbelix_gamelogin_select_btn_facebook);
		
		// Final so the click listener can use it; it is read once in onCreate, so a record saved
		// later is not seen until the screen is created again.
		final HashMap<String,String> lastlogin = ElbeLix.getInstance().getLastLoginUserInfo();
		txtaccount.setText(lastlogin.get("account"));
		
		btnlogin.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Login(lastlogin.get("account"), lastlogin.get("password"), 3);
			}
		});
		
		btnregister.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ElbeLix.getInstance().ToRegister();
				finish();
			}
		});
		
		btnfacebook.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				FacebookLogin();
			}
		});
	}
}
