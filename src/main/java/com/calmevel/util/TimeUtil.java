package com.calmevel.util;

import java.text.SimpleDateFormat;
import java.util.Date;

/** Date and time texts of a time in milliseconds. */
public class TimeUtil {

	public static String getDate(long time) {
		return new SimpleDateFormat("yyyy-MM-dd").format(new Date(time));
	}

	public static String getHourAndMin(long time) {
		return new SimpleDateFormat("HH:mm").format(new Date(time));
	}
}
