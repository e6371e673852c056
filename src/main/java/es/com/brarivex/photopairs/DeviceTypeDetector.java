/*
 * Masks the size bits out of screenLayout and compares them with LARGE: LARGE and XLARGE screens
 * give "tablet", while SMALL, NORMAL and UNDEFINED give "movil".
 */
package es.com.brarivex.photopairs;

import android.content.Context;
import android.content.res.Configuration;

/**
 * Tells a phone ("movil") from a tablet ("tablet") by the size class of its screen.
 */
public class DeviceTypeDetector {

	public String getDeviceType(Context context) {
		int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
		if (size >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
			return "tablet";
		}
		return "movil";
	}
}
