/*
 * Shows a screen that asks for a fresh account when it opens and fills the username and password
 * fields with it. A worker thread calls Member.FastRegister and posts the resulting XiXiUser to
 * fastregHandler. The handler updates the views on the main thread, because Android views may only
 * be touched there. Submit passes whatever the fields then hold to the inherited Login with type
 * 1, so the user may edit the suggested values; Close goes back through ElbeLix.ToEnter.
 */
package com.elbelix;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.elbelix.model.ElbeLix;
import com.elbelix.model.Member;
import com.elbelix.model.XiXiUser;

/// <summary>
/// 快速注册Activity类
/// 打开时向服务器取得一个新帐号，显示后以它登录
/// </summary>
public class FastregisterActivity extends BaseActivity{
	
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		
		//设置xml界面
		setContentView(R.layout.com_elbelix_fastregister);
		
		//获取xml中的控件
		final EditText editusername = (EditText)findViewById(R.id.com_elbelix_fastregister_edit_fastregusername);
		final EditText editpassword = (EditText)findViewById(R.id.com_elbelix_fastregister_edit_fastregpassword);
		Button btnsubmit = (Button)findViewById(R.id.com_elbelix_fastregister_btn_submit);
		Button btnclose = (Button)findViewById(R.id.com_elbelix_fastregister_btn_close);
		
		btnsubmit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Login(editusername.getText().toString(), editpassword.getText().toString(), 1);
			}
		});
		
		btnclose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ElbeLix.getInstance().ToEnter();
				finish();
			}
		});
		
		//取得快速注册的帐号
		new Thread()
		{
			@Override
			public void run() {
				Member clsMember = new Member();
				// Runs on this worker thread so the main thread stays responsive while
				// FastRegister works; the game ID is passed as its decimal string, e.g. 12 becomes
				// "12".
				XiXiUser xixiuser = clsMember.FastRegister("dhzw", Integer.toString(ElbeLix.getInstance().getGameID()));
				Message msg = fastregHandler.obtainMessage();
				msg.obj = xixiuser;
				fastregHandler.sendMessage(msg);
			}
		}.start();
	}
	
	/// <summary>
	/// handler类，用于线程间传递信息
	/// </summary>	
	Handler fastregHandler = new Handler(){
		@Override
		public void handleMessage(Message msg){
			XiXiUser xixiuser = (XiXiUser) msg.obj;
			// Only a status above zero counts as success; zero or a negative status leaves the
			// fields untouched and shows a retry message instead.
			if(xixiuser.getStatus() > 0){
				((EditText)findViewById(R.id.com_elbelix_fastregister_edit_fastregusername)).setText(xixiuser.getLoginAccount());
				((EditText)findViewById(R.id.com_elbelix_fastregister_edit_fastregpassword)).setText(xixiuser.getLoginPassword());
				((TextView)findViewById(R.id.com_elbelix_fastregister_TextView_message)).setText(R.string.com_elbelix_fastregister_txt_message);
			}else{
				ShowErrorMessage("Please try again later");
			}
		}
	};
}
