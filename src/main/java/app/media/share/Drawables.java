package app.media.share;

import com.baidu.aihome.R;

/**
 * The share library's drawables.
 */
public final class Drawables {
    public static final int defaultThumb = R.drawable.share_default_thumb;
}
