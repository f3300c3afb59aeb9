/*
 * Swaps the key name that JourneyMap prints in its chat announcement. While on Craftalika, the
 * translated key text is replaced by a label that CraftalikaHints builds from the binding's saved
 * key string and that translated text.
 */
package survival.mixin;

import net.minecraft.client.KeyMapping;
import net.minecraft.network.chat.Component;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

import survival.CraftalikaHints;

@Mixin(targets = "journeymap.client.log.ChatLog", remap = false)
public abstract class CraftalikaJourneyMapMixin {
    @Redirect(
            method = "announceMod",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/client/KeyMapping;getTranslatedKeyMessage()Lnet/minecraft/network/chat/Component;"),
            require = 1,
            remap = false
    )
    private static Component craftalikaPhysicalKey(KeyMapping mapping) {
        Component key = mapping.getTranslatedKeyMessage();
        // Off Craftalika, the original component is returned unchanged, so the announcement reads
        // as before.
        if (!CraftalikaHints.onCraftalika()) return key;
        return Component.literal(CraftalikaHints.physicalLabel(mapping.saveString(), key.getString()));
    }
}
