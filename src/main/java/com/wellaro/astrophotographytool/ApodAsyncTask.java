/*
 * Fetches one picture-of-the-day record over HTTPS on a background thread and returns it as an
 * Apod. It builds the request from today's date, reads the whole response body into a string,
 * parses it as JSON and copies four string fields into a new Apod. A URL, I/O or JSON failure is
 * printed and swallowed, and the same Apod object is still returned.
 */
package com.wellaro.astrophotographytool;

import android.os.AsyncTask;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public class ApodAsyncTask extends AsyncTask<Void, Void, Apod> {
    @Override
    protected Apod doInBackground(Void... voids) {
        Apod a = new Apod();
        String jsonApod = "";
        BufferedInputStream inputStream;
        HttpURLConnection connection = null;
        String urlDomain = "https://api.nasa.gov/planetary/apod?api_key=YOUR_NASA_API_KEY&date=";

        try {

            SimpleDateFormat dateFormatISO = new SimpleDateFormat("yyyy-MM-dd");
            // A fixed UTC−5 offset instead of the device zone makes the requested day independent
            // of where the phone is: at 03:00 UTC on the 8th it yields the 7th.
            dateFormatISO.setTimeZone(TimeZone.getTimeZone("GMT-5"));
            String todayISO = dateFormatISO.format(new Date());

            connection = (HttpURLConnection) new URL(urlDomain+todayISO).openConnection();
            inputStream = new BufferedInputStream(connection.getInputStream());
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
            StringBuffer stringBuffer = new StringBuffer();

            String line;
            while ((line = bufferedReader.readLine()) != null) {
                stringBuffer.append(line + "\n");
            }
            bufferedReader.close();
            jsonApod = stringBuffer.toString();

            JSONObject jsonObject = new JSONObject(jsonApod);
            // getString throws JSONException for a missing key, so all four values are read before
            // any setter runs, and the Apod ends up either fully set or untouched.
            String url = jsonObject.getString("url");
            String date = jsonObject.getString("date");
            String title = jsonObject.getString("title");
            String explanation = jsonObject.getString("explanation");

            a.setTitle(title);
            a.setDate(date);
            a.setExplanation(explanation);
            a.setUrl(url);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            if (connection != null) connection.disconnect();
        }


        return a;
    }
}
