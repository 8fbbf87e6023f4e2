/*
 * Lists the movies of one genre or language, named by the intent extras "CategoryName" and "type",
 * read from the config database at type/name. A progress dialog stays up until a list callback
 * fills movies and sets the adapter, and the same list feeds the search dialog's title filter.
 * Native rows in the grid request a MoPub native ad each time they are bound, with a GreedyGame
 * listener as fallback. The banner slot tries MoPub first and GreedyGame after a failure.
 */
package com.quatato.videoplayer.movielite.activities;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.greedygame.core.adview.general.GGAdview;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;
import com.mopub.nativeads.MoPubNative;
import com.quatato.videoplayer.movielite.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import app.ads.AdManager;
import app.handlers.DelayedTaskRunner;
import app.handlers.ViewClickDispatcher;
import app.handlers.ViewHideTask;
import app.handlers.ViewVisibilityTask;
import callbacks.AdEventListener;
import config.ConfigChannel;
import events.AdEvent;
import models.HistoryItem;

/**
 * Movies of one genre ("eng_categories") or language ("languages") from the config database, in a
 * 3-column grid with native ad rows, a search dialog and a banner slot.
 */
public class CategoryMovies extends AppCompatActivity {

    /**
     * View types returned by getItemViewType: native items get the ad row layout, all others get
     * the movie card.
     */
    public static final int DEFAULT_ITEM_TYPE = 0;
    public static final int NATIVE_ITEM_TYPE = 1;

