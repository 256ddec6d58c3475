/*
 * Calls owner.loadInstalledApps on its own thread, then sends message 0 to the owner's handler so
 * the handler acts only after that call returns.
 */
package com.tools.androidsystemcleaner;

final class RefreshThread extends Thread {
	final AppToSdFragment owner;
	
	RefreshThread(AppToSdFragment appToSdFragment) {
		owner = appToSdFragment;
	}

	@Override
	public final void run() {
		owner.loadInstalledApps();
		owner.handler.sendEmptyMessage(0);
	}
}
