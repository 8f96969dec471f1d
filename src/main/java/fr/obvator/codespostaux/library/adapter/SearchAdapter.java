/*
 * Fills RecyclerView rows from a list of City objects. Each row shows a title built from a string
 * resource, plus up to two optional subtitles. Tapping a row starts the activity class given to
 * the constructor, with the city attached. The adapter keeps the caller's list itself, so
 * getItemCount and binding read its current contents.
 */
package fr.obvator.codespostaux.library.adapter;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import fr.obvator.codespostaux.library.R;
import fr.obvator.codespostaux.library.holder.SearchHolder;
import fr.obvator.codespostaux.library.model.City;

import java.util.ArrayList;

public class SearchAdapter extends RecyclerView.Adapter<SearchHolder> {
    private final Activity activity;
    private final ArrayList<City> listCities;
    private final Class<?> mapClass;

    public SearchAdapter(@NonNull Activity activity, @NonNull ArrayList<City> listData, @NonNull Class<?> mapClassData) {
        this.activity = activity;
        this.listCities = listData;
        this.mapClass = mapClassData;
    }

    @NonNull
    @Override
    public SearchHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item, parent, false);
        return new SearchHolder(item);
    }

    /**
     * Bind data to the ViewHolder
     *
     * @param holder   the holder to bind data on
     * @param position the position of the data in the adapter
     */
    @Override
    public void onBindViewHolder(@NonNull SearchHolder holder, int position) {
        final City city = listCities.get(position);

        // Define city title
        if (city.getSuffixName().isEmpty()) {
            // An empty suffix picks the two-argument format. The city's suffix must not be null,
            // or isEmpty throws.
            holder.getTitle().setText(activity.getString(R.string.list_dash_value, city.getPostCode(), city.getName()));
        } else {
            holder.getTitle().setText(activity.getString(R.string.list_dash_value_with_suffix, city.getPostCode(), city.getName(), city.getSuffixName()));
        }

        // Define first information subtitle
        if (!city.getFirstInformation().isEmpty()) {
            holder.getSubtitleFirst().setText(city.getFirstInformation());
            holder.getSubtitleFirst().setVisibility(VISIBLE);
        } else {
            // Rows are recycled, so the text is cleared and the view hidden. Otherwise a previous
            // city's subtitle would still show.
            holder.getSubtitleFirst().setText("");
            holder.getSubtitleFirst().setVisibility(GONE);
        }

        // Define second information subtitle
        if (!city.getSecondInformation().isEmpty()) {
            holder.getSubtitleSecond().setText(city.getSecondInformation());
            holder.getSubtitleSecond().setVisibility(VISIBLE);
        } else {
            holder.getSubtitleSecond().setText("");
            holder.getSubtitleSecond().setVisibility(GONE);
        }

        // The listener is replaced on every bind and captures this position's city, so a reused
        // row opens the city it now shows.
        holder.getView().setOnClickListener(view -> {
            final Intent newMapActivityIntent = new Intent(activity, mapClass);
            // This putExtra overload only compiles if City is Serializable or Parcelable. The
            // receiving activity reads the city under the key "city".
            newMapActivityIntent.putExtra("city", city);
            activity.startActivity(newMapActivityIntent);
        });
    }

    @Override
    public int getItemCount() {
        return listCities.size();
    }
}