    /**
     * Filled by the database callbacks. The search filter scans this list too, so search finds
     * nothing until the data has arrived.
     */
    public ArrayList<HistoryItem> movies = new ArrayList<>();
    public RecyclerView movieList;
    public ImageView searchButton;
    public Dialog searchDialog;
    public ProgressDialog progressDialog;
    /**
     * nativeAd and the other native row fields point at the views of the native row bound most
     * recently and are reassigned on each native bind.
     */
    public GGAdview nativeAd, bannerAd;
    public TextView nativeAdText, adText;
    public FrameLayout nativeAdLayout, mopubBannerContainer;
    public RelativeLayout bannerLayout;
    public MoPubView mopubBanner;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_category_movies);

        // continueNavigation in AdManager sets both extras for the Main and Lang tags.
        String name = getIntent().getStringExtra("CategoryName");
        String type = getIntent().getStringExtra("type");
        SharedPreferences prefs = getSharedPreferences("MoviElite_SharedPref", 0);

        ((TextView) findViewById(R.id.categoryTitle)).setText(name);
        // The back button's click goes through ViewClickDispatcher with this activity.
        findViewById(R.id.categoryBack).setOnClickListener(new ViewClickDispatcher(this));
        movieList = findViewById(R.id.movieList);
        searchButton = findViewById(R.id.searchBtn);
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSearchDialog();
            }
        });

        //Second interstitial pair, shown before a movie opens
        AdManager.loadSecondInterstitials(this);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.wait));
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        // The dialog is not cancelable, so it closes only through dismissProgress.
        progressDialog.show();

        // The callbacks fill movies and set the grid adapter once <type>/<name> arrives.
        ConfigChannel channel = new AdManager().adsDatabase.child(type).child(name);
        // Only "languages" uses the priority-filtered callback; any other type, including null,
        // takes the category callback. Each callback gets its own empty list to build.
        if ("languages".equals(type)) {
            channel.addListener(new PriorityFilteredMovieListCallback(this, new ArrayList<HistoryItem>()));
        } else {
            channel.addListener(new CategoryMovieListCallback(this, new ArrayList<HistoryItem>()));
        }

        //MoPub banner, GreedyGame on failure
        bannerLayout = findViewById(R.id.categoryBannerLayout);
        adText = findViewById(R.id.categoryAdText);
        bannerAd = findViewById(R.id.categoryGGBanner);
        mopubBannerContainer = findViewById(R.id.categoryMopubBanner);
        mopubBanner = new MoPubView(this);
        mopubBanner.setAdUnitId(prefs.getString("MPubBanner2", "YOUR_MOPUB_BANNER2_UNIT_ID"));
        mopubBanner.setAdSize(MoPubView.MoPubAdSize.MATCH_VIEW);
        mopubBannerContainer.addView(mopubBanner);
        // The listener is set before loadAd, so the first load result reaches it.
        mopubBanner.setBannerAdListener(new CategoryBannerListener());
        mopubBanner.loadAd();
    }

    /**
     * Static, so callbacks that hold only a CategoryMovies reference can close this screen's
     * progress dialog.
     */
    public static void dismissProgress(CategoryMovies categoryMovies) {
        categoryMovies.progressDialog.dismiss();
    }

    public void showSearchDialog() {
        // A new dialog is built on each tap; searchDialog always refers to the latest one.
        searchDialog = new Dialog(this);
        searchDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        searchDialog.setContentView(R.layout.search_dialog);
        EditText searchText = searchDialog.findViewById(R.id.searchText);
        final RecyclerView resultList = searchDialog.findViewById(R.id.searchList);
        resultList.setLayoutManager(new LinearLayoutManager(this));
        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty query lists nothing.
                String query = s.toString().trim().toLowerCase();
                ArrayList<HistoryItem> found = new ArrayList<>();
                if (!query.isEmpty()) {
                    for (HistoryItem item : movies) {
                        if (item.getTitle().toLowerCase().contains(query)) {
                            found.add(item);
                        }
                    }
                }
                // A new adapter per keystroke replaces the whole result list; an empty list clears
                // it.
                resultList.setAdapter(new SearchAdapter(found));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        searchDialog.show();
    }

    public class MovieAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final CategoryMovies outer = CategoryMovies.this;
        public ArrayList<HistoryItem> items;

        public MovieAdapter(ArrayList<HistoryItem> items) {
            this.items = items;
        }

        public class MovieViewHolder extends RecyclerView.ViewHolder {
            public TextView titleView;
            public ImageView thumbView;

            public MovieViewHolder(@NonNull View itemView) {
                super(itemView);
                titleView = itemView.findViewById(R.id.movieTitle);
                thumbView = itemView.findViewById(R.id.movieThumb);
            }
        }

        public class NativeViewHolder extends RecyclerView.ViewHolder {
            public NativeViewHolder(@NonNull View itemView) {
                super(itemView);
            }
        }

        @Override
        public int getItemViewType(int position) {
            // The type is decided per item, so native rows can sit at any position in the list.
            return items.get(position).isNative() ? NATIVE_ITEM_TYPE : DEFAULT_ITEM_TYPE;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // There are only two view types, so anything that is not native gets a movie card.
            if (viewType == NATIVE_ITEM_TYPE) {
                return new NativeViewHolder(inflater.inflate(R.layout.category_native_row, parent, false));
            }
            return new MovieViewHolder(inflater.inflate(R.layout.category_movie_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            HistoryItem item = items.get(position);
            if (item.isNative()) {
                // The ad views of the row last bound are the ones the ad listeners update.
                nativeAdLayout = holder.itemView.findViewById(R.id.nativeAdLayout);
                nativeAdText = holder.itemView.findViewById(R.id.nativeAdText);
                nativeAd = holder.itemView.findViewById(R.id.nativeGGAd);
                // A new request fires on every bind of a native row, including when it scrolls
                // back into view. The listener receives this adapter and the row's position.
                new MoPubNative(CategoryMovies.this,
                        getSharedPreferences("MoviElite_SharedPref", 0).getString("MPubNative2", "YOUR_MOPUB_NATIVE2_UNIT_ID"),
                        new NativeAdLoadListener(this, position)).makeRequest();
                // Native rows get no title, thumbnail or click listener.
                return;
            }
            // The cast holds because onCreateViewHolder builds a MovieViewHolder for every
            // non-native type.
            MovieViewHolder movieHolder = (MovieViewHolder) holder;
            movieHolder.titleView.setText(item.getTitle());
            Picasso.get().load(item.getThumb()).placeholder(R.drawable.popcorn).into(movieHolder.thumbView);
            // The listener receives the adapter and the bound item.
            movieHolder.itemView.setOnClickListener(new MovieCardClickListener(this, item));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * GreedyGame fallback for a native row: a loaded ad replaces the row's placeholder, a
         * failure shows the placeholder text.
         */
        public class MovieAdListener implements AdEventListener {
            public final MovieAdapter adapter = MovieAdapter.this;

            @Override
            public void onRefreshReady() {
            }

            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLoadFailed(AdEvent adEvent) {
                // Both callbacks post to the UI thread. The integer tells ViewVisibilityTask which
                // outcome occurred: 1 for a failure, 0 for a load.
                runOnUiThread(new ViewVisibilityTask(this, 1));
            }

            @Override
            public void onAdLoaded() {
                runOnUiThread(new ViewVisibilityTask(this, 0));
            }
        }
    }

    /**
     * A flat list of matches with a single view type, built fresh for each query.
     */
    public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.SearchViewHolder> {
        public final CategoryMovies outer = CategoryMovies.this;
        public ArrayList<HistoryItem> items;

        public SearchAdapter(ArrayList<HistoryItem> items) {
            this.items = items;
        }

        public class SearchViewHolder extends RecyclerView.ViewHolder {
            public TextView titleView;
            public ImageView thumbView;

            public SearchViewHolder(@NonNull View itemView) {
                super(itemView);
                titleView = itemView.findViewById(R.id.searchTitle);
                thumbView = itemView.findViewById(R.id.searchThumb);
            }
        }

        @NonNull
        @Override
        public SearchViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new SearchViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.search_row_layout, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull SearchViewHolder holder, int position) {
            HistoryItem item = items.get(position);
            holder.titleView.setText(item.getTitle());
            Picasso.get().load(item.getThumb()).placeholder(R.drawable.popcorn).into(holder.thumbView);
            // Clicks go through SearchItemClickListener with the matched item.
            holder.itemView.setOnClickListener(new SearchItemClickListener(this, item));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    /**
     * MoPub banner listener: a loaded banner replaces the placeholder text, a failure falls back
     * to the GreedyGame banner.
     */
    public class CategoryBannerListener implements MoPubView.BannerAdListener {
        public final CategoryMovies outer = CategoryMovies.this;

        @Override
        public void onBannerLoaded(@NonNull MoPubView moPubView) {
            // INVISIBLE keeps the text's space in the layout, unlike GONE.
            adText.setVisibility(View.INVISIBLE);
            mopubBannerContainer.setVisibility(View.VISIBLE);
        }

        @Override
        public void onBannerFailed(MoPubView moPubView, MoPubErrorCode moPubErrorCode) {
            // The fallback is posted to the UI thread as a DelayedTaskRunner built from this
            // listener.
            runOnUiThread(new DelayedTaskRunner(this));
        }

        @Override
        public void onBannerClicked(MoPubView moPubView) {
        }

        @Override
        public void onBannerExpanded(MoPubView moPubView) {
        }

        @Override
        public void onBannerCollapsed(MoPubView moPubView) {
        }
    }

    /**
     * GreedyGame banner listener: a loaded ad replaces the placeholder text, a failure hides the
     * banner row.
     */
    public class CategoryAdListener implements AdEventListener {
        public final CategoryMovies outer = CategoryMovies.this;

        @Override
        public void onRefreshReady() {
        }

        @Override
        public void onAdClosed() {
        }

        @Override
        public void onAdOpened() {
        }

        @Override
        public void onAdLoadFailed(AdEvent adEvent) {
            // As in MovieAdListener, 1 marks a failure and 0 a load for ViewHideTask.
            runOnUiThread(new ViewHideTask(this, 1));
        }

        @Override
        public void onAdLoaded() {
            runOnUiThread(new ViewHideTask(this, 0));
        }
    }
}
