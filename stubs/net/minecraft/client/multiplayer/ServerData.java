// Stand-in for the game's server entry: its address.
package net.minecraft.client.multiplayer;

public final class ServerData {
    public String ip;

    public ServerData(String ip) { this.ip = ip; }
}
