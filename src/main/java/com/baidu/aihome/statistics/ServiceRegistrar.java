/*
 * Supplies the cloud-config registry with its handlers: each registerServices call registers fresh
 * command, UBC and config service instances under the keys "command", "ubc" and "config".
 */
package com.baidu.aihome.statistics;

import com.baidu.searchbox.cloudconfig.CloudConfigRegistrar;
import com.baidu.searchbox.cloudconfig.CloudConfigRegistry;
import com.baidu.searchbox.cloudconfig.CommandService;
import com.baidu.searchbox.cloudconfig.ConfigService;
import com.baidu.searchbox.cloudconfig.UbcService;

public class ServiceRegistrar implements CloudConfigRegistrar {
	@Override
	public void registerServices(CloudConfigRegistry registry) {
		registry.register("command", new CommandService());
		registry.register("ubc", new UbcService());
		registry.register("config", new ConfigService());
	}
}
