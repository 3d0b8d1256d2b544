/*
 * Checks how the statistics panel draws its rows and how its item list sorts. start() opens the
 * client in a window and builds a 427 by 240 panel. counted() creates each statistic with a value
 * in the panel's counter. The text drawn is read back from the font renderer's list, and sorting
 * is tested on a comparator built from the panel and its sort options.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The statistics screen's lists, drawn in the game's window under Xvfb. */
class StatisticsListTest {
    /**
     * Each test gets a new panel holding the counter that counted() writes to.
     */
    private ItemListPanel screen;

    @BeforeEach
    void start() throws Exception {
        ClientFixture.startInWindow();
        screen = new ItemListPanel(ClientFixture.game, 427, 240);
    }

    /**
     * The id is "stat." plus the name, and the value goes into this panel's counter.
     */
    private BaseNode counted(String name, NameLookup format, int value) {
        BaseNode stat = new BaseNode("stat." + name, new WrappedString(name), format);
        screen.counter.setValue(stat, value);
        return stat;
    }

    @Test
    void rowsShowEachStatisticsNameAndValueWithDistancesInKmMOrCm() {
        // The shared static list is cleared so statistics from other tests are not drawn.
        ItemIndex.items.clear();
        ItemIndex.items.addAll(List.of(counted("Jumps", BaseNode.simpleFormat, 12345), counted("Walked", BaseNode.distanceFormat, 150000),
                counted("Flown", BaseNode.distanceFormat, 50000), counted("Swum", BaseNode.distanceFormat, 60), counted("Climbed", BaseNode.distanceFormat, 50)));
        new ItemListWidget(screen).drawScreen(0, 0, 0.0F);
        // 12345 is grouped as "12,345". Distances are counted in centimetres: 150000 shows "1.5
        // km", 50000 shows "500 m", 60 shows "0.6 m" and 50 stays "50 cm".
        assertEquals(List.of("Jumps", "12,345", "Walked", "1.5 km", "Flown", "500 m", "Swum", "0.6 m", "Climbed", "50 cm"),
                ClientFixture.game.fontRenderer.drawn);
    }

    @Test
    void itemRowsAreSortedByTheChosenColumnThenByItemId() {
        BlockBehavior stone = new BlockBehavior(1);
        BlockBehavior dirt = new BlockBehavior(3);
        BlockBehavior torch = new BlockBehavior(50);
        // The static column arrays are indexed by item id; the torch, id 50, has no mined
        // statistic.
        MapTiles.firstColumn[1] = counted("Stone mined", BaseNode.simpleFormat, 5);
        MapTiles.firstColumn[3] = counted("Dirt mined", BaseNode.simpleFormat, 9);
        MapTiles.secondColumn[1] = counted("Stone used", BaseNode.simpleFormat, 2);
        MapTiles.secondColumn[3] = counted("Dirt used", BaseNode.simpleFormat, 2);
        MapTiles.secondColumn[50] = counted("Torches used", BaseNode.simpleFormat, 1);
        List<ResolverNode> rows = new ArrayList<>();
        // Rows are added torch, dirt, stone so that every sort must reorder them.
        for (BlockBehavior item : Arrays.asList(torch, dirt, stone)) {
            rows.add(new ResolverNode("stat.item." + item.id, new WrappedString("item"), item));
        }
        SortOptions list = new SortOptions(screen);
        List<ResolverNode> sorted = new ArrayList<>(rows);
        sorted.sort(new SortComparator(list, screen));
        // With no column chosen, rows follow item id: 1, 3, 50.
        assertEquals(List.of(stone, dirt, torch), resolvers(sorted), "no column: by id");
        list.sortColumn = 0;
        list.sortDirection = -1;
        sorted.sort(new SortComparator(list, screen));
        // Column 0 descending: dirt 9, then stone 5, then the torch, which has no value.
        assertEquals(List.of(dirt, stone, torch), resolvers(sorted), "most mined first, the unmined last");
        list.sortColumn = 1;
        list.sortDirection = 1;
        sorted.sort(new SortComparator(list, screen));
        // Column 1 ascending: torch 1, then stone and dirt tied at 2, split by id 1 before 3.
        assertEquals(List.of(torch, stone, dirt), resolvers(sorted), "least used first, ties by id");
    }

    /**
     * Unwraps each row to its item so that the lists compare by identity.
     */
    private static List<BlockBehavior> resolvers(List<ResolverNode> rows) {
        List<BlockBehavior> items = new ArrayList<>();
        for (ResolverNode row : rows) {
            items.add(row.getResolver());
        }
        return items;
    }
}
