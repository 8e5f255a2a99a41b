/*
 * Shows an error message in a dialog with a single OK button that cancels it. setMessage only
 * stores the text. onCreate, which runs when the dialog is first shown, inflates the layout and
 * copies the stored text into it, so the message must be set before show.
 */
package com.elbelix;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/// <summary>
/// 提示错误的dialog
/// </summary>	
public class ErrormessageDialogActivity extends AlertDialog {
	
	private String message = "";
	
	public ErrormessageDialogActivity(Context context) {  
        super(context);  
    }  
	
	public ErrormessageDialogActivity(Context context, int theme) {  
        super(context, theme);  
    }  
	
	/**
	 * Only updates the field. Once onCreate has run, calling this does not change the text on
	 * screen.
	 */
	public void setMessage(String Message){
		this.message = Message;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.com_elbelix_errormessage_dialog);  
		
		//获取xml中的控件
		TextView txtmessage = (TextView)findViewById(R.id.com_elbelix_errormessage_dialog_txt_message);
		Button btnok = (Button)findViewById(R.id.com_elbelix_errormessage_dialog_btn_ok);
		
		//给控件赋值
		txtmessage.setText(message);
		
		btnok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) { 
                cancel();  
			}
		});
	}
}
