/*
 * Returns the Build brand with all whitespace removed, or "" when it is null.
 */
package com.bb.aa.util;

import android.os.Build;

public class BrandUtils {

	public static String getBrand() {
		String brand = Build.BRAND;
		if(brand!=null) {
			brand = brand.trim().replaceAll("\\s*","");
		}else{
			brand = "";
		}
		return brand;
	}
}
