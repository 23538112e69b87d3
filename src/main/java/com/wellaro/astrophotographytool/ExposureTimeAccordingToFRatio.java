/*
 * Relates two f-ratios and two exposure times, where exposure scales with the square of the
 * f-ratio. Each method solves one field from the other three; going from f/10 at 100 s to f/5
 * gives 100 / (10/5)² = 25 s.
 */
package com.wellaro.astrophotographytool;

import android.os.Bundle;

import com.wellaro.tesla.TeslaActivity;

public class ExposureTimeAccordingToFRatio extends TeslaActivity {
    public double old_f_ratio, old_exposure_time, new_f_ratio, _new_exposure_time;
    public double _new_exposure_time() {
        return (old_exposure_time / Math.pow(old_f_ratio / new_f_ratio, 2));
    }
    public double old_exposure_time() {
        return (_new_exposure_time * Math.pow(old_f_ratio / new_f_ratio, 2));
    }
    public double old_f_ratio() {
        return (new_f_ratio * Math.sqrt(old_exposure_time / _new_exposure_time));
    }
    public double new_f_ratio() {
        return (old_f_ratio / Math.sqrt(old_exposure_time / _new_exposure_time));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
