/*
 * Stores account/password pairs in an SQLite table keyed by account, with a counter column that
 * orders logins. saveUserInfo gives each save one more than the current maximum, and readLastLogin
 * returns the row with the highest counter. The database opens with GraphObject's saved context.
 */
package com.elbelix.model;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.HashMap;

/// <summary>
/// 保存登录过的帐号，最后一次登录的帐号排在最前
/// </summary>
public class XiXiSQLiteManager extends SQLiteOpenHelper {
	private static final String DB_NAME = "elbelix_user.db";
	
	public XiXiSQLiteManager(){
		super(GraphObject.getInstance().getContext(), DB_NAME, null, 1);
	}
	
	@Override
	public void onCreate(SQLiteDatabase db){
		db.execSQL("CREATE TABLE userinfo (account TEXT PRIMARY KEY, password TEXT, lastlogin INTEGER)");
	}
	
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion){
	}
	
	public void saveUserInfo(String Account, String Password){
		SQLiteDatabase db = getWritableDatabase();
		// IFNULL makes an empty table start at 1. E.g. with rows at 1 and 2, the next save gets 3,
		// and saving an existing account again replaces its row and moves it to the top.
		long lastlogin = 1 + DatabaseUtils.longForQuery(db, "SELECT IFNULL(MAX(lastlogin), 0) FROM userinfo", null);
		ContentValues values = new ContentValues();
		values.put("account", Account);
		values.put("password", Password);
		values.put("lastlogin", lastlogin);
		db.insertWithOnConflict("userinfo", null, values, SQLiteDatabase.CONFLICT_REPLACE);
		db.close();
	}
	
	public HashMap<String,String> readLastLogin(){
		HashMap<String,String> accountinfo = new HashMap<String,String>();
		SQLiteDatabase db = getReadableDatabase();
		Cursor cursor = db.query("userinfo", new String[]{"account", "password"}, null, null, null, null, "lastlogin DESC", "1");
		// With no rows the map stays empty, which callers can test with isEmpty.
		if (cursor.moveToFirst()) {
			accountinfo.put("account", cursor.getString(0));
			accountinfo.put("password", cursor.getString(1));
		}
		cursor.close();
		db.close();
		return accountinfo;
	}
}
