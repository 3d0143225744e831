/*
 * Every WeChat callback routed here is handled by the pay handler's logic unchanged.
 */
package com.norravio.guangyin.wxapi;

import android.os.Bundle;

/**
 * 微信客户端回调activity示例
 */
public class WXEntryActivity extends WXPayEntryActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
}
