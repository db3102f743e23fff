package com.seldatix.priter.extension;

import java.util.HashMap;
import java.util.Map;

public class ExtensionManager {

	private static final String EXTENSION_PACKAGE = "com.seldatix.priter.extension.";

	private static final Map<String, IPriterExtensionFactory> extentions = new HashMap<String, IPriterExtensionFactory>();

	/**
	 * True when an extension loaded so far through getExtensions accepts the digit groups.
	 */
	public static synchronized boolean verify(int[][] parsed) {
		for (IPriterExtensionFactory factory : extentions.values()) {
			if (factory.create().verify(parsed)) return true;
		}
		return false;
	}

	/**
	 * The name picks the class by convention: "foo" loads
	 * com.seldatix.priter.extension.foo.ExtensionFactory. The factory is cached per name, and
	 * synchronized guards the shared HashMap.
	 */
	public static synchronized IPriterExtension getExtensions(final String name) throws Exception {
		IPriterExtensionFactory factory = extentions.get(name);
		if (factory == null) {
			String factoryClassStr = new StringBuilder(EXTENSION_PACKAGE).append(name).append(".ExtensionFactory")
					.toString();
			try {
				Class<?> factoryClass = Class.forName(factoryClassStr);
				// The factory needs an accessible no-argument constructor.
				Object factoryObj = factoryClass.newInstance();
				if (factoryObj instanceof IPriterExtensionFactory) {
					factory = (IPriterExtensionFactory) factoryObj;
					extentions.put(name, factory);
				} else {
					throw new Exception(new StringBuilder("is not a instance of IUserNumberFactory : ")
							.append(factoryClassStr).toString());
				}
			} catch (ClassNotFoundException e) {
				// Reflection failures become a plain Exception, and the original cause is dropped.
				throw new Exception("Cannot create PriterExtensionFactory");
			} catch (InstantiationException e) {
				throw new Exception("Cannot create PriterExtensionFactory");
			} catch (IllegalAccessException e) {
				throw new Exception("Cannot create PriterExtensionFactory");
			}
		}
		// create() runs on every call, including calls that hit the cache.
		return factory.create();
	}

}
