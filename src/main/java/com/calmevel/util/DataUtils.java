/*
 * Static helpers. One Random is shared by the code and nickname generators.
 */
package com.calmevel.util;

import android.text.TextUtils;

import java.text.DecimalFormat;
import java.util.Random;

/** Phone number check, verification code, default nickname and thousands-separator formatting. */
public class DataUtils {
	private static final Random random = new Random();

	/** A mainland mobile number: 11 digits, 1 then 3-9. */
	public static boolean isMobile(String mobile) {
		// matches must cover the whole string, so an 11-digit number passes, while a country
		// prefix or a 12th digit fails.
		return mobile != null && mobile.matches("1[3-9]\\d{9}");
	}

	/** A random 6-digit SMS verification code. */
	public static String RandomValidate() {
		// nextInt(900000) gives 0 to 899999, so the code is 100000 to 999999 and always has six
		// digits.
		return String.valueOf(100000 + random.nextInt(900000));
	}

	/** The nickname a phone registration starts with. */
	public static String UserNick() {
		return "用户" + RandomValidate();
	}

	/** "1234.567" gives "1,234.57", "1234" gives "1,234"; empty gives "", text that is no number comes back as it is. */
	public static String fmtMicrometer(String text) {
		if (TextUtils.isEmpty(text)) {
			return "";
		}
		try {
			// The pattern depends on whether the text contains a dot. "1234.5" gives "1,234.50".
			// DecimalFormat rounds HALF_EVEN by default.
			return new DecimalFormat(text.indexOf('.') >= 0 ? "#,##0.00" : "#,##0").format(Double.parseDouble(text));
		} catch (NumberFormatException e) {
			return text;
		}
	}
}
