// Plain stand-in for an ad service's plug-in (ad services are not rebuilt): it shows no ad and only
// logs each call, so that the app's code runs.
package com.mobilecore.plugin.b4a;

import anywheresoftware.b4a.BA;

public class MobilecoreHelper {
	public static final String ALL_UNITS = "ALL_UNITS";
	public static final String LOG_DEBUG = "LOG_DEBUG";

	public void init(BA ba, String devHash, String logLevel, String appId, java.util.List<Object> adUnits) {
		BA.LogInfo("MobilecoreHelper.init " + appId + " " + adUnits + " (stand-in: no ads)");
	}

	public void showStickee() {
		BA.LogInfo("MobilecoreHelper.showStickee");
	}

	public void hideStickee() {
		BA.LogInfo("MobilecoreHelper.hideStickee");
	}

	public void showInterstitial() {
		BA.LogInfo("MobilecoreHelper.showInterstitial");
	}

	public void refreshOffers() {
		BA.LogInfo("MobilecoreHelper.refreshOffers");
	}
}
