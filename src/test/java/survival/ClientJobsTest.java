/*
 * Runs standin.Main in a child JVM with the test's own class path, feeds it newline-separated
 * commands on stdin, and checks the lines it prints for HUD fills and text, overlay messages,
 * chat, sent commands, map overlays, pause-screen widgets and toasts. Each play call is a new
 * process, so within one test only the files in the game folder, such as the hints properties,
 * carry over.
 */
package survival;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// Each job through the stand-in client, on a script and a temporary game folder.
class ClientJobsTest {
    /**
     * JUnit creates a new folder for each test method, and the client uses it as its game folder.
     */
    @TempDir Path game;

    /**
     * Closing stdin ends the script, and reading stdout up to the end waits until the client
     * closes its output. Stderr goes to the test's own stderr, so the client's errors stay
     * visible.
     */
    private String play(String... commands) throws Exception {
        Process client = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"),
                "standin.Main", game.toString()).redirectError(ProcessBuilder.Redirect.INHERIT).start();
        client.getOutputStream().write(String.join("\n", commands).getBytes(UTF_8));
        client.getOutputStream().close();
        return new String(client.getInputStream().readAllBytes(), UTF_8);
    }

    /**
     * A limit of -1 keeps trailing empty parts, so the number of parts minus one is the number of
     * matches. For example, "a\ntext b\ntext " split on "\ntext " gives 3 parts, so the count is
     * 2. The part is read as a regex.
     */
    private static int count(String text, String part) { return text.split(part, -1).length - 1; }

    @Test void hintPanel() throws Exception {
        String out = play("join play.survival.example", "render", "pause", "render", "close", "join other.example", "render");
        // The T in the panel comes from Options.keyChat, which is bound to GLFW_KEY_T. 18 is the
        // number of text lines across all three renders.
        assertTrue(out.contains("fill 388.5 170.8 474.0 241.0 #AA0B2019\n") && out.contains("234.5 #FFE1CD8B H — скрыть · T — команды\n"), out);
        assertEquals(18, count(out, "\ntext "));
    }

    @Test void toggle() throws Exception {
        String out = play("join survival.example", "press key.keyboard.h", "tick", "render");
        // The hidden state must be saved under config/, which is the folder
        // FabricLoader.getConfigDir resolves in the game folder.
        assertTrue(out.contains("overlay: Подсказки скрыты · H — вернуть\n") && !out.contains("fill"), out);
        assertEquals("visible=false\n", Files.readString(game.resolve("config/craftalika-hints.properties")));
        // The second process reads visible=false first, so its first render draws nothing and the
        // "enabled" message must come before any fill.
        out = play("join survival.example", "render", "press key.keyboard.h", "tick", "render");
        assertTrue(out.indexOf("overlay: Подсказки включены\n") < out.indexOf("fill"), out);
    }

    @Test void keyLabels() throws Exception {
        // The hints key is rebound to F8 and a ru layout is used, yet the panel must show the
        // physical letters M and J. The two renders follow 19 and 20 ticks, and M is expected in
        // exactly one of them.
        String out = play("layout ru", "bind key.craftalika.hints key.keyboard.f8", "join survival.example", "tick 19", "render", "tick", "render");
        assertTrue(count(out, "C2 M\n") == 1 && out.contains("C2 J\n") && out.contains("F8 — скрыть") && count(out, "C2 —\n") == 2, out);
    }

    @Test void adminKey() throws Exception {
        String grave = "press key.keyboard.grave.accent\ntick";
        // Presses come on other.example, on survival.example with the pause screen open, and after
        // closing it, and exactly one of the three must send /craftadmin.
        assertEquals(1, count(play("join other.example", grave, "join survival.example", "pause", grave, "close", grave), "command: /craftadmin"));
    }

    @Test void wardrobe() throws Exception {
        String enter = "press key.keyboard.enter", join = "join survival.example", pay = "payload craftalika:wardrobe ";
        // Three Enter presses may yield only one /skins confirm, the prompt must appear twice, and
        // the payloads 0101 and 02 must each end the connection with one of the two messages.
        String out = play(join, pay + "01", "render", enter, enter, "tick", enter, "tick", pay + "01", "tick 79", "render", "tick", "render",
                pay + "01", pay + "00", "render", pay + "01", "leave", join, "render", pay + "0101", join, pay + "02");
        assertTrue(count(out, "Enter — выбрать скин\n") == 2 && count(out, "command: /skins confirm") == 1
                && out.contains("disconnected: Invalid wardrobe state\n") && out.contains("disconnected: Invalid wardrobe flag\n"), out);
    }

    @Test void spawnZone() throws Exception {
        String out = play("join play.survival.example", "leave", "join other.example");
        // The show line's vertex count and its x and z ranges match what CraftalikaRulesTest
        // checks for boundary(). Leaving the server and joining other.example must not show the
        // zone again.
        assertTrue(out.startsWith("map: removeAll craftalika_map\nmap: show craftalika_map group=Craftalika label=Мирная зона · 24 блока title=")
                && out.contains("X: 600 · Z: -80 vertices=192 x=577..625 z=-103..-55\n") && count(out, "map: show") == 1, out);
    }

    @Test void journeyMapChatLine() throws Exception {
        String out = play("layout ru", "join play.survival.example", "join other.example");
        // With the ru layout, the JourneyMap line names the physical J on Craftalika, and on
        // other.example it names О, the layout's letter for that key.
        assertTrue(out.indexOf("press J for the map\n") < out.indexOf("press О for the map\n"), out);
    }

    @Test void pauseScreen() throws Exception {
        // PauseScreen puts x at 480 / 2 - 102 = 138, rows 24 apart, and the icon row at y 147. On
        // Craftalika the icon row is gone, so the button after the one at 123 sits at 147, and the
        // last one at 171 instead of 195.
        assertTrue(play("join survival.example", "pause").endsWith("123 204\nwidget Button 138 147 204\nwidget Button 138 171 204\n"));
        String out = play("join other.example", "pause");
        // The full layout is 3 rows, then 3 icon buttons and the friends button, then 2 rows,
        // which makes 9 widgets.
        assertTrue(count(out, "widget ") == 9 && out.endsWith("FriendsButton 210 147 20\nwidget Button 138 171 204\nwidget Button 138 195 204\n"), out);
    }

    @Test void toastFilter() throws Exception {
        String out = play("join survival.example", "toast UNSECURE_SERVER_WARNING", "toast WORLD_BACKUP", "join other.example", "toast UNSECURE_SERVER_WARNING");
        // One ToastManager lasts across both joins, so the warning that is dropped on
        // survival.example is kept once the client is on other.example.
        assertTrue(out.contains("toasts: []\ntoasts: [WORLD_BACKUP]\n") && out.endsWith("[WORLD_BACKUP, UNSECURE_SERVER_WARNING]\n"), out);
    }

    @Test void toastLayout() throws Exception {
        String out = play("join survival.example", "toast WORLD_BACKUP", "render", "tick 5", "render", "join other.example", "render");
        // The text sits 8 and 12 px inside the toast. 168 - 8 = 160 = x(480, 160). -20 and 18
        // minus 12 give -32 and 6, which are y at visible portion 0 and, after 5 ticks, 1. On
        // other.example the default gives 480 - 160 + 8 = 328 and 0 + 12 = 12.
        assertTrue(out.contains("168.0 -20.0 #FFFFFFFF WORLD_BACKUP\n") && out.contains("168.0 18.0 #FFFFFFFF WORLD_BACKUP\n")
                && out.endsWith("328.0 12.0 #FFFFFFFF WORLD_BACKUP\n"), out);
    }
}
