package com.baidu.aihome.statistics;

/**
 * Registers the command, ubc and config services under those names in the given registry.
 */
public class ServiceRegistrar implements com.baidu.searchbox.g.g.a_2 {
	@Override
	public void a(com.baidu.searchbox.g.d.a_2 registry) {
		registry.a("command", new com.baidu.searchbox.f.b.a_2());
		registry.a("ubc", new com.baidu.searchbox.v.d_2());
		registry.a("config", new com.baidu.searchbox.w.a_2());
	}
}
