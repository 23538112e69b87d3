/*
 * Relates declination, focal length and untracked exposure time as time = 1000 / (focal length *
 * cos(declination)); each method solves for one public field from the other two.
 */
package com.wellaro.astrophotographytool;

import android.os.Bundle;

import com.wellaro.tesla.TeslaActivity;

public class UntrackedExposureTime extends TeslaActivity
{
   public double declination_in_degrees ;
   public double focal_length_in_mm ;
   public double _time_in_seconds ;

   /**
    * Example: 500 mm at 60° gives cos = 0.5, so 1000 / 250 = 4 s.
    */
   public double _time_in_seconds ()
   { return 1000 / ( focal_length_in_mm * Math . cos ( Math . toRadians ( declination_in_degrees ) ) ) ; }
   public double focal_length_in_mm ()
   { return 1000 / ( _time_in_seconds * Math . cos ( Math . toRadians ( declination_in_degrees ) ) ) ; }
   /**
    * Math.acos returns NaN when 1000 / (time * focal length) exceeds 1.
    */
   public double declination_in_degrees ()
   { return Math . toDegrees (Math . acos ( 1000 / ( _time_in_seconds * focal_length_in_mm ) ) ) ; }

   @ Override
   protected void onCreate ( Bundle savedInstanceState )
   {
      super. onCreate ( savedInstanceState ) ;
   }
}
