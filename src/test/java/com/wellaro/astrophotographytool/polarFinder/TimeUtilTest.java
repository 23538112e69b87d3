/*
 * Checks TimeUtil's Julian-day conversions both ways, mean sidereal time with its longitude
 * offset, and the splitting and wrapping of hours and angles, all at fixed instants so results
 * never depend on the clock.
 */
package com.wellaro.astrophotographytool.polarFinder;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Date;

public class TimeUtilTest {

    // 2000-01-01 12:00 UTC, the J2000 epoch.
    private static final Date J2000 = new Date(946728000000L);

    @Test
    public void julianDaysAndCenturiesCountFromTheJ2000Epoch() {
        // J2000 is Julian day 2451545.0 exactly, so the centuries since it are zero.
        assertEquals(2451545.0, TimeUtil.calculateJulianDay(J2000), 1e-6);
        assertEquals(0.0, TimeUtil.julianCenturies(J2000), 1e-9);
        // 2024-03-20 03:06 UTC
        assertEquals(2460389.629167, TimeUtil.calculateJulianDay(new Date(1710903960000L)), 1e-5);
    }

    @Test
    public void aJulianDayGivesBackItsGregorianDateAndTime() {
        // Converting back is allowed just under a second of slack.
        assertEquals(J2000.getTime(), TimeUtil.calculateGregorianDate(2451545.0).getTime(), 999);
        // Before noon the day's fraction rolls the hours into the next day.
        assertEquals(946706400000L, TimeUtil.calculateGregorianDate(2451544.75).getTime(), 999);
    }

    @Test
    public void meanSiderealTimeIsOffsetByLongitude() {
        assertEquals(280.461, TimeUtil.meanSiderealTime(J2000, 0), 1e-3);
        // Longitude −300 gives 280.461 − 300 = −19.539, which wraps to 340.461.
        assertEquals(280.461 - 300 + 360, TimeUtil.meanSiderealTime(J2000, -300), 1e-3);
    }

    @Test
    public void clockTimeAndNormalising() {
        // 2.765625 h is 2 h and 45.9375 min, and the 0.9375 min is 56.25 s, cut to 56.
        assertArrayEquals(new int[]{2, 45, 56}, TimeUtil.clockTimeFromHrs(2.765625));
        // A negative time floors to −2 h, with 30 minutes added on.
        assertArrayEquals(new int[]{-2, 30, 0}, TimeUtil.clockTimeFromHrs(-1.5));
        assertEquals(330, TimeUtil.normalizeAngle(-30), 0);
        assertEquals(0, TimeUtil.normalizeAngle(720), 0);
        // Hours wrap into a single day: −2 becomes 22 and 49.5 becomes 1.5.
        assertEquals(22, TimeUtil.normalizeHours(-2), 0);
        assertEquals(1.5, TimeUtil.normalizeHours(49.5), 0);
    }
}
