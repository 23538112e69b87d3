/*
 * Shows near-real-time solar images: a banner ad is requested, a spinner lists image set names,
 * and a WebView loads the page whose path embeds the chosen name. The WebView first loads the
 * hmi_igr page, which is also what the listener reloads when nothing is selected.
 */
package com.wellaro.astrophotographytool;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class SunActivity extends AppCompatActivity
{
   private AdView mAdView ;

   @Override
   protected void onCreate ( Bundle savedInstanceState )
   {
      super. onCreate ( savedInstanceState ) ;

      setContentView ( R.layout.activity_sun ) ;

      mAdView = findViewById ( R.id.adView ) ;
      AdRequest adRequest = new AdRequest. Builder (). build () ;
      mAdView. loadAd ( adRequest ) ;

      // Each entry is inserted verbatim into the URL path, so "c2" yields
      // .../realtime/c2/1024/latest.html; entries must match the server's directory names.
      String [] items = { "hmi_igr" , "hmi_mag" , "eit_171" , "eit_195" , "eit_284" , "eit_304" , "c2" , "c3" } ;
      Spinner spin = (Spinner)findViewById(R. id. spinner ) ;
      // The closed spinner uses the app's custom_spinner layout, while the open list uses the
      // platform dropdown layout set on the next line.
      ArrayAdapter adapter = new ArrayAdapter <>(this, R. layout. custom_spinner , items ) ;
      adapter. setDropDownViewResource (android.R. layout. simple_spinner_dropdown_item ) ;
      spin. setAdapter (adapter ) ;
      String selection = items [ 0 ] ;

      WebView myWebView = ( WebView ) findViewById ( R.id.webview ) ;
      // Overview mode together with the wide viewport set next lets the page be zoomed out to fit
      // the screen width.
      myWebView.getSettings
            ().setLoadWithOverviewMode ( true ) ;
      myWebView. getSettings ()
            . setUseWideViewPort(true ) ;
      // The URL is rebuilt from getSelectedItem on every selection, so the position and id
      // arguments are not used.
      spin. setOnItemSelectedListener ( new AdapterView. OnItemSelectedListener ()
            {public void onItemSelected (AdapterView <?> parent ,
                                         View v , int pos , long id )
            { myWebView. loadUrl ( "https://sohowww.nascom.nasa.gov/data/realtime/"
                  + spin. getSelectedItem () + "/1024/latest.html" ) ; }

               @Override
               public void onNothingSelected(AdapterView <?> parent )
               { myWebView . loadUrl ( "https://sohowww.nascom.nasa.gov/data/realtime" +
                     "/hmi_igr/1024/latest.html" ) ; }
            }) ;

      myWebView . loadUrl ( "https://sohowww.nascom.nasa.gov/data/realtime/hmi_igr/1024/latest.html" ) ;
   }
}
