/*
 * Calls the mod's helpers directly, without a client, to check address matching, physical key
 * labels, the hints properties file, panel scale, the spawn-zone boundary, the wardrobe confirm
 * and toast filter conditions, and toast placement.
 */
package survival;

import static org.junit.jupiter.api.Assertions.*;
import static survival.CraftalikaHints.*;
import static survival.CraftalikaMap.*;
import static survival.CraftalikaToastLayout.*;
import static survival.CraftalikaWardrobe.canConfirm;
import static survival.CraftalikaToastFilter.shouldHide;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.gui.components.toasts.SystemToast.SystemToastId;
import net.minecraft.core.BlockPos;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CraftalikaRulesTest {
    @Test void recognizesOnlyTheServerAddresses() {
        // Matching ignores case and surrounding spaces and accepts port 25565 but not 25566, and
        // null gives false rather than throwing.
        assertTrue(isCraftalika(" Play.Survival.Example ") && isCraftalika("survival.example:25565"));
        assertFalse(isCraftalika("survival.example:25566") || isCraftalika("other.example") || isCraftalika(null));
    }

    @Test void labelsLettersDigitsAndFKeysByTheirPhysicalKey() {
        // Letter and digit keys are named by the physical key (J even where the layout gives О),
        // and Enter and the mouse keep the label they are given.
        assertEquals("J 7 F12 Ввод ЛКМ", String.join(" ", physicalLabel("key.keyboard.j", "О"), physicalLabel("key.keyboard.7", "7"),
                physicalLabel("key.keyboard.f12", "F12"), physicalLabel("key.keyboard.enter", "Ввод"), physicalLabel("key.mouse.left", "ЛКМ")));
    }

    @Test void onlyVisibleFalseHidesThePanel(@TempDir Path dir) throws Exception {
        Path file = dir.resolve("config/craftalika-hints.properties");
        // A missing file reads as visible, and saveVisible must create the missing config folder,
        // because dir starts empty.
        assertTrue(readVisible(file));
        saveVisible(file, false);
        assertFalse(readVisible(file));
        Files.writeString(file, "visible=no");
        // Only the exact value false hides the panel, so visible=no reads as visible.
        assertTrue(readVisible(file));
    }

    @Test void panelScalesWithTheScreenUpToThreeQuarters() {
        // The third value is the scale: 0.465 at 480×270, capped at 0.75 at 3840×2160.
        assertArrayEquals(new float[]{388.4f, 170.8f, 0.465f}, layout(480, 270), 0.06f);
        assertArrayEquals(new float[]{3696f, 2017.75f, 0.75f}, layout(3840, 2160), 0.01f);
    }

    @Test void spawnZoneIsASteppedDiscAtSeaLevel() {
        List<BlockPos> points = boundary();
        assertEquals(new BlockPos(606, 65, -103), points.get(0));
        // These are the vertex count and ranges that the map overlay prints in
        // ClientJobsTest.spawnZone.
        assertEquals("192 577 625 -55", points.size() + " " + points.stream().mapToInt(BlockPos::x).min().getAsInt() + " "
                + points.stream().mapToInt(BlockPos::x).max().getAsInt() + " " + points.stream().mapToInt(BlockPos::z).max().getAsInt());
        assertTrue(points.stream().allMatch(point -> point.y() == 65));
    }

    @Test void confirmAndToastFilterNeedEveryCondition() {
        assertTrue(canConfirm(true, false, 1) && shouldHide(SystemToastId.UNSECURE_SERVER_WARNING, "survival.example"));
        // Each false case breaks one condition at a time, which shows that every argument of
        // canConfirm and both inputs of shouldHide matter.
        assertFalse(canConfirm(false, false, 1) || canConfirm(true, true, 1) || canConfirm(true, false, 0)
                || shouldHide(SystemToastId.WORLD_BACKUP, "survival.example") || shouldHide(SystemToastId.UNSECURE_SERVER_WARNING, "other.example"));
    }

    @Test void toastsCentreAndSlideDownFromAbove() {
        // x centres the toast, (480 - 160) / 2 = 160, and a toast wider than the screen gives 0
        // rather than -30. For the visible portions 0.5, -1 and 2, y gives -13, -32 and 6.
        assertArrayEquals(new float[]{160, 0, -13, -32, 6}, new float[]{x(480, 160), x(100, 160), y(0, 32, 0.5f), y(0, 32, -1), y(0, 32, 2)});
    }
}
