// Stand-in for the client's API, which can't be had here: the ChatMessage event.
package net.runelite.api.events;

import lombok.Value;
import net.runelite.api.ChatMessageType;

@Value
public class ChatMessage {
    /**
     * Only type and message, unlike RuneLite's, which also carries the sender's name.
     */
    ChatMessageType type;
    String message;
}
