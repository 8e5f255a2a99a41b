/*
 * Username and password login screen. The fields are prefilled from the last-login map. Submit
 * passes them to the inherited Login with type 4 when OrderInfo's pending action is 4, and with
 * type 1 otherwise. Back returns through ElbeLix.ToEnter.
 */
package com.elbelix;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.elbelix.model.ElbeLix;
import com.elbelix.model.OrderInfo;

import java.util.HashMap;

/// <summary>
/// 登录Activity类
/// 以帐号密码登录；SDK内充值要求先登录时，登录后回到充值界面
/// </summary>
public class GameloginActivity extends BaseActivity{
	
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		
		//设置xml界面
		setContentView(R.layout.com_elbelix_gamelogin);
		
		//获取xml中的控件
		final EditText editusername = (EditText)findViewById(R.id.com_elbelix_login_edit_logusername);
		final EditText editpassword = (EditText)findViewById(R.id.com_elbelix_login_edit_logpassword);
		Button btnsubmit = (Button)findViewById(R.id.com_elbelix_login_btn_submit);
		Button btnback = (Button)findViewById(R.id.com_elbelix_gamelogin_btn_back);
		
		//填入上次登录的帐号
		HashMap<String,String> lastlogin = ElbeLix.getInstance().getLastLoginUserInfo();
		// A missing key gives null, and TextView shows null text as empty, so with no saved login
		// both fields start blank.
		editusername.setText(lastlogin.get("account"));
		editpassword.setText(lastlogin.get("password"));
		
		btnsubmit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only action 4 is passed through unchanged; any other value, including -1,
				// becomes 1, e.g. 4 gives 4 and 2 gives 1.
				int iDoType = OrderInfo.getInstance().getDoAction() == 4 ? 4 : 1;
				Login(editusername.getText().toString(), editpassword.getText().toString(), iDoType);
			}
		});
		
		btnback.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ElbeLix.getInstance().ToEnter();
				finish();
			}
		});
	}
}
