package com.baidu.aihome.framework.service;

/**
 * The main process's provider (authority "com.baidu.aihome.mps" in the manifest).
 */
public class MainServiceProvider extends BaseServiceProvider {
}
