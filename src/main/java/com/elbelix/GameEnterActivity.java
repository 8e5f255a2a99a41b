/*
 * First SDK screen. When the stored last-login map is non-empty, it hands off to
 * ElbeLix.toGameLogined and closes before any layout is inflated. Otherwise it shows four buttons:
 * three call an ElbeLix navigation method and close this screen, and the Facebook button calls the
 * inherited FacebookLogin and keeps the screen open.
 */
package com.elbelix;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.elbelix.model.ElbeLix;

/// <summary>
/// SDK入口Activity类
/// 有登录记录时进入已登录过的界面，否则显示登录、注册、快速注册、Facebook登录
/// </summary>
public class GameEnterActivity extends BaseActivity{
	
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		
		//有登录记录时，跳转到已登录过的界面
		if(!ElbeLix.getInstance().getLastLoginUserInfo().isEmpty()){
			ElbeLix.getInstance().toGameLogined();
			finish();
			return;
		}
		
		//设置xml界面
		setContentView(R.layout.com_elbelix_default_first);
		
		//获取xml中的控件
		Button btnlogin = (Button)findViewById(R.id.elbelix_first_default_but_login);
		Button btnregister = (Button)findViewById(R.id.elbelix_first_default_but_register);
		Button btnfastregister = (Button)findViewById(R.id.elbelix_first_default_but_fastregister);
		Button btnfacebook = (Button)findViewById(R.id.elbelix_first_default_but_facebook);
		
		btnlogin.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ElbeLix.getInstance().ToLogin();
				finish();
			}
		});
		
		btnregister.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ElbeLix.getInstance().ToRegister();
				finish();
			}
		});
		
		btnfastregister.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ElbeLix.getInstance().ToFastRegister();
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
