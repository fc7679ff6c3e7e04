/*
 * At servlet initialization, fetches the global configuration for each comma-separated name in the
 * beanName parameter from a manager built from configPath, storing each in a public static map
 * keyed by that name.
 */
package com.belvefen.baseframe.core.servlet.config;

import com.belvefen.baseframe.configuration.ConfigureManager;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;

public class ReadConfig extends HttpServlet {
	public static Map configMaps;

	public void init() throws ServletException {
		configMaps = new HashMap();
		String configPath = this.getInitParameter("configPath");
		String beanName = this.getInitParameter("beanName");
		// beanName is required; splitting on commas alone keeps any surrounding spaces in the
		// keys.
		String[] beanNames = beanName.split(",");
		
		ConfigureManager configManager = ConfigureManager.getInstance(configPath);

		for (int i = 0; i < beanNames.length; ++i) {
			Object configure = configManager.getGlobalConfigure(beanNames[i]);
			configMaps.put(beanNames[i], configure);
		}
	}
}
