/*
 * Backs the city selection list, whose items are HashMaps with keys such as name, alpha and
 * xian_id. The constructor also fills the activity's cityMap (letter to first index) and cityCodes
 * (letter at each section start), which the index listener reads to jump and show its overlay.
 * getView shows a letter header only on the first row of each letter group.
 */
package com.lanravo.beauty;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;

final class CityListAdapter extends BaseAdapter
   implements Filterable
 {
   final SelectCity city;
   private LayoutInflater inflater;
   List cities;

   public CityListAdapter(SelectCity city, Context context, List cities)
   {
     this.city = city;
     this.inflater = LayoutInflater.from(context);
     this.cities = cities;
     // Both are built from the list passed here; later filtering replaces cities but leaves these
     // describing the full list.
     city.cityMap = new HashMap();
     city.cityCodes = new String[cities.size()];
     // remember the first position of every index letter
     for (int i = 0; i < cities.size(); i++)
     {
       String alpha = (String)((HashMap)cities.get(i)).get("alpha");
       String previousAlpha;
       // The first item is compared with a single space, so it starts a section unless its own
       // alpha is a space.
       if (i - 1 >= 0)
         previousAlpha = (String)((HashMap)cities.get(i - 1)).get("alpha");
       else
         previousAlpha = " ";
       // Alphas A, A, B give cityMap {A=0, B=2} and cityCodes [A, null, B].
       if (!previousAlpha.equals(alpha))
       {
         String sectionAlpha = (String)((HashMap)cities.get(i)).get("alpha");
         city.cityMap.put(sectionAlpha, Integer.valueOf(i));
         city.cityCodes[i] = sectionAlpha;
       }
     }
   }

   @Override
   public final int getCount()
   {
     return this.cities.size();
   }

   @Override
   public final Filter getFilter()
   {
     return new CityFilter(this);
   }

   @Override
   public final Object getItem(int position)
   {
     return this.cities.get(position);
   }

   @Override
   public final long getItemId(int position)
   {
     return position;
   }

   @Override
   public final View getView(int position, View convertView, ViewGroup parent)
   {
     CityViewHolder holder;
     // A recycled row reuses the holder kept in its tag, so findViewById runs only when a row is
     // first inflated.
     if (convertView == null)
     {
       convertView = this.inflater.inflate(R.layout.select_city_list_item, null);
       holder = new CityViewHolder(this, (byte)0);
       holder.nameView = ((TextView)convertView.findViewById(R.id.name));
       holder.alphaView = ((TextView)convertView.findViewById(R.id.alpha));
       convertView.setTag(holder);
     }
     else
     {
       holder = (CityViewHolder)convertView.getTag();
     }
     String name = (String)((HashMap)this.cities.get(position)).get("name");
     holder.nameView.setText(name);
     String alpha = (String)((HashMap)this.cities.get(position)).get("alpha");
     String cityId = (String)((HashMap)this.cities.get(position)).get("xian_id");
     String previousAlpha;
     if (position - 1 >= 0)
       previousAlpha = (String)((HashMap)this.cities.get(position - 1)).get("alpha");
     else
       previousAlpha = " ";
     // Uses the same section rule as the constructor: rows with alphas A, A, B show the header on
     // rows 0 and 2 only.
     if (!previousAlpha.equals(alpha))
     {
       holder.alphaView.setVisibility(View.VISIBLE);
       holder.alphaView.setText(alpha);
     }
     else
     {
       holder.alphaView.setVisibility(View.GONE);
     }
     // A fresh listener on each bind captures this row's id and name, so a recycled view reports
     // the row it now shows.
     convertView.setOnClickListener(new CityItemClickListener(this, cityId, name));
     return convertView;
   }
 }
