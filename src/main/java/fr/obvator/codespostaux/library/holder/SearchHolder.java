/*
 * Holds the widgets of one list row for a RecyclerView adapter. It looks up the title and two
 * subtitle TextViews by id once, at construction, so binding a row only sets text through the
 * getters, and it also keeps the row's root view.
 */
package fr.obvator.codespostaux.library.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import fr.obvator.codespostaux.library.R;

public class SearchHolder extends RecyclerView.ViewHolder {
    private final TextView title;
    private final TextView subtitleFirst;
    private final TextView subtitleSecond;
    private final View view;

    /**
     * The view must be inflated from a layout that has the three list_item ids; findViewById
     * returns null for any id it cannot find, and the matching getter then returns null.
     */
    public SearchHolder(View view) {
        super(view);
        this.view = view;
        title = view.findViewById(R.id.list_item_title);
        subtitleFirst = view.findViewById(R.id.list_item_subtitle_first);
        subtitleSecond = view.findViewById(R.id.list_item_subtitle_second);
    }

    public TextView getTitle() {
        return title;
    }

    public TextView getSubtitleFirst() {
        return subtitleFirst;
    }

    public TextView getSubtitleSecond() {
        return subtitleSecond;
    }

    public View getView() {
        return view;
    }
}
