/*
 * Registers the functions this native extension exposes. getFunctions returns a new HashMap that
 * binds each string key below to a new XiXiANELogin, XiXiANEPay or XiXiAccountLogin instance, and
 * dispose has nothing to release.
 */
package com.belbezo.anejava;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.belbezo.anefuc.XiXiANELogin;
import com.belbezo.anefuc.XiXiANEPay;
import com.belbezo.anefuc.XiXiAccountLogin;

import java.util.HashMap;
import java.util.Map;

/**
 * 建立FREContext，用来响应as端对XiXi SDK的调用
 */
public class XiXiContext extends FREContext {
    /**
     * The ActionScript caller must use these exact strings as function names, or its call finds no
     * handler.
     */
    public static String XIXI_FUNCTION_LOGIN="xixi_function_login";
    public static String XIXI_FUNCTION_PAY="xixi_function_pay";
    public static String XIXI_FUNCTION_ACCOUNTLOGIN="xixi_function_accountlogin";
	@Override
	public void dispose() {}

	@Override
	public Map<String, FREFunction> getFunctions() {
		Map<String, FREFunction> functionMap = new HashMap<String, FREFunction>();
		
		//登录
        functionMap.put(XIXI_FUNCTION_LOGIN, new XiXiANELogin());
        //充值
        functionMap.put(XIXI_FUNCTION_PAY, new XiXiANEPay());
        //帐号激活
        functionMap.put(XIXI_FUNCTION_ACCOUNTLOGIN, new XiXiAccountLogin());
        
		return functionMap;
	}
}
