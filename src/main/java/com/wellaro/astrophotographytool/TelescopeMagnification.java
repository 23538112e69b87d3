/*
 * Relates telescope focal length, eyepiece focal length and magnification; each method solves for
 * one public field from the other two. Example: 1000 mm with a 25 mm eyepiece gives 1000 / 25 =
 * 40x, and 40 * 25 recovers 1000.
 */
package com.wellaro.astrophotographytool;

import android.os.Bundle;

import com.wellaro.tesla.TeslaActivity;

public class TelescopeMagnification extends TeslaActivity
{
   public double telescope_focal_length ;
   public double ocular_focal_length ;
   public double _telescope_magnification ;

   public double _telescope_magnification ()
   { return telescope_focal_length / ocular_focal_length ; }
   public double telescope_focal_length ()
   { return _telescope_magnification * ocular_focal_length ; }
   public double ocular_focal_length ()
   { return telescope_focal_length / _telescope_magnification ; }

   @ Override
   protected void onCreate ( Bundle savedInstanceState )
   {
      super. onCreate ( savedInstanceState ) ;
   }

}
