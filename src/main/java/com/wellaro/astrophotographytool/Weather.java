/*
 * Holds one weather reading and fetches it: WeatherTask takes a latitude and longitude, queries
 * OpenWeatherMap's find endpoint for one nearby place in metric units, reads the whole response,
 * and copies the first result's weather, name and main fields into a new Weather. Any URL, network
 * or JSON failure is logged and turns into a null result, and the connection is disconnected
 * whether or not the request succeeds.
 */
package com.wellaro.astrophotographytool;

import android.os.AsyncTask;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Weather
{
   /**
    * Fields are package-private and are set through the setters in WeatherTask; temperatures
    * arrive in degrees Celsius because the request asks for metric units.
    */
   String location ;
   String main ;
   String icon ;
   String description ;
   double temp ;
   double min ;
   double max ;
   double humidity ;

   public String getIcon()
   { return icon ; }
   public void setIcon(String icon)
   { this.icon = icon ; }
   public String getMain()
   { return main ; }
   public void setMain(String main)
   { this.main = main ; }
   public String getDescription()
   { return description ; }
   public void setDescription(String description)
   { this.description = description ; }
   public double getTemp()
   { return temp ; }
   public void setTemp(double temp)
   { this.temp = temp ;}
   public double getMin()
   { return min ; }
   public void setMin(double min)
   { this.min = min ; }
   public double getMax()
   { return max ;}
   public void setMax(double max)
   { this.max = max ; }
   public double getHumidity()
   { return humidity; }
   public String getLocation()
   { return location; }
   public void setLocation(String str)
   { this.location = str; }
   public void setHumidity(double d)
   { this.humidity = d; }

   /**
    * Runs the request off the UI thread; callers override onPostExecute to use the result, as
    * WeatherActivity does.
    */
   static class WeatherTask extends AsyncTask < Double, Void, Weather >
   {

      @Override
      protected Weather doInBackground ( Double ... doubles )
      {
         Weather weather = new Weather ( ) ;
         HttpURLConnection con = null ;

         try
         {
            // Expects at least two arguments, latitude first and longitude second; fewer throws
            // ArrayIndexOutOfBoundsException, which none of the catch clauses handle.
            Double lat = doubles [ 0 ] ;
            Double lon = doubles [ 1 ] ;

            // Coordinates are appended in Double's default string form, e.g. 48.5 and 2.25 give
            // lat=48.5&lon=2.25; cnt=1 limits the list to one place.
            URL url = new URL (
               "https://api.openweathermap.org/data/2.5/find?lat="
                  + lat + "&lon=" + lon
                  + "&cnt=1&units=metric&appid=YOUR_OPENWEATHERMAP_APP_ID" ) ;
            con = ( HttpURLConnection ) url . openConnection ( ) ;
            InputStream in = new BufferedInputStream ( con . getInputStream ( ) ) ;
            BufferedReader reader = new BufferedReader ( new InputStreamReader ( in ) ) ;
            StringBuffer buffer = new StringBuffer ( ) ;
            String line = null ;

            // Lines are joined without separators, which the JSON parser tolerates because line
            // breaks between tokens are only whitespace.
            while ( ( line = reader . readLine ( ) ) != null )
               buffer . append ( line ) ;
            reader . close ( ) ;

            JSONObject jsonObject = new JSONObject ( buffer . toString ( ) ) ;
            // An absent or empty list makes getJSONArray or getJSONObject(0) throw JSONException,
            // so finding no nearby place also ends in null.
            JSONArray jsonArray = jsonObject . getJSONArray ( "list" ) ;
            JSONObject list0 =
                jsonArray.getJSONObject
                (0 ) ;

            // Weather block
            JSONArray weatherArray = list0 . getJSONArray ( "weather"
            ) ; JSONObject weatherObj = weatherArray . getJSONObject ( 0 ) ;
            // Only the first element of the weather array is read; getString throws if a key is
            // missing.
            weather . setDescription ( weatherObj.getString ( "description" ) );
            weather . setMain ( weatherObj.getString ( "main" ) ) ;
            weather . setIcon ( weatherObj . getString ( "icon" ) );

            // Name (location)
            String cityName = list0.getString("name");
            weather . setLocation (cityName);

            // Main
            JSONObject mainJsonObject = list0 . getJSONObject ( "main" ) ;
            // Values are read as doubles, so humidity later prints with a decimal part such as
            // 65.0.
            weather . setTemp (mainJsonObject.getDouble("temp"));
            weather.setMin ( mainJsonObject.getDouble ( "temp_min" ) );
            weather . setMax ( mainJsonObject.getDouble ( "temp_max" ) ) ;
            weather . setHumidity (
                   mainJsonObject . getDouble ( "humidity" ) ) ;

         }
         catch (MalformedURLException e)
         { e.printStackTrace(); return null; }
         catch (IOException e)
         { e.printStackTrace(); return null; }
         catch (JSONException e)
         { e.printStackTrace(); return null; }
         // A caught failure returns null, so no partly filled reading is shown.
         finally
         { if ( con != null ) con . disconnect ( ) ; }
         return weather ;
      }
   }
}
