package com.wellaro.astrophotographytool.polarFinder;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * This class provides a set of utility methods that work with
 * Dates in various formats.
 *
 */
public class TimeUtil {
   private TimeUtil() {
   }

   /**
    * Calculate the fractional number of Julian centuries
    * elapsed from 1/1/2000.
    *
    * @param time Time to use for calculation.
    * @return Julian centuries.
    */
   public static double julianCenturies(Date time) {
      // 2451545 is the Julian day of 1/1/2000 at noon, so that instant gives 0 centuries; 36525
      // days make one century.
      double jd = calculateJulianDay(time);
      return (jd - 2451545) / 36525;
   }

   /**
    * Calculate the Julian day (days elapsed from 1/1/4713 BC at noon (BC))
    *
    * @param calendarDay from which to calculate.
    * @return Julian Day.
    */
   public static double calculateJulianDay(Date calendarDay) {
      // GMT calendar makes the date and hour fields UTC regardless of the device's zone.
      Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
      calendar.setTime(calendarDay);

      // The UTC hour of day as a fraction; for example, 18:30:00 gives 18.5.
      float hourOfDay = calendar.get(Calendar.HOUR_OF_DAY) +
            calendar.get(Calendar.MINUTE) / 60.0f +
            calendar.get(Calendar.SECOND) / 3600.0f;
      int Y = calendar.get(Calendar.YEAR);
      int M = calendar.get(Calendar.MONTH) + 1;
      int D = calendar.get(Calendar.DATE);

      // Calendar months are 0-based, hence M = MONTH + 1 above; worked check: 2000-01-01 12:00
      // gives 734000 - 3500 + 30 + 1 + 1721013.5 + 0.5 = 2451545.0.
      return 367 * Y -
            Math.floor(7.0 * (Y +
                  Math.floor((M + 9.0) / 12.0)) / 4.0) +
            Math.floor((275.0 * M) / 9.0) + D + 1721013.5 +
            hourOfDay / 24.0;
   }

   /**
    * Calculate the Gregorian date from the Julian day.
    *
    * @param jd from which to calculate.
    * @return Gregorian representation.
    */
   public static Date calculateGregorianDate(double jd) {
      // Each step depends on Java integer division truncating; reordering multiplications and
      // divisions changes the result.
      int L = (int) jd + 68569;
      int N = 4 * L / 146097;
      int L2 = L - (146097 * N + 3) / 4;
      int I = 4000 * (L2 + 1) / 1461001;
      int L3 = L2 - 1461 * I / 4 + 31;
      int J = 80 * L3 / 2447;
      int day = L3 - 2447 * J / 80;
      int K = J / 11;
      int month = J + 2 - 12 * K;
      int year = 100 * (N - 49) + I + K;

      // Julian days start at noon, so the fraction is time after noon; hence the +12 below.
      double F = jd - Math.floor(jd);
      F *= 24;
      int hrs = (int) F;
      F -= hrs;
      F *= 60;
      int minutes = (int) F;
      F -= minutes;
      F *= 60;
      int sec = (int) F;

      Calendar gregorianCalendar = Calendar.getInstance(TimeZone.getTimeZone("UT"));
      // hrs + 12 can reach 35; the default lenient Calendar rolls that into the next day, and
      // month - 1 fits its 0-based months.
      gregorianCalendar.set(year, month - 1, day, hrs + 12, minutes, sec);

      return gregorianCalendar.getTime();
   }

   /**
    * Calculate the mean sidereal time from a given julian date and longitude.
    *
    * @param gregorianDate on which to do the calculation.
    * @param longitude     to be used to offest the result.
    * @return mean sidereal time.
    */
   public static float meanSiderealTime(Date gregorianDate, float longitude) {
      double jd = calculateJulianDay(gregorianDate);
      // Longitude is added in degrees, so east-positive values raise the result; the float
      // constants are widened to double here.
      double mst = ((jd - 2451545) * 360.98565673828125f) + 280.46099853515625f + longitude;
      mst = normalizeAngle(mst);

      return (float) mst;
   }

   /**
    * Calculate the clock time from a given hours (left of decimal point) and minutes
    * (right side of decimal point).
    *
    * @param hrs decimal hours.
    * @return int array of 3 elements containing clock time. index 0 = hours,
    * index 1 = minutes, index 2 = seconds.
    */
   public static int[] clockTimeFromHrs(double hrs) {
      int[] clockTime = new int[3];

      // floor keeps minutes positive for negative input; for example, 2.755 gives 2 h 45 min 18 s,
      // and -1.5 gives -2 h 30 min.
      double tmp = Math.floor(hrs);
      clockTime[0] = (int) tmp;
      tmp = hrs - clockTime[0];
      tmp *= 60;
      clockTime[1] = (int) Math.floor(tmp);
      clockTime[2] = (int) Math.floor((tmp - clockTime[1]) * 60);

      return clockTime;
   }

   /**
    * Normalize an angle so that it lies in the range 0 deg <= mag < 360 deg.
    *
    * @param ang to normalize.
    * @return normalized angle.
    */
   public static double normalizeAngle(double ang) {
      // Java's % keeps the dividend's sign, so -30 becomes -30 and then 330; 720 gives 0; NaN
      // stays NaN.
      double mag = ang % 360;
      if (mag < 0) {
         mag += 360;
      }
      return mag;
   }

   /**
    * Normalize hours so that they lie in the range 0 hrs <= mag < 24 hrs.
    *
    * @param hrs the fractional hrs to normalize.
    * @return normalized fractional hours.
    */
   public static double normalizeHours(double hrs) {
      // Same sign handling as normalizeAngle; -2 becomes 22.
      double mag = hrs % 24;
      if (mag < 0) {
         mag += 24;
      }
      return mag;
   }
}
