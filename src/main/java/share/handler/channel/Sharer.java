/*
 * Contract that every channel handler meets: canShare validates content, and share runs the whole
 * flow, reporting failures to the listener.
 */
package share.handler.channel;

import app.media.share.handler.ShareListener;
import app.media.share.handler.content.ChannelType;
import app.media.share.handler.content.ShareContent;

public interface Sharer {

    void share(ShareContent content, ShareListener listener, ChannelType channel);

    boolean canShare(ShareContent content);
}
