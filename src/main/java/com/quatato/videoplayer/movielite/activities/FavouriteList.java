/*
 * Lists the rows of Fav_Table in a RecyclerView, and each row opens its item through an
 * ActionClickListener. onCreate wires the back button, the empty-state text and a vertical
 * LinearLayoutManager, and asks AdManager to load interstitials. onResume then queries the
 * database afresh and maps columns 1 to 4 of each row into a HistoryItem (title, thumb, videoId,
 * descp, in constructor order). It then installs a new FavouriteAdapter over that list, and the
 * empty text is visible only when the query returned no rows.
 */
package com.quatato.videoplayer.movielite.activities;

import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quatato.videoplayer.movielite.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import app.ads.AdManager;
import app.handlers.ActionClickListener;
import app.handlers.ViewClickDispatcher;
import models.HistoryItem;

/**
 * The watchlist: the rows of Fav_Table, each opening its detail screen.
 */
public class FavouriteList extends AppCompatActivity {

    /**
     * Gets its layout manager in onCreate but has no adapter until the first onResume sets one.
     */
    public RecyclerView favList;
    public TextView emptyText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, which is why both window calls
        // come before the layout is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_favourite_list);

        findViewById(R.id.favBack).setOnClickListener(new ViewClickDispatcher(this));
        emptyText = findViewById(R.id.favEmptyText);
        favList = findViewById(R.id.favList);
        favList.setLayoutManager(new LinearLayoutManager(this));

        AdManager.loadSecondInterstitials(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read on every resume so a row removed on the detail screen is gone when the user returns.
        ArrayList<HistoryItem> items = new ArrayList<>();
        // Column 0 is never read; columns 1 to 4 are passed as title, thumb, videoId and descp, so
        // the table's column order must match that order.
        Cursor c = Main_Screen.createDatabase(this).getReadableDatabase().rawQuery("SELECT * FROM Fav_Table", null);
        while (c.moveToNext()) {
            items.add(new HistoryItem(c.getString(1), c.getString(2), c.getString(3), c.getString(4)));
        }
        // The cursor is closed once every row has been copied into items, so nothing below depends
        // on it.
        c.close();
        emptyText.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        // A new adapter on each resume replaces the old list wholesale instead of notifying the
        // old adapter of changes.
        favList.setAdapter(new FavouriteAdapter(items));
    }

    public class FavouriteAdapter extends RecyclerView.Adapter<FavouriteAdapter.FavouriteViewHolder> {
        public final FavouriteList outer = FavouriteList.this;
        public ArrayList<HistoryItem> items;

        public FavouriteAdapter(ArrayList<HistoryItem> items) {
            this.items = items;
        }

        public class FavouriteViewHolder extends RecyclerView.ViewHolder {
            public TextView titleView;
            public ImageView thumbView;

            public FavouriteViewHolder(@NonNull View itemView) {
                super(itemView);
                titleView = itemView.findViewById(R.id.favTitle);
                thumbView = itemView.findViewById(R.id.favThumb);
            }
        }

        @NonNull
        @Override
        public FavouriteViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView adds the row itself; passing parent still
            // gives the row its layout params.
            return new FavouriteViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fav_row_layout, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull FavouriteViewHolder holder, int position) {
            HistoryItem item = items.get(position);
            holder.titleView.setText(item.getTitle());
            // The popcorn drawable shows until the image loads, and Picasso replaces any earlier
            // request on this recycled ImageView.
            Picasso.get().load(item.getThumb()).placeholder(R.drawable.popcorn).into(holder.thumbView);
            // The listener is set again on every bind because holders are reused across positions,
            // so it must carry the item of this position.
            holder.itemView.setOnClickListener(new ActionClickListener(this, item));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
