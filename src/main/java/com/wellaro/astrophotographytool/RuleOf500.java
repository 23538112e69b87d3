/*
 * Relates focal length and longest exposure through 500 ÷ one = the other. A 50 mm lens gives 10
 * s, and 10 s gives back 50 mm. A zero input divides to Infinity.
 */
package com.wellaro.astrophotographytool;

import android.os.Bundle;

import com.wellaro.tesla.TeslaActivity;

public class RuleOf500 extends TeslaActivity {

	public double lens_in_millimeters;
	
		public double _max_exposure_time_in_seconds;
	
		public double _max_exposure_time_in_seconds () {
			return (500. / lens_in_millimeters);
		}
	public double lens_in_millimeters () {
			return (500. / _max_exposure_time_in_seconds);
		}
 protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
	}
}
