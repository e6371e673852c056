/*
 * Loads each typeface from assets once per path and then reuses it. The lock on the shared table
 * makes concurrent callers wait, so a path is never loaded twice at once. A failed load is logged,
 * returns null and caches nothing, so the next call retries.
 */
package es.com.brarivex.photopairs;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;

import java.util.Hashtable;

public class TypefaceCache {
	private static final Hashtable<String, Typeface> typefaceCache = new Hashtable<String, Typeface>();

	public static Typeface getTypeface(Context context, String assetPath) {
		synchronized (typefaceCache) {
			if (!typefaceCache.containsKey(assetPath)) {
				try {
					Typeface t = Typeface.createFromAsset(
							context.getAssets(), assetPath);
					typefaceCache.put(assetPath, t);

				} catch (Exception e) {
					Log.e("Typefaces", "Could not get typeface '" + assetPath
							+ "' because " + e.getMessage());
					return null;
				}				
			}
			return typefaceCache.get(assetPath);
		}
	}
}
