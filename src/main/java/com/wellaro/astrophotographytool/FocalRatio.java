/*
 * Relates focal length, clear aperture and focal ratio. Each method returns one from the other two
 * fields without storing it; 1000 mm over a 200 mm aperture gives a ratio of 5.
 */
package com.wellaro.astrophotographytool;

import android.os.Bundle;

import com.wellaro.tesla.TeslaActivity;

public class FocalRatio extends TeslaActivity {
    public double telescope_focal_length_in_mm, clear_aperture_in_mm, _focal_ratio;

    public double _focal_ratio() {
        return telescope_focal_length_in_mm / clear_aperture_in_mm;
    }
    public double telescope_focal_length_in_mm() {
        return _focal_ratio * clear_aperture_in_mm;
    }
    public double clear_aperture_in_mm() {
        return telescope_focal_length_in_mm / _focal_ratio;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
