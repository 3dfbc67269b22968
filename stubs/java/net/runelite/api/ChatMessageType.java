// Stand-in for the client's API, which can't be had here: the kinds of chat message.
package net.runelite.api;

/**
 * Only two kinds here; the RuneLite enum has many more, such as SPAM and TRADE.
 */
public enum ChatMessageType {
    GAMEMESSAGE,
    PUBLICCHAT
}
