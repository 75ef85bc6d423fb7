package app.media.share.handler.content;

/**
 * Where a share goes; OTHER is the system chooser, COPYLINK has no handler.
 */
public enum ChannelType {
    WEIXIN_FRIEND, WEIXIN_TIMELINE, QQFRIEND, QZONE, SINAWEIBO, BAIDUHI, OTHER, COPYLINK
}
