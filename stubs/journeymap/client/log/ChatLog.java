// Stand-in for JourneyMap's chat log: announces the mod in chat, naming its map key.
package journeymap.client.log;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;

public final class ChatLog {
    public static void announceMod() {
        for (KeyMapping key : Minecraft.getInstance().options.keyMappings)
            if (key.getName().equals("key.journeymap.map_toggle_alt"))
                System.out.println("chat: JourneyMap ready, press " + key.getTranslatedKeyMessage().getString() + " for the map");
    }
}
