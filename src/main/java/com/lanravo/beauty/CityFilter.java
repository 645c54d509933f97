/*
 * Filters the activity's full city list for the search box with a case-insensitive prefix match on
 * each entry's quan_chen, name or first_char. performFiltering builds the match list off the UI
 * thread, and publishResults swaps it into the adapter's cities, which getCount and getView then
 * read.
 */
package com.lanravo.beauty;

import android.text.TextUtils;
import android.widget.Filter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

final class CityFilter extends Filter
 {
   final CityListAdapter adapter;

   CityFilter(CityListAdapter adapter)
   {
     this.adapter = adapter;
   }

   @Override
   protected final Filter.FilterResults performFiltering(CharSequence constraint)
   {
     // Upper-casing both the query and the fields makes the match case-insensitive; "bj" matches a
     // first_char of "BJ".
     String filterString = constraint.toString().toUpperCase();
     Filter.FilterResults results = new Filter.FilterResults();
     if (!TextUtils.isEmpty(filterString))
     {
       ArrayList matches = new ArrayList();
       for (int i = 0; i < this.adapter.city.cities.size(); i++)
       {
         HashMap entry = (HashMap)this.adapter.city.cities.get(i);
         if (entry != null)
         {
           // Each non-null entry must carry quan_chen, name and first_char as strings.
           String cityQuanChen = ((String)entry.get("quan_chen")).toUpperCase();
           String cityName = ((String)entry.get("name")).toUpperCase();
           String cityFirstChar = ((String)entry.get("first_char")).toUpperCase();
           boolean nameMatches = cityQuanChen.startsWith(filterString) | cityName.startsWith(filterString);
           if ((nameMatches) || (cityFirstChar.startsWith(filterString)))
             matches.add(entry);
         }
       }
       results.values = matches;
       results.count = matches.size();
     }
     else
     {
       // An empty query restores the activity's full list object itself.
       results.values = this.adapter.city.cities;
       results.count = this.adapter.city.cities.size();
     }
     return results;
   }

   @Override
   protected final void publishResults(CharSequence constraint, Filter.FilterResults results)
   {
     this.adapter.cities = ((List)results.values);
     // An empty or null result invalidates the adapter instead of only signalling a change.
     if ((this.adapter.cities != null) && (this.adapter.cities.size() > 0))
       this.adapter.notifyDataSetChanged();
     else
       this.adapter.notifyDataSetInvalidated();
   }
 }
