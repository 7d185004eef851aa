/*
 * Reads the address from the anime_description extra in onCreate, gives the VideoView a
 * MediaController anchored to it, sets the address as the video URI and starts playback.
 */
package com.RenmeTro.Innc;

import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Plays the video at the address that DetailActivity hands on as anime_description.
 */
public class PlayerActivity extends AppCompatActivity {
    VideoView videoView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);

        final String url = getIntent().getExtras().getString("anime_description");

        videoView = findViewById(R.id.videoView);
        MediaController mediaController = new MediaController(this);
        mediaController.setAnchorView(videoView);
        videoView.setMediaController(mediaController);
        videoView.setVideoURI(Uri.parse(url));
        // VideoView records the start request and plays once the source is prepared.
        videoView.start();
    }
}
