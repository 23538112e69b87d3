/*
 * Holds one relation, f-ratio = 2 × pixel size ÷ wavelength (both in microns), with one method
 * solving for each of the three fields from the other two. For example, a pixel size of 5 and a
 * wavelength of 0.5 give a ratio of 20.
 */
package com.wellaro.astrophotographytool;

import android.os.Bundle;

import com.wellaro.tesla.TeslaActivity;

public class OptimalFRatioForCCDOrCmos extends TeslaActivity {

	public double _ratio;
	
		public double pixel_size_in_microns;
	
		public double working_wavelength_in_microns;
	
		public double pixel_size_in_microns () {
			return ((_ratio * working_wavelength_in_microns) / 2.);
		}
	public double working_wavelength_in_microns () {
			return ((2. * pixel_size_in_microns) / _ratio);
		}
	public double _ratio () {
			return ((2. * pixel_size_in_microns) / working_wavelength_in_microns);
		}
 protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
	}
}
