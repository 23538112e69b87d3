/*
 * Relates CCD size, scope focal length and field of view in arcminutes; each method solves for one
 * public field from the other two, using the same constant 3438.
 */
package com.wellaro.astrophotographytool;

import android.os.Bundle;

import com.wellaro.tesla.TeslaActivity;

public class SkyCoverageByCCD extends TeslaActivity
{
   public double ccd_size_in_mm ;
   public double focal_length_of_scope_in_mm ;
   public double _field_of_view_in_arcmins ;

   /**
    * Example: a 10 mm CCD at 1000 mm gives 10 * 3438 / 1000 = 34.38 arcmin; a zero divisor yields
    * an infinite or NaN double, not an exception.
    */
   public double _field_of_view_in_arcmins ()
   { return ccd_size_in_mm * 3438 / focal_length_of_scope_in_mm ; }
   public double ccd_size_in_mm ()
   { return _field_of_view_in_arcmins * focal_length_of_scope_in_mm / 3438 ; }
   public double focal_length_of_scope_in_mm ()
   { return ccd_size_in_mm * 3438 / _field_of_view_in_arcmins ; }

   @Override
   protected void onCreate(Bundle savedInstanceState)
   {
      super.onCreate(savedInstanceState);
   }
}
