/*
 * Shows a movie's title, description and thumbnail from the launching intent, and lets the user
 * toggle it in the watchlist or start playback. The four extras videoName, videoUrl, videoThumb
 * and videoDescp are read once in onCreate and captured by the click listeners. The favorite state
 * is kept in Fav_Table of the LocalDbHelper from Main_Screen.createDatabase, keyed by the VIDEOID
 * column, which holds the videoUrl extra. The play button passes the same four extras on to
 * VideoPlayerScreen.
 */
package com.quatato.videoplayer.movielite.activities;

import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.quatato.videoplayer.movielite.R;
import com.romainpiel.shimmer.Shimmer;
import com.romainpiel.shimmer.ShimmerTextView;
import com.squareup.picasso.Picasso;

import app.ads.LocalDbHelper;

public class MovieDetail_Screen extends AppCompatActivity {

    public ImageView videoCardImage;
    public ImageView favoriteButton;
    public TextView descriptionView;
    public LinearLayout playLayout;
    public ImageView thumbImage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_movie_detail__screen);

        playLayout = findViewById(R.id.play);
        CardView videoCard = findViewById(R.id.thumb);
        thumbImage = findViewById(R.id.thumb_img);
        videoCardImage = findViewById(R.id.videoidcard);
        favoriteButton = findViewById(R.id.fav_btn);
        descriptionView = findViewById(R.id.descp_tv);
        ImageView backButton = findViewById(R.id.back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        ShimmerTextView shimmerText = findViewById(R.id.title);
        Shimmer shimmer = new Shimmer();
        shimmer.start(shimmerText);

        // Extract data from launch intent
        final String title = getIntent().getStringExtra("videoName");
        final String videoUrl = getIntent().getStringExtra("videoUrl");
        final String thumb = getIntent().getStringExtra("videoThumb");
        final String descp = getIntent().getStringExtra("videoDescp");

        // Populate views with movie data
        descriptionView.setText(descp);
        shimmerText.setText(title);

        // A failure while starting either image load is only logged, so the rest of onCreate still
        // runs and the screen opens without thumbnails. The null callback means no success or
        // error notice is received.
        try {
            Picasso.get().load(thumb).into(videoCardImage, null);
            Picasso.get().load(thumb).into(thumbImage, null);
        } catch (Exception e) {
            e.printStackTrace();
        }

        LocalDbHelper dbHelper = Main_Screen.createDatabase(MovieDetail_Screen.this);
        boolean isFavorite = dbHelper.isFavorite(videoUrl);
        // Only the filled icon is set here. Otherwise the icon is left as the layout defines it.
        if (isFavorite) {
            favoriteButton.setImageResource(R.drawable.ic_favorite_filled);
        }

        favoriteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LocalDbHelper db = Main_Screen.createDatabase(MovieDetail_Screen.this);
                // The state is read again from the database on every tap instead of from the icon,
                // so the toggle follows the stored row.
                boolean isFav = db.isFavorite(videoUrl);
                if (isFav) {
                    // The icon switches to the border one before the delete runs, whatever its
                    // outcome. The toast appears only when at least one row was removed.
                    favoriteButton.setImageResource(R.drawable.ic_favorite_border);
                    String deleteId = videoUrl;
                    SQLiteDatabase sqlDb = db.getWritableDatabase();
                    Integer rowsDeleted = sqlDb.delete("Fav_Table",
                            ("VIDEOID = ?"), new String[]{deleteId});
                    if (rowsDeleted > 0) {
                        Toast.makeText(MovieDetail_Screen.this, "Removed from Watchlist", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    try {
                        String insertTitle = title;
                        String insertThumb = thumb;
                        String insertVideoId = videoUrl;
                        String insertDescp = descp;
                        SQLiteDatabase sqlInsertDb = db.getWritableDatabase();
                        ContentValues insertValues = new ContentValues();
                        insertValues.put("TITLE", insertTitle);
                        insertValues.put("THUMB", insertThumb);
                        insertValues.put("VIDEOID", insertVideoId);
                        insertValues.put("DESCP", insertDescp);
                        // SQLiteDatabase.insert reports failure by returning -1 instead of
                        // throwing, so that value is checked, and the filled icon is set only on
                        // success. Exceptions from opening the database are caught and logged,
                        // with no toast.
                        long result = sqlInsertDb.insert("Fav_Table",
                                null, insertValues);
                        if (result == -1) {
                            Toast.makeText(MovieDetail_Screen.this, "Not Added to Watchlist", Toast.LENGTH_SHORT).show();
                        } else {
                            favoriteButton.setImageResource(R.drawable.ic_favorite_filled);
                            Toast.makeText(MovieDetail_Screen.this, "Added to Watchlist", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        playLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Forwards the same four extras under the keys VideoPlayerScreen reads.
                Intent playIntent = new Intent(MovieDetail_Screen.this, VideoPlayerScreen.class);
                playIntent.putExtra("videoName", title);
                playIntent.putExtra("videoThumb", thumb);
                playIntent.putExtra("videoDescp", descp);
                playIntent.putExtra("videoUrl", videoUrl);
                startActivity(playIntent);
            }
        });
    }
}
