// Stand-in for the client's config API, which can't be had here: the type of every config interface.
package net.runelite.client.config;

public interface Config {
}
