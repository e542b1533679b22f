/*
 * Feeds the category ListView from a fixed array of 27 names, one row per entry. getCount sets the
 * list length; getItem and getItemId return fixed placeholders. Each row is inflated fresh and its
 * card coloured by position. Because CategoriesList sends the row position as the category id, the
 * array order is what fixes each row's id.
 */
package com.solnovan.learn.english;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

public class DataAdapter extends BaseAdapter {
    Context context;
    int i = 0;
    /**
     * The order matters: an entry's index is the position CategoriesList passes on, e.g. "Fruits
     * Names" is 3.
     */
    String[] button_myaray = {
            "Allah Creations",
            "Vegetable Names",
            "Parts Of Body",
            "Fruits Names",
            "Commons Words",
            "Educational Terms",
            "Furniture Name",
            "Animal Names",
            "Trees Names",
            "Flower Names",
            "Birds Names",
            "Diseases Names",
            "Sports Materials",
            "Spices Items",
            "Business & Banking",
            "Religious Terms",
            "Ornaments & Jewlers",
            "Insects",
            "Professions",
            "Fish Names",
            "Dress & Garments",
            "Weather Conditions",
            "Politics",
            "Musical Instruments",
            "Warfare Weapons",
            "Tools Terms",
            "Minerals"
    };

    public DataAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return button_myaray.length;

    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new row is inflated on every call, ignoring convertView, so rows are never recycled.
        convertView = mInflater.inflate(R.layout.rowlayoutsent, parent, false);
        TextView _Button = (TextView) convertView.findViewById(R.id.setbuttonlist);
        CardView cardView = (CardView)convertView.findViewById(R.id.cv_main);
        _Button.setText(button_myaray[position]);

        // The first divisor that matches wins, tested in the order 6, 5, 4, 3, 2. So 0 and 12 get
        // cadetblue, 10 the second colour, 4 and 8 the third (4 never reaches the %2 test), 9 the
        // fourth, 2 the fifth, and 7 the last.
        if (position % 6 == 0) {
                               // ContextCompat also works below API 23, where Context.getColor is missing.
                               cardView.setBackgroundColor(ContextCompat.getColor(context, R.color.cadetblue));
        }
        else if (position % 5==0) {
            cardView.setBackgroundColor(Color.parseColor("#D500F9"));
        }
        else if(position%4==0)
        {
            cardView.setBackgroundColor(Color.parseColor("#00B0FF"));
        }
        else if(position%3==0)
        {
            cardView.setBackgroundColor(Color.parseColor("#9575CD"));
        }
        else if(position%2==0)
        {
            cardView.setBackgroundColor(Color.parseColor("#ffb300"));
        }
        else
        {
            cardView.setBackgroundColor(Color.parseColor("#FFA07A"));
        }
        return convertView;
    }
}
