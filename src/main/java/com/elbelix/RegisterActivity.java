/*
 * Registration form with username, password and repeated password. Submit checks the three fields
 * in order, shows the first failing message, and calls the inherited Login with type 2 only when
 * all checks pass. Back returns through ElbeLix.ToEnter.
 */
package com.elbelix;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.elbelix.model.ElbeLix;

/// <summary>
/// 注册Activity类
/// </summary>
public class RegisterActivity extends BaseActivity{
	
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		
		//设置xml界面
		setContentView(R.layout.com_elbelix_register);
		
		//获取xml中的控件
		final EditText editusername = (EditText)findViewById(R.id.com_elbelix_register_edit_regusername);
		final EditText editpassword = (EditText)findViewById(R.id.com_elbelix_register_edit_regpassword);
		final EditText editrepassword = (EditText)findViewById(R.id.com_elbelix_register_edit_reregpassword);
		Button btnsubmit = (Button)findViewById(R.id.com_elbelix_register_btn_submit);
		Button btnback = (Button)findViewById(R.id.com_elbelix_register_btn_back);
		
		btnsubmit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String sUsername = editusername.getText().toString();
				String sPassword = editpassword.getText().toString();
				// Because the checks run in order, only one message shows; e.g. an empty username
				// with mismatched passwords reports only the username. A username of spaces is not
				// empty and passes, since nothing is trimmed.
				if(sUsername.equals("")){
					ShowErrorMessage(getString(R.string.com_elbelix_register_txt_regusernamemsg));
				}else if(sPassword.equals("")){
					ShowErrorMessage(getString(R.string.com_elbelix_register_txt_regpasswordmsg));
				}else if(!sPassword.equals(editrepassword.getText().toString())){
					ShowErrorMessage(getString(R.string.com_elbelix_register_txt_reregpasswordmsg));
				}else{
					Login(sUsername, sPassword, 2);
				}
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
