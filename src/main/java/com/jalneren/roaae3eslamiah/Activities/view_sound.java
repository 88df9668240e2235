/*
 * Plays one sound at a time with a MediaPlayer and keeps the seek bar and the time labels in step
 * with it. play() releases any earlier player and resets the screen. It then prepares a new player
 * from the saved file or from the url, and once prepared records the duration and calls start().
 * start() posts updateTime, which ticks each second until pause, completion or release removes it.
 * Every callback shares mediaPlayer, handler and position, and release() has to run before each
 * new player and again on destroy.
 */
package com.jalneren.roaae3eslamiah.Activities;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jalneren.roaae3eslamiah.Datas.anasheed_class;
import com.jalneren.roaae3eslamiah.R;
import com.jalneren.roaae3eslamiah.Utils.ThemeClass;
import com.jalneren.roaae3eslamiah.Utils.TimeFormat;
import com.jalneren.roaae3eslamiah.Utils.Utils;

import java.io.File;
import java.io.IOException;

/**
 * The player, opened with the extras title, url, ID and position. It plays the downloaded file
 * when there is one, else the url; previous and next move through anasheed_list.sounds.
 */
public class view_sound extends AppCompatActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    TextView titleTV, currentTimeTV, totalTimeTV;
    SeekBar seekBar;
    ImageButton playPauseBTN;
    Button previousBTN, nextBTN;
    MediaPlayer mediaPlayer;
    /**
     * Created on the main thread, so updateTime runs on the UI thread and may touch the views.
     */
    Handler handler = new Handler();
    /**
     * Index of the playing sound in anasheed_list.sounds. It starts from the position extra and
     * changes only when next or previous lands inside the list.
     */
    int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate and setContentView so that the views inflated
        // below take it.
        ThemeClass.setMyTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_sound);
        titleTV = findViewById(R.id.sound_title_tv);
        currentTimeTV = findViewById(R.id.current_time_tv);
        totalTimeTV = findViewById(R.id.total_time_tv);
        seekBar = findViewById(R.id.sound_seekbar);
        playPauseBTN = findViewById(R.id.play_pause_btn);
        previousBTN = findViewById(R.id.previous_btn);
        nextBTN = findViewById(R.id.next_btn);
        playPauseBTN.setOnClickListener(this);
        previousBTN.setOnClickListener(this);
        nextBTN.setOnClickListener(this);
        seekBar.setOnSeekBarChangeListener(this);

        Bundle extras = getIntent().getExtras();
        position = extras.getInt("position");
        play(extras.getString("title"), extras.getString("url"), extras.getString("ID"));
    }

    private void play(String title, String url, String ID) {
        // Stops the ticking and frees the old player first, so moving to another sound never
        // leaves two players playing or updateTime reading the old one.
        release();
        titleTV.setText(title);
        seekBar.setProgress(0);
        currentTimeTV.setText(TimeFormat.getTimeFormat(0));
        totalTimeTV.setText("");
        // The saved name is the title followed by the ID with nothing between: title "T" with ID
        // "n1" looks for Tn1.mp3.
        File file = Utils.getSoundFile(title + ID);
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Durations are in milliseconds, so seek bar progress is a position in ms: a
                // 125000 ms sound gives a max of 125000.
                seekBar.setMax(mp.getDuration());
                totalTimeTV.setText(TimeFormat.getTimeFormat(mp.getDuration()));
                start();
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                playPauseBTN.setImageResource(R.drawable.ic_play2);
                handler.removeCallbacks(updateTime);
            }
        });
        try {
            // A downloaded copy is used ahead of the url.
            mediaPlayer.setDataSource(file.exists() ? file.getPath() : url);
            // Returns at once; onPrepared later sets the duration and starts playback.
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            // On failure only the log records it, and the screen keeps the title with no total
            // time.
            Log.e("view_sound", "" + e.getMessage());
        }
    }

    private void start() {
        mediaPlayer.start();
        playPauseBTN.setImageResource(R.drawable.ic_pause2);
        // Posting at once shows the position straight away, and the Runnable then reposts itself
        // every 1000 ms.
        handler.post(updateTime);
    }

    /**
     * Moves the seek bar and the elapsed time once a second while playing.
     */
    private Runnable updateTime = new Runnable() {
        @Override
        public void run() {
            // setProgress calls onProgressChanged with fromUser false, which also updates the
            // elapsed text without seeking the player to where it already is.
            seekBar.setProgress(mediaPlayer.getCurrentPosition());
            currentTimeTV.setText(TimeFormat.getTimeFormat(mediaPlayer.getCurrentPosition()));
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    public void onClick(View view) {
        if (view == playPauseBTN) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                // Removing the tick while paused keeps the bar still; start() posts it again.
                handler.removeCallbacks(updateTime);
                playPauseBTN.setImageResource(R.drawable.ic_play2);
            } else {
                start();
            }
        } else {
            // Any click that is not play/pause is next or previous. At position 2 of three sounds,
            // next gives 3, which fails the bound below and is ignored, so the last sound keeps
            // playing.
            int next = view == nextBTN ? position + 1 : position - 1;
            if (anasheed_list.sounds != null && next >= 0 && next < anasheed_list.sounds.size()) {
                position = next;
                anasheed_class sound = anasheed_list.sounds.get(position);
                play(sound.title, sound.url, sound.ID);
            }
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only a drag or key press by the user seeks; ticks arrive with fromUser false.
        if (fromUser)
            mediaPlayer.seekTo(progress);
        currentTimeTV.setText(TimeFormat.getTimeFormat(progress));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    private void release() {
        // Callbacks are removed first so updateTime can't run against a released or null player.
        // Setting the field to null makes a second call do nothing.
        handler.removeCallbacks(updateTime);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    protected void onDestroy() {
        release();
        super.onDestroy();
    }
}
