/*
 * Builds one list row per Event for EventDetailsActivity's list. Each row shows the description,
 * the date formatted in UTC as day, full month name and year, and an icon picked from the type by
 * case-insensitive name. It keeps its own reference to the list it was constructed with and reads
 * rows from it by position.
 */
package com.wellaro.astrophotographytool;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

public class EventRowAdapter extends ArrayAdapter<Event> {
    private final Context context;
    private final ArrayList<Event> values;

    public EventRowAdapter(Context context, ArrayList<Event> values) {
        super(context, R.layout.row_event_layout, values);
        this.context = context;
        this.values = values;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        Event selectedEvent = values.get(position);

        LayoutInflater inflater = (LayoutInflater)this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // convertView is not reused; a row is inflated on every call. Passing parent with false
        // applies its layout params without attaching the row, which leaves that to the ListView.
        View rowView = inflater.inflate(R.layout.row_event_layout, parent, false);

        TextView dateTime = (TextView)rowView.findViewById(R.id.dateTime);
        TextView description = (TextView)rowView.findViewById(R.id.description);
        ImageView imageView = (ImageView)rowView.findViewById(R.id.icon);

        description.setText(selectedEvent.getDescription());

        SimpleDateFormat dateFormatLocal = new SimpleDateFormat("dd-MMMM-yyyy");
        dateFormatLocal.setTimeZone(TimeZone.getTimeZone("UTC"));

        // The date string holds epoch milliseconds. With the UTC zone set above, the row shows
        // that instant's UTC calendar day.
        Date myDate = new java.util.Date(Long.parseLong(selectedEvent.getDate()));
        dateTime.setText(dateFormatLocal.format(myDate));

        // Because each row is freshly inflated, a type matching none of the names below shows the
        // layout's default icon, never one left over from another row.
        String type = selectedEvent.getType();

        // Different icon according to the event type
        if (type.equalsIgnoreCase("Full moon")) {
            imageView.setImageResource(R.mipmap.full_moon);
        } else if (type.equalsIgnoreCase("New moon")) {
            imageView.setImageResource(R.mipmap.full_moon);
        } else if (type.equalsIgnoreCase("Lunar eclipse")) {
            imageView.setImageResource(R.mipmap.lunar_eclipse);
        } else if (type.equalsIgnoreCase("Solar eclipse")) {
            imageView.setImageResource(R.mipmap.solar_eclipse);
        } else if (type.equalsIgnoreCase("Planetary Event")) {
            imageView.setImageResource(R.mipmap.planet);
        } else if (type.equalsIgnoreCase("Solar Event")) {
            imageView.setImageResource(R.mipmap.sun);
        } else if (type.equalsIgnoreCase("Conjunction")) {
            imageView.setImageResource(R.mipmap.conjunction);
        } else if (type.equalsIgnoreCase("Meteor shower")) {
            imageView.setImageResource(R.mipmap.events);
        }

        return rowView;
    }
}
