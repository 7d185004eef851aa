/*
 * Starts PlayerActivity with only the anime_description extra and checks, through Robolectric's
 * VideoView shadow, that the video view received that address as its URI and was told to start.
 */
package com.RenmeTro.Innc;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {

    @Test
    public void playsTheAddressItIsGiven() {
        String url = "http://127.0.0.1:8089/v0/b/b/o/ep1.mp4";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayerActivity.class)
                .putExtra("anime_description", url);

        PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, intent).setup().get();

        // No media is loaded under Robolectric; the shadow only records the URI and the last state
        // requested, here START.
        ShadowVideoView video = shadowOf((VideoView) player.findViewById(R.id.videoView));
        assertEquals(url, video.getVideoURIString());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
    }
}
