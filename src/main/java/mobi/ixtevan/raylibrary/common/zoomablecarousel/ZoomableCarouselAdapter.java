/*
 * Builds the pages of a ViewPager from a list of media items, showing videos in an ExoPlayer view
 * and images in a zoomable view. Players sit in a fixed-size array indexed by page position, are
 * created lazily the first time a video page is built, and are reused each time that page is
 * rebuilt. The hosting fragment sets the items, calls pausePlayersNotInPosition when the selected
 * page changes, and calls releasePlayers when its view is torn down. Every page position must be
 * below the size given to the constructor.
 */
package mobi.ixtevan.raylibrary.common.zoomablecarousel;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.squareup.picasso.Callback;

import java.util.ArrayList;
import java.util.List;

import mobi.ixtevan.raylibrary.R;
import mobi.ixtevan.raylibrary.customviews.imageslider.MediaSliderItem;
import mobi.ixtevan.raylibrary.data.api.model.feed.MediaType;
import mobi.ixtevan.raylibrary.databinding.ItemZoomableCarouselViewBinding;
import mobi.ixtevan.raylibrary.utils.media.ImageHandler;

public class ZoomableCarouselAdapter extends PagerAdapter {
    private final List<MediaSliderItem> mediaSliderItems = new ArrayList<>();
    /**
     * Holds one slot per page position; a null slot means no player has been built for that page
     * yet.
     */
    private final ExoPlayer[] players;

    public ZoomableCarouselAdapter(int playerSize) {
        players = new ExoPlayer[playerSize];
    }

    @Override
    public int getCount() {
        return mediaSliderItems.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The page key is the root view itself, because instantiateItem returns binding.getRoot().
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Only the view is removed; the page's player stays in its slot and keeps its media and
        // playback position for the next rebuild.
        container.removeView((View) object);
    }

    @SuppressLint("CheckResult")
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ItemZoomableCarouselViewBinding binding = ItemZoomableCarouselViewBinding.inflate(LayoutInflater.from(container.getContext()), container, false);
        MediaSliderItem mediaSliderItem = mediaSliderItems.get(position);
        // On video pages the image view and fullscreen button are hidden, and the play overlay
        // stays hidden until the player reports STATE_READY.
        if (mediaSliderItems.get(position).getMediaType() == MediaType.VIDEO) {
            binding.videoView.findViewById(R.id.exo_fullscreen).setVisibility(View.GONE);
            binding.progressBar.hide();
            binding.touchImageView.setVisibility(View.GONE);
            binding.videoViewPlay.setVisibility(View.GONE);
            // Throws ArrayIndexOutOfBoundsException if position is not below the size passed to
            // the constructor.
            ExoPlayer player = players[position];
            if (player == null) {
                player = new ExoPlayer.Builder(container.getContext()).build();
                players[position] = player;
            }

            binding.videoView.setControllerAutoShow(false);
            // Effectively final copy so that the click lambda and the anonymous listener can
            // capture the player.
            ExoPlayer ex = player;
            binding.videoViewPlay.setOnClickListener(v -> ex.play());
            // Each rebuild of this page adds another listener on the reused player.
            player.addListener(new Player.Listener() {
                @Override
                public void onIsPlayingChanged(boolean isPlaying) {
                    // Only the start of playing is handled here; when playing stops, the overlay
                    // comes back through the READY or ENDED state.
                    if (isPlaying) {
                        binding.progressBar.hide();
                        binding.videoViewPlay.setVisibility(View.GONE);

                    }
                }

                @Override
                public void onPlaybackStateChanged(int playbackState) {
                    switch (playbackState) {
                        case Player.STATE_BUFFERING:
                            binding.progressBar.show();
                            break;
                        case Player.STATE_READY:
                            // Playback starts automatically once ready if this page is the current one.
                            if (!(container instanceof ViewPager) || ((ViewPager) container).getCurrentItem() == position) {
                                ex.setPlayWhenReady(true);
                            }
                            binding.videoViewPlay.setVisibility(View.VISIBLE);
                            binding.progressBar.hide();
                            break;
                        case Player.STATE_ENDED:
                            binding.videoViewPlay.setVisibility(View.VISIBLE);
                            // Rewinding after the end lets the play overlay restart the video from
                            // the beginning.
                            ex.seekTo(0);
                            break;
                    }
                }

                @Override
                public void onPlayerError(@NonNull PlaybackException error) {
                    binding.mediaErrorText.setVisibility(View.VISIBLE);
                    binding.videoViewPlay.setVisibility(View.GONE);
                    binding.progressBar.hide();
                }
            });

            MediaItem mediaItem = MediaItem.fromUri(Uri.parse(mediaSliderItem.getUrl()));
            binding.videoView.setPlayer(player);
            // A reused player already holds this page's media, so it is added only once and not
            // queued again on every rebuild.
            if (player.getMediaItemCount() == 0) {
                player.addMediaItem(mediaItem);
            }
            player.prepare();
            binding.videoView.setVisibility(View.VISIBLE);

        } else {
            binding.videoView.setVisibility(View.GONE);
            binding.videoViewPlay.setVisibility(View.GONE);
            // With a null item or an empty URL, no load is started, so this code neither shows the
            // image view nor hides the progress bar.
            if (mediaSliderItem != null && !TextUtils.isEmpty(mediaSliderItem.getUrl())) {
                ImageHandler.loadImage(
                        mediaSliderItems.get(position).getUrl(),
                        binding.touchImageView,
                        new Callback() {
                            @Override
                            public void onSuccess() {
                                // The image view is made visible only after a successful load; on
                                // error only the spinner is hidden.
                                binding.touchImageView.setVisibility(View.VISIBLE);
                                binding.progressBar.hide();
                            }

                            @Override
                            public void onError(Exception e) {
                                binding.progressBar.hide();
                            }
                        });
            }

            // Caps pinch zoom at four times the image's base size.
            binding.touchImageView.setMaxZoom(4f);
        }

        container.addView(binding.getRoot());
        return binding.getRoot();
    }

    /**
     * A null or empty list is ignored and the current items stay; otherwise the contents are
     * replaced and the pager refreshes.
     */
    void setMediaSliderItems(List<MediaSliderItem> items) {
        if (items != null && !items.isEmpty()) {
            mediaSliderItems.clear();
            mediaSliderItems.addAll(items);
            notifyDataSetChanged();
        }
    }

    /**
     * Each slot is cleared after release, so a video page built later gets a new player.
     */
    public void releasePlayers() {
        for (int i = 0; i < players.length; i++) {
            ExoPlayer player = players[i];
            if (player != null) {
                player.release();
                players[i] = null;
            }
        }
    }

    /**
     * Pauses every existing player except the one at position, and only if it is set to play when
     * ready. For example, with position 2 selected and players at 0 and 2 both playing, player 0
     * is paused and player 2 is left as it is. This method never starts the selected page's
     * player.
     */
    public void pausePlayersNotInPosition(int position) {
        for (int i = 0; i < players.length; i++) {
            ExoPlayer player = players[i];
            if (player != null) {
                if (i != position && player.getPlayWhenReady()) {
                    players[i].pause();
                    players[i].setPlayWhenReady(false);
                }
            }
        }
    }
}
