/*
 * Relates pixel size in microns, focal length in mm and a resolution value using the factor 206.
 * Each method solves one from the other two fields without storing it; for example, 5 µm at 1000
 * mm gives 5 × 206 / 1000 = 1.03.
 */
package com.wellaro.astrophotographytool;

import android.os.Bundle;

import com.wellaro.tesla.TeslaActivity;

public class CCDResolution extends TeslaActivity {
    public double pixel_size_in_microns, focal_length_in_mm, _CCD_resolution;
    public double _CCD_resolution() {
        return (pixel_size_in_microns * 206) / focal_length_in_mm;
    }
    public double pixel_size_in_microns() {
        return (_CCD_resolution * focal_length_in_mm) / 206;
    }
    public double focal_length_in_mm() {
        return (pixel_size_in_microns * 206) / _CCD_resolution;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
