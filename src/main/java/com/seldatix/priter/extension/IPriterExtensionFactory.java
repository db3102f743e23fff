/*
 * Creates extension instances; ExtensionManager caches one factory per name.
 */
package com.seldatix.priter.extension;

public interface IPriterExtensionFactory {

	IPriterExtension create();
	
}
