// Stand-in for Fabric Loader: the game folder, and the mod's entrypoints as fabric.mod.json lists them.
package net.fabricmc.loader.api;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class FabricLoader {
    private static FabricLoader instance;
    private final Path gameDir;
    private final JsonObject entrypoints;

    public FabricLoader(Path gameDir, JsonObject entrypoints) {
        this.gameDir = gameDir;
        this.entrypoints = entrypoints;
        instance = this;
    }

    public static FabricLoader getInstance() { return instance; }

    public Path getConfigDir() { return gameDir.resolve("config"); }

    /**
     * A failing entrypoint throws a reflection exception here, where Fabric Loader raises its
     * EntrypointException.
     */
    public <T> List<T> getEntrypoints(String key, Class<T> type) throws ReflectiveOperationException {
        List<T> created = new ArrayList<>();
        if (entrypoints.has(key)) for (JsonElement name : entrypoints.getAsJsonArray(key))
            created.add(type.cast(Class.forName(name.getAsString(), true, FabricLoader.class.getClassLoader()).getDeclaredConstructor().newInstance()));
        return created;
    }
}
