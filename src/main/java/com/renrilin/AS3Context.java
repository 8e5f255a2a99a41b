/*
 * Maps the three ActionScript function names to their native handlers: remote update, SMS sending
 * and device ID lookup. The AIR runtime looks up a handler by the name used in the ActionScript
 * call, so these constant strings must match the names the ActionScript side uses.
 */
package com.renrilin;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.jalriria.GameDeviceID;
import com.jalriria.GameSMS;
import com.jalriria.GameUpdate;

import java.util.HashMap;
import java.util.Map;

/**
 * 建立FREContext，用来响应as端调用
 * 
 * 逻辑为：
 * 将一个as调用封装成一个方法M,包含一个继承了FREFunction接口的类和一个接口名
 * 继承了FREFunction接口的类中的call方法中写将M的执行逻辑
 * 接口名为M,构造一个map用来存储所有M
 */
public class AS3Context extends FREContext {
    public static String UPDATE_FUNCTION_INIT="update_function_init";
    public static String UPDATE_FUNCTION_SMS="update_function_sms";
    public static String GET_FUNCTION_DID ="get_function_did";
	@Override
	public void dispose() {}

	@Override
	public Map<String, FREFunction> getFunctions() {
		// Each call to getFunctions builds a new map with new handler instances, so handlers from
		// different maps share no fields.
		Map<String, FREFunction> functionMap = new HashMap<String, FREFunction>();
		
		//远程更新
        functionMap.put(UPDATE_FUNCTION_INIT,  new GameUpdate());
        //发短信
        functionMap.put(UPDATE_FUNCTION_SMS, new GameSMS());
        //获取手机IMEI
        functionMap.put(GET_FUNCTION_DID, new GameDeviceID());
        
        
		return functionMap;
	}
}
