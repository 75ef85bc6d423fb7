package com.baidu.share.core.handler.transactivity;

/**
 * The entry for shares from swan scenes; hands on as BaiduHiTransActivity does.
 */
public class BaiduHiSwanTransActivity extends BaiduHiTransActivity {
}
